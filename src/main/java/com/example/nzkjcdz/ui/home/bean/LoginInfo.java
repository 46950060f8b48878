/*
 * Plain public fields with no accessors, so any holder can read or overwrite them.
 */
package com.example.nzkjcdz.ui.home.bean;

/**
 * 登录会员的信息
 */
public class LoginInfo {

    public String token;
    public String memberno;
    public String memberName;
    public String accbalance;
}
