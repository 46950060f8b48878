/*
 * Builds a form-encoded POST string that carries a USERID value and an XML message, then sends it
 * on a pool thread. Callers configure an instance through chained setters and then call star. The
 * head and body of the message are filled either from the supplied maps or from fixed defaults.
 * The interface name and content JSON are used only when no map is given. encryptMode is set by
 * whichever of setContentJson or setnewContentJson ran last. It decides both whether the body gets
 * the authenticKey suffix and which RequestDispatcher method sends the request.
 */
package com.example.nzkjcdz.http.httpsocket;

import com.example.nzkjcdz.constant.Constants;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.ui.home.util.AESUtil;
import com.example.nzkjcdz.ui.welcome.activity.WelcomeActivity;
import com.example.nzkjcdz.utils.LogUtils;
import com.example.nzkjcdz.utils.ThreadPoolUtils;
import com.example.nzkjcdz.utils.Utils;

import java.util.Map;
import java.util.Set;

/**
 * 封装post URL    请求
 */
public class HttpSocket {
    private static final String KEY_ALGORITHM = "RSA";
    private static final int MAX_ENCRYPT_BLOCK = 117;
    private static final String IV_STRING = "16-Bytes--String";
    /**
     * Static, so the value assigned in setContentJson is shared by every instance.
     */
    private static String authenticId;
    private String URL = RequestURL.URL;//服务器地址
    private int PORT = RequestURL.PORT;//端口号
    private String userID;//USERID参数
    private String contentJson;//content参数
    private String interfaceName;//接口名称
    private Map<String, String> bodyMap;//body下的参数
    private Map<String, String> headMap;//postHeader下参数

    /**
     * Read both by getBody, for the content suffix, and by star, to choose the dispatcher method,
     * so both must see the same mode.
     */
    private String encryptMode = "0";//请求模式，"0"走goPost，其他走goPost1

    public String getContentJson() {
        return contentJson;
    }

    /**
     * Sets mode "1" and prepends sellerNo without encrypting. A non-empty input loses its first
     * character, which is expected to be "{": "{\"a\":1}" becomes {"sellerNo":"S","a":1}. A null
     * input throws a NullPointerException at equals.
     */
    public HttpSocket setnewContentJson(String contentJson) {
        encryptMode = "1";
        String newjson = "";
        if (contentJson.equals("")) {
            newjson = "{\"sellerNo\":\"" + Constants.SELLERNO + "\"}";
        } else {
            newjson = "{\"sellerNo\":\"" + Constants.SELLERNO + "\"," + contentJson.substring(1);
        }
        Utils.out("编码前的newjson", newjson);
        Utils.out("编码替换后的newjson", newjson);
        this.contentJson = newjson;
        return this;
    }

    /**
     * Switches this request to mode "0". contentJson holds the sellerNo JSON, AES-encrypted by
     * AESUtil with the session's authenticId.
     */
    public HttpSocket setContentJson(String contentJson) {
        encryptMode = "0";
        String newjson = "";
        if (contentJson.equals("")) {
            newjson = "{\"sellerNo\":\"" + Constants.SELLERNO + "\"}";
        } else {
            // Same splice as setnewContentJson; the merged JSON is then passed to AESUtil before
            // it is stored.
            newjson = "{\"sellerNo\":\"" + Constants.SELLERNO + "\"," + contentJson.substring(1);
        }
        Utils.out("编码前的json", newjson);
        authenticId = WelcomeActivity.GetauthenticId();
        newjson = AESUtil.keyEncryptData(newjson);

        Utils.out("编码替换后的json:", newjson);

        this.contentJson = newjson;


        return this;
    }

    public String getInterfaceName() {
        return interfaceName;
    }

    public HttpSocket setInterfaceName(String tranCode) {
        this.interfaceName = tranCode;
        return this;
    }

    public HttpSocket() {

    }

    public interface SocketPostCallback {
        public void onPostResponse(String data);

        public void onPostFailure();
    }

    public String getURL() {
        return URL;
    }

    public int getPORT() {
        return PORT;
    }

    public void setPORT(int PORT) {
        this.PORT = PORT;
    }

    public String getUserID() {
        return userID;
    }

    public HttpSocket setUserID(String userID) {
        this.userID = userID;
        return this;
    }

    public Map<String, String> getBodyMap() {
        return bodyMap;
    }

    public HttpSocket setBodyMap(Map<String, String> bodyMap) {
        this.bodyMap = bodyMap;
        return this;
    }

