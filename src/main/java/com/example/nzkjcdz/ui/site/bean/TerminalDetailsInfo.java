package com.example.nzkjcdz.ui.site.bean;

import java.util.List;

/**
 * Real-time gun data for one terminal, used on the charging screen.
 */
public class TerminalDetailsInfo {
    /**

     msg : 获取终端桩实时数据成功!
     data : {"pileid":"2","gunno":"0501889070031004","gunStatus":"0","currentMode":"交流","power":"999999999000","remainTime":"57713565.52","electprice":"0.5","carStopPrice":"0.5","serviceprice":"0.5","discountcount":"10","discounttimestart":"0001","discounttimeend":"2359","availableBalance":"0","normalPower":"","abnormalPower":"","discount":["A5"]}

     data 对象 成员
     连接枪编号	gunno	str	001-16  “”为不存在
     车辆控制时间超距警告	controlDistance	str	10米  “”为不存在
     枪状态	gunStatus	str	0—离线   1—故障  2—空闲  3—充电中  4—预约中
     剩余时间	remainTime	str	单位：分钟
     充电电费单价	electprice	str	单位：元/kw.h
     车辆停放超时费用	carStopPrice	str	单位：元/次
     充电服务费单价	serviceprice	str	单位：元/kw.h
     分段预缴费折扣	discount	json	[{"startPer":40,"endPer":70,"preCut":3,"continueCut":2}]
     优惠总次数	discountcount	str
     优惠起用时间	discounttimestart	str	“”为不存在
     优惠截止时间	discounttimeend	str	“”为不存在
     充电费支出	pileConsume	str/json	"pileConsume": {"serve": "5.4","electric": "21.5"}
     可用充电费余额	availableBalance	str	单位：元
     充电状态	currentMode	str	单位：充电状态(直流、交流)
     已充电量	power	str	单位:kw.h
     已充总量	normalPower	str	单位：kw.h
     异常电流消耗	abnormalPower	str	单位：kw.h

     其他关联字段
     连接枪编号+设备物理编号 	pileid	str	用于查询
     存在故障枪	existFaultGun	str	0—无,1—部分枪故障,2-全部枪故障

     msg : 分段预缴费折扣
     data : SegmentDiscount对象集合
     字段名	类型	描述
     startPer	Int	段起始
     endPer	Int	段结束
     preCut	int	预缴费折扣
     continueCut	int	续充折扣
     */

    public int code;
    public String msg;
    public boolean success;
    public boolean fail;
    public DataBean data;

    @SuppressWarnings("unused")
    public static class DataBean {
        /**
         * pileid : 2
         * gunno : 0501889070031004
         * gunStatus : 0
         * currentMode : 交流
         * power : 999999999000
         * remainTime : 57713565.52
         * electprice : 0.5
         * carStopPrice : 0.5
         * serviceprice : 0.5
         * discountcount : 10
         * discounttimestart : 0001
         * discounttimeend : 2359
         * availableBalance : 0
         * normalPower :
         * abnormalPower :
         * discount : ["A5"]
         */

        public String pileid;
        public String pileno;
        public String gunno;
        public String gunid;
        public String gunmemberno;
        public String stationid;
        public String gunStatus;
        public String currentMode;
        /**
         * Units are kWh per the table; the sample value 999999999000 is too large for int, so
         * parse it as long or decimal.
         */
        public String power;
        public String soc;
        /**
         * Minutes per the table, and can be fractional.
         */
        public String remainTime;
        public String electprice;
        public String carStopPrice;
        public String serviceprice;
        public String discountcount;
        public String discounttimestart;
        public String discounttimeend;
        public String availableBalance;
        public String normalPower;
        public String abnormalPower;
        /**
         * Strings such as "A5" in the sample, while the table describes segment objects; parsing
         * expects strings.
         */
        public List<String> discount;
        public boolean flag;

        public boolean izMemberCharge; //账户充值运营 true使用， false不使用
        public boolean izSellerCharge; //账户充电金额运营 true使用， false不使用

        /**
         * Primitive double, so a missing value becomes 0.
         */
        public double timeoutFreePrice; //止损价格

        public boolean bespeakMember;//true 是预约中
        public String memberId; //已预约用户id

        /**
         * Boxed Boolean, so it can be null; unboxing it without a check throws.
         */
        public Boolean parkingFlag;    //是否显示超时费描述 fasle不显示 true 显示
        public String parkingPriceTimeOutMsg;   //超时费描述
        public String startParkingPriceTimeOutMsg;   //超时计时文案
        public String startingRestriction; // 起充金额
        public boolean isNz;
        public String remindingTheAmount;// 温馨提示金额
        public String subscriptionPrice;//扣除订阅押金后价格描述
        public String voltage;//额定电压
        public String current;//额定电流

        public String chargeTime;//已充时间或自定义时间
        public String ratedPower;   //额定功率

        public String accBalance; //账户余额充电支出

        public String ratedMaxVoltage;
        public String ratedMinVoltage;
        public String ratedCurrent;
        public String gunicon;//icon
        //终端打折信息
        public int failReason;
        /**
         * Boolean, so the server must send true or false for it to parse.
         */
        public boolean count;
    }
}
