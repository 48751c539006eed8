/*
 * Stand-in for the app's HTTP backend (api.example, cms.*.example, download.example), run on
 * 127.0.0.1 by the tests and the launcher, or on its own through main. Every endpoint takes its
 * params under the names the client sends and answers in the envelope BaseApi parses:
 * {"code":0,"msg":"ok","data":...}; a failure is {"code":n,"msg":"..."}. The endpoints live in
 * the *Endpoints classes beside this one, one per area, each over its own in-memory store.
 */
package apistub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

public class ApiServer {

    /** The setting that points the app's *.example URLs at a server (ToastUtil.getUrl). */
    public static final String SERVER_SETTING = "tuoke.server";

    /** Answers one request: the returned object is the envelope's data. */
    public interface Handler {
        Object handle(ApiRequest request) throws Exception;
    }

    /** Answers one request with its own bytes (files, update.json). */
    public interface RawHandler {
        void handle(ApiRequest request, HttpExchange exchange) throws Exception;
    }

    /** A business error: code and message go into the envelope. */
    public static class ApiError extends Exception {
        public final int code;

        public ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final HttpServer server;
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final Map<String, RawHandler> rawRoutes = new ConcurrentHashMap<>();
    /** Uploaded and generated files, served under /files/. */
    public final File filesDir;
    /** Every export made (ExportExcelDO-shaped), shared by all areas' export endpoints. */
    public final List<Map<String, Object>> exports = new CopyOnWriteArrayList<>();
    /** The account store (user maps, VIP, agents): tests grant VIP through it. */
    public AccountEndpoints account;
    /** The sign-in service's users. */
    public UserEndpoints users;
    /** The anti-ban (ffh) store: tests add web-dial clicks and read the binds. */
    public WechatEndpoints wechat;
    /** The agent centre's store (referred users' cash-outs): tests pay cash-outs through it. */
    public ShellEndpoints shell;
    /** The customer store (customers, tags, follow records): tests fill and read it. */
    public CustomerEndpoints customer;
    /** The talk store: tests read the talks added. */
    public TalkEndpoints talks;
    /** Map search (places, areas, types): tests hold back its page answers. */
    public MapEndpoints map;
    /** The company search: tests read the search params it was sent. */
    public CompanyEndpoints company;

    public ApiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", this::dispatch);
        filesDir = Files.createTempDirectory("apistub-files").toFile();
        raw("/files/", (request, exchange) -> {
            File file = new File(filesDir, exchange.getRequestURI().getPath().substring("/files/".length()));
            if (!file.isFile()) {
                reply(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else {
                reply(exchange, 200, "application/octet-stream", Files.readAllBytes(file.toPath()));
            }
        });
        registerEndpoints();
    }

    /** Each area's endpoints register their paths here. */
    private void registerEndpoints() {
        account = new AccountEndpoints(this);
        users = new UserEndpoints(this);
        shell = new ShellEndpoints(this);
        map = new MapEndpoints(this);
        new MobileEndpoints(this);
        new ZhaopinEndpoints(this);
        new DialEndpoints(this);
        customer = new CustomerEndpoints(this);
        company = new CompanyEndpoints(this);
        wechat = new WechatEndpoints(this);
        talks = new TalkEndpoints(this);
        new StaffEndpoints(this);
    }

    /** Starts a server on a free loopback port and points the app's server setting at it. */
    public static ApiServer start() throws IOException {
        ApiServer apiServer = new ApiServer(0);
        apiServer.server.start();
        System.setProperty(SERVER_SETTING, apiServer.baseUrl());
        return apiServer;
    }

    public void stop() {
        server.stop(0);
        System.clearProperty(SERVER_SETTING);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The URL the app downloads a file in filesDir from. */
    public String fileUrl(File file) {
        return baseUrl() + "/files/" + file.getName();
    }

    /** Records a finished export of file (already in filesDir) and returns it as an ExportExcelDO. */
    public Map<String, Object> addExport(ApiRequest request, File file, int rows, String describe) {
        Map<String, Object> export = new LinkedHashMap<>();
        export.put("id", exports.size() + 1);
        export.put("user_id", request.intParam("user_id", 0));
        export.put("user_phone", request.param("user_phone"));
        export.put("export_num", rows);
        export.put("describe", describe);
        export.put("complete", 1);
        export.put("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        export.put("file_url", fileUrl(file));
        export.put("platform", request.param("platform"));
        exports.add(export);
        return export;
    }

    /** Registers an endpoint by its path, e.g. "/wukongtuoke/fetchUserTags". */
    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** Registers a raw endpoint; a path ending in "/" takes everything under it. */
    public void raw(String path, RawHandler handler) {
        rawRoutes.put(path, handler);
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            ApiRequest request = ApiRequest.parse(exchange, filesDir);
            RawHandler raw = rawRoutes.get(path);
            if (raw == null) {
                for (Map.Entry<String, RawHandler> e : rawRoutes.entrySet()) {
                    if (e.getKey().endsWith("/") && path.startsWith(e.getKey())) {
                        raw = e.getValue();
                    }
                }
            }
            if (raw != null) {
                raw.handle(request, exchange);
                return;
            }
            Handler handler = routes.get(path);
            Map<String, Object> envelope = new LinkedHashMap<>();
            if (handler == null) {
                envelope.put("code", 404);
                envelope.put("msg", "no endpoint " + path);
            } else {
                try {
                    Object data = handler.handle(request);
                    envelope.put("code", 0);
                    envelope.put("msg", "ok");
                    envelope.put("data", data);
                } catch (ApiError e) {
                    envelope.put("code", e.code);
                    envelope.put("msg", e.getMessage());
                }
            }
            byte[] body = JSON.toJSONString(envelope, SerializerFeature.DisableCircularReferenceDetect)
                    .getBytes(StandardCharsets.UTF_8);
            reply(exchange, 200, "application/json; charset=utf-8", body);
        } catch (Exception e) {
            e.printStackTrace();
            reply(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    public static void reply(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Runs the server on its own: java apistub.ApiServer [port] (default 8089). */
    public static void main(String[] args) throws IOException {
        ApiServer apiServer = new ApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        apiServer.server.start();
        System.out.println("API stand-in on " + apiServer.baseUrl());
    }
}
