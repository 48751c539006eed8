package app.base.common.data.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import shared.util.common.ContextHolder;

/**
 * The user's cached VIP and map info: JSON that UserInfoManager writes with ToastUtil.putString
 * into SharedPreferences "sp_name_sharepref_cache_000", read back here as objects.
 */
public class CacheManager {

    private static final CacheManager INSTANCE = new CacheManager();

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return ContextHolder.context.getSharedPreferences("sp_name_sharepref_cache_000", Context.MODE_PRIVATE);
    }

    /** The object stored under key, or null when nothing (or nothing readable) is stored. */
    public <T> T get(String key, TypeReference<T> type) {
        String json = prefs().getString(key, null);
        if (json == null) {
            return null;
        }
        try {
            return JSON.parseObject(json, type);
        } catch (Exception e) {
            return null;
        }
    }

    public void remove(String key) {
        prefs().edit().remove(key).apply();
    }
}
