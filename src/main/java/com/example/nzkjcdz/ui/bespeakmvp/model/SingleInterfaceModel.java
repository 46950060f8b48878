/*
 * Sends the pile-booking queries to the server. Each method builds a JSON body, posts it to one
 * endpoint through HttpSocket, turns the reply into a bean with Gson and passes it to the caller's
 * BespeakCallback. The methods share no state, and each call makes its own socket and Gson. A
 * transport failure reaches onFail with one fixed message, while a null reply reaches neither
 * callback.
 */
package com.example.nzkjcdz.ui.bespeakmvp.model;

import android.util.Log;

import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.bespeakmvp.BespeakCallback;
import com.example.nzkjcdz.ui.bespeakmvp.bean.BespeakQueryInfo;
import com.example.nzkjcdz.ui.site.bean.AllSiteInfo;
import com.example.nzkjcdz.ui.site.bean.SiteElectricInfo;
import com.example.nzkjcdz.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class SingleInterfaceModel implements ISingleInterfaceModel {
    @Override
    public void getData(String token, String sellerNo, String pileNo, String gunNo, final BespeakCallback bespeakCallback) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("token", token);
        jsonObject.addProperty("sellerNo", sellerNo);
        jsonObject.addProperty("pileNo", pileNo);
        jsonObject.addProperty("gunNo", gunNo);
        HttpSocket socket = new HttpSocket();
        socket.setInterfaceName(RequestURL.bespeakGunInfo).setContentJson(jsonObject.toString()).setPostCallback(new HttpSocket.SocketPostCallback() {
            @Override
            public void onPostFailure() {
                // The same fixed text is passed for every transport failure, so the caller cannot
                // tell causes apart.
                bespeakCallback.onFail("  返回的数据出错   ");

            }

            @Override
            public void onPostResponse(String json) {
                // A null reply fires no callback, so the caller gets no result; an empty string
                // still parses, to a null bean.
                if (null != json) {
                    Gson gson = new Gson();
                    BespeakQueryInfo bespeakQueryInfo = gson.fromJson(json, BespeakQueryInfo.class);
                    bespeakCallback.onSuccess(bespeakQueryInfo);

                }
                // Logged after the null check, so it also runs for a null reply.
                Log.d("demo2210", "访问预约请求的接口成功  json:  " + json);
            }
        }).star(socket);
    }
    //获取桩详情列表
    public void getDatas(String stationId,final BespeakCallback bespeakCallback) {
        JsonObject jsonObject = new JsonObject();
        // The token is only added when the app holds one; otherwise the request goes out without
        // it.
        if (App.getInstance().getToken()!=null){
            jsonObject.addProperty("token", App.getInstance().getToken());
        }

        jsonObject.addProperty("stationId", stationId);
        HttpSocket socket = new HttpSocket();
        socket.setContentJson(jsonObject.toString()).setInterfaceName(RequestURL.queryStationPileDatil).setPostCallback(new HttpSocket.SocketPostCallback() {
            @Override
            public void onPostFailure() {
                bespeakCallback.onFail("  返回的数据出错   ");

            }

            @Override
            public void onPostResponse(String json) {
                if (null != json) {
                    Utils.out("查询桩成功",json);
                    Gson gson = new Gson();
                    SiteElectricInfo siteElectricInfo = gson.fromJson(json, SiteElectricInfo.class);
                    bespeakCallback.onSuccess(siteElectricInfo);


                }


            }
        }).star(socket);
    }
    //获取站点列表
    public void getSiteList(String position,final BespeakCallback bespeakCallback) {
        JsonObject jsonObject = new JsonObject();
        // "全国" is sent as "中国"; any other value, null included, goes through unchanged.
        if (null != position && position.equals("全国")) {
            jsonObject.addProperty("position", "中国");

        } else {
            jsonObject.addProperty("position", position);

        }
        HttpSocket socket = new HttpSocket();
        socket.setContentJson(jsonObject.toString()).setInterfaceName(RequestURL.queryGlobalSearch).setPostCallback(new HttpSocket.SocketPostCallback() {
            @Override
            public void onPostFailure() {
                bespeakCallback.onFail("  返回的数据出错   ");

            }

            @Override
            public void onPostResponse(String json) {

                // As in the other methods, a null reply is dropped without calling back.
                if (null != json) {
                    Utils.out("新的站点列表",json);
                    Gson gson = new Gson();
                    AllSiteInfo allSiteInfo = gson.fromJson(json, AllSiteInfo.class);
                    bespeakCallback.onSuccess(allSiteInfo);

                }
            }
        }).star(socket);
    }
}
