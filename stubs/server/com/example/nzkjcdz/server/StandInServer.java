/*
 * Stand-in for the operator's platform server (it commands the charging piles and can't be had
 * here). One server on 127.0.0.1, two free ports:
 *  - the socket API as http/httpsocket/RequestDispatcher writes and reads it: a hand-written
 *    "POST / HTTP/1.1" with USERID=...&MSG=<xml message>, head field tranCode = interface name,
 *    body field content = the JSON (plain for the init request; otherwise AES-encrypted with the
 *    session's authenticId and followed by "authenticKey" + the session key). The reply's content
 *    field is plain for the init request and for 50000 errors, otherwise encrypted; the socket is
 *    closed after the reply.
 *  - the HTTP API (OkHttpClientManager, BasePresenter): POST /api-service/api/<name>, form or JSON
 *    body, token in the TOKEN_HEADER header; replies {code, msg, data}, code 0 = ok.
 * Interfaces are Handlers registered under their names by Areas: every class in the package
 * com.example.nzkjcdz.server.api that implements Area is found and registered at start, so each
 * area adds its interfaces in its own file. Shared data set and state: Data.
 */
package com.example.nzkjcdz.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StandInServer {

    /** One interface: answers a request from its fields and the server's state. */
    public interface Handler {
        /**
         * HTTP: the return value becomes "data" of {code:0, msg, data}. Socket: the return value
         * (an object) is the reply payload; failReason 0 and message are added when missing.
         * Throw ApiError for an error answer.
         */
        Object handle(Call call) throws Exception;
    }

    /** A group of interfaces (one per app area), found in the package AREA_PACKAGE. */
    public interface Area {
        /** Registers this area's interfaces: server.socket(name, handler), server.http(name, handler). */
        void register(StandInServer server);
    }

    public static final String HOST = "127.0.0.1";
    public static final String API = "/api-service/api/";
    public static final String TOKEN_HEADER = "Authorization";
    public static final String AREA_PACKAGE = "com.example.nzkjcdz.server.api";
    /** failReason of the socket API's general error; the app passes such replies on unencrypted. */
    public static final int SOCKET_ERROR = 50000;
    /** HTTP status and code for an interface name that nobody serves. */
    public static final int NOT_SERVED = 404;

    private static final Gson GSON = new Gson();
    private static final Pattern TRAN_CODE = Pattern.compile("<field name=\"tranCode\">(.*?)</field>");

    public final Data data = new Data();
    private final Map<String, Handler> socketApi = new ConcurrentHashMap<>();
    private final Map<String, Handler> httpApi = new ConcurrentHashMap<>();
    private final Map<Class<?>, Area> areas = new LinkedHashMap<>();
    private final List<Call> received = new CopyOnWriteArrayList<>();
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stand-in server");
        t.setDaemon(true);
        return t;
    });
    private ServerSocket socketServer;
    private HttpServer httpServer;

    /** Starts both protocols on free ports of 127.0.0.1 with every area's interfaces. */
    public static StandInServer start() throws IOException {
        StandInServer server = new StandInServer();
        server.loadAreas();
        server.socketServer = new ServerSocket(0, 50, InetAddress.getByName(HOST));
        server.pool.execute(server::acceptLoop);
        server.httpServer = HttpServer.create(new InetSocketAddress(HOST, 0), 0);
        server.httpServer.createContext(API, server::serveHttp);
        server.httpServer.setExecutor(server.pool);
        server.httpServer.start();
        return server;
    }

    public void stop() {
        try {
            socketServer.close();
        } catch (IOException ignored) {
        }
        httpServer.stop(0);
        pool.shutdownNow();
    }

    public int socketPort() {
        return socketServer.getLocalPort();
    }

    public int httpPort() {
        return httpServer.getAddress().getPort();
    }

    /** Registers a socket API interface (tranCode). */
    public void socket(String tranCode, Handler handler) {
        put(socketApi, "socket", tranCode, handler);
    }

    /** Registers an HTTP API interface (/api-service/api/<name>). */
    public void http(String name, Handler handler) {
        put(httpApi, "http", name, handler);
    }

    /** The running instance of an area, e.g. to reach the state another area keeps. */
    public <T extends Area> T area(Class<T> type) {
        return type.cast(areas.get(type));
    }

    /** Every request received so far, oldest first. */
    public List<Call> received() {
        return Collections.unmodifiableList(received);
    }

    /** The latest request for an interface name, or null. */
    public Call last(String name) {
        for (int i = received.size() - 1; i >= 0; i--) {
            if (received.get(i).name.equals(name)) {
                return received.get(i);
            }
        }
        return null;
    }

    private static void put(Map<String, Handler> api, String protocol, String name, Handler handler) {
        if (api.putIfAbsent(name, handler) != null) {
            throw new IllegalStateException(protocol + " interface registered twice: " + name);
        }
    }

    private void loadAreas() throws IOException {
        ClassLoader loader = StandInServer.class.getClassLoader();
        List<String> names = new ArrayList<>();
        Enumeration<URL> dirs = loader.getResources(AREA_PACKAGE.replace('.', '/'));
        while (dirs.hasMoreElements()) {
            URL dir = dirs.nextElement();
            String[] files = "file".equals(dir.getProtocol()) ? new File(dir.getPath()).list() : null;
            for (String file : files == null ? new String[0] : files) {
                if (file.endsWith(".class") && !file.contains("$")) {
                    names.add(AREA_PACKAGE + "." + file.substring(0, file.length() - ".class".length()));
                }
            }
        }
        Collections.sort(names);
        for (String name : names) {
            try {
                Class<?> type = Class.forName(name, true, loader);
                if (Area.class.isAssignableFrom(type) && !type.isInterface()) {
                    areas.put(type, (Area) type.getDeclaredConstructor().newInstance());
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("can't create area " + name, e);
            }
        }
        for (Area area : areas.values()) {
            area.register(this);
        }
    }

    // ------------------------------------------------------------------ socket API

    private void acceptLoop() {
        while (!socketServer.isClosed()) {
            try {
                final Socket socket = socketServer.accept();
                pool.execute(() -> serveSocket(socket));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serveSocket(Socket s) {
        try (Socket socket = s) {
            socket.setSoTimeout(10000);
            InputStream in = new BufferedInputStream(socket.getInputStream());
            String line = headerLine(in);
            int length = 0;
            while ((line = headerLine(in)) != null && !line.isEmpty()) {
                if (line.toLowerCase().startsWith("content-length:")) {
                    length = Integer.parseInt(line.substring("content-length:".length()).trim());
                }
            }
            // RequestDispatcher counts Content-Length in UTF-8 bytes
            byte[] body = new byte[length];
            int read = 0;
            while (read < length) {
                int n = in.read(body, read, length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            Writer out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
            out.write("HTTP/1.1 200 OK\r\nContent-Type: text/xml;charset=UTF-8\r\nConnection: close\r\n\r\n");
            out.write(socketReply(new String(body, 0, read, StandardCharsets.UTF_8)));
            out.flush();
        } catch (IOException e) {
            // the app gave up on the connection
        }
    }

    /** A header line of a socket request, without its line end; null at the end of the stream. */
    private static String headerLine(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        int c;
        while ((c = in.read()) != -1 && c != '\n') {
            if (c != '\r') {
                line.append((char) c);
            }
        }
        return c == -1 && line.length() == 0 ? null : line.toString();
    }

    private String socketReply(String request) {
        int msg = request.indexOf("&MSG=");
        String userId = msg > 0 ? request.substring("USERID=".length(), msg) : null;
        Matcher tranCode = TRAN_CODE.matcher(request);
        String name = tranCode.find() ? tranCode.group(1) : "";
        String open = "<field name=\"content\">";
        int start = request.indexOf(open, Math.max(0, request.indexOf("<body>")));
        int end = request.lastIndexOf("</field></body>");
        if (start < 0 || end < start) {
            return message(name, error(SOCKET_ERROR, "缺少请求参数"));
        }
        String content = request.substring(start + open.length(), end);
        String sessionId = null;
        int keyAt = content.lastIndexOf("authenticKey");
        if (keyAt >= 0) {
            sessionId = data.sessionId(content.substring(keyAt + "authenticKey".length()));
            if (sessionId == null) {
                return message(name, error(SOCKET_ERROR, "会话无效,请重新打开应用"));
            }
            content = Data.aesDecrypt(sessionId, content.substring(0, keyAt));
            if (content == null) {
                return message(name, error(SOCKET_ERROR, "解密失败"));
            }
        }
        JsonObject fields;
        try {
            fields = JsonParser.parseString(content).getAsJsonObject();
        } catch (RuntimeException e) {
            return message(name, error(SOCKET_ERROR, "请求参数不是JSON"));
        }
        Call call = new Call(this, "socket", name, fields, null, userId, sessionId != null);
        received.add(call);
        Handler handler = socketApi.get(name);
        if (handler == null) {
            return message(name, error(SOCKET_ERROR, "接口未实现: " + name));
        }
        JsonObject payload;
        try {
            JsonElement result = GSON.toJsonTree(handler.handle(call));
            if (result.isJsonObject()) {
                payload = result.getAsJsonObject();
            } else {
                payload = new JsonObject();
                payload.add("data", result);
            }
            if (!payload.has("failReason")) {
                payload.addProperty("failReason", 0);
            }
            if (!payload.has("message")) {
                payload.addProperty("message", "成功");
            }
        } catch (ApiError e) {
            payload = error(e.code, e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            return message(name, error(SOCKET_ERROR, "服务器错误"));
        }
        String text = payload.toString();
        return message(name, sessionId == null ? text : Data.aesEncrypt(sessionId, text));
    }

    private static JsonObject error(int failReason, String message) {
        JsonObject payload = new JsonObject();
        payload.addProperty("failReason", failReason);
        payload.addProperty("message", message);
        return payload;
    }

    private static String message(String tranCode, Object content) {
        String text = content.toString().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><message><head>"
                + "<field name=\"tranCode\">" + tranCode + "</field>"
                + "<field name=\"messageID\">D0209</field><field name=\"sessionID\">nzkjplt20170909</field>"
                + "</head><body><field name=\"content\">" + text + "</field></body></message>";
    }

    // ------------------------------------------------------------------ HTTP API

    private void serveHttp(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(API.length());
        String body = new String(readAll(exchange), StandardCharsets.UTF_8);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String token = exchange.getRequestHeaders().getFirst(TOKEN_HEADER);
        JsonObject reply = new JsonObject();
        int status = 200;
        try {
            JsonObject fields = type != null && type.contains("json") ? json(body) : form(body);
            Call call = new Call(this, "http", name, fields, token, null, false);
            received.add(call);
            Handler handler = httpApi.get(name);
            if (handler == null) {
                status = NOT_SERVED;
                reply.addProperty("code", NOT_SERVED);
                reply.addProperty("msg", "接口不存在: " + name);
            } else {
                JsonElement data = GSON.toJsonTree(handler.handle(call));
                reply.addProperty("code", 0);
                reply.addProperty("msg", "成功");
                reply.add("data", data);
                for (Map.Entry<String, JsonElement> field : call.top.entrySet()) {
                    reply.add(field.getKey(), field.getValue());
                }
            }
        } catch (ApiError e) {
            reply.addProperty("code", e.code);
            reply.addProperty("msg", e.getMessage());
        } catch (Exception e) {
            status = 500;
            reply.addProperty("code", 500);
            reply.addProperty("msg", "服务器错误");
        }
        byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] readAll(HttpExchange exchange) throws IOException {
        java.io.ByteArrayOutputStream buffer = new java.io.ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        int n;
        while ((n = exchange.getRequestBody().read(chunk)) > 0) {
            buffer.write(chunk, 0, n);
        }
        return buffer.toByteArray();
    }

    private static JsonObject json(String body) {
        return body.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
    }

    private static JsonObject form(String body) throws IOException {
        JsonObject fields = new JsonObject();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            fields.addProperty(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return fields;
    }
}
