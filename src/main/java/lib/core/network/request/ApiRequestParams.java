package lib.core.network.request;

import android.text.TextUtils;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * One request: its URL, its method (1 = GET, 2 = POST) and its params and files. A GET sends the
 * params in the query string; a POST sends them as a form, or as a multipart form when it carries
 * files (or bodyType is set to BODY_MULTIPART).
 */
public class ApiRequestParams {

    public static final int GET = 1;
    public static final int POST = 2;

    public String url;
    public int method;
    public ParamBody paramBody = new ParamBody();

    public ApiRequestParams(String url, int method) {
        this.url = url;
        this.method = method;
    }

    /** An empty key is ignored; a null value is sent as "". */
    public void addParam(String key, String value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        paramBody.params.put(key, new ParamBody.Param(key, value == null ? "" : value));
    }

    public void addFile(String key, File file, String fileName) {
        if (TextUtils.isEmpty(key) || file == null) {
            return;
        }
        paramBody.files.add(new ParamBody.Param(key, file, fileName == null ? file.getName() : fileName));
        paramBody.bodyType = ParamBody.BODY_MULTIPART;
    }

    /** The params by name. */
    public Map<String, String> getParams() {
        Map<String, String> map = new LinkedHashMap<>();
        for (ParamBody.Param param : paramBody.params.values()) {
            map.put(param.key, param.value);
        }
        return map;
    }

    /** The HTTP request for the URL, method, params and files as they are now. */
    public Request build() {
        if (method == GET) {
            HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
            for (ParamBody.Param param : paramBody.params.values()) {
                urlBuilder.addQueryParameter(param.key, param.value);
            }
            return new Request.Builder().url(urlBuilder.build()).get().build();
        }
        RequestBody body;
        if (paramBody.bodyType == ParamBody.BODY_MULTIPART) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (ParamBody.Param param : paramBody.params.values()) {
                multipart.addFormDataPart(param.key, param.value);
            }
            for (ParamBody.Param file : paramBody.files) {
                multipart.addFormDataPart(file.key, file.value,
                        RequestBody.create(MediaType.get("application/octet-stream"), file.file));
            }
            body = multipart.build();
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (ParamBody.Param param : paramBody.params.values()) {
                form.add(param.key, param.value);
            }
            body = form.build();
        }
        return new Request.Builder().url(url).post(body).build();
    }
}
