/*
 * The API stand-in's call-record endpoint: addCustomerDialsRecord takes a customer's calls read
 * from the phone's call log as three parallel comma-joined lists (follow_time_s, dial_second_s,
 * dial_type_s) and stores each call as a DIAL follow record through the customer area's
 * addCustomerDialFollowRecord, so the customer's follow records (and the next sync's duplicate
 * check) see them.
 */
package apistub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class DialEndpoints {

    public final ApiServer server;

    public DialEndpoints(ApiServer server) {
        this.server = server;
        server.route("/wukongtuoke/addCustomerDialsRecord", req -> {
            String customerId = req.required("customer_id");
            String[] times = req.required("follow_time_s").split(",");
            String[] seconds = req.param("dial_second_s", "").split(",");
            String[] types = req.param("dial_type_s", "").split(",");
            if (seconds.length != times.length || types.length != times.length) {
                throw new ApiServer.ApiError(1, "通话记录参数个数不一致");
            }
            for (int i = 0; i < times.length; i++) {
                Map<String, String> record = new LinkedHashMap<>();
                record.put("customer_id", customerId);
                record.put("follow_time", times[i]);
                record.put("follow_comment", "");
                record.put("dial_seconds", seconds[i]);
                record.put("dial_type", types[i]);
                post("/wukongtuoke/addCustomerDialFollowRecord", record);
            }
            return times.length;
        });
    }

    /** Calls another endpoint of this server as the app would, and returns its data. */
    public Object post(String path, Map<String, String> params) throws Exception {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            form.append(form.length() > 0 ? "&" : "").append(param.getKey()).append('=')
                    .append(URLEncoder.encode(param.getValue(), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                body.write(buffer, 0, n);
            }
        }
        JSONObject envelope = JSON.parseObject(new String(body.toByteArray(), StandardCharsets.UTF_8));
        if (envelope.getIntValue("code") != 0) {
            throw new ApiServer.ApiError(envelope.getIntValue("code"), envelope.getString("msg"));
        }
        return envelope.get("data");
    }
}
