/*
 * Application entry point whose onCreate installs the crash handler, creates the two database
 * helpers, publishes itself in INSTANCE, configures the shared image loader and builds the
 * analytics tracker. The helpers and tracker live in static fields handed out by the static
 * getters, so those getters return null, and getTracker throws, until onCreate has run. Each
 * static field is created only while it is still null, so a second onCreate keeps the existing
 * objects.
 */
package com.mirovik.sdaccountkey;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.analytics.tracking.android.p;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.mirovik.sdaccountkey.activity.common.InputStartPwdActivity;
import com.mirovik.sdaccountkey.analytics.AnalyticsTracker;
import com.mirovik.sdaccountkey.common.db.helper.GaskDatabaseHelper;
import com.mirovik.sdaccountkey.common.db.helper.LogDatabaseHelper;
import com.mirovik.sdaccountkey.widget.PwdWidgetHelper;
import com.quararex.whq.android.net.UrlUtils;

import java.io.IOException;
import java.net.HttpURLConnection;

public class AkApplication extends Application {
    final static private String TAG = AkApplication.class.getSimpleName();
    /**
     * Set by initInstance during onCreate and null before that.
     */
    public static AkApplication INSTANCE = null;
    private static boolean initialized = true;
    private static LogDatabaseHelper dataStore = null;
    private static GaskDatabaseHelper cacheManager = null;
    private static AnalyticsTracker accountStore = null;
    private static Context appContext=null;
    /**
     * A plain int stored for other code through setState and getState; this class gives its values
     * no meaning.
     */
    private int state = 0;
    public boolean ready = false;

    public static LogDatabaseHelper getDataStore() {
        return dataStore;
    }

    // Broadcasts a request for open activities to finish themselves
    public static void finishAllActivities(Context ctx) {
        InputStartPwdActivity.clearState();
        Intent intentFinishRever = new Intent();
        intentFinishRever.setAction("com.mirovik.sdaccountkey.receiver.finishActivity");
        ctx.sendBroadcast(intentFinishRever);
    }

    public static GaskDatabaseHelper getCacheManager() {
        return cacheManager;
    }

    private static void initImageLoader(Context context) {
        // Configures the process-wide ImageLoader with two threads at below-normal priority,
        // newest requests served first (LIFO), a weak-reference memory cache holding one size per
        // image, and a disk cache capped at 50 * 1024 * 1024 = 52428800 bytes and 100 files named
        // by MD5.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPriority(Thread.NORM_PRIORITY - 2).memoryCache(new WeakMemoryCache())
                .memoryCacheExtraOptions(480, 800)
                .memoryCacheSize(2 * 1024 * 1024).memoryCacheSizePercentage(13).threadPoolSize(2)
                .denyCacheImageMultipleSizesInMemory()
                .tasksProcessingOrder(QueueProcessingType.LIFO).discCacheSize(50 * 1024 * 1024)
                .discCacheFileCount(100).discCacheFileNameGenerator(new Md5FileNameGenerator())
                .imageDownloader(new BaseImageDownloader(context) {
                    @Override
                    protected HttpURLConnection createConnection(String url, Object extra) throws IOException {
                        return super.createConnection(UrlUtils.rewrite(url), extra);
                    }
                })
                .build();
        ImageLoader.getInstance().init(config);
    }

    public static AkApplication getInstance() {
        return INSTANCE;
    }
    
    public static p getTracker(){
    	// Throws NullPointerException if called before onCreate has created accountStore.
    	return accountStore.getTracker();
    }

    public static AnalyticsTracker getAccountStore() {
        return accountStore;
    }

    private void initInstance() {
        INSTANCE = this;
        PwdWidgetHelper.getInstance(this);
    }

    private void initDataStore() {
        if (dataStore == null) {
            dataStore = new LogDatabaseHelper(this.getBaseContext());
        }
    }

    private void initCacheManager() {
        if (cacheManager == null) {
            cacheManager = new GaskDatabaseHelper(this.getBaseContext());
        }
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    @Override
    public void onCreate() {
    	
        Log.d(TAG, "onCreate start ...");
        super.onCreate();
        // The crash handler is installed first so that an exception thrown by the remaining steps
        // reaches it.
        CrashHandler crashHandler = CrashHandler.getInstance();
        crashHandler.init(getApplicationContext());
        initDataStore();
        initCacheManager();
        initInstance();
        initImageLoader(getApplicationContext());
        // appContext must be set before the tracker below, which is built from it.
        appContext= getBaseContext();
        if(accountStore == null) {
            accountStore = new AnalyticsTracker(appContext);
        }
    }

    @Override
    public void onTerminate() {
        Log.d(TAG, "onTerminate start ...");
        super.onTerminate();
    }
}
