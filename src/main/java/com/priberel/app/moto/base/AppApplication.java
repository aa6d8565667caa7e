/*
 * Sets up process-wide services when the app starts. It copies a bundled database from assets into
 * the app's database directory unless a file of that name already exists, and opens a greenDAO
 * session on it. It then configures analytics and sharing keys, loads the saved user, starts crash
 * reporting, registers the WeChat API and installs a default pull-to-refresh header and footer.
 * The session and the instance live in static fields read through getDaoSession and getInstance,
 * so both stay null until onCreate has set them.
 */
package com.priberel.app.moto.base;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.tencent.bugly.Bugly;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.priberel.app.moto.greendao.DaoMaster;
import com.priberel.app.moto.greendao.DaoSession;
import com.priberel.app.moto.mode.User;
import com.priberel.app.moto.utils.UserPrefs;
import com.priberel.app.moto.view.MotoOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;

import org.greenrobot.greendao.database.Database;

public class AppApplication extends MultiDexApplication {
	private IWXAPI wxApi;
	private static AppApplication instance;
	/**
	 * Set once by initDatabase during onCreate; every caller of getDaoSession shares this one
	 * session.
	 */
	private static DaoSession daoSession;//获取可以操作数据库的实例
	public static HashMap<String, Activity> activityMap = new HashMap<>();
	
	/**
	 * 从Assets中复制数据库
	 * @param name
	 * @throws IOException
	 */
    private void copyAssetDatabase(String name) throws IOException {
        // The asset is opened before the existence check, which is why the early return must close
        // it.
        InputStream assetsDB = getAssets().open(name);
        File targetFile = getDatabasePath(name);
        // An existing database file is never replaced, so the asset is only copied when no file
        // exists yet, such as on first launch.
        if (targetFile.exists()) {
            assetsDB.close();
            return;
        }
        // The databases directory may not exist yet on a fresh install, and FileOutputStream would
        // fail without it.
        targetFile.getParentFile().mkdirs();
        OutputStream targetDB = new FileOutputStream(targetFile);

        byte[] buffer = new byte[1024];
        int length;
        try {
            // read returns -1 at end of stream, which ends the loop; a 2500-byte asset is written
            // as 1024, 1024 and 452 bytes.
            while ((length = assetsDB.read(buffer)) > 0) {
            	targetDB.write(buffer, 0, length);
            }

            targetDB.flush();
        } finally {
            targetDB.close();
            assetsDB.close();
        }
    }
    
    public static AppApplication getInstance() {
		return instance;
	}
    
    public static DaoSession getDaoSession(){
        return daoSession;
    }
    
	private void initWxApi(){
		wxApi = WXAPIFactory.createWXAPI(this, null);
		wxApi.registerApp("YOUR_WX_APP_ID");
	}
	
	private void initAppUtils(){
		UserPrefs.getUser(this);
	}
	
	private void initDatabase(){
    	// Opens the same name that prepareDatabase copied, so the helper works on the bundled file
    	// when the copy succeeded.
    	MotoOpenHelper helper = new MotoOpenHelper(getApplicationContext(), "motodata", null);
        Database db = helper.getWritableDb();
		DaoMaster daoMaster = new DaoMaster(db);
		daoSession=daoMaster.newSession();
	}
	
	public void prepareDatabase() {
	    try {
	        // Any failure, including a missing asset, is only logged, so onCreate still goes on to
	        // initDatabase.
	        this.copyAssetDatabase("motodata");
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	}
	
	@Override
	protected void attachBaseContext(Context base) {
		MultiDex.install(this); 
		super.attachBaseContext(base);
	}
	
	public IWXAPI getWxApi() {
		return wxApi;
	}
	
	/**
	 * 初始化Bugly
	 */
	public void initBugly(){
	    Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
	}
	
	/**
	 * 初始化友盟
	 */
	public void initUmeng(){
		UMConfigure.init(getApplicationContext(), "YOUR_UMENG_APP_KEY", "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
		//友盟页面监控
		MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
		UMConfigure.setProcessEvent(true);
		PlatformConfig.setWeixin("YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET");
		PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
		PlatformConfig.setQQFileProvider("androidx.core.content.FileProvider");
	}
	
	public void saveUser(String user){
		UserPrefs.setUser(user,this);
	}
	
	public void onUserChanged(User mUser) {
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
	    // The copy must come before initDatabase: once the helper has opened the name, the file
	    // exists and copyAssetDatabase would skip the bundled data.
	    prepareDatabase();
	    initDatabase();
	    
		initUmeng();
		
		initAppUtils();
		
		initBugly();
		
		// instance is assigned only after the database, analytics, user and crash-reporting steps,
		// so getInstance returns null if called from inside them.
		instance = this;
		
		initWxApi();
		
		// These are static defaults, set before any activity starts, so every SmartRefreshLayout
		// created later gets a ClassicsFooter and a MaterialHeader unless it sets its own.
		SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            @NonNull
            public RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout) {
                return new ClassicsFooter(context);
            }
        });
		
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            @NonNull
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                return new MaterialHeader(context);
            }
        });
	}
}
