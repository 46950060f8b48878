/*
 * Models a response envelope whose data part describes one overtime occupation record: station and
 * gun identity, several time spans kept as strings, prices as doubles, and two lists of detail
 * rows and debit rows. The outer class carries a numeric code, a message and separate success and
 * fail flags. DataBean and its two nested bean types hold the payload. Every accessor just reads
 * or writes one field, without validation or copying, so lists handed in are shared with the
 * caller.
 */
package com.example.nzkjcdz.ui.record.bean;

import java.util.List;

public class JsonFeedDetail {
    /**
     * Null until setData is called, so callers must check it before reading any payload field.
     */
    private DataBean data;
    /**
     * Defaults to 0 if never set.
     */
    private int code;
    private String msg;
    /**
     * success and fail are independent fields; nothing here keeps them opposite, so both can read
     * true or both false.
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

    /**
     * Returns the same DataBean instance each time, so edits to it change this response.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Returns the stored flag only; it does not look at code or fail.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Likewise independent of success and code.
     */
    public boolean isFail() {
        return fail;
    }

    public void setFail(boolean fail) {
        this.fail = fail;
    }

    /**
     * Static nested so it can be created without an enclosing JsonFeedDetail.
     */
    public static class DataBean {
        /**
         * Held as an int, unlike the double price fields below.
         */
        private int deduct;
        private String busId;
        private String gunNo;
        /**
         * The time spans are free-form strings; nothing here parses them into durations.
         */
        private String overtimeOccupyTimeSpan;
        private String reductionTimeSpan;
        private String unchargedTimeSpan;
        private String overtimeBillCode;
        private String limitedFreeTimeSpan;
        private String stationName;
        private String totalTimeSpan;
        /**
         * Money fields are doubles, so sums carry binary rounding: 0.1 + 0.2 gives
         * 0.30000000000000004, and display code may need to round.
         */
        private double receivablePrice;
        private String beginTime;
        private String endTime;
        /**
         * Defaults to false until set.
         */
        private boolean free;
        /**
         * A separate double from receivablePrice; nothing here derives one from the other.
         */
        private double overtimeFee;
        private String stationId;
        private String finalOccupyTimeSpan;
        /**
         * Both lists stay null until their setters run, so a null check is needed before
         * iterating; an empty list is a separate state from null.
         */
        private List<OvertimeDetailBillListBean> overtimeDetailBillList;
        private List<OvertimeDebitsBean> overtimeDebits;

        public int getDeduct() {
            return deduct;
        }

        public void setDeduct(int deduct) {
            this.deduct = deduct;
        }

        public String getBusId() {
            return busId;
        }

        public void setBusId(String busId) {
            this.busId = busId;
        }

        public String getGunNo() {
            return gunNo;
        }

        public void setGunNo(String gunNo) {
            this.gunNo = gunNo;
        }

        public String getOvertimeOccupyTimeSpan() {
            return overtimeOccupyTimeSpan;
        }

        public void setOvertimeOccupyTimeSpan(String overtimeOccupyTimeSpan) {
            this.overtimeOccupyTimeSpan = overtimeOccupyTimeSpan;
        }

        public String getReductionTimeSpan() {
            return reductionTimeSpan;
        }

        public void setReductionTimeSpan(String reductionTimeSpan) {
            this.reductionTimeSpan = reductionTimeSpan;
        }

        public String getUnchargedTimeSpan() {
            return unchargedTimeSpan;
        }

        public void setUnchargedTimeSpan(String unchargedTimeSpan) {
            this.unchargedTimeSpan = unchargedTimeSpan;
        }

        public String getOvertimeBillCode() {
            return overtimeBillCode;
        }

        public void setOvertimeBillCode(String overtimeBillCode) {
            this.overtimeBillCode = overtimeBillCode;
        }

        public String getLimitedFreeTimeSpan() {
            return limitedFreeTimeSpan;
        }

        public void setLimitedFreeTimeSpan(String limitedFreeTimeSpan) {
            this.limitedFreeTimeSpan = limitedFreeTimeSpan;
        }

        public String getStationName() {
            return stationName;
        }

        public void setStationName(String stationName) {
            this.stationName = stationName;
        }

        public String getTotalTimeSpan() {
            return totalTimeSpan;
        }

