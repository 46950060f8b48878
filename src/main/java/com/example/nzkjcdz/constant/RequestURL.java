/*
 * Collects server locations and request names as public static strings. A base HTTP URL, two
 * host/port pairs and a seller id say where to connect. WEBSOCKETPATH is a socket URL built from
 * URL, with the token left to append. The remaining fields are interface names, and the value of
 * each field is the string that matters, which often differs from the Java name (regist holds
 * "registTwo"). No field is final, so any code can reassign one, and every later reader sees the
 * change.
 */
package com.example.nzkjcdz.constant;

public class RequestURL {

    /**
     * Ends with a slash, so a relative path can be appended without adding a separator.
     */
    public static String baseURL = "http://app.charging.example/";

    /**
     * A host only, with no scheme or port. The port is kept separately in PORT.
     */
    public static String URL = "172.16.88.198";
    public static int PORT = 7100;

    /**
     * 新接口的IP地址
     */
    public static String new_Url = "203.0.113.20";
    /**
     * Forms a second host/port pair with new_Url, independent of URL and PORT.
     */
    public static int new_Port = 7100;
    /**
     * 商户ID
     */
    public static String sellerId = "1";

    /**
     * Built once when the class initializes, from whatever URL holds at that moment, so
     * reassigning URL later leaves this string unchanged. PORT is not included, and the string
     * ends at "token=" so a token must be appended to complete it.
     */
    public static String WEBSOCKETPATH = "ws://" + URL + "/AppServer.wsk?token=";
    //获取设置
    public static String getSetting = "getSetting";
    //用户注册接口
    public static String regist = "registTwo";
    //账号登陆接口
    public static String login = "loginTwo";
    //注销登陆接口
    public static String logout = "logoutTwo";
    //获取验证码
    public static String idCode = "idCodeTwo";
    //修改密码接口
    public static String passWordModify = "passWordModify";
    //新版本
    public static String getNewAppAppVersion = "getNewAppAppVersionTwo";