    public Map<String, String> getHeadMap() {
        return headMap;
    }

    public HttpSocket setHeadMap(Map<String, String> headMap) {
        this.headMap = headMap;
        return this;
    }

    /**
     * Assembles "USERID=<user>&MSG=<?xml
     * ...?><message><head>...</head><body>...</body></message>". The string is logged through
     * masked before it is returned.
     */
    String getPostString() {
        String postString = "USERID=" + getUser() + "&"
                + "MSG=<?xml version=\"1.0\" encoding=\"UTF-8\"?><message>"
                + "<head>" + getHeadParams() + "</head>"
                + "<body>" + getBody() + "</body>"
                + "</message>";
        Utils.out("getPostString ： ", masked(postString));
        return postString;
    }

    /** The message as the log shows it: the key after "authenticKey" is written as "***", as getBody logs it. */
    static String masked(String message) {
        // The regex replaces everything from "authenticKey" up to the next "<". For example,
        // "xauthenticKeyabc</field>" becomes "xauthenticKey***</field>".
        return message.replaceAll("authenticKey[^<]*", "authenticKey***");
    }

    private String getUser() {
        // A fixed placeholder id is sent when setUserID was never called or was given null.
        return getUserID() == null ? "32432432432" : getUserID();
    }

    private String getHeadParams() {

        // With no head map, the head always holds exactly tranCode, messageID and sessionID, with
        // the last two fixed.
        if (getHeadMap() == null) {
            if (getInterfaceName() == null || getInterfaceName().equals("")) {
                new NullPointerException("缺少接口名称。。。。。。");
            }
            String post = "";
            post += "<field name=\"" + "tranCode" + "\">"
                    + getInterfaceName() + "</field>";
            post += "<field name=\"" + "messageID" + "\">"
                    + "D0209" + "</field>";
            post += "<field name=\"" + "sessionID" + "\">"
                    + "nzkjplt20170909" + "</field>";
            return post;
        }
        //只有一个参数时补全默认的messageID和sessionID
        if (getHeadMap().size() == 1) {
            getHeadMap().put("messageID", "D0209");
            getHeadMap().put("sessionID", "nzkjplt20170909");
        }
        Utils.out("getHeadParams ： ", getParams(getHeadMap()));
        return getParams(getHeadMap());
    }

    private String getBody() {
        // Fetched on every call, so a body built later picks up a changed key.
        String key = WelcomeActivity.GetauthenticKey();
        Utils.out("保存验证的key", key == null ? "null" : "***");

        if (getBodyMap() == null) {
            if (getContentJson() == null || getContentJson().equals("")) {
                new NullPointerException("缺少请求参数。。。。。。");
            }
            // In mode "0" the literal "authenticKey" and the key are glued directly after the
            // content inside the same field, which is the layout masked expects. A null key is
            // written as "null".
            if (encryptMode.equals("0")) {
                return "<field name=\"" + "content" + "\">"
                        + getContentJson() + "authenticKey" + key + "</field>";
            } else {
                return "<field name=\"" + "content" + "\">"
                        + getContentJson() + "</field>";
            }
        }
        // A body map takes precedence over contentJson, and encryptMode then has no effect on the
        // body.
        return getParams(getBodyMap());
    }

    /**
     * Each entry becomes <field name="key">value</field>, in the map's keySet iteration order.
     * Values are appended exactly as given.
     */
    String getParams(Map<String, String> map) {
        StringBuilder param = new StringBuilder();
        Set<String> set = map.keySet();
        for (String key : set) {
            String value = map.get(key);
            LogUtils.logd("====post参数===" + key + "     " + value);
            param.append("<field name=\"").append(key).append("\">")
                    .append(value).append("</field>");
        }
        return param.toString();
    }

    /**
     * The mode is read from this instance when the task runs, while socketHttp is the object
     * handed to RequestDispatcher. Callers normally pass this same instance.
     */
    public void star(final HttpSocket socketHttp) {
        ThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                if (encryptMode.equals("0")) {
                    new RequestDispatcher().goPost(socketHttp);
                } else {
                    new RequestDispatcher().goPost1(socketHttp);
                }
            }
        });
    }


    /**
     * Stored through the chained setter and exposed by getPostCallback.
     */
    protected SocketPostCallback postCallback;

    public HttpSocket setPostCallback(SocketPostCallback postCallback) {
        this.postCallback = postCallback;
        return this;
    }

    public SocketPostCallback getPostCallback() {
        return postCallback;
    }


}
