package com.example.nzkjcdz.ui.site.bean;

import java.util.List;

@SuppressWarnings({"WeakerAccess", "unused"})
public class JsonSitelist {
    /**
     *
     失败原因	failReason	int	数字型字符串

     detail	站列表	string

     "-34":http错误
     "-35":接口访问异常
     "-36":认证失败
     "-37":站编号或门户会员号为空
     "-38":用户没有添加该站投诉的权限
     "-39":站投诉失败
     "-40":火星坐标与地球坐标转换失败
     "-41":查询的地图范围过大或无效
     "-42":获取站列表失败
     "-43":返回站列表为空
     "-44":地图打开异常
     "-45":周边无站，无法查询到目标站
     "-46":非法访问，无法查询到目标站
     "-47":分享站信息时未获取到用户昵称
     "-48":分享站信息时未获取到站编号
     "-49":分享站信息时未获取到目标站信息
     "-50":分享站信息时获取目标站信息失败
     "-51":分享站信息时站信息为空
     "-52":分享站信息时获取站信息中的中心坐标失败
     "-53":分享站信息时地球坐标转火星坐标失败
     "-54":分享站信息时查找地址中路（镇）失败
     "-55":分享站信息时未获取到地址
     "-56":分享站信息时未获取到站总数
     "-57":分享站返回给用户的短信
     "1":无失败原因
     "0":未知错误
     */

    private int failReason;
    // Null when the server leaves out stations; callers must check before iterating.
    private List<StationsBean> stations;

    public int getFailReason() {
        return failReason;
    }

    public void setFailReason(int failReason) {
        this.failReason = failReason;
    }

    public List<StationsBean> getStations() {
        return stations;
    }

    public void setStations(List<StationsBean> stations) {
        this.stations = stations;
    }

    @SuppressWarnings("unused")
    public static class StationsBean {
        /**
         * 返回值	字段名	类型	备注
         上午关闭时间	amCloseTime	string	hhmm
         上午开启时间	amOpenTime	string	hhmm
         可预约	appointAble	string	布尔类型
         充电预约结算收费	appointPrice	string	数值型字符串，保留两位小数
         已充满车位数	chargeFinishGunCount	string	空闲充电接口数
         空闲预约车位数	chargingGunCount	string	空闲预约接口数
         建设运营	constructionStr	string
         距离	count	string	数字型字符串，两位小数,单位为km
         单次充电预约电量	eletrPrice	String	数值型字符串，保留两位小数
         空闲交流车位数	fastFreeCount	string	数字型字符串
         交流车位总数	fastTotalCount	string	数字型字符串
         打折卡配置	hasDiscount	string	布尔类型
         图标	icon	string	图标地址，全路径，如站忙\",则图标为：*忙.png
         站编号	id	int	数字型字符串
         智能化结算收费	isauto	string	布尔类型
         自助售货机标志	izHaveVendingMachine	boolean	是否有自助售货、true为有、false为无
         站名称	name	string	最多显示24个字
         公共停车标识	parkingFlag	string	公共停车标识
         停车服务单价	parkingPrice	string	数字型字符串
         下午关闭时间	pmCloseTime	string	hhmm
         下午开启时间	pmOpenTime	string	hhmm
         单次充电预约金额	price	String	数值型字符串,服务费和小电网的电费的和,保留两位小数	废弃掉了，与appointPrice字段意思一样，费用= 单次充电预约电量*单位电费
         站信用评级	score	string	汉字，全部为“***信用***信用”的格式
         充电服务费	servicePrice	string	数值型字符串，保留两位小数
         电量总数：	slowfreecount	String	数字型字符串
         直流车位总数：	slowtotalcount	String	数字型字符串
         是否起充限制	startingRestriction	布尔型，代表是否起充	true 为有起充限制，false 为无起充限制
         站地址	stationAddress	String	游览器限制不能为null
         站信息	stationInfo	string	最多显示24个字
         站管理电话	stationPhoneNo	string
         营业类型	stationRunType	int	数字型字符串( 0:对内营业;1:对外营业) ，营业类型对内营业显示自用，对外营业显示对外
         总车位数	stationTypeStr	string	数字型字符串，单位个
         站打折信息	stationdiscount	string	“A”表示过”不对外营业”站，“B”表示是否有自助售货机，“C”表示短信支付
         站状态	status	string	字符串 如“空闲”
         站空闲标签	tag1	string	case1（空闲）：空闲可预约***个快充车位
         *
         Case 2忙站：当前可预约期间充电接口已被占用
         Case 3充满站：充电接口已被充满
         Case 4停电站：*
         Case 5批量检修：*
         站运营标签	tag2	string	预约时段：***
         站所在经度	x	string
         站所在纬度	y	string

         预约时段：case1：空闲时填写充电接口可预约时段，如：预约时段8：00-20:00；站信用评级五级、四级：预约时段08:00-21:00，站信用评级三级以下：预约时段08:00-20:00。
         Case 2：填写忙时空闲充电接口的空闲时段，如：下一个空闲时段9:00-17:00
         Case 3：填写下一空闲充电接口可预约时段，如：下一个空闲时段流水流转
         Case 4,5：填写站下次可运营时间，如：下次运营时间27-03 8:30
         */

