/*
 * Common parent for the app's screens. On create it registers with EventBus, colours the status
 * bar and locks portrait. On destroy it unregisters, asks HttpCallbacks to cancel work for this
 * screen, and closes the loading dialog. It also provides toast, message and loading helpers, and
 * an update flow: a message on updateHandler opens a dialog whose confirm either downloads and
 * installs the APK, asking for storage permission first when needed, or opens the store page.
 * versionData and updateType survive the permission prompt so the result callback can resume the
 * download.
 */
package com.priberel.app.moto.base;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.umeng.analytics.MobclickAgent;
import com.priberel.app.moto.R;
import com.priberel.app.moto.activity.user.LoginActivity;
import com.priberel.app.moto.net.HttpCallbacks;
import com.priberel.app.moto.mode.VersionData;
import com.priberel.app.moto.utils.ApkInstaller;
import com.priberel.app.moto.utils.AlertDialogUtils;
import com.priberel.app.moto.utils.FileDownloader;
import com.priberel.app.moto.utils.FileUtil;
import com.priberel.app.moto.utils.LoadingDialogUtils;
import com.priberel.app.moto.utils.OnDialogButtonListener;
import com.priberel.app.moto.view.MessageDialog;
import com.priberel.app.moto.view.MessageDialog2;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pub.devrel.easypermissions.EasyPermissions;

