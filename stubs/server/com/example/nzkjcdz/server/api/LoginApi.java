/*
 * Part of the stand-in for the operator's platform server (see StandInServer): logging in and
 * registering on the HTTP API. An SMS code is issued for a phone (getIdCode) and used up by the
 * login (vcodeLogin) or the registration (registTwo); the app sends the phone encrypted with its
 * session key on some screens and plain on others, so both are read. getToken gives a signed-in
 * member a new token; logoutTwo ends the token.
 */
package com.example.nzkjcdz.server.api;

import com.example.nzkjcdz.server.ApiError;
import com.example.nzkjcdz.server.Call;
import com.example.nzkjcdz.server.Data;
import com.example.nzkjcdz.server.StandInServer;

import java.util.LinkedHashMap;
import java.util.Map;

public class LoginApi implements StandInServer.Area {

    static final int FAILED = 1;
    /** getIdCode loginType: 1 register, 2 login */
    static final int REGISTER = 1;

    @Override
    public void register(StandInServer server) {
        server.http("getIdCode", this::getIdCode);
        server.http("vcodeLogin", this::vcodeLogin);
        server.http("registTwo", this::registTwo);
        server.http("getToken", this::getToken);
        server.http("logoutTwo", this::logout);
    }

    /** The phone field, decrypted when it came encrypted with a session key. */
    private static String phone(Call call) {
        String raw = call.need("phoneNo", FAILED);
        String plain = call.data().decryptWithAnySession(raw);
        String phone = plain != null ? plain : raw;
        if (!phone.matches("1\\d{10}")) {
            throw new ApiError(FAILED, "手机号码不正确");
        }
        return phone;
    }

    private static void checkSellerId(Call call) {
        if (!call.data().seller.id.equals(call.str("sellerId"))) {
            throw new ApiError(FAILED, "商户不存在");
        }
    }

    private Object getIdCode(Call call) {
        if (!call.data().seller.no.equals(call.str("sellerNo"))) {
            throw new ApiError(FAILED, "商户不存在");
        }
        String phone = phone(call);
        boolean registered = call.data().memberByPhone(phone) != null;
        if (call.integer("loginType", 0) == REGISTER ? registered : !registered) {
            throw new ApiError(FAILED, registered ? "该手机号已注册" : "该手机号未注册,请先注册");
        }
        call.data().issueCode(phone);
        return null;
    }

    private Object vcodeLogin(Call call) {
        checkSellerId(call);
        String phone = phone(call);
        Data.Member member = call.data().memberByPhone(phone);
        if (member == null) {
            throw new ApiError(FAILED, "该手机号未注册,请先注册");
        }
        if (!call.data().useCode(phone, call.str("codeNum"))) {
            throw new ApiError(FAILED, "验证码错误");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", call.data().signIn(member));
        data.put("memberNo", member.memberNo);
        return data;
    }

    private Object registTwo(Call call) {
        checkSellerId(call);
        String phone = phone(call);
        if (call.data().memberByPhone(phone) != null) {
            throw new ApiError(FAILED, "该手机号已注册");
        }
        if (!call.data().useCode(phone, call.str("codeNum"))) {
            throw new ApiError(FAILED, "验证码错误");
        }
        call.data().addMember(phone);
        return null;
    }

    private Object getToken(Call call) {
        Data.Member member = call.data().memberByPhone(phone(call));
        if (member == null || !member.sellerNo.equals(call.str("sellerNo"))) {
            throw new ApiError(FAILED, "会员不存在");
        }
        return call.data().signIn(member);
    }

    private Object logout(Call call) {
        call.requireMember();
        call.data().signOut(call.token);
        return null;
    }
}
