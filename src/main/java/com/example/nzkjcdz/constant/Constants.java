/*
 * Holds app-wide static settings: a server host, seller number, id and port (the port kept as a
 * string), the app name, WXAPPID, two int settings and a telephone number.
 */
package com.example.nzkjcdz.constant;

public class Constants {

	public static final String URL = "203.0.113.10";
	/**
	 * Unlike the other fields, this one is not final, so any code can reassign it at runtime.
	 */
	public static String SELLERNO = "jw";
	public static final String SELLERID = "37";
	public static final String SELLERPORT = "7100";

	public static final String APP_NAME = "快充示例";
	public static final String WXAPPID = "YOUR_WX_APP_ID";

	public static final int HOME_ICON = 3;
	public static final int HOME_THEIR = 3;
	public static final  String TELEPHONE = "020-55501234";

}
