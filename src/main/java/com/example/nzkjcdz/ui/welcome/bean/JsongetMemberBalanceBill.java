/*
 * Holds one reply of a member balance and bill query as plain objects. The outer class carries a
 * status code, a message, success and fail flags and one DataBean. DataBean carries member
 * details, an account balance kept as text and a list of BillsBean, and each BillsBean holds one
 * bill record. Every getter here returns its field and every setter stores its argument without
 * checks, so the classes enforce no rules and nothing runs on its own. Code that fills them must
 * supply values matching these field types.
 */
package com.example.nzkjcdz.ui.welcome.bean;

import java.util.List;

public class JsongetMemberBalanceBill {

    /**
     * Stays 0 when never set, since int fields default to 0, so a reply without a code reads the
     * same as one whose code is 0.
     */
    private int code;
    /**
     * Null until set, so callers that display it need a null check.
     */
    private String msg;
    /**
     * Null when never set, and then getData().getBills() throws NullPointerException unless it is
     * checked first.
     */
    private DataBean data;
    /**
     * success and fail are stored separately and nothing here keeps them opposite. Both start
     * false, and a reply may set one, both or neither, so a caller should test the flag it means.
     */
    private boolean success;
    private boolean fail;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Returns the stored flag as is. It is not derived from code or from fail.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean isFail() {
        return fail;
    }

    public void setFail(boolean fail) {
        this.fail = fail;
    }

    /**
     * Declared static, so it can be created without an outer instance. It bundles the member
     * fields with that member's bill list.
     */
    public static class DataBean {

        private String name;
        /**
         * memberId is an int both here and in each BillsBean, so the two can be compared directly
         * with ==.
         */
        private int memberId;
        /**
         * Kept as a String while every amount in BillsBean is an int. Arithmetic on it needs
         * parsing first, and parsing fails on null or non-numeric text.
         */
        private String accountBalance;
        /**
         * Has the same int type as BillsBean.memberType, and both read 0 when unset.
         */
        private int memberType;
        /**
         * izLeaguer is a primitive boolean, so an absent value reads as false, never null.
         */
        private boolean izLeaguer;
        /**
         * Null when never set, which differs from an empty list. Loops over getBills() need a null
         * check first.
         */
        private List<BillsBean> bills;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getMemberId() {
            return memberId;
        }

        public void setMemberId(int memberId) {
            this.memberId = memberId;
        }

        public String getAccountBalance() {
            return accountBalance;
        }

        public void setAccountBalance(String accountBalance) {
            this.accountBalance = accountBalance;
        }

        public int getMemberType() {
            return memberType;
        }

        public void setMemberType(int memberType) {
            this.memberType = memberType;
        }

        public boolean isIzLeaguer() {
            return izLeaguer;
        }

