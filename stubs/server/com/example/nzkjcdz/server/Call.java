/*
 * Part of the stand-in for the operator's platform server (see StandInServer): one request as it
 * arrived (protocol, interface name, decrypted fields, token), handed to the interface's Handler
 * and kept for tests (StandInServer.received(), last(name)).
 */
package com.example.nzkjcdz.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class Call {

    /** "socket" or "http". */
    public final String protocol;
    /** tranCode (socket) or the path after /api-service/api/ (HTTP). */
    public final String name;
    /** The request's fields: the content JSON (socket, decrypted), the form or JSON body (HTTP). */
    public final JsonObject fields;
    /** HTTP: the token header, null when absent. */
    public final String token;
    /** Socket: the USERID field. */
    public final String userId;
    /** Socket: true when the content came encrypted with a session key (mode "0"). */
    public final boolean encrypted;
    private final StandInServer server;
    /** HTTP: fields the reply carries beside code, msg and data (see top) */
    final JsonObject top = new JsonObject();

    Call(StandInServer server, String protocol, String name, JsonObject fields, String token,
         String userId, boolean encrypted) {
        this.server = server;
        this.protocol = protocol;
        this.name = name;
        this.fields = fields;
        this.token = token;
        this.userId = userId;
        this.encrypted = encrypted;
    }

    /** HTTP: puts a field at the reply's top level, beside code, msg and data (flat replies). */
    public void top(String key, String value) {
        top.addProperty(key, value);
    }

    /** HTTP: a list or object at the reply's top level (see top(String, String)). */
    public void top(String key, JsonElement value) {
        top.add(key, value);
    }

    public StandInServer server() {
        return server;
    }

    public Data data() {
        return server.data;
    }

    /** A field as text, null when absent. */
    public String str(String key) {
        JsonElement value = fields.get(key);
        return value == null || value.isJsonNull() ? null
                : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    /** A field that must be there: ApiError(code, "缺少参数 key") otherwise. */
    public String need(String key, int code) {
        String value = str(key);
        if (value == null || value.isEmpty()) {
            throw new ApiError(code, "缺少参数 " + key);
        }
        return value;
    }

    public int integer(String key, int otherwise) {
        String value = str(key);
        try {
            return value == null || value.isEmpty() ? otherwise : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** The signed-in member: by the token header (HTTP) or the "token" field (socket); or null. */
    public Data.Member member() {
        return data().memberByToken(token != null ? token : str("token"));
    }

    /** The signed-in member, or ApiError(TOKEN_INVALID). */
    public Data.Member requireMember() {
        Data.Member member = member();
        if (member == null) {
            throw new ApiError(ApiError.TOKEN_INVALID, "登录已失效,请重新登录");
        }
        return member;
    }
}