public class BaseActivity extends AppCompatActivity {
    /**
     * Only one toast is kept at a time; showToast cancels the previous one first.
     */
    private Toast toast;
    /** Takes the update check's answer: what 1 (optional update) or 2 (forced), obj a VersionData. */
    protected final Handler updateHandler;
    private Dialog loadingDialog;
    private MessageDialog messageDialog;
    /**
     * Set when an update dialog is shown and read after a permission result. Until then it is
     * null, so a code-101 result before any update dialog starts nothing.
     */
    private VersionData versionData = null;
    /**
     * 1 means optional and 2 forced. It is kept so a download resumed after the permission prompt
     * handles failure the way the dialog's type requires.
     */
    private int updateType;
    
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every subclass registers here, which is why this class declares a catch-all @Subscribe
        // method: EventBus throws when asked to register a class with no subscriber method.
        EventBus.getDefault().register(this);
		// setStatusBarColor exists only on API 21 and up, so the colouring is skipped below that.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			setStatusBar(this, R.color.theme_color);
	        Window window = getWindow();
			// setStatusBar resets the system UI flags, so the light-icon flag must be set after it
			// or it would be lost.
			window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);  
		}
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
    
	public void showMessage(String message) {
		// One MessageDialog is reused per screen, and later calls only replace its text.
		if (messageDialog == null) {
			messageDialog = new MessageDialog(this);
		}
		messageDialog.setText(message);
		messageDialog.show();
	}
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Runs after unregistering, so no event reaches the screen while its requests are being
        // cancelled.
        HttpCallbacks.getInstance().cancel(this);
        dismissLoadingDialog();
    }
    
    public void showLoadingDialog(String message) {
        // Does nothing if a dialog already exists, so a second call keeps the first message. Pair
        // each call with dismissLoadingDialog.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialogUtils.createLoadingDialog(this, message);
        }
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            LoadingDialogUtils.closeDialog(loadingDialog);
            // Clearing the field lets the next showLoadingDialog create a fresh dialog. A second
            // dismiss finds null and does nothing.
            loadingDialog = null;
        }
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
    
    public void showToast(String text) {
        // Cancelling first makes quick messages replace each other rather than wait in line.
        cancelToast();
        toast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
        toast.show();
    }

    public void cancelToast() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }

    public void startActivityWithAnim(Class clazz) {
        startActivityWithAnim(clazz, null);
    }

    /**
     * Extras are copied only when given, and the fade animation replaces the default transition.
     */
    public void startActivityWithAnim(Class clazz, Bundle extras) {
        Intent intent = new Intent(this, clazz);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
    }

    public void toLogin() {
        startActivityWithAnim(LoginActivity.class);
    }

    @Subscribe
    public void onEventMainThread(Object o) {
    	   
    }
    
    /**
     * color is a colour resource id, not a colour value. Besides colouring the bar, this clears
     * the UI flags and stops the content's first child from fitting system windows. When called
     * from onCreate before setContentView, as the screens here do, the content has no child yet
     * and that last step is skipped.
     */
    public void setStatusBar(Activity activity, int color){ 
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);    
        window.setStatusBarColor(getResources().getColor(color));    
        window.getDecorView().setSystemUiVisibility(View.VISIBLE);
        ViewGroup mContentView = (ViewGroup) window.findViewById(Window.ID_ANDROID_CONTENT);  
        View mChildView = mContentView.getChildAt(0);  
        if (mChildView != null) {  
            ViewCompat.setFitsSystemWindows(mChildView, false);  
            ViewCompat.requestApplyInsets(mChildView);  
        }  
    }
    
    public BaseActivity() {
        // Created in the constructor, so it binds to the looper of the thread that builds the
        // activity, which is the main thread. Messages 1 and 2 differ only in updateType, which
        // later shapes the dialog and the failure choices.
        updateHandler = new Handler(){
        	@Override
    		public void handleMessage(Message msg) {
    			super.handleMessage(msg);
    			switch (msg.what) {
    			case 1:
    				updateType = 1;
    				showUpdateDialog(updateType,(VersionData) msg.obj);
    				break;
    			case 2:
    				updateType = 2;
    				showUpdateDialog(updateType,(VersionData) msg.obj);
    				break;
    			// Any other what is ignored.
    			default:
    				break;
    			}
    		}
        };
    }
    
    @Override
    public void onRequestPermissionsResult(int requestCode,
    		String[] permissions, int[] grantResults) {
    	super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    	// Results also go to EasyPermissions for requests made through it. Code 101 is this
    	// class's own storage request from the update flow.
    	EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    	if (requestCode == 101) {
    		// Only the first result is checked, matching the single permission requested under
    		// 101.
    		if ((grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
    			if (versionData != null) {
    				downloadUpdate(versionData.getUrl(),updateType);
    			}
    		} else {
    			showMessage("授权失败");
    		}
    	}
    }
    
    public void requestPermissionWithRationale(final String permission, String rational, final int requestCode) {
        final Activity activity = this;
        // The rationale dialog appears only when the system asks for one; otherwise the request
        // goes straight out. Inside the dialog, onNegative requests the permission again and
        // onPositive only dismisses.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            AlertDialogUtils.showDialog(activity, rational, "需要权限", "取消", "确认", new OnDialogButtonListener() {
                @Override
                public void onNegative(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
                }

                @Override
                public void onPositive(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        }
    }
    
    private void showUpdateDialog(final int type,final VersionData data) {
    	final Activity activity = this;
    	// Stored so that a permission granted later can start the download for this version.
    	versionData = data;
        // Literal backslash-n sequences in the content become real line breaks. The last argument
        // is true only for a forced update, type 2.
        final MessageDialog2 updateDialog = new MessageDialog2(this,
        		data.getTitle(), data.getContent().replace("\\n", "\n"), data.getButton(), null,
        		type == 2 ? true : false); 
	    updateDialog.setListener(new MessageDialog2.OnDialogActionListener() {

		    @Override
		    public void onPositive() {
		        if(updateDialog != null)
		            updateDialog.dismiss();
				// Action 1 downloads and installs from data's url, action 2 opens the store page,
				// and any other action just closes the dialog.
				if (1 == data.getAction()) {
					String url = data.getUrl();
					// 申请文件写入权限
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
						// If storage permission is missing, the request uses code 101, and
						// onRequestPermissionsResult resumes the download from versionData.
						if (ContextCompat.checkSelfPermission(activity,Manifest.permission.WRITE_EXTERNAL_STORAGE) 
								!= PackageManager.PERMISSION_GRANTED) {
							String rational = "需要保存文件的权限";
							requestPermissionWithRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, rational, 101);
						} else {
							downloadUpdate(data.getUrl(),type);
						}
					}else{
						downloadUpdate(data.getUrl(),type);
					}
				} else if(2 == data.getAction()) {
					openMarket();
				}
		    }

		    @Override
		    public void onNegative() {
		        if(updateDialog != null)
		            updateDialog.dismiss();
		    }
	    });
	    updateDialog.show();
	}
    
    /**
     * 显示下载失败重试的对话框
     * @param url
     * @param type
     */
    private void showDownloadError(final String url, final int type){
    	String message="因为网络原因或者未知原因下载失败,请重试";
    	// Retry restarts the same download. The other button kills the process for a forced update
    	// (type 2), but for an optional one only closes the dialog.
    	String negative = type == 2 ? "退出" : "下次更新";
    	
    	AlertDialogUtils.showDialog(this, message, "提示", "重试", negative, 
    			new OnDialogButtonListener() {
			@Override
			public void onPositive(DialogInterface dialog, int which) {
				dialog.dismiss();
				downloadUpdate(url,type);
			}
			@Override
			public void onNegative(DialogInterface dialog, int which) {
				dialog.dismiss();
				if(type == 2){
					Process.killProcess(Process.myPid());
				}
			}
		});
    }
    
    /**
     * 下载更新
     * @param url
     * @param type
     */
    private void downloadUpdate(String url,final int type){
    	// The APK is saved in the update directory under the url's last path segment. If a file of
    	// that name is already there, it is installed at once with no new download.
    	String dir = FileUtil.getDirPath("update");
    	
    	String filename = extractFileName(url);
    	File file = new File(dir,filename);
		if(file.exists()){
			ApkInstaller.install(this, file);
			return;
		}
		
		final ProgressDialog progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setMessage("正在下载更新");
		// Back is swallowed and outside touches are ignored, so the dialog stays until success or
		// error.
		progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK) { 
					return true; 
	            } else { 
	            	return false; 
	            } 
			}
		});
		progressDialog.show();
		
		FileDownloader.download(url, file.getAbsolutePath(), new FileDownloader.DownloadListener() {
			@Override
			public void onProgress(int progress, int total) {
				super.onProgress(progress, total);
				// The max is set again on every progress report, from the total the downloader
				// passes.
				progressDialog.setMax(total);
				progressDialog.setProgress(progress);
			}
			@Override
			public void onSuccess(String path) {
				progressDialog.dismiss();
				File updateApk = new File(path);
				// Installs only if the reported path exists; otherwise the progress dialog simply
				// closes.
				if(updateApk.exists()){
					ApkInstaller.install(BaseActivity.this,updateApk);
				}
			}
			@Override
			public void onError(Exception e) {
				progressDialog.dismiss();
				// On error, the retry dialog reopens with the same url and type.
				showDownloadError(url,type);
			}
		});
    }
    
    /**
     * Keeps everything after the last slash, so a/b/app.apk gives app.apk and any query string
     * stays in the name. A url with no slash comes back whole, and one ending in a slash gives an
     * empty name.
     */
    private String extractFileName(String url){
    	String key = "/";
    	int index = url.lastIndexOf(key);
    	if(index >= 0){
    		url = url.substring(index + 1, url.length());
    	}
    	return url;
    }
    
    public void openMarket() {
        // Builds a market-scheme link to this app's own package page and opens it with the same
        // fade used for other transitions.
        String url = "market://details?id=" + getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
    }
}
