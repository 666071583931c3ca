/*
 * Application subclass that sets up app-wide state once per process in onCreate and then serves it
 * through static getters. onCreate runs in a fixed order: it records the main-thread handler,
 * looper, thread and id, then initData sets the version and starts MeiQia, then mInstance is
 * published, then the vibrator is fetched, the greenDAO session is opened, and JPush is started.
 * Activities share three pieces of state: a pending Intent that is held until login finishes, a
 * timestamp for the double-press exit, and the static DaoSession. Each static getter returns null
 * or 0 until onCreate has assigned its field.
 */
package com.calvonor.customer.base;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;

import cn.jpush.android.api.JPushInterface;

import com.meiqia.core.MQManager;
import com.meiqia.core.callback.OnInitCallback;
import com.meiqia.meiqiasdk.util.MQConfig;
import com.calvonor.customer.R;
import com.calvonor.customer.config.AppConfig;
import com.calvonor.customer.data.dao.DaoMaster;
import com.calvonor.customer.data.dao.DaoSession;
import com.calvonor.customer.utils.AppTools;
import com.calvonor.customer.utils.UIUtils;

public class BaseApplication extends Application {

    /**
     * Application context, set first in onCreate so that code called from initData can already
     * read it.
     */
    public static Context mContext;
    private static Handler mMainThreadHandler;
    private static Looper mMainThreadLooper;
    private static Thread mMainThead;
    private static int mMainTheadId;
    private Intent intent;//处理跳转登录时，需要声明对象

    /**
     * Starts at 0, so the first back press always takes the toast branch, because the current time
     * minus 0 is far beyond the window.
     */
    private long exitTime = 0;
    /**
     * Window in milliseconds within which a second press exits.
     */
    private static long DELAYTIME = 2000;
    private static BaseApplication mInstance;

    private SQLiteDatabase db;
    private DaoMaster mDaoMaster;
    private DaoMaster.DevOpenHelper mHelper;
    private static DaoSession mDaoSession;
    public Vibrator mVibrator;

    public  static  BaseApplication getInstance(){
        return  mInstance;
    }

    @Override
    public void onCreate() {

        super.onCreate();

        mContext = getApplicationContext();
        // A Handler built with no arguments binds to the current thread's looper, and onCreate
        // runs on the main thread, so posts go to the UI thread.
        mMainThreadHandler = new Handler();
        mMainThreadLooper = getMainLooper();
        mMainThead = Thread.currentThread();
        mMainTheadId = android.os.Process.myTid();

        // Runs before mInstance is assigned, so getInstance() and getApplication() still return
        // null anywhere inside initData or initMeiQia.
        initData();
        mInstance = this;
        //获取震动信息
        mVibrator =(Vibrator)getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
        // Opens the database after mInstance is set, so getDaoSession() returns null if called
        // earlier in onCreate.
        setDatabase();

        // -----------初始化极光推送----------
        JPushInterface.setDebugMode(true); // 设置开启日志,使用的时候需要关闭
        JPushInterface.init(this);
        // Read once at startup, and nothing here updates it later.
        AppConfig.JPushRegistrationID =  JPushInterface.getRegistrationID(this);
    }

    private void initData() {
        AppConfig.VERSION = AppTools.getThisAPPVersion(this);
        initMeiQia();
    }
    private void initMeiQia(){
        MQManager.setDebugMode(true);
        // The callback only writes AppConfig flags. When it runs is up to the SDK, and until then
        // MeiQiaSuccess keeps whatever value it had before.
        MQConfig.init(this, AppConfig.MeiQiaAppKey, new OnInitCallback() {
            @Override//初始化成功回调
            public void onSuccess(String clientId) {
                // 初始化成功
                AppConfig.MeiQiaSuccess = true;
                AppConfig.MeiQiaClientId = clientId;
            }

            @Override//初始化失败回调，错误码和错误信息
            public void onFailure(int code, String message) {
                // 初始化失败
                AppConfig.MeiQiaSuccess = false;
            }
        });
        // These static UI settings are assigned after the init call has returned, not inside the
        // callback.
        MQConfig.ui.titleGravity = MQConfig.ui.MQTitleGravity.LEFT;
        MQConfig.ui.backArrowIconResId = R.mipmap.icon_back;
        MQConfig.isVoiceSwitchOpen = false;
    }
    /**
     * 登录时使用，记住未执行的意图
     *
     */
    public void putIntent(Intent intent){
        this.intent = intent;
    }

    /**
     * 登录后获取未执行的意图
     */
    public Intent getIntent(){
        return intent;
    }

    /**
     * 登录后执行未执行的意图
     */
    public void jumpToTargetActivity(Context context){
        // Starts the intent saved by putIntent and then clears it, so a later call does not replay
        // the same target. It expects putIntent to have stored an intent first.
        context.startActivity(intent);
        intent = null;
    }

    public static BaseApplication getApplication() {
        return mInstance;
    }

    private  void  setDatabase(){

        // 通过 DaoMaster 的内部类 DevOpenHelper，你可以得到一个便利的 SQLiteOpenHelper 对象。
        mHelper = new DaoMaster.DevOpenHelper(this, "shop-db", null);
        // Opens the database file named shop-db and creates it if needed. The one writable
        // connection backs the single session stored statically.
        db = mHelper.getWritableDatabase();
        // 注意：该数据库连接属于 DaoMaster，所以多个 Session 指的是相同的数据库连接。
        mDaoMaster = new DaoMaster(db);
        mDaoSession = mDaoMaster.newSession();
    }

    public static DaoSession getDaoSession() {
        return mDaoSession;
    }

    public SQLiteDatabase getDb() {
        return db;
    }

    public static Context getApplicationCon() {
        return mContext;
    }

    public static Handler getMainHandler() {
        return  mMainThreadHandler;
    }

    public static Looper getMainThreadLooper() {
        return mMainThreadLooper;
    }

    public static Thread getMainThread() {
        return mMainThead;
    }

    public static int getMainThreadId() {
        return mMainTheadId;
    }
    /**
     * 双击退出函数
     */

    public void dblclickExit() {
        // Example: a press at t=10000 takes the toast branch and stores 10000. A press at 11500
        // gives 1500, which is not over 2000, so the app exits. A press at 12500 instead gives
        // 2500, which shows the toast again and resets the time.
        if (System.currentTimeMillis() - exitTime > DELAYTIME) {
            UIUtils.shortToast("再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            systemExit();
        }
    }

    public void systemExit() {
        try {
            System.exit(0);
        } catch (Exception e) {
        }
    }

}