        public void setIzLeaguer(boolean izLeaguer) {
            this.izLeaguer = izLeaguer;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing items through it
         * changes this bean.
         */
        public List<BillsBean> getBills() {
            return bills;
        }

        /**
         * Stores the reference it is given, so later changes the caller makes to that list show up
         * here.
         */
        public void setBills(List<BillsBean> bills) {
            this.bills = bills;
        }

        /**
         * One bill record. Primitive fields (int, long, boolean) read as 0 or false when unset,
         * and String and Object fields read as null. Object-typed fields carry no declared type,
         * so a reader must check for null and use instanceof before casting.
         */
        public static class BillsBean {

            private int id;
            /**
             * deleted is an int, not a boolean, so any test on it compares numbers, for example
             * deleted == 0.
             */
            private int deleted;
            /**
             * createTime is text while updateTime is an Object, so the two need different
             * handling, and neither is parsed here.
             */
            private String createTime;
            private Object updateTime;
            private int gunId;
            /**
             * Declared Object, like the other untyped fields below. Its runtime type is whatever
             * the filling code supplies, and getVehicleId() returns it unchanged.
             */
            private Object vehicleId;
            /**
             * Accepts any object or null, with no type check.
             */
            private String busId;
            private int busType;
            /**
             * This per-bill memberId can be checked against DataBean.memberId, but nothing here
             * makes them match.
             */
            private int memberId;
            private Object carMemberId;
            private Object discountType;
            private Object eventId;
            private String cardNo;
            /**
             * timeS and timeE are long while most other numbers are int, so values above
             * 2147483647 fit in these two but not in the int fields.
             */
            private long timeS;
            private long timeE;
            /**
             * sumPower, sumS and sumE are ints and hold only whole numbers.
             */
            private int sumPower;
            private int sumS;
            private int sumE;
            private String vin;
            private int pileId;
            /**
             * busBalance and the other ...Balance fields are all int, unlike the String
             * accountBalance in DataBean. Adding several of them in an int can pass 2147483647 and
             * wrap to a negative value.
             */
            private int busBalance;
            /**
             * finish is a primitive boolean, so a bill where it was never set reads false.
             */
            private boolean finish;
            private Object timeLeft;
            private int serviceBalance;
            private int sellerId;
            private int memberType;
            private int discountBalance;
            private int discount;
            private String pileNo;
            private String telephone;
            /**
             * actualBalance is stored on its own and is not computed from powerBalance,
             * serviceBalance or the discount fields. Any relation between them comes only from the
             * data put in.
             */
            private int actualBalance;
            private int powerBalance;
            private Object limitValue;
            private int deductibleBalance;
            /**
             * feeSingle, contract and feeService are primitive booleans and read false when unset.
             */
            private boolean feeSingle;
            private Object leaguerId;
            private Object leaguerPhone;
            private Object plateno;
            private boolean contract;
            private Object billNote;
            private Object groupContractId;
            /**
             * beginSoc and endSoc are independent ints. Nothing checks their order or range, so
             * endSoc - beginSoc can be zero or negative.
             */
            private int beginSoc;
            private int endSoc;
            private Object endReason;
            private Object driverNo;
            private boolean feeService;
            private Object thirdPartyOrderNum;
            private Object powerCoupon;
            private Object serviceCoupon;
            private Object cashCoupon;
            /**
             * platformType and chargingMode are plain ints with no allowed values listed here.
             * Because an unset field also reads 0, a 0 cannot distinguish an absent value from a
             * real 0.
             */
            private int platformType;
            private Object deductMode;
            private Object platformId;
            private Object appointId;
            private Object promotionId;
            private Object number;
            private int chargingMode;
            private Object pileBusId;
            private Object preferentialType;
            /**
             * actualServiceBalance and actualPowerBalance are stored separately from
             * actualBalance, and their sum is never checked against it. For example, 300 and 700
             * may sit beside an actualBalance of any value.
             */
            private int actualServiceBalance;
            private int actualPowerBalance;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getDeleted() {
                return deleted;
            }

            public void setDeleted(int deleted) {
                this.deleted = deleted;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public Object getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(Object updateTime) {
                this.updateTime = updateTime;
            }

            public int getGunId() {
                return gunId;
            }

            public void setGunId(int gunId) {
                this.gunId = gunId;
            }

            public Object getVehicleId() {
                return vehicleId;
            }

            public void setVehicleId(Object vehicleId) {
                this.vehicleId = vehicleId;
            }

            public String getBusId() {
                return busId;
            }

            public void setBusId(String busId) {
                this.busId = busId;
            }

            public int getBusType() {
                return busType;
            }

            public void setBusType(int busType) {
                this.busType = busType;
            }

            public int getMemberId() {
                return memberId;
            }

            public void setMemberId(int memberId) {
                this.memberId = memberId;
            }

            public Object getCarMemberId() {
                return carMemberId;
            }

            public void setCarMemberId(Object carMemberId) {
                this.carMemberId = carMemberId;
            }

            public Object getDiscountType() {
                return discountType;
            }

            public void setDiscountType(Object discountType) {
                this.discountType = discountType;
            }

            public Object getEventId() {
                return eventId;
            }

            public void setEventId(Object eventId) {
                this.eventId = eventId;
            }

            public String getCardNo() {
                return cardNo;
            }

            public void setCardNo(String cardNo) {
                this.cardNo = cardNo;
            }

            /**
             * Returns the long as stored. Assigning it to an int would need a cast and could cut
             * off the high bits.
             */
            public long getTimeS() {
                return timeS;
            }

            public void setTimeS(long timeS) {
                this.timeS = timeS;
            }

            public long getTimeE() {
                return timeE;
            }

            public void setTimeE(long timeE) {
                this.timeE = timeE;
            }

            public int getSumPower() {
                return sumPower;
            }

            public void setSumPower(int sumPower) {
                this.sumPower = sumPower;
            }

            public int getSumS() {
                return sumS;
            }

            public void setSumS(int sumS) {
                this.sumS = sumS;
            }

            public int getSumE() {
                return sumE;
            }

            public void setSumE(int sumE) {
                this.sumE = sumE;
            }

            public String getVin() {
                return vin;
            }

            public void setVin(String vin) {
                this.vin = vin;
            }

            public int getPileId() {
                return pileId;
            }

            public void setPileId(int pileId) {
                this.pileId = pileId;
            }

            public int getBusBalance() {
                return busBalance;
            }

            public void setBusBalance(int busBalance) {
                this.busBalance = busBalance;
            }

            public boolean isFinish() {
                return finish;
            }

            public void setFinish(boolean finish) {
                this.finish = finish;
            }

            public Object getTimeLeft() {
                return timeLeft;
            }

            public void setTimeLeft(Object timeLeft) {
                this.timeLeft = timeLeft;
            }

            public int getServiceBalance() {
                return serviceBalance;
            }

            public void setServiceBalance(int serviceBalance) {
                this.serviceBalance = serviceBalance;
            }

            public int getSellerId() {
                return sellerId;
            }

            public void setSellerId(int sellerId) {
                this.sellerId = sellerId;
            }

            public int getMemberType() {
                return memberType;
            }

            public void setMemberType(int memberType) {
                this.memberType = memberType;
            }

            public int getDiscountBalance() {
                return discountBalance;
            }

            public void setDiscountBalance(int discountBalance) {
                this.discountBalance = discountBalance;
            }

            public int getDiscount() {
                return discount;
            }

            public void setDiscount(int discount) {
                this.discount = discount;
            }

            public String getPileNo() {
                return pileNo;
            }

            public void setPileNo(String pileNo) {
                this.pileNo = pileNo;
            }

            public String getTelephone() {
                return telephone;
            }

            public void setTelephone(String telephone) {
                this.telephone = telephone;
            }

            public int getActualBalance() {
                return actualBalance;
            }

            public void setActualBalance(int actualBalance) {
                this.actualBalance = actualBalance;
            }

            public int getPowerBalance() {
                return powerBalance;
            }

            public void setPowerBalance(int powerBalance) {
                this.powerBalance = powerBalance;
            }

            public Object getLimitValue() {
                return limitValue;
            }

            public void setLimitValue(Object limitValue) {
                this.limitValue = limitValue;
            }

            public int getDeductibleBalance() {
                return deductibleBalance;
            }

            public void setDeductibleBalance(int deductibleBalance) {
                this.deductibleBalance = deductibleBalance;
            }

            public boolean isFeeSingle() {
                return feeSingle;
            }

            public void setFeeSingle(boolean feeSingle) {
                this.feeSingle = feeSingle;
            }

            public Object getLeaguerId() {
                return leaguerId;
            }

            public void setLeaguerId(Object leaguerId) {
                this.leaguerId = leaguerId;
            }

            public Object getLeaguerPhone() {
                return leaguerPhone;
            }

            public void setLeaguerPhone(Object leaguerPhone) {
                this.leaguerPhone = leaguerPhone;
            }

            public Object getPlateno() {
                return plateno;
            }

            public void setPlateno(Object plateno) {
                this.plateno = plateno;
            }

            public boolean isContract() {
                return contract;
            }

            public void setContract(boolean contract) {
                this.contract = contract;
            }

            public Object getBillNote() {
                return billNote;
            }

            public void setBillNote(Object billNote) {
                this.billNote = billNote;
            }

            public Object getGroupContractId() {
                return groupContractId;
            }

            public void setGroupContractId(Object groupContractId) {
                this.groupContractId = groupContractId;
            }

            public int getBeginSoc() {
                return beginSoc;
            }

            public void setBeginSoc(int beginSoc) {
                this.beginSoc = beginSoc;
            }

            public int getEndSoc() {
                return endSoc;
            }

            public void setEndSoc(int endSoc) {
                this.endSoc = endSoc;
            }

            public Object getEndReason() {
                return endReason;
            }

            public void setEndReason(Object endReason) {
                this.endReason = endReason;
            }

            public Object getDriverNo() {
                return driverNo;
            }

            public void setDriverNo(Object driverNo) {
                this.driverNo = driverNo;
            }

            public boolean isFeeService() {
                return feeService;
            }

            public void setFeeService(boolean feeService) {
                this.feeService = feeService;
            }

            public Object getThirdPartyOrderNum() {
                return thirdPartyOrderNum;
            }

            public void setThirdPartyOrderNum(Object thirdPartyOrderNum) {
                this.thirdPartyOrderNum = thirdPartyOrderNum;
            }

            public Object getPowerCoupon() {
                return powerCoupon;
            }

            public void setPowerCoupon(Object powerCoupon) {
                this.powerCoupon = powerCoupon;
            }

            public Object getServiceCoupon() {
                return serviceCoupon;
            }

            public void setServiceCoupon(Object serviceCoupon) {
                this.serviceCoupon = serviceCoupon;
            }

            public Object getCashCoupon() {
                return cashCoupon;
            }

            public void setCashCoupon(Object cashCoupon) {
                this.cashCoupon = cashCoupon;
            }

            public int getPlatformType() {
                return platformType;
            }

            public void setPlatformType(int platformType) {
                this.platformType = platformType;
            }

            public Object getDeductMode() {
                return deductMode;
            }

            public void setDeductMode(Object deductMode) {
                this.deductMode = deductMode;
            }

            public Object getPlatformId() {
                return platformId;
            }

            public void setPlatformId(Object platformId) {
                this.platformId = platformId;
            }

            public Object getAppointId() {
                return appointId;
            }

            public void setAppointId(Object appointId) {
                this.appointId = appointId;
            }

            public Object getPromotionId() {
                return promotionId;
            }

            public void setPromotionId(Object promotionId) {
                this.promotionId = promotionId;
            }

            public Object getNumber() {
                return number;
            }

            public void setNumber(Object number) {
                this.number = number;
            }

            public int getChargingMode() {
                return chargingMode;
            }

            public void setChargingMode(int chargingMode) {
                this.chargingMode = chargingMode;
            }

            public Object getPileBusId() {
                return pileBusId;
            }

            public void setPileBusId(Object pileBusId) {
                this.pileBusId = pileBusId;
            }

            public Object getPreferentialType() {
                return preferentialType;
            }

            public void setPreferentialType(Object preferentialType) {
                this.preferentialType = preferentialType;
            }

            public int getActualServiceBalance() {
                return actualServiceBalance;
            }

            public void setActualServiceBalance(int actualServiceBalance) {
                this.actualServiceBalance = actualServiceBalance;
            }

            public int getActualPowerBalance() {
                return actualPowerBalance;
            }

            /**
             * Like every setter in this class, it stores the value with no range check, so
             * negative amounts are accepted.
             */
            public void setActualPowerBalance(int actualPowerBalance) {
                this.actualPowerBalance = actualPowerBalance;
            }
        }
    }
}
