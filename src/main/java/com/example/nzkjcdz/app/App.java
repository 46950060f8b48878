/*
 * Holds process-wide state for the app and sets up shared services when the process starts.
 * onCreate stores the application context and the instance in statics, records privacy consent for
 * the AMap map, location and navigation SDKs, configures Universal Image Loader, and opens the
 * GreenDAO session. It also installs default pull-to-refresh header and footer factories. Other
 * code reaches the token, login, person, reservation, charging and location fields through
 * getInstance and getContext. attachBaseContext installs MultiDex before onCreate runs.
 */
package com.example.nzkjcdz.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.multidex.MultiDex;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.navi.NaviSetting;
import com.amap.api.navi.model.NaviLatLng;
import com.example.nzkjcdz.db.DaoMaster;
import com.example.nzkjcdz.db.DaoSession;
import com.example.nzkjcdz.ui.home.bean.JsonLogin;
import com.example.nzkjcdz.ui.home.bean.LoginInfo;
import com.example.nzkjcdz.ui.home.bean.PersonInfo;
import com.example.nzkjcdz.ui.home.bean.PersonInfoTwo;
import com.example.nzkjcdz.ui.scan.bean.BillSendInfo;
import com.example.nzkjcdz.ui.site.bean.JsonReservation;
import com.example.nzkjcdz.utils.CustomHeader;
import com.example.nzkjcdz.utils.FooterHeader;
import com.example.nzkjcdz.utils.LogUtils;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.io.File;

public class App extends Application {

    /**
     * Set in onCreate. getInstance constructs a new object only if it is still null.
     */
    private static App mInstance;

    private String token;
    private LoginInfo loginInfo;
    private PersonInfo personInfo;
    private PersonInfoTwo personInfoTwo;

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    private String phoneNo;

    public PersonInfoTwo getPersonInfoTwo() {
        return personInfoTwo;
    }

    public void setPersonInfoTwo(PersonInfoTwo personInfoTwo) {
        this.personInfoTwo = personInfoTwo;
    }

    public PersonInfo getPersonInfo() {
        return personInfo;
    }

    public void setPersonInfo(PersonInfo personInfo) {
        this.personInfo = personInfo;
    }

    public LoginInfo getLoginInfo() {
        return loginInfo;
    }

    public void setLoginInfo(LoginInfo loginInfo) {
        this.loginInfo = loginInfo;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * The application context captured in onCreate. getContext returns null if it is called before
     * that.
     */
    private static Context context;
    /**
     * Assigned by setupDatabase during onCreate and null until then.
     */
    public DaoSession daoSession;
    public String cityName;
    public String whereCityName;
    public boolean switchPort = false;
    // 是否首次定位
    public boolean isFirstLoc = true;
    // 是否更新APP
    public boolean isVersion = false;
    // 是否强制更新
    public boolean isHard = true;

    // 当前的位置
    public NaviLatLng userLocation;
    public NaviLatLng whereLocation;

    public static Context getContext() {
        return context;
    }

    // 预约信息
    public JsonReservation jsonReservation;

    public JsonReservation getAppointment() {
        return jsonReservation;
    }

    public void setAppointment(JsonReservation jsonReservation) {
        this.jsonReservation = jsonReservation;
    }


    // 登录信息
    public JsonLogin jsonLogin;

    public JsonLogin getLoginData() {
        return jsonLogin;
    }

    public void setLoginData(JsonLogin jsonLogin) {
        this.jsonLogin = jsonLogin;
    }


    // 正在进行充电的详细数据
    public BillSendInfo billSendInfo;


    @Override
    public void onCreate() {
        super.onCreate();
        // Both statics are set first, so getContext and getInstance return this process's objects
        // for the rest of onCreate and afterwards.
        context = getApplicationContext();
        mInstance = this;
        LogUtils.logInit(true);
        registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
        // 高德地图、定位、导航: 先告知隐私政策并取得同意, 否则它们拒绝工作
        MapsInitializer.updatePrivacyShow(this, true, true);
        MapsInitializer.updatePrivacyAgree(this, true);
        AMapLocationClient.updatePrivacyShow(this, true, true);
        AMapLocationClient.updatePrivacyAgree(this, true);
        NaviSetting.updatePrivacyShow(this, true, true);
        NaviSetting.updatePrivacyAgree(this, true);
        // Application.onCreate runs before any activity is created, so the image loader and
        // daoSession are ready before the first screen uses them.
        initImageLoader();
        setupDatabase();
        // Registered statically, so every SmartRefreshLayout created later that has no header of
        // its own gets a CustomHeader.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @NonNull
            @Override
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                return new CustomHeader(context);
            }
        });

        // Same default mechanism for footers, producing a FooterHeader.
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @NonNull
            @Override
            public RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout) {
                FooterHeader footer = new FooterHeader(context);
                return footer;
            }
        });
    }

    /**
     * All seven overrides have empty bodies.
     */
    private Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
        }
    };


    private void setupDatabase() {
        // The writable database is opened synchronously here, so daoSession holds a live session
        // as soon as onCreate returns.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "cdw.db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
    }


    private void initImageLoader() {
        // The intended cache is nzkj/cache on external storage. getOwnCacheDirectory can return
        // another directory when that path is unusable, so the existence check and mkdirs act on
        // whatever path comes back.
        File cacheDir = StorageUtils.getOwnCacheDirectory(this, Environment.getExternalStorageDirectory().getAbsolutePath() + "/nzkj/cache");
        if (!cacheDir.exists()) cacheDir.mkdirs();
        // Thread priority works out to 5 - 2 = 3. Downloads time out after 10 000 ms to connect
        // and 30 000 ms to read. LIFO loads the most recently requested image first.
        ImageLoaderConfiguration imageLoaderConfiguration = new ImageLoaderConfiguration.Builder(this)
                // 线程优先级
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .diskCache(new UnlimitedDiskCache(cacheDir)) //自定义缓存路径
                .diskCacheFileCount(100)   // 缓存的File数量
                .diskCacheSize(50 * 1024)   // 50KB
                // 将保存的时候的URI名称用MD5加密
                .denyCacheImageMultipleSizesInMemory().diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .defaultDisplayImageOptions(DisplayImageOptions.createSimple())
                .imageDownloader(new BaseImageDownloader(getApplicationContext(), 10 * 1000, 30 * 1000))
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .build();
        // ImageLoader is a process-wide singleton, so this configuration applies to every later
        // image load.
        ImageLoader.getInstance().init(imageLoaderConfiguration);
    }

    /**
     * Returns the instance stored by onCreate. If mInstance is still null, it constructs and keeps
     * a new App whose onCreate has not run, so daoSession and the other fields set there stay
     * null.
     */
    public static App getInstance() {
        if (null == mInstance) {
            mInstance = new App();
        }
        return mInstance;
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed in attachBaseContext, which runs before onCreate, so classes in
        // secondary dex files can be loaded by the time onCreate uses them.
        MultiDex.install(this);
    }
}