    //获取城市列表
    public static String cityList = "cityList";
    //根据城市区域查询站点列表(查询所有站点)
    public static String queryAllSellerInfo = "queryAllSellerInfo";
    //查询所有商户信息
    public static String querySellerMessage = "querySellerMessageTwo";
    //今日还剩充电电量,打开日报界面就调这口
    public static String queryAllTimeDataByMemberNo = "queryAllTimeDataByMemberNo";
    //全局搜索
    public static String queryAllGlobalSearch = "queryAllGlobalSearch";
    //常用全局搜索
    public static String queryGlobalSearch = "queryGlobalSearch";
    //站点详细信息
    public static String queryStationDatil = "queryStationDatil";
    //根据站点查询电桩信息
    public static String queryStationPileDatil = "queryStationPileDatil";
    //查询站点的评论信息
    public static String queryStationCommentDatil = "queryStationCommentDatil";
    //启动充电
    public static String startChargeVersion = "startChargeVersionTwo";
    //停止充电
    public static String stopChargeVersionTwo = "stopChargeVersionTwo";
    //查询当前是否可以充电
    public static String queryIsChargeByBusId = "queryIsChargeByBusId";
    //判断是否成功停止充电
    public static String queryIsStopeByBusId = "queryIsStopeByBusId";
    //查询成功的充电细节
    public static String querySuccessChargDatil = "querySuccessChargDatil";
    //查询充电桩功率电抗，状态等
    public static String queryGunPowDatil = "queryGunPowDatil";
    //成功充电查询电价信息
    public static String queryElectPriceDatil = "queryElectPriceDatil";
    //查询日报充电信息
    public static String queryBillDatil = "queryBillDatil";
    //查询周月报信息
    public static String queryMonthReport = "queryMonthReportTwo";
    //查询月报信息
    public static String queryMonthReportTwo = "queryMonthReportTwo";
    /**
     * Value equals the field name, like most uncommented names here.
     */
    public static String queryGunDatil = "queryGunDatil";
    //查询已经被预约了的桩的时间段
    public static String bespeakList = "bespeakList";
    //预约车型以及车牌号信息
    public static String bespeakGunInfo = "bespeakGunInfo";
    /**
     * Here the Two suffix is part of the field name itself, whereas collect below adds the suffix
     * only in its value.
     */
    public static String queryCollectionTwo = "queryCollectionTwo";
    //收藏
    public static String collect = "collectTwo";
    //我的收藏
    public static String myCollectionTwo = "myCollectionTwo";
    //取消某个收藏
    public static String cancelCollect = "cancelCollectTwo";
    //查询我的充值
    public static String queryAccount = "queryAccountTwo";
    //查询钱包流水
    public static String queryAccountFlow = "queryAccountFlowTwo";
    //统一下单
    public static String unifiedOrder = "unifiedOrderTwo";
    //微信支付
    public static String weChatPayTwo = "weChatPayTwo";
    //支付宝支付
    public static String aliPay = "aliPayTwo";
    public static String toUpLock = "toUpLock";
    public static String toDownLock = "toDownLock";
    //查询云平台充电状态
    public static String querChargeRealy = "querChargeRealy";
    public static String queryGunListIsFree = "queryGunListIsFree";
    //查询线下充电状态
    public static String querChargeOnline = "querChargeOnline";
    //地锁锁车解锁
    public static String earthLockTwo = "earthLockTwo";
    public static String cancellationTwo = "cancellationTwo";
    //查询是否开通微信
    public static String isExistPayInterface = "isExistPayInterface";
    //验证码登录
    public static String vcodeLogin = "vcodeLogin";
    public static String querRevenue = "querRevenue";
    //取消预约 预约列表
    public static String cancelBespeakList = "cancelBespeakList";
    //开票分类显示
    public static String orderInvoice = "orderInvoice";
    public static String reservationDrive = "reservationDrive";
    //发票记录
    public static String queryInvoiceOrder = "queryInvoiceOrder";
    //提交反馈
    public static String addFeedback = "addFeedback";
    public static String queryProductOrderState = "queryProductOrderState";
    public static String reservationConstruction = "reservationConstruction";
    //动态接口
    public static String queryDynamicsActivity = "queryDynamicsActivity";
    //查询充值反馈
    public static String queryRechargeAudit = "queryRechargeAudit";
    //增加页面访问量，按月份统计
    public static String updatePageView = "updatePageView";
    //查询我的动态
    public static String queryMyDynamics = "queryMyDynamics";
    //退款
    public static String refund = "refund";
    public static String refundApply = "refundApply";
    public static String refundList = "refundList";
    public static String refundListHis = "refundListHis";
    //换电包列表
    public static String electricCardsPackage = "electricCardsPackage";
    //电卡兑换
    public static String electricCardsExchange = "electricCardsExchange";
    //充电记录
    public static String electricCardsChargingRecord = "electricCardsChargingRecord";
    //包月卡信息
    public static String electricCardsDetails = "electricCardsDetails";
    public static String querMemberStatus = "querMemberStatus";
    /**
     * Holds the same string as querMemberStatus. The two are separate fields, so reassigning one
     * does not change the other.
     */
    public static String xuanfuqiu = "querMemberStatus";
    //资讯
    public static String getTopicList = "getTopicList";
    //资讯详情
    public static String getTopicDetail = "getTopicDetail";
    //首页图标主题切换接口
    public static String getThemeType = "getThemeType";
    //帖子发布接口
    public static String addTopic = "addTopic";
    //每日签到接口
    public static String signInInfo = "signInInfo";
    public static String orderByMember = "orderByMember";
    public static String getMemberInfo = "getMemberInfo";
    public static String updateMemberInfo = "updateMemberInfo";
    /**
     * The value "couponList" differs from the field name, so match on the value when comparing
     * with server interface names.
     */
    public static String youhuiquan = "couponList";

    //积分商城
    public static String productDetailList = "productDetailList";
    public static String fabulousOfMember = "fabulousOfMember";
    public static String productSettlement = "productSettlement";
    public static String productBillDetail = "productBillDetail";

    /**
     * This and the block that follows send values identical to their field names.
     */
    public static String stationPowerLoadDate = "stationPowerLoadDate";

    public static String carBrand = "carBrand";
    public static String carImport = "carImport";
    public static String carBrandType = "carBrandType";
    public static String delCarInfo = "delCarInfo";
    public static String updateCarInfo = "updateCarInfo";
    public static String roleList = "roleList";
    public static String updateRoleList = "updateRoleList";
    public static String yangchengtongOrder = "yangchengtongOrder";

    public static String commentOfCommunity = "commentOfCommunity";

    public static String queryBillDetailTwo = "queryBillDetailTwo";
    /**
     * comment and reply send values with a Two suffix that their field names lack.
     */
    public static String comment = "commentTwo";
    public static String reply = "replyTwo";

    /**
     * isZH and isBoss start false, and nothing in this class sets them. As mutable statics they
     * are shared across the whole process and go back to false when the process restarts.
     */
    public static boolean isZH = false;
    public static boolean isBoss = false;

}