        private int id;
        private String name;
        private String icon;
        private String stationTypeStr;
        private String constructionStr;
        /**
         * Longitude as a string, per the table; it can be empty, so parse it defensively.
         */
        private String x;
        private String y;
        private String score;
        private String fastTotalCount;
        /**
         * The field is spelled slowTotalCount while the table says slowtotalcount; JSON field
         * matching is case-sensitive, so the server's spelling decides whether it fills.
         */
        private String slowTotalCount;
        /**
         * Distance in km with two decimals, held as a string.
         */
        private String count;
        private String status;
        private String tag1, tag2;
        private String stationAddress;
        private String stationPhoneNo;
        private String servicePrice;     //服务费单价
        private String eletrPrice;   //电费单价
        private String fastFreeCount;
        private String slowFreeCount;
        private String stationInfo;
        private String parkingPrice; //停车费
        /**
         * A string flag here, although SiteDetailInfo holds parkingFlag as a boolean.
         */
        private String parkingFlag; //公共停车，有为1，没有为0
        /**
         * The am and pm open and close times are hhmm strings such as "0800".
         */
        private String amOpenTime;
        private String amCloseTime;
        private String pmOpenTime;

        private String pmCloseTime;
        private String chargingGunCount; //空闲预约车位
        private String chargeFinishGunCount; //空闲充电车位
        private int stationRunType;      //营业类型:
        private boolean izHaveVendingMachine; //自助售货机
        /**
         * The table calls this a boolean, but it is held as a string, and SiteDetailInfo's sample
         * carries text such as "无".
         */
        private String startingRestriction;  //起充限制
        private boolean appointAble; //可预约
        private String appointPrice; //预约预缴费用
        private boolean hasDiscount; //优惠
        private String stationdiscount;
        /**
         * The getter is isIsauto, so the bean property name differs from the field.
         */
        private boolean isauto; //智能化结算预收费

        public String getAmCloseTime() {
            return amCloseTime;
        }

        public void setAmCloseTime(String amCloseTime) {
            this.amCloseTime = amCloseTime;
        }

        public String getAmOpenTime() {
            return amOpenTime;
        }

        public void setAmOpenTime(String amOpenTime) {
            this.amOpenTime = amOpenTime;
        }

        public boolean isAppointAble() {
            return appointAble;
        }

        public void setAppointAble(boolean appointAble) {
            this.appointAble = appointAble;
        }

        public String getAppointPrice() {
            return appointPrice;
        }

        public void setAppointPrice(String appointPrice) {
            this.appointPrice = appointPrice;
        }

        public String getChargeFinishGunCount() {
            return chargeFinishGunCount;
        }

        public void setChargeFinishGunCount(String chargeFinishGunCount) {
            this.chargeFinishGunCount = chargeFinishGunCount;
        }

        public String getChargingGunCount() {
            return chargingGunCount;
        }

        public void setChargingGunCount(String chargingGunCount) {
            this.chargingGunCount = chargingGunCount;
        }

