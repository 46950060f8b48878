package com.example.nzkjcdz;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.example.jwcd";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "JuWan";
    public static final int VERSION_CODE = 383;
    public static final String VERSION_NAME = "1.0.1";
    public static final String ENVIRONMENT = "示例快充";
    public static final int HOME_ICON = 3;
    public static final int HOME_THEIR = 3;
    public static final String SELLERID = "37";
    public static final String SELLERNO = "jw";
    public static final String SELLERPORT = "7100";
    public static final String TELEPHONE = "020-12345678";
    public static final String URL = "203.0.113.10";
    public static final String WXAPPID = "YOUR_WX_APP_ID";
}
