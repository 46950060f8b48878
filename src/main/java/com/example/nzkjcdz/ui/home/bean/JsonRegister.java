package com.example.nzkjcdz.ui.home.bean;

/**
 * 注册(registTwo)的返回: 与获取验证码相同, 只有 code 和 msg
 */
public class JsonRegister extends JsonGetCode {
}