        public void setTotalTimeSpan(String totalTimeSpan) {
            this.totalTimeSpan = totalTimeSpan;
        }

        public double getReceivablePrice() {
            return receivablePrice;
        }

        public void setReceivablePrice(double receivablePrice) {
            this.receivablePrice = receivablePrice;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public boolean isFree() {
            return free;
        }

        public void setFree(boolean free) {
            this.free = free;
        }

        public double getOvertimeFee() {
            return overtimeFee;
        }

        public void setOvertimeFee(double overtimeFee) {
            this.overtimeFee = overtimeFee;
        }

        public String getStationId() {
            return stationId;
        }

        public void setStationId(String stationId) {
            this.stationId = stationId;
        }

        public String getFinalOccupyTimeSpan() {
            return finalOccupyTimeSpan;
        }

        public void setFinalOccupyTimeSpan(String finalOccupyTimeSpan) {
            this.finalOccupyTimeSpan = finalOccupyTimeSpan;
        }

        /**
         * Returns the stored reference itself, so adding or removing rows through it changes this
         * bean.
         */
        public List<OvertimeDetailBillListBean> getOvertimeDetailBillList() {
            return overtimeDetailBillList;
        }

        /**
         * Stores the caller's list without copying; later changes by the caller are visible here.
         */
        public void setOvertimeDetailBillList(List<OvertimeDetailBillListBean> overtimeDetailBillList) {
            this.overtimeDetailBillList = overtimeDetailBillList;
        }

        /**
         * Same sharing as the detail list: the returned list is the stored one.
         */
        public List<OvertimeDebitsBean> getOvertimeDebits() {
            return overtimeDebits;
        }

        /**
         * Keeps the given reference, null included.
         */
        public void setOvertimeDebits(List<OvertimeDebitsBean> overtimeDebits) {
            this.overtimeDebits = overtimeDebits;
        }

        /**
         * Row type for overtimeDetailBillList, holding only strings plus one boolean flag.
         */
        public static class OvertimeDetailBillListBean {
            private String costEndReason;
            private String detailEndTime;
            private String costBeginReason;
            private String reduceReason;
            private String detaiParkingSpacesTime;
            /**
             * Defaults to false, which is also what a row with no flag set reads as.
             */
            private boolean reduceCostMark;

            public String getCostEndReason() {
                return costEndReason;
            }

            public void setCostEndReason(String costEndReason) {
                this.costEndReason = costEndReason;
            }

            public String getDetailEndTime() {
                return detailEndTime;
            }

            public void setDetailEndTime(String detailEndTime) {
                this.detailEndTime = detailEndTime;
            }

            public String getCostBeginReason() {
                return costBeginReason;
            }

            public void setCostBeginReason(String costBeginReason) {
                this.costBeginReason = costBeginReason;
            }

            public String getReduceReason() {
                return reduceReason;
            }

            public void setReduceReason(String reduceReason) {
                this.reduceReason = reduceReason;
            }

            public String getDetaiParkingSpacesTime() {
                return detaiParkingSpacesTime;
            }

            public void setDetaiParkingSpacesTime(String detaiParkingSpacesTime) {
                this.detaiParkingSpacesTime = detaiParkingSpacesTime;
            }

            public boolean isReduceCostMark() {
                return reduceCostMark;
            }

            public void setReduceCostMark(boolean reduceCostMark) {
                this.reduceCostMark = reduceCostMark;
            }
        }

        /**
         * Row type for overtimeDebits: one money amount as a double and three string fields.
         */
        public static class OvertimeDebitsBean {
            private double debitMoney;
            private String createTime;
            /**
             * Status and payment type are plain strings; no set of allowed values is enforced
             * here.
             */
            private String debitStatus;
            private String paymentType;

            /**
             * Returns 0.0 when never set.
             */
            public double getDebitMoney() {
                return debitMoney;
            }

            public void setDebitMoney(double debitMoney) {
                this.debitMoney = debitMoney;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getDebitStatus() {
                return debitStatus;
            }

            public void setDebitStatus(String debitStatus) {
                this.debitStatus = debitStatus;
            }

            public String getPaymentType() {
                return paymentType;
            }

            public void setPaymentType(String paymentType) {
                this.paymentType = paymentType;
            }
        }
    }
}
