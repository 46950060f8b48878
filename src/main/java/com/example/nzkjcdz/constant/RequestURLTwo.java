package com.example.nzkjcdz.constant;

/**
 * 新接口(HTTP): http://new_Url:new_Port + API + 接口名, 表单或JSON提交, 需登录的接口在请求头带 token;
 * 返回 {code, msg, data}, code 0 为成功。地址和商户可在隐藏设置页修改(new_Url, new_Port,
 * new_sellerNo, new_sellerId), 启动时应用。
 */
public class RequestURLTwo {

    /**
     * 新接口的IP地址和端口
     */
    public static String new_Url = "203.0.113.10";
    /**
     * Not final. A reassigned port applies to URLs built after the change, not to requests already
     * sent.
     */
    public static int new_Port = 7100;
    /**
     * Starts and ends with "/", so the host and port go before it and the bare endpoint name goes
     * after it with no extra slash.
     */
    public static final String API = "/api-service/api/";
    /**
     * 商户ID和商户号
     */
    public static String sellerId = Constants.SELLERID;
    /**
     * Both merchant values are taken from Constants when this class initializes. Reassigning them
     * here later does not change Constants.
     */
    public static String sellerNo = Constants.SELLERNO;
    //用户协议, 隐私政策
    public static String userAgreement = RequestURL.baseURL + "userAgreement.html";
    /**
     * Both links are built once, at class initialization. A later change to RequestURL.baseURL
     * does not reach them unless they are reassigned.
     */
    public static String privacyPolicy = RequestURL.baseURL + "privacyPolicy.html";

