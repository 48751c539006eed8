package app.base.common.data.cache.disk.store;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import shared.util.common.ContextHolder;

/**
 * Serializable objects kept by key on disk (the app's cache folder), so they outlast a restart:
 * the last job search, the job-city list, the chosen region.
 */
public class ObjectCache {

    public static class Holder {
        public static final ObjectCache INSTANCE = new ObjectCache();
    }

    private static final Map<String, Object> memory = new ConcurrentHashMap<>();

    private static File file(String key) {
        File dir = new File(ContextHolder.context.getCacheDir(), "object_cache");
        dir.mkdirs();
        return new File(dir, key);
    }

    /** The object stored under key, or null. */
    public static Object get(String key) {
        Object value = memory.get(key);
        if (value != null) {
            return value;
        }
        File file = file(key);
        if (!file.isFile()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            value = in.readObject();
            memory.put(key, value);
            return value;
        } catch (Exception e) {
            return null;
        }
    }

    /** Stores value under key; null removes it. */
    public void put(String key, Serializable value) {
        File file = file(key);
        if (value == null) {
            memory.remove(key);
            file.delete();
            return;
        }
        memory.put(key, value);
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(value);
        } catch (Exception e) {
            file.delete();
        }
    }
}
