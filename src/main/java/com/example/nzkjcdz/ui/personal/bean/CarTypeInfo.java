/*
 * Holds a reply with a status code, a message and a list of car type entries, each pairing a type
 * id and name with a brand id.
 */
package com.example.nzkjcdz.ui.personal.bean;

import java.util.ArrayList;

public class CarTypeInfo {
    public int code;
    public String msg;
    public ArrayList<BrandTypeDtos> data;


    public class BrandTypeDtos {
        public String carBrandId;
        public String carType;
        public String id;
    }
}
