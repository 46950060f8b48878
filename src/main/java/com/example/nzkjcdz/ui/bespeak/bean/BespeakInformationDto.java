/*
 * Pairs one date string with its appointments. The list starts empty, not null.
 */
package com.example.nzkjcdz.ui.bespeak.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 预约记录(旧版 bespeakList)的一组: 一个日期和当天的预约
 */
public class BespeakInformationDto {
    public String date;
    public List<AppointmentChargeFormDto> appointmentChargeFormDto = new ArrayList<>();
}
