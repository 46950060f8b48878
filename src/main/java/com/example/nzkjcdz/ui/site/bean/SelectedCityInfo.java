package com.example.nzkjcdz.ui.site.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * 选中的城市(greenDAO 表 SELECTED_CITY_INFO): x 为纬度, y 为经度; isHome 区分首页的选择
 */
@Entity
public class SelectedCityInfo {
    @Id(autoincrement = true)
    private Long id;
    private String name;
    private String x;
    private String y;
    private boolean isHome;

    @Generated(hash = 1458375353)
    public SelectedCityInfo(Long id, String name, String x, String y, boolean isHome) {
        this.id = id;
        this.name = name;
        this.x = x;
        this.y = y;
        this.isHome = isHome;
    }

    @Generated(hash = 1150725049)
    public SelectedCityInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getX() {
        return this.x;
    }

    public void setX(String x) {
        this.x = x;
    }

    public String getY() {
        return this.y;
    }

    public void setY(String y) {
        this.y = y;
    }

    public boolean getIsHome() {
        return this.isHome;
    }

    public void setIsHome(boolean isHome) {
        this.isHome = isHome;
    }
}
