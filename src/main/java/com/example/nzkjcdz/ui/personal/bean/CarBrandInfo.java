/*
 * Holds the carBrand reply as Gson parses it; Brand.toString returns brandName, so an ArrayAdapter
 * over Brand shows the brand name in each row.
 */
package com.example.nzkjcdz.ui.personal.bean;

import java.util.ArrayList;

/**
 * 车辆品牌列表(carBrand)
 */
public class CarBrandInfo {
    public int code;
    public String msg;
    public ArrayList<Brand> data;

    public static class Brand {
        public String id;
        public String brandName;

        @Override
        public String toString() {
            return brandName;
        }
    }
}
