/*
 * Gson model of the updateRoleList reply; it reports failReason and message rather than code and
 * msg, and each RoleInfoList entry is one identity the member can switch to.
 */
package com.example.nzkjcdz.ui.personal.bean;

import java.util.ArrayList;

/**
 * 可切换的身份(updateRoleList)
 */
public class UpdateRoleInfo {

    public int failReason;
    public String message;
    public ArrayList<RoleInfoList> roleInfoList;

    public static class RoleInfoList {
        public String id;
        /** 车队成员身份 */
        public boolean izLeaguer;
        public String memberNo;
        /** 车队名, 个人身份为空 */
        public String teamName;
    }
}
