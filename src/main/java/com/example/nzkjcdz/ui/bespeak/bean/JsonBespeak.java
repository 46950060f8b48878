/*
 * Holds a two-level set of plain data with no logic of its own. An outer object keeps a list of
 * groups; each group keeps a date string and a list of records; each record keeps times,
 * identifiers, location strings and a finish flag. Every accessor reads or writes one field
 * directly, with no checks or conversion, so nulls and defaults pass straight through.
 * BespeakTwoListAdapter walks the group list and reads the first record of each group.
 */
package com.example.nzkjcdz.ui.bespeak.bean;

import java.util.List;

public class JsonBespeak {


    /**
     * Null until setBespeakInformationDto runs. The adapter in this package calls size() and get()
     * on the list it is given, so it needs a non-null list.
     */
    private List<BespeakInformationDtoBean> bespeakInformationDto;

    /**
     * Returns the stored reference itself, not a copy, so changes made through it change this
     * object.
     */
    public List<BespeakInformationDtoBean> getBespeakInformationDto() {
        return bespeakInformationDto;
    }

    public void setBespeakInformationDto(List<BespeakInformationDtoBean> bespeakInformationDto) {
        this.bespeakInformationDto = bespeakInformationDto;
    }

    /**
     * One group of records under a single date. As a static nested class it can be created without
     * a JsonBespeak instance.
     */
    public static class BespeakInformationDtoBean {

        /**
         * Kept as given; no date format is parsed or checked here.
         */
        private String date;
        /**
         * May be null or empty. The adapter calls isEmpty() on it and, when it has entries, shows
         * the awaitTime of element 0 only.
         */
        private List<AppointmentChargeFormDtoBean> appointmentChargeFormDto;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public List<AppointmentChargeFormDtoBean> getAppointmentChargeFormDto() {
            return appointmentChargeFormDto;
        }

        public void setAppointmentChargeFormDto(List<AppointmentChargeFormDtoBean> appointmentChargeFormDto) {
            this.appointmentChargeFormDto = appointmentChargeFormDto;
        }

        /**
         * A single record. Primitive fields default to 0 or false when never set, so an unset
         * value cannot be told apart from a real 0 or false.
         */
        public static class AppointmentChargeFormDtoBean {

            /**
             * The three time fields addTime, cancelTime and updateTime are long, while
             * appointmentTime and awaitTime are Strings. No unit or format is applied to either
             * kind.
             */
            private long addTime;
            private String appointmentTime;
            private String awaitTime;
            private long cancelTime;
            private int code;
            private String gunNo;
            private int id;
            /**
             * Read through isIsFinish and written through setIsFinish, so code that looks up
             * accessors by name must use those exact names.
             */
            private boolean isFinish;
            /**
             * Latitude and longitude are Strings, so any numeric use has to parse them first and
             * handle text that is not a number.
             */
            private String latitude;
            private String longitude;
            private String memberNo;
            private int pileId;
            private String pileName;
            private String pileNo;
            private String runType;
            private int sellerId;
            private int stateCode;
            private String stationAdress;
            private int stationId;
            private String stationName;
            /**
             * Held as a plain String rather than a Java enum, so any text is accepted and nothing
             * limits it to a fixed set of values.
             */
            private String stopAppointmentResonEnum;
            private long updateTime;

            public long getAddTime() {
                return addTime;
            }

            public void setAddTime(long addTime) {
                this.addTime = addTime;
            }

            public String getAppointmentTime() {
                return appointmentTime;
            }

            public void setAppointmentTime(String appointmentTime) {
                this.appointmentTime = appointmentTime;
            }

            public String getAwaitTime() {
                return awaitTime;
            }

            public void setAwaitTime(String awaitTime) {
                this.awaitTime = awaitTime;
            }

            public long getCancelTime() {
                return cancelTime;
            }

            public void setCancelTime(long cancelTime) {
                this.cancelTime = cancelTime;
            }

            public int getCode() {
                return code;
            }

            public void setCode(int code) {
                this.code = code;
            }

            public String getGunNo() {
                return gunNo;
            }

            public void setGunNo(String gunNo) {
                this.gunNo = gunNo;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public boolean isIsFinish() {
                return isFinish;
            }

            public void setIsFinish(boolean isFinish) {
                this.isFinish = isFinish;
            }

            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public String getLongitude() {
                return longitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public String getMemberNo() {
                return memberNo;
            }

            public void setMemberNo(String memberNo) {
                this.memberNo = memberNo;
            }

            public int getPileId() {
                return pileId;
            }

            public void setPileId(int pileId) {
                this.pileId = pileId;
            }

            public String getPileName() {
                return pileName;
            }

            public void setPileName(String pileName) {
                this.pileName = pileName;
            }

            public String getPileNo() {
                return pileNo;
            }

            public void setPileNo(String pileNo) {
                this.pileNo = pileNo;
            }

            public String getRunType() {
                return runType;
            }

            public void setRunType(String runType) {
                this.runType = runType;
            }

            public int getSellerId() {
                return sellerId;
            }

            public void setSellerId(int sellerId) {
                this.sellerId = sellerId;
            }

            public int getStateCode() {
                return stateCode;
            }

            public void setStateCode(int stateCode) {
                this.stateCode = stateCode;
            }

            public String getStationAdress() {
                return stationAdress;
            }

            public void setStationAdress(String stationAdress) {
                this.stationAdress = stationAdress;
            }

            public int getStationId() {
                return stationId;
            }

            public void setStationId(int stationId) {
                this.stationId = stationId;
            }

            public String getStationName() {
                return stationName;
            }

            public void setStationName(String stationName) {
                this.stationName = stationName;
            }

            public String getStopAppointmentResonEnum() {
                return stopAppointmentResonEnum;
            }

            public void setStopAppointmentResonEnum(String stopAppointmentResonEnum) {
                this.stopAppointmentResonEnum = stopAppointmentResonEnum;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }
        }
    }
}
