package com.solradex.tuoke.app;

import shared.base.common.session.UserSession;
import shared.base.common.util.ToastUtil;
import shared.base.config.ThirdPartyConfig;
import shared.base.config.prefs.PrivacyPolicyPrefs;
import shared.base.config.stats.event.EventTracker;
import shared.base.net.http.client.HttpManager;
import shared.crypto.cipher.key.model.SdkKey;
import shared.db.dao.session.DaoSession;
import shared.db.dao.session.DatabaseManager;
import shared.db.dao.session.MasterOpenHelper;
import shared.util.common.ContextHolder;
import shared.util.common.ImageLoaderSupport;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.FuzzyKeyMemoryCache;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.ImageLoaderEngine;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.L;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.solradex.tuoke.greendao.DialRecordEntityDao;
import com.solradex.tuoke.greendao.DialTaskEntityDao;
import com.solradex.tuoke.greendao.HistoryEntityDao;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Application subclass whose onCreate runs before any activity or service. It fills the statics
 * that the rest of the app reads.
 */
public class MyApp extends Application {

    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first because ToastUtil.getChannel and initUmeng both read appContext.
        appContext = this;
        UserSession.appContext = getApplicationContext();

        // http
        HttpManager.initHttp(appContext, false, 180);

        ThirdPartyConfig.wechatAppId = "YOUR_WECHAT_APP_ID";
        ThirdPartyConfig.wechatAppSecret = "YOUR_WECHAT_APP_SECRET";

        String key = "YOUR_SDK_KEY";
        SdkKey sdkKey = new SdkKey(key);
        // SdkKey is constructed either way; only publishing it to ThirdPartyConfig depends on the
        // key being non-empty.
        if (!TextUtils.isEmpty(key)) {
            ThirdPartyConfig.sdkKey = sdkKey;
        }

        //image loader
        ImageLoaderConfiguration.Builder configurationBuilder = new ImageLoaderConfiguration.Builder(
                this);
        // These checks only log a warning and never stop the setup.
        if (configurationBuilder.taskExecutor != null || configurationBuilder.taskExecutorForCachedImages != null) {
            L.w("threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.");
        }
        // NORM_PRIORITY 5 minus 2 gives priority 3, which puts image threads below normal.
        configurationBuilder.threadPriority = Thread.NORM_PRIORITY - 2;
        configurationBuilder.denyCacheImageMultipleSizesInMemory = true;
        Md5FileNameGenerator fileNameGenerator = new Md5FileNameGenerator();
        if (configurationBuilder.diskCache != null) {
            L.w("diskCache() and diskCacheFileNameGenerator() calls overlap each other");
        }
        configurationBuilder.diskCacheFileNameGenerator = fileNameGenerator;
        if (configurationBuilder.diskCache != null) {
            L.w("diskCache(), diskCacheSize() and diskCacheFileCount calls overlap each other");
        }
        // 50 * 1024 * 1024 = 52,428,800 bytes. A positive size is what selects the LRU disk cache
        // below.
        configurationBuilder.diskCacheSize = 50 * 1024 * 1024; // 50 MiB
        // LIFO: the most recently requested image is processed first.
        QueueProcessingType processingType = QueueProcessingType.LIFO;
        if (configurationBuilder.taskExecutor != null || configurationBuilder.taskExecutorForCachedImages != null) {
            L.w("threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.");
        }
        configurationBuilder.tasksProcessingType = processingType;

        ImageLoader imageLoader = ImageLoader.getInstance();

        // 默认的执行器，线程池大小为 3
        if (configurationBuilder.taskExecutor == null) {
            // Both executors use 3 threads and read threadPriority and tasksProcessingType, so
            // those must be assigned before this point.
            configurationBuilder.taskExecutor = ImageLoaderSupport.createExecutor(3,
                    configurationBuilder.threadPriority, configurationBuilder.tasksProcessingType);
        } else {
            configurationBuilder.customExecutor = true;
        }
        if (configurationBuilder.taskExecutorForCachedImages == null) {
            configurationBuilder.taskExecutorForCachedImages = ImageLoaderSupport.createExecutor(3,
                    configurationBuilder.threadPriority, configurationBuilder.tasksProcessingType);
        } else {
            configurationBuilder.customExecutorForCachedImages = true;
        }

        // 磁盘缓存：设置了大小时用 LRU 缓存，失败或未设置时用无限制缓存
        if (configurationBuilder.diskCache == null) {
            // The MD5 generator was assigned above, so this hash-code fallback applies only if
            // that assignment goes.
            if (configurationBuilder.diskCacheFileNameGenerator == null) {
                configurationBuilder.diskCacheFileNameGenerator = new HashCodeFileNameGenerator();
            }
            Context builderContext = configurationBuilder.context;
            FileNameGenerator generator = configurationBuilder.diskCacheFileNameGenerator;
            long diskCacheSize = configurationBuilder.diskCacheSize;
            File cacheDir = ImageLoaderSupport.getCacheDirectory(builderContext, false);
            File reserveCacheDir = new File(cacheDir, "uil-images");
            // If the uil-images subfolder cannot be created, the reserve falls back to the bare
            // cache directory. The preferred directory below has the same fallback.
            if (!reserveCacheDir.exists() && !reserveCacheDir.mkdir()) {
                reserveCacheDir = cacheDir;
            }
            DiskCache diskCache = null;
            if (diskCacheSize > 0L) {
                File preferredCacheDir = ImageLoaderSupport.getCacheDirectory(builderContext, true);
                File individualCacheDir = new File(preferredCacheDir, "uil-images");
                if (!individualCacheDir.exists() && !individualCacheDir.mkdir()) {
                    individualCacheDir = preferredCacheDir;
                }
                // An IOException is logged and leaves diskCache null, which drops through to the
                // unlimited cache.
                try {
                    diskCache = new LruDiskCache(individualCacheDir, reserveCacheDir, generator, diskCacheSize, 0);
                } catch (IOException e) {
                    L.e(e);
                }
            }
            if (diskCache == null) {
                File unlimitedCacheDir = ImageLoaderSupport.getCacheDirectory(builderContext, true);
                diskCache = new UnlimitedDiskCache(unlimitedCacheDir, reserveCacheDir, generator);
            }
            configurationBuilder.diskCache = diskCache;
        }

