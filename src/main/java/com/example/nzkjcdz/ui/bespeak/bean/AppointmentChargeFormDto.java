/*
 * Read-only data holder for one appointment. Its private String fields are exposed through
 * getters, and runType is public with no getter. Nothing here assigns the private fields.
 */
package com.example.nzkjcdz.ui.bespeak.bean;

/**
 * 一条预约(旧版 bespeakList): 桩、枪、电站、经纬度、预约时间和到期时间("yyyy-MM-dd HH:mm:ss")、状态
 * stopAppointmentResonEnum(YuYueZhong 预约中, QuXiao, QiDong, ChaoShi, QiangZhi)
 */
public class AppointmentChargeFormDto {
    private String id;
    private String stopAppointmentResonEnum;
    private String pileNo;
    private String gunNo;
    /**
     * Coordinates are kept as text, so callers must parse them and handle null or malformed
     * values.
     */
    private String latitude;
    private String longitude;
    private String pileName;
    private String pileId;
    private String stationName;
    /**
     * Both times are strings in the stated format, so any comparison or countdown needs parsing
     * first.
     */
    private String appointmentTime;
    private String awaitTime;
    public String runType;

    public String getId() {
        return id;
    }

    public String getStopAppointmentResonEnum() {
        return stopAppointmentResonEnum;
    }

    public String getPileNo() {
        return pileNo;
    }

    public String getGunNo() {
        return gunNo;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getPileName() {
        return pileName;
    }

    public String getPileId() {
        return pileId;
    }

    public String getStationName() {
        return stationName;
    }

    public String getAppointmentTime() {
        return appointmentTime;
    }

    public String getAwaitTime() {
        return awaitTime;
    }
}
