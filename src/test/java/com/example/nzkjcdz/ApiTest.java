/*
 * Drives the app's two request paths against the server held by the StandIn rule, and checks both
 * what that server recorded (read back through standIn.server.last) and what the app's callbacks
 * received. Socket requests go through HttpSocket, with a SocketReply collecting the outcome. HTTP
 * requests go through BasePresenter, with a ViewResult acting as the view. Each test polls with
 * StandIn.idleUntil until a callback field changes, because that field is the only sign that the
 * asynchronous request has finished.
 */
package com.example.nzkjcdz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.constant.RequestURLTwo;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.mvp.presenter.BasePresenter;
import com.example.nzkjcdz.mvp.view.BaseView;
import com.example.nzkjcdz.server.Call;
import com.example.nzkjcdz.ui.home.activity.HomeActivity;
import com.example.nzkjcdz.ui.welcome.activity.WelcomeActivity;
import com.example.nzkjcdz.utils.Md5Security;
import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;

/** The app's two server APIs against the stand-in: the socket API (HttpSocket) and the HTTP API (BasePresenter). */
@RunWith(RobolectricTestRunner.class)
public class ApiTest {

    @Rule
    public StandIn standIn = new StandIn();

    /** What a socket callback got. */
    static class SocketReply implements HttpSocket.SocketPostCallback {
        /**
         * Stays null until a response arrives, so tests wait for it to become non-null.
         */
        String data;
        /**
         * Set only by onPostFailure, so a test can wait on a failure the same way it waits on
         * data.
         */
        boolean failed;

        @Override
        public void onPostResponse(String data) {
            this.data = data;
        }

        @Override
        public void onPostFailure() {
            failed = true;
        }
    }

    /** What a BaseView got. */
    static class ViewResult implements BaseView {
        /**
         * Boxed so that null means no callback yet. Both callbacks set it, so waiting on it covers
         * success and failure alike.
         */
        Integer type;
        String json;
        String failure;

        @Override
        public void resultSucess(int type, String json) {
            this.type = type;
            this.json = json;
        }

        @Override
        public void resultFailure(int type, String msg) {
            this.type = type;
            failure = msg;
        }
    }

    @Test
    public void initRequestFillsSessionKeys() {
        standIn.startApp();
        Call init = standIn.server.last(RequestURL.getSetting);
        assertEquals(standIn.server.data.seller.no, init.str("sellerNo"));
        // Startup must leave a session key behind, and the id must equal what the server derives
        // from that key.
        assertNotNull(WelcomeActivity.GetauthenticKey());
        assertEquals(standIn.server.data.sessionId(WelcomeActivity.GetauthenticKey()), WelcomeActivity.GetauthenticId());
    }

    @Test
    public void encryptedRequestCarriesCallersFieldsAndReplyArrivesDecrypted() throws Exception {
        standIn.startApp();
        String phone = "13800000001";
        JsonObject json = new JsonObject();
        json.addProperty("memberNo", phone);
        // vcode is the MD5 of the fixed prefix joined to the phone number.
        json.addProperty("vcode", Md5Security.getMD5("nzkj" + phone));
        json.addProperty("busType", "ResetPassword");
        final SocketReply reply = new SocketReply();
        HttpSocket socket = new HttpSocket();
        // The callback is attached before star(socket), which starts the send.
        socket.setInterfaceName(RequestURL.idCode).setContentJson(json.toString()).setPostCallback(reply).star(socket);
        StandIn.idleUntil(() -> reply.data != null);

        Call call = standIn.server.last(RequestURL.idCode);
        assertTrue(call.encrypted);
        assertEquals(phone, call.str("memberNo"));
        assertEquals("ResetPassword", call.str("busType"));
        // The caller never set sellerNo, so its presence shows the socket path adds it to every
        // request.
        assertEquals(standIn.server.data.seller.no, call.str("sellerNo"));
        assertEquals(0, new JSONObject(reply.data).getInt("failReason"));
        assertNotNull(standIn.server.data.issuedCode(phone));
        // No log line may contain the session key written right after its label.
        for (ShadowLog.LogItem log : ShadowLog.getLogs()) {
            assertFalse(log.msg, log.msg.contains("authenticKey" + WelcomeActivity.GetauthenticKey()));
        }
    }

    @Test
    public void emptyReplySwitchesPortAndFails() throws Exception {
        // Port 0 lets the OS pick a free port. This server accepts but never answers.
        try (ServerSocket silent = new ServerSocket(0)) {
            // Points the app's static socket settings at the silent local socket.
            RequestURL.URL = "127.0.0.1";
            RequestURL.PORT = silent.getLocalPort();
            final SocketReply reply = new SocketReply();
            HttpSocket socket = new HttpSocket();
            socket.setInterfaceName(RequestURL.idCode).setContentJson("{}").setPostCallback(reply).star(socket);
            try (Socket accepted = silent.accept()) {
                // Closing the output side sends end-of-stream, so the client reads an empty reply
                // and should fail.
                accepted.shutdownOutput();
                StandIn.idleUntil(() -> reply.failed);
            }
        }
        assertTrue(App.getInstance().switchPort);
    }

    @Test
    public void presenterRequestWithTokenReachesServerAndAnswersCallersType() throws Exception {
        HomeActivity home = standIn.startApp();
        String token = standIn.signIn("13800000001");
        ViewResult view = new ViewResult();
        Map<String, Object> params = new HashMap<>();
        params.put("page", 1);
        // The final 3 is the caller's request type, which must come back unchanged in
        // resultSucess. The Integer page 1 is expected to reach the server as the string "1".
        new BasePresenter(home, view).postRequesttoHead(home, StandIn.url(RequestURLTwo.getMemberInfo), true, params, token, 3);
        StandIn.idleUntil(() -> view.type != null);

        Call call = standIn.server.last(RequestURLTwo.getMemberInfo);
        assertEquals(token, call.token);
        assertEquals("1", call.str("page"));
        assertEquals(3, (int) view.type);
        JSONObject reply = new JSONObject(view.json);
        assertEquals(0, reply.getInt("code"));
        assertEquals("13800000001", reply.getJSONObject("data").getString("telephone"));
    }

    @Test
    public void serverErrorReachesResultFailure() {
        HomeActivity home = standIn.startApp();
        ViewResult view = new ViewResult();
        // The body "not json" is expected to make the server answer 500. The failure message must
        // carry that code, and the type 4 must still be echoed back.
        new BasePresenter(home, view).jsonRequesttoHead(home, StandIn.url(RequestURLTwo.getMemberInfo), false, "not json", "", 4);
        StandIn.idleUntil(() -> view.type != null);
        assertEquals(4, (int) view.type);
        assertEquals("服务器错误(500)", view.failure);
    }
}
