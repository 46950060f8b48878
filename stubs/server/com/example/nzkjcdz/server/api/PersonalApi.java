/*
 * Part of the stand-in for the operator's platform server (see StandInServer): the personal
 * area's interfaces. HTTP: change the signed-in member's nickname (updateMemberInfo), the
 * seller's current app version (getAppVersion).
 */
package com.example.nzkjcdz.server.api;

import com.example.nzkjcdz.server.ApiError;
import com.example.nzkjcdz.server.Call;
import com.example.nzkjcdz.server.Data;
import com.example.nzkjcdz.server.StandInServer;

import java.util.LinkedHashMap;
import java.util.Map;

public class PersonalApi implements StandInServer.Area {

    static final int BAD_REQUEST = 1;

    /** The version the seller publishes; tests raise it to offer an update. */
    public volatile String appVersion = "1.0.1";
    public volatile boolean forceUpdate;

    @Override
    public void register(StandInServer server) {
        server.http("updateMemberInfo", this::updateMemberInfo);
        server.http("getAppVersion", this::getAppVersion);
    }

    /** A nickname of 1 to 11 characters. */
    private Object updateMemberInfo(Call call) {
        Data.Member member = call.requireMember();
        String name = call.need("name", BAD_REQUEST).trim();
        if (name.isEmpty() || name.length() > 11) {
            throw new ApiError(BAD_REQUEST, "昵称长度应为1-11个字符");
        }
        member.name = name;
        return new LinkedHashMap<String, Object>();
    }

    /** The seller's Android app (appVersionType "1"). */
    private Object getAppVersion(Call call) {
        if (!call.data().seller.id.equals(call.str("sellerId"))) {
            throw new ApiError(BAD_REQUEST, "商户不存在");
        }
        if (!"1".equals(call.str("appVersionType"))) {
            throw new ApiError(BAD_REQUEST, "不支持的应用类型");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("version", appVersion);
        data.put("isToupdate", forceUpdate);
        data.put("depict", "修复已知问题");
        data.put("url", "http://" + StandInServer.HOST + ":" + call.server().httpPort() + "/apk/nzkj.apk");
        return data;
    }
}
