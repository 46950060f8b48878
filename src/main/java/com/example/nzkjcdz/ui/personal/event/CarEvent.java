/*
 * Carries the chosen brand and car type, ids and names, over EventBus from CarTypeFrament to
 * whichever page subscribes; the public fields are all set once in the constructor.
 */
package com.example.nzkjcdz.ui.personal.event;

/**
 * 选好了车辆品牌和车型(CarTypeFrament → 添加/修改车辆)
 */
public class CarEvent {

    public String brandId;
    public String brandName;
    public String carTypeId;
    public String carTypeName;

    public CarEvent(String brandId, String brandName, String carTypeId, String carTypeName) {
        this.brandId = brandId;
        this.brandName = brandName;
        this.carTypeId = carTypeId;
        this.carTypeName = carTypeName;
    }
}
