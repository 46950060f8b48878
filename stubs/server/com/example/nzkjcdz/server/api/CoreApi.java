/*
 * Part of the stand-in for the operator's platform server (see StandInServer): the core's
 * interfaces. Socket: the init request (getSetting: opens a session), the reset-password pair
 * (idCodeTwo, resetPassword). HTTP: the signed-in member (getMemberInfo).
 */
package com.example.nzkjcdz.server.api;

import com.example.nzkjcdz.server.ApiError;
import com.example.nzkjcdz.server.Call;
import com.example.nzkjcdz.server.Data;
import com.example.nzkjcdz.server.StandInServer;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class CoreApi implements StandInServer.Area {

    /** socket failReasons the app tells apart */
    static final int NOT_REGISTERED = 50741;
    static final int WRONG_SELLER = 50206;
    static final int CHECK_FAILED = 50001;

    @Override
    public void register(StandInServer server) {
        server.socket("getSetting", this::getSetting);
        server.socket("idCodeTwo", this::idCode);
        server.socket("resetPassword", this::resetPassword);
        server.http("getMemberInfo", this::getMemberInfo);
    }

    /** Init (plain): a seller's app gets a session key pair. */
    private Object getSetting(Call call) {
        if (!call.data().seller.no.equals(call.str("sellerNo"))) {
            throw new ApiError(WRONG_SELLER, "商户号错误");
        }
        String[] session = call.data().newSession();
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("authenticId", session[0]);
        reply.put("authenticKey", session[1]);
        reply.put("sellerName", call.data().seller.name);
        return reply;
    }

    /** Sends an SMS code to a registered member of this seller; vcode = md5("nzkj" + memberNo). */
    private Object idCode(Call call) {
        String phone = call.need("memberNo", CHECK_FAILED);
        if (!Data.md5("nzkj" + phone).equalsIgnoreCase(call.str("vcode"))) {
            throw new ApiError(CHECK_FAILED, "校验失败");
        }
        Data.Member member = call.data().memberByPhone(phone);
        if (member == null) {
            throw new ApiError(NOT_REGISTERED, "会员还未注册");
        }
        if (!member.sellerNo.equals(call.str("sellerNo"))) {
            throw new ApiError(WRONG_SELLER, "会员不属于该商家");
        }
        call.data().issueCode(member.phone);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("message", "验证码已发送");
        return reply;
    }

    /** With the code issued by idCodeTwo: the password becomes the phone's last 6 digits. */
    private Object resetPassword(Call call) {
        Data.Member member = call.data().memberByPhone(call.need("memberNo", CHECK_FAILED));
        if (member == null) {
            throw new ApiError(NOT_REGISTERED, "会员还未注册");
        }
        if (!call.data().useCode(member.phone, call.str("idCode"))) {
            throw new ApiError(CHECK_FAILED, "验证码错误");
        }
        member.password = member.phone.substring(member.phone.length() - 6);
        return new LinkedHashMap<String, Object>();
    }

    /** The signed-in member's account. */
    private Object getMemberInfo(Call call) {
        Data.Member member = call.requireMember();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("memberNo", member.memberNo);
        data.put("name", member.name);
        data.put("telephone", member.phone);
        // the member level ("1" silver to "5") and points: from the member's points, as getMemberRuleInfo (HelpApi) shows them
        HelpApi help = call.server().area(HelpApi.class);
        data.put("level", String.valueOf(help.level(member) + 1));
        data.put("consumeIntegral", String.valueOf(help.points(member)));
        data.put("accountBalance", String.valueOf(member.balance));
        // the identities to switch between: the member's own and one per fleet (PersonalApi); signed in as a fleet's member (roleList)
        PersonalApi personal = call.server().area(PersonalApi.class);
        data.put("memberCount", 1 + personal.fleets.getOrDefault(member.memberNo, Collections.<String>emptyList()).size());
        String fleet = personal.leaguerTokens.get(call.token);
        data.put("memberType", fleet == null ? member.memberType : 1);
        data.put("izLeaguer", fleet != null);
        if (fleet != null) {
            data.put("leaguerName", call.data().memberByPhone(fleet).name);
            data.put("leaguerPhone", call.data().memberByPhone(fleet).phone);
        }
        // unused coupons, valid e-cards and whether any invoice was asked for: from the wallet and orders areas
        WalletApi wallet = call.server().area(WalletApi.class);
        int coupons = 0;
        for (WalletApi.Coupon coupon : wallet.wallet(call.data(), member).coupons) {
            coupons += "WeiShiYong".equals(coupon.status) ? 1 : 0;
        }
        long cardsMoney = 0;
        int cardsNumber = 0;
        for (WalletApi.Card card : wallet.cards) {
            if (member.memberNo.equals(card.memberNo) && card.valid(System.currentTimeMillis())) {
                cardsMoney += card.balance;
                cardsNumber++;
            }
        }
        boolean hasInvoice = false;
        for (OrderApi.Invoice invoice : call.server().area(OrderApi.class).invoices) {
            hasInvoice |= member.memberNo.equals(invoice.memberNo);
        }
        data.put("couponList", coupons);
        data.put("electricCardsMoney", String.valueOf(cardsMoney));
        data.put("electricCardsNumber", cardsNumber);
        data.put("hasInvoice", hasInvoice);
        // no cars: left out (null), which the "我的" tab's member card shows as its placeholder car
        data.put("vehicles", member.vehicles.isEmpty() ? null : PersonalApi.vehicles(member));
        return data;
    }
}