    //接口名称
    public static final String addAppointBill = "addAppointBill";
    /**
     * Every endpoint value, here and above, is appended verbatim as the last path segment, so it
     * must match the server's path exactly. Each constant's name equals its value.
     */
    public static final String addFeedback = "addFeedback";
    public static final String addInvoiceTitle = "addInvoiceTitle";
    public static final String addOrUpdateNoticeConfig = "addOrUpdateNoticeConfig";
    public static final String alipay = "alipay";
    public static final String aparticleGet = "aparticleGet";
    public static final String aparticleLike = "aparticleLike";
    public static final String aparticleLoad = "aparticleLoad";
    public static final String aparticleSave = "aparticleSave";
    public static final String aparticleUpload = "aparticleUpload";
    public static final String apcommentLike = "apcommentLike";
    public static final String apcommentLoad = "apcommentLoad";
    public static final String apcommentSave = "apcommentSave";
    public static final String appointTime = "appointTime";
    public static final String cancelCollectTwo = "cancelCollectTwo";
    /**
     * The appointment detail screen sends this as a form with appointBillId and the token header.
     * It reads only code and msg from the reply.
     */
    public static final String cancelAppointBill = "cancelAppointBill";
    public static final String carImport = "carImport";
    public static final String collectTwo = "collectTwo";
    public static final String commentReplySave = "commentReplySave";
    public static final String couponList = "couponList";
    public static final String delCarInfo = "delCarInfo";
    public static final String deleteInvoiceTitle = "deleteInvoiceTitle";
    public static final String dynamicsActivityModel = "dynamicsActivityModel";
    public static final String electricCardsChargingRecord = "electricCardsChargingRecord";
    public static final String electricCardsPackage = "electricCardsPackage";
    public static final String fabulousOfMember = "fabulousOfMember";
    public static final String getAppVersion = "getAppVersion";
    /**
     * Form-posted with appointBillId and the token header. The reply is parsed into
     * JsonAppointmentDetail.
     */
    public static final String getAppointBillDetail = "getAppointBillDetail";
    /**
     * Its reply maps to JsonAppointmentList, where data holds the page count and the rows.
     */
    public static final String getAppointBillList = "getAppointBillList";
    public static final String getCheckActivity = "getCheckActivity";
    public static final String getIdCode = "getIdCode";
    public static final String getMemberBalanceBill = "getMemberBalanceBill";
    public static final String getMemberInfo = "getMemberInfo";
    public static final String getMemberRuleInfo = "getMemberRuleInfo";
    public static final String getNoticeConfigByMemberId = "getNoticeConfigByMemberId";
    public static final String getRecommendedRecharge = "getRecommendedRecharge";
    public static final String getStationArea = "getStationArea";
    public static final String getStationDetail = "getStationDetail";
    public static final String getStationDetailUnlisted = "getStationDetailUnlisted";
    public static final String getSystemConfiguration = "getSystemConfiguration";
    public static final String getToken = "getToken";
    public static final String getVehicleList = "getVehicleList";
    public static final String isExistPayInterface = "isExistPayInterface";
    public static final String logoutTwo = "logoutTwo";
    public static final String newsLoad = "newsLoad";
    public static final String orderInvoice = "orderInvoice";
    public static final String orderQuery = "orderQuery";
    public static final String pageStation = "pageStation";
    /**
     * Pairs such as pageStation and pageStationWithoutLogin are separate endpoints. Whether a
     * token is sent depends on which BasePresenter method the caller uses, not on this class.
     */
    public static final String pageStationWithoutLogin = "pageStationWithoutLogin";
    public static final String personal_info_Comment = "personal_info_Comment";
    public static final String personal_info_Likes = "personal_info_Likes";
    public static final String personal_info_Myarticles = "personal_info_Myarticles";
    public static final String productDetailList = "productDetailList";
    public static final String productSettlement = "productSettlement";
    public static final String querChargeOnline = "querChargeOnline";
    public static final String querMemberStatus = "querMemberStatus";
    public static final String querRevenue = "querRevenue";
    public static final String queryAccountTwo = "queryAccountTwo";
    public static final String queryAllTimeDataByMemberNo = "queryAllTimeDataByMemberNo";
    public static final String queryBillDatil = "queryBillDatil";
    public static final String queryCollection = "queryCollection";
    public static final String queryConsumes = "queryConsumes";
    public static final String queryDynamicsActivity = "queryDynamicsActivity";
    public static final String queryElectPriceDatil = "queryElectPriceDatil";
    public static final String queryGunDatil = "queryGunDatil";
    public static final String queryGunListIsFree = "queryGunListIsFree";
    public static final String queryGunPowDatil = "queryGunPowDatil";
    public static final String queryInvoiceOrder = "queryInvoiceOrder";
    public static final String queryInvoiceTitle = "queryInvoiceTitle";
    public static final String queryIsChargeByBusId = "queryIsChargeByBusId";
    public static final String queryIsStopeByBusId = "queryIsStopeByBusId";
    public static final String queryMonthReportTwo = "queryMonthReportTwo";
    public static final String queryOvertimeBill = "queryOvertimeBill";
    public static final String queryProductOrderState = "queryProductOrderState";
    public static final String querySellerMessageTwo = "querySellerMessageTwo";
    public static final String queryStationPileDatil = "queryStationPileDatil";
    public static final String refundApply = "refundApply";
    public static final String refundList = "refundList";
    public static final String refundListHis = "refundListHis";
    public static final String registTwo = "registTwo";
    public static final String saveComment = "saveComment";
    public static final String searchStation = "searchStation";
    public static final String searchStationWithoutLogin = "searchStationWithoutLogin";
    public static final String startCharge = "startCharge";
    public static final String stopCharge = "stopCharge";
    public static final String topicAll = "topicAll";
    public static final String unifiedOrder = "unifiedOrder";
    public static final String updateCarInfo = "updateCarInfo";
    public static final String updateDefaultVehicle = "updateDefaultVehicle";
    public static final String updateInvoiceTitle = "updateInvoiceTitle";
    public static final String updateMemberInfo = "updateMemberInfo";
    public static final String updateRoleList = "updateRoleList";
    public static final String vcodeLogin = "vcodeLogin";
    public static final String yctongOrder = "yctongOrder";
}
