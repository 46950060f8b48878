package com.example.nzkjcdz.ui.site.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * 站点筛选偏好(greenDAO 表 PREFERENCE_INFO)
 */
@Entity
public class PreferenceInfo {
    @Id(autoincrement = true)
    private Long id;
    private boolean isParking;
    private boolean isFree;
    private boolean isTime;
    private int operate;
    private int stateType;

    @Generated(hash = 1737512338)
    public PreferenceInfo(Long id, boolean isParking, boolean isFree, boolean isTime, int operate, int stateType) {
        this.id = id;
        this.isParking = isParking;
        this.isFree = isFree;
        this.isTime = isTime;
        this.operate = operate;
        this.stateType = stateType;
    }

    @Generated(hash = 1357223593)
    public PreferenceInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public boolean getIsParking() {
        return this.isParking;
    }

    public void setIsParking(boolean isParking) {
        this.isParking = isParking;
    }

    public boolean getIsFree() {
        return this.isFree;
    }

    public void setIsFree(boolean isFree) {
        this.isFree = isFree;
    }

    public boolean getIsTime() {
        return this.isTime;
    }

    public void setIsTime(boolean isTime) {
        this.isTime = isTime;
    }

    public int getOperate() {
        return this.operate;
    }

    public void setOperate(int operate) {
        this.operate = operate;
    }

    public int getStateType() {
        return this.stateType;
    }

    public void setStateType(int stateType) {
        this.stateType = stateType;
    }
}