        public String getConstructionStr() {
            return constructionStr;
        }

        public void setConstructionStr(String constructionStr) {
            this.constructionStr = constructionStr;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getEletrPrice() {
            return eletrPrice;
        }

        public void setEletrPrice(String eletrPrice) {
            this.eletrPrice = eletrPrice;
        }

        public String getFastFreeCount() {
            return fastFreeCount;
        }

        public void setFastFreeCount(String fastFreeCount) {
            this.fastFreeCount = fastFreeCount;
        }

        public String getFastTotalCount() {
            return fastTotalCount;
        }

        public void setFastTotalCount(String fastTotalCount) {
            this.fastTotalCount = fastTotalCount;
        }

        public boolean isHasDiscount() {
            return hasDiscount;
        }

        public void setHasDiscount(boolean hasDiscount) {
            this.hasDiscount = hasDiscount;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public boolean isIsauto() {
            return isauto;
        }

        public void setIsauto(boolean isauto) {
            this.isauto = isauto;
        }

        public boolean isIzHaveVendingMachine() {
            return izHaveVendingMachine;
        }

        public void setIzHaveVendingMachine(boolean izHaveVendingMachine) {
            this.izHaveVendingMachine = izHaveVendingMachine;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getParkingFlag() {
            return parkingFlag;
        }

        public void setParkingFlag(String parkingFlag) {
            this.parkingFlag = parkingFlag;
        }

        public String getParkingPrice() {
            return parkingPrice;
        }

        public void setParkingPrice(String parkingPrice) {
            this.parkingPrice = parkingPrice;
        }

        public String getPmCloseTime() {
            return pmCloseTime;
        }

        public void setPmCloseTime(String pmCloseTime) {
            this.pmCloseTime = pmCloseTime;
        }

        public String getPmOpenTime() {
            return pmOpenTime;
        }

        public void setPmOpenTime(String pmOpenTime) {
            this.pmOpenTime = pmOpenTime;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getServicePrice() {
            return servicePrice;
        }

        public void setServicePrice(String servicePrice) {
            this.servicePrice = servicePrice;
        }

        public String getSlowFreeCount() {
            return slowFreeCount;
        }

        public void setSlowFreeCount(String slowFreeCount) {
            this.slowFreeCount = slowFreeCount;
        }

        public String getSlowTotalCount() {
            return slowTotalCount;
        }

        public void setSlowTotalCount(String slowTotalCount) {
            this.slowTotalCount = slowTotalCount;
        }

        public String getStartingRestriction() {
            return startingRestriction;
        }

        public void setStartingRestriction(String startingRestriction) {
            this.startingRestriction = startingRestriction;
        }

        public String getStationAddress() {
            return stationAddress;
        }

        public void setStationAddress(String stationAddress) {
            this.stationAddress = stationAddress;
        }

        public String getStationInfo() {
            return stationInfo;
        }

        public void setStationInfo(String stationInfo) {
            this.stationInfo = stationInfo;
        }

        public String getStationPhoneNo() {
            return stationPhoneNo;
        }

        public void setStationPhoneNo(String stationPhoneNo) {
            this.stationPhoneNo = stationPhoneNo;
        }

        public int getStationRunType() {
            return stationRunType;
        }

        public void setStationRunType(int stationRunType) {
            this.stationRunType = stationRunType;
        }

        public String getStationTypeStr() {
            return stationTypeStr;
        }

        public void setStationTypeStr(String stationTypeStr) {
            this.stationTypeStr = stationTypeStr;
        }

        public String getStationdiscount() {
            return stationdiscount;
        }

        public void setStationdiscount(String stationdiscount) {
            this.stationdiscount = stationdiscount;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTag1() {
            return tag1;
        }

        public void setTag1(String tag1) {
            this.tag1 = tag1;
        }

        public String getTag2() {
            return tag2;
        }

        public void setTag2(String tag2) {
            this.tag2 = tag2;
        }

        public String getX() {
            return x;
        }

        public void setX(String x) {
            this.x = x;
        }

        public String getY() {
            return y;
        }

        public void setY(String y) {
            this.y = y;
        }
    }
}