        // 内存缓存：可用内存的八分之一
        if (configurationBuilder.memoryCache == null) {
            Context builderContext = configurationBuilder.context;
            ActivityManager activityManager = (ActivityManager) builderContext.getSystemService("activity");
            int memoryClass = activityManager.getMemoryClass();
            // ApplicationInfo.FLAG_LARGE_HEAP
            boolean largeHeap = (builderContext.getApplicationInfo().flags & 0x100000) != 0;
            // Example: a memory class of 192 gives 192 * 1048576 / 8 = 25,165,824 bytes, or 24
            // MiB. The product stays within int range only while the class is below 2048.
            int memoryCacheSize = (largeHeap ? activityManager.getLargeMemoryClass() : memoryClass) * 1048576 / 8;
            configurationBuilder.memoryCache = new LruMemoryCache(memoryCacheSize);
        }
        // Always true here, since it was set above. The wrapper goes around whichever base cache
        // was picked, so one size per image is kept in memory.
        if (configurationBuilder.denyCacheImageMultipleSizesInMemory) {
            configurationBuilder.memoryCache = new FuzzyKeyMemoryCache(configurationBuilder.memoryCache,
                    MemoryCacheUtils.createFuzzyKeyComparator());
        }
        if (configurationBuilder.downloader == null) {
            configurationBuilder.downloader = new BaseImageDownloader(configurationBuilder.context);
        }
        if (configurationBuilder.decoder == null) {
            configurationBuilder.decoder = new BaseImageDecoder(false);
        }
        if (configurationBuilder.defaultDisplayImageOptions == null) {
            configurationBuilder.defaultDisplayImageOptions = new DisplayImageOptions.Builder().build();
        }
        // Built only after every builder field is filled, because the configuration reads them
        // all.
        ImageLoaderConfiguration configuration = new ImageLoaderConfiguration(configurationBuilder);
        // Locking the singleton makes init one-shot. A second attempt keeps the first
        // configuration and only logs.
        synchronized (imageLoader) {
            if (imageLoader.configuration == null) {
                L.d("Initialize ImageLoader with configuration");
                imageLoader.engine = new ImageLoaderEngine(configuration);
                imageLoader.configuration = configuration;
            } else {
                L.w("Try to initialize ImageLoader which had already been initialized before. To re-init ImageLoader with new configuration call ImageLoader.destroy() at first.");
            }
        }

        ToastUtils.init(this);
        ContextHolder.context = getApplicationContext();
        EventTracker.track("OPEN_APP");

        /**
         * 接入 dao 数据库
         */
        DatabaseManager databaseManager = DatabaseManager.getInstance();
        // Opened writable on the main thread at startup, so any schema creation or upgrade runs
        // here.
        SQLiteDatabase writableDatabase = new MasterOpenHelper(this, "hand_keyuan.db", null).getWritableDatabase();
        StandardDatabase database = new StandardDatabase(writableDatabase);
        HashMap daoConfigMap = new HashMap<>();
        daoConfigMap.put(DialRecordEntityDao.class, new DaoConfig(database, DialRecordEntityDao.class));
        daoConfigMap.put(DialTaskEntityDao.class, new DaoConfig(database, DialTaskEntityDao.class));
        daoConfigMap.put(HistoryEntityDao.class, new DaoConfig(database, HistoryEntityDao.class));
        // Session identity scope: an entity loaded twice by key in this session comes back as the
        // same object.
        databaseManager.daoSession = new DaoSession(database, IdentityScopeType.Session, daoConfigMap);

        // 初始化 UMeng 的相关设置
        String channel = ToastUtil.getChannel(appContext);
        UMConfigure.setLogEnabled(false);
        // Only preInit runs before consent. initUmeng reads just appContext, so once onCreate has
        // set it, initUmeng can run later.
        UMConfigure.preInit(appContext, "YOUR_UMENG_APP_KEY", channel);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        PrivacyPolicyPrefs.init();
        // Defaults to false: with no stored answer, the full init is skipped.
        if (PrivacyPolicyPrefs.preferences.getBoolean("key_agree_privacy_policy", false)) {
            // 已同意隐私政策时，立即初始化 UMeng SDK
            initUmeng();
        }
    }

    public static void initUmeng() {
        /**
         * 进行 友盟统计 初始化的设置。
         */
        String channel = ToastUtil.getChannel(appContext);
        UMConfigure.setLogEnabled(false);
        UMConfigure.init(appContext, "YOUR_UMENG_APP_KEY", channel, UMConfigure.DEVICE_TYPE_PHONE,"");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

}
