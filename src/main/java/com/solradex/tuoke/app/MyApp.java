/*
 * Sets up process-wide state when the application starts: static context holders, the HTTP client,
 * third-party ids and key, the image loader, toasts, an open-app event, a greenDAO session over
 * the local database, and analytics. Analytics is pre-initialized on every launch, and the full
 * initUmeng runs during startup only when the stored privacy-consent flag is true. initUmeng is
 * static and reads appContext, so it depends on onCreate having run first.
 */
package com.solradex.tuoke.app;

import app.base.user.UserSession;
import app.common.base.util.ToastUtil;
import shared.base.config.ThirdPartyConfig;
import shared.base.config.prefs.PrivacyPolicyPrefs;
import app.common.account.stats.event.EventTracker;
import shared.base.net.http.client.HttpManager;
import shared.crypto.cipher.key.model.SdkKey;
import app.data.db.dao.DaoSession;
import app.crm.core.db.DatabaseManager;
import shared.db.dao.session.MasterOpenHelper;
import shared.util.common.ContextHolder;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.solradex.tuoke.greendao.DialRecordEntityDao;
import com.solradex.tuoke.greendao.DialTaskEntityDao;
import com.solradex.tuoke.greendao.HistoryEntityDao;

import java.util.HashMap;

import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class MyApp extends Application {

    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first because later steps, including ToastUtil.getChannel and initUmeng, take
        // appContext.
        appContext = this;
        UserSession.appContext = getApplicationContext();

        // http
        HttpManager.initHttp(appContext, false, 180);

        ThirdPartyConfig.wechatAppId = "YOUR_WECHAT_APP_ID";
        ThirdPartyConfig.wechatAppSecret = "YOUR_WECHAT_APP_SECRET";

        String key = "YOUR_SDK_KEY";
        SdkKey sdkKey = new SdkKey(key);
        // The SdkKey is built either way but is installed only when the key is non-empty;
        // otherwise ThirdPartyConfig.sdkKey keeps its previous value.
        if (!TextUtils.isEmpty(key)) {
            ThirdPartyConfig.sdkKey = sdkKey;
        }

        //image loader
        // NORM_PRIORITY 5 minus 2 gives priority 3, which puts image threads below normal. One size
        // per image is kept in memory, file names are MD5 hashes, and a 50 MiB LRU disk cache is
        // used. LIFO: the most recently requested image is processed first.
        ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(this)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .diskCacheSize(50 * 1024 * 1024) // 50 MiB
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .build();
        // A second init keeps the first configuration and only logs.
        ImageLoader.getInstance().init(configuration);

        ToastUtils.init(this);
        ContextHolder.context = getApplicationContext();
        EventTracker.track("OPEN_APP");

        /**
         * 接入 dao 数据库
         */
        DatabaseManager databaseManager = DatabaseManager.getInstance();
        // getWritableDatabase runs synchronously here, so opening hand_keyuan.db adds to startup
        // time.
        SQLiteDatabase writableDatabase = new MasterOpenHelper(this, "hand_keyuan.db", null).getWritableDatabase();
        StandardDatabase database = new StandardDatabase(writableDatabase);
        // Each entry pairs a DAO class with a DaoConfig over the same StandardDatabase, so the
        // three DAOs share one connection.
        HashMap daoConfigMap = new HashMap<>();
        // The DAOs extend the raw AbstractDao, so their classes are passed raw.
        daoConfigMap.put(DialRecordEntityDao.class, new DaoConfig(database, (Class) DialRecordEntityDao.class));
        daoConfigMap.put(DialTaskEntityDao.class, new DaoConfig(database, (Class) DialTaskEntityDao.class));
        daoConfigMap.put(HistoryEntityDao.class, new DaoConfig(database, (Class) HistoryEntityDao.class));
        // The Session identity scope caches entities loaded through this session by key, so
        // repeated loads of the same row return the same object; the session is kept on the
        // DatabaseManager singleton.
        databaseManager.daoSession = new DaoSession(database, IdentityScopeType.Session, daoConfigMap);

        // 初始化 UMeng 的相关设置
        String channel = ToastUtil.getChannel(appContext);
        UMConfigure.setLogEnabled(false);
        // preInit runs on every launch, whether or not consent was given; the full init call is
        // left to initUmeng.
        UMConfigure.preInit(appContext, "YOUR_UMENG_APP_KEY", channel);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        PrivacyPolicyPrefs.init();
        // PrivacyPolicyPrefs.init() runs just before preferences is read here; a missing flag
        // counts as false, so initUmeng is skipped.
        if (PrivacyPolicyPrefs.preferences.getBoolean("key_agree_privacy_policy", false)) {
            // 已同意隐私政策时，立即初始化 UMeng SDK
            initUmeng();
        }
    }

    /**
     * Repeats the channel, log and page-mode setup, so it also works when called on its own rather
     * than from onCreate.
     */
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
