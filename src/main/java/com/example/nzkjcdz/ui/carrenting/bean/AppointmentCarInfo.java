package com.example.nzkjcdz.ui.carrenting.bean;

import java.io.Serializable;

/**
 * 预约试驾所选的车型 (AppointmentCarDetailsFragment 的参数 "appointmentCarInfo")
 */
public class AppointmentCarInfo implements Serializable {
    //车型名称
    public String name;
}
