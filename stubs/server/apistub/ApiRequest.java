/*
 * One request to the API stand-in: its params from the query string, a url-encoded form or a
 * multipart form, and the files a multipart form carried (saved in the server's files folder).
 */
package apistub;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class ApiRequest {

    public final String path;
    public final Map<String, String> params = new LinkedHashMap<>();
    public final Map<String, File> files = new LinkedHashMap<>();

    ApiRequest(String path) {
        this.path = path;
    }

    /** The param, or null when it was not sent. */
    public String param(String name) {
        return params.get(name);
    }

    /** The param, or def when it was not sent or is empty. */
    public String param(String name, String def) {
        String value = params.get(name);
        return value == null || value.isEmpty() ? def : value;
    }

    public int intParam(String name, int def) {
        String value = params.get(name);
        try {
            return value == null || value.isEmpty() ? def : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The param; a missing or empty one is a business error (code 1). */
    public String required(String name) throws ApiServer.ApiError {
        String value = params.get(name);
        if (value == null || value.isEmpty()) {
            throw new ApiServer.ApiError(1, "缺少参数 " + name);
        }
        return value;
    }

    static ApiRequest parse(HttpExchange exchange, File filesDir) throws IOException {
        ApiRequest request = new ApiRequest(exchange.getRequestURI().getPath());
        request.parseForm(exchange.getRequestURI().getRawQuery());
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            request.parseMultipart(body, boundary, filesDir);
        } else if (body.length > 0) {
            request.parseForm(new String(body, StandardCharsets.UTF_8));
        }
        return request;
    }

    private void parseForm(String form) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                params.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (Exception e) {
                params.put(name, value);
            }
        }
    }

    private void parseMultipart(byte[] body, String boundary, File filesDir) throws IOException {
        // Latin-1 maps each byte to one char, so part offsets in the string are byte offsets.
        String all = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        int pos = all.indexOf(delimiter);
        while (pos >= 0) {
            int start = pos + delimiter.length();
            if (all.startsWith("--", start)) {
                break;
            }
            int headerEnd = all.indexOf("\r\n\r\n", start);
            int next = all.indexOf(delimiter, headerEnd);
            if (headerEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(all.substring(start, headerEnd).getBytes(StandardCharsets.ISO_8859_1),
                    StandardCharsets.UTF_8);
            byte[] content = all.substring(headerEnd + 4, next - 2).getBytes(StandardCharsets.ISO_8859_1);
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            if (fileName == null) {
                params.put(name, new String(content, StandardCharsets.UTF_8));
            } else {
                String safe = URLDecoder.decode(fileName, "UTF-8").replaceAll("[^\\w.\\-\\u4e00-\\u9fa5]", "_");
                File file = new File(filesDir, UUID.randomUUID().toString().substring(0, 8) + "_" + safe);
                Files.write(file.toPath(), content);
                files.put(name, file);
            }
            pos = next;
        }
    }

    private static String attribute(String headers, String key) {
        String marker = key + "=\"";
        int i = headers.indexOf("; " + marker);
        if (i < 0) {
            return null;
        }
        int from = i + 2 + marker.length();
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
