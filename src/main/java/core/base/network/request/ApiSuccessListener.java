package core.base.network.request;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.blulioncn.network.api.smart.ApiResult;
import com.solradex.tuoke.app.MyApp;

/**
 * Reads the config reply (the envelope, data = the config map) and keeps the map as a JSON object
 * in SharedPreferences "sp_app_config", key "app_config", where getConfig reads it. A failed reply
 * keeps the config stored before.
 */
public class ApiSuccessListener {

    public final ApiRequestQueue queue;

    public ApiSuccessListener(ApiRequestQueue queue) {
        this.queue = queue;
    }

    public void onResponse(String body) {
        ApiResult<JSONObject> result;
        try {
            result = JSON.parseObject(body, new TypeReference<ApiResult<JSONObject>>() {
            });
        } catch (Exception e) {
            Log.e("ApiSuccessListener", "config reply unreadable: " + body, e);
            return;
        }
        if (result == null || result.code != 0 || result.data == null) {
            Log.e("ApiSuccessListener", "config not loaded: " + body);
            return;
        }
        MyApp.appContext.getSharedPreferences("sp_app_config", Context.MODE_PRIVATE).edit()
                .putString("app_config", result.data.toJSONString()).apply();
    }
}
