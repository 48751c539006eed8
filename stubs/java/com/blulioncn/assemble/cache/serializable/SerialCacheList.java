/*
 * Stand-in for the maker's persisted list (com.blulioncn.assemble.cache.serializable.SerialCacheList),
 * which no served package provides: one list per element class, kept as a Java-serialized
 * ArrayList in the app's files folder (serial_cache/<class name>), so it survives restarts. The
 * elements must be Serializable.
 */
package com.blulioncn.assemble.cache.serializable;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SerialCacheList<T> {

    private static final Map<Class<?>, SerialCacheList<?>> INSTANCES = new HashMap<>();

    public final File file;
    private ArrayList<T> list;

    private SerialCacheList(Class<T> type) {
        File dir = new File(appContext().getFilesDir(), "serial_cache");
        dir.mkdirs();
        file = new File(dir, type.getName());
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> SerialCacheList<T> getInst(Class<T> type) {
        SerialCacheList<T> inst = (SerialCacheList<T>) INSTANCES.get(type);
        if (inst == null) {
            inst = new SerialCacheList<>(type);
            INSTANCES.put(type, inst);
        }
        return inst;
    }

    /** A library has no app class to ask: the running application is found through the framework. */
    private static Context appContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("no running application", e);
        }
    }

    /** A copy of the stored elements, oldest first. */
    public synchronized List<T> getList() {
        return new ArrayList<>(load());
    }

    public synchronized void add(T item) {
        load().add(item);
        save();
    }

    public synchronized void addAll(Collection<? extends T> items) {
        load().addAll(items);
        save();
    }

    public synchronized void clear() {
        load().clear();
        save();
    }

    @SuppressWarnings("unchecked")
    private ArrayList<T> load() {
        if (list == null) {
            list = new ArrayList<>();
            if (file.isFile()) {
                try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                    list = (ArrayList<T>) in.readObject();
                } catch (Exception e) {
                    Log.e("SerialCacheList", "cannot read " + file, e);
                }
            }
        }
        return list;
    }

    private void save() {
        File tmp = new File(file.getPath() + ".tmp");
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(tmp))) {
            out.writeObject(list);
        } catch (Exception e) {
            Log.e("SerialCacheList", "cannot write " + file, e);
            tmp.delete();
            return;
        }
        if (!tmp.renameTo(file)) {
            Log.e("SerialCacheList", "cannot replace " + file);
        }
    }
}
