/*
 * Covers shared screens. These are the web page activity, opened from settings or from an intent
 * with title and url extras, and banner jumps that lead either to a native activity or to a web
 * page on the test backend. The settings update check is also covered: it offers a newer version,
 * downloads it and starts the install, or reports that there is none. The class runs at a fixed
 * 360x640dp xxhdpi screen, and launches are read back from Robolectric's queue of started
 * activities instead of being shown.
 */
package com.priberel.app.moto.base;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.priberel.app.moto.R;
import com.priberel.app.moto.TestBackend;
import com.priberel.app.moto.api.ApiUrls;
import com.priberel.app.moto.activity.SettingActivity;
import com.priberel.app.moto.utils.BannerJumpUtils;
import com.priberel.app.moto.utils.FileUtil;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class BaseScreensTest {

    /**
     * Builds the web activity straight from an intent carrying the title and url extras it reads.
     */
    private BaseWebActivity openWeb(String title, String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseWebActivity.class)
                .putExtra("title", title).putExtra("url", url);
        return Robolectric.buildActivity(BaseWebActivity.class, intent).setup().get();
    }

    @Test
    public void webPageShowsItsTitleAndLoadsItsUrl() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // checkActivities(true) makes startActivity throw for activities the manifest does not
        // declare, so each launch here also checks registration.
        shadowOf(settings.getApplication()).checkActivities(true);
        TestBackend.tap(settings.findViewById(R.id.rl_user_agreement));
        BaseWebActivity web = Robolectric.buildActivity(BaseWebActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        assertEquals("用户协议", ((TextView) web.findViewById(R.id.title_text)).getText().toString());
        WebView view = web.findViewById(R.id.web_view);
        // The agreement page loads from the app's assets, not from the backend.
        assertEquals("file:///android_asset/user_agreement.html", shadowOf(view).getLastLoadedUrl());
        TestBackend.tap(web.findViewById(R.id.leftbtn));
        assertTrue(web.isFinishing());
        assertEquals("https://example.org/x", shadowOf(openWeb("t", "https://example.org/x")
                .<WebView>findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void bannerOpensItsNativeScreenOrItsWebPage() throws Exception {
        TestBackend.start();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(host.getApplication()).checkActivities(true);
        // Type 1 with a relative class name opens that activity in the app package; type 0 with a
        // path opens the web activity at apiBase plus that path.
        BannerJumpUtils.jump(host, 1, ".activity.Vip2Activity");
        Intent nativeTarget = shadowOf(host).getNextStartedActivity();
        assertEquals("com.priberel.app.moto.activity.Vip2Activity", nativeTarget.getComponent().getClassName());
        BannerJumpUtils.jump(host, 0, "/share");
        Intent web = shadowOf(host).getNextStartedActivity();
        assertEquals(BaseWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(ApiUrls.apiBase + "/share", web.getStringExtra("url"));
        // Fetches the built address from the test backend to show it really answers.
        assertTrue(new String(TestBackend.download(web.getStringExtra("url")), "UTF-8").contains("<h1>摩托车驾考</h1>"));
    }

    private View button(int id) {
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    @Test
    public void checkForUpdatesShowsTheNewerVersionAndDownloadsItOrSaysThereIsNone() throws Exception {
        TestBackend.start();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // In this screen the rl_alter_password row starts the update check.
        TestBackend.tap(settings.findViewById(R.id.rl_alter_password));
        TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof com.priberel.app.moto.view.MessageDialog2);
        assertEquals("发现新版本", ((TextView) button(R.id.dialog_message_tv)).getText().toString());
        assertEquals("修复问题\n优化体验", ((TextView) button(R.id.dialog_message_details_tv)).getText().toString());
        assertEquals(View.VISIBLE, button(R.id.dialog_two_button_layout).getVisibility());
        // The storage permission is granted before the positive button is pressed, so the download
        // starts without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        button(R.id.dialog_two_button_pos_tv).performClick();
        final File apk = new File(FileUtil.getDirPath("update"), "app-update.apk");
        // Waits for both the file and the install intent, since the install is started only after
        // the download is written.
        TestBackend.await(() -> apk.exists() && shadowOf(settings).peekNextStartedActivity() != null);
        Intent install = shadowOf(settings).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(new String(java.nio.file.Files.readAllBytes(apk.toPath()), "UTF-8").startsWith("placeholder update"));

        // At versionCode 2 the same server answer is no longer newer than the installed app, so
        // the check ends with the no-update toast.
        shadowOf(settings.getPackageManager()).getInternalMutablePackageInfo(settings.getPackageName()).versionCode = 2;
        TestBackend.tap(settings.findViewById(R.id.rl_alter_password));
        TestBackend.await(() -> "暂无更新".equals(ShadowToast.getTextOfLatestToast()));
    }
}
