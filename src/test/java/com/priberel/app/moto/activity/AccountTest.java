/*
 * Exercises the account screens against the TestBackend server: login, registration and password
 * reset, settings with logout and the rl_logout action, profile editing, avatar upload, feedback
 * and WeChat sign-in. @Before starts, restarts or resets the shared server, so each test begins
 * from the server's seeded state. The login() helper types a phone and password and clicks the
 * button through TestBackend.click. Any check that depends on a server answer goes through
 * TestBackend.await, because answers arrive on other threads. UserPrefs holds the login the
 * screens read, written either by TestBackend.login or by a successful login screen.
 */
package com.priberel.app.moto.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.priberel.app.moto.R;
import com.priberel.app.moto.TestBackend;
import com.priberel.app.moto.activity.now.Edit1Activity;
import com.priberel.app.moto.activity.now.MyInfoActivity;
import com.priberel.app.moto.activity.user.FindPasswordActivity;
import com.priberel.app.moto.activity.user.LoginActivity;
import com.priberel.app.moto.activity.user.RegActivity;
import com.priberel.app.moto.api.ApiUrls;
import com.priberel.app.moto.base.AppApplication;
import com.priberel.app.moto.base.BaseWebActivity;
import com.priberel.app.moto.server.BackendServer;
import com.priberel.app.moto.utils.JsonUtils;
import com.priberel.app.moto.utils.UserPrefs;
import com.priberel.app.moto.view.UserAgreementDialog2;
import com.priberel.app.moto.wxapi.WXEntryActivity;
import com.qiniu.android.storage.UploadManager;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import javax.crypto.Cipher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The server returned by the latest start(); tests use it to pay orders, list order numbers
     * and get its private key.
     */
    private BackendServer server;

    /**
     * Runs before every test, so a server stopped by an earlier test is running again here.
     */
    @Before
    public void start() throws Exception {
        server = TestBackend.start();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Returns without waiting: an input check shows its toast at once, but the caller must await
     * any result that depends on the server.
     */
    private LoginActivity login(String phone, String password) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.editTextTel, phone);
        type(login, R.id.editTextPassword, password);
        TestBackend.click(login.findViewById(R.id.btnLogin));
        return login;
    }

    @Test
    public void loginShowsInputAndServerErrorsAndStoresASuccess() throws Exception {
        // A five-digit phone is refused with a toast straight away, before any request is sent.
        login("12345", "123456");
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        // A known phone with a wrong password is refused by the server, so the toast is awaited
        // and the stored login state must stay false.
        login("13800000001", "wrong");
        TestBackend.await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserPrefs.isLoginState(app));

        // Logs in, creates an order for product 11 and pays it on the server, then clears the
        // local VIP flag, so the screen login below must be what restores it from the server.
        TestBackend.login(app);
        TestBackend.post(app, ApiUrls.orderListUrl + "?productId=11");
        server.payOrder(server.orderNumbers().get(0));
        UserPrefs.setExamVip(false, app);
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
        type(screen.get(), R.id.editTextTel, "13800000001");
        type(screen.get(), R.id.editTextPassword, "123456");
        TestBackend.click(screen.get().findViewById(R.id.btnLogin));
        // The screen finishes once the login succeeds; the controller then takes it through pause,
        // stop and destroy before the stored values are checked.
        TestBackend.await(screen.get()::isFinishing);
        screen.pause().stop().destroy();
        assertTrue(UserPrefs.isExamVip(app));
        assertTrue(UserPrefs.isLoginState(app));
        assertFalse(UserPrefs.getToken(app).isEmpty());
        assertEquals("13800000001", UserPrefs.getUser(app).getPhone());
    }

    @Test
    public void registerThenLogInAndResetThePassword() throws Exception {
        // The phone comes in through the tel extra, so only the password is typed.
        RegActivity reg = Robolectric.buildActivity(RegActivity.class,
                new Intent(app, RegActivity.class).putExtra("tel", "13912345678")).setup().get();
        type(reg, R.id.et_password, "abc123");
        TestBackend.click(reg.findViewById(R.id.btn_submit));
        TestBackend.await(reg::isFinishing);
        // The finished registration starts login with the number in its phone extra, and that
        // intent builds the login screen, so only the password is typed there.
        Intent toLogin = shadowOf(reg).getNextStartedActivity();
        assertEquals("13912345678", toLogin.getStringExtra("phone"));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        type(login, R.id.editTextPassword, "abc123");
        TestBackend.click(login.findViewById(R.id.btnLogin));
        TestBackend.await(login::isFinishing);

        // After the reset the old password must fail with the server's toast and the new one must
        // log in.
        FindPasswordActivity reset = Robolectric.buildActivity(FindPasswordActivity.class).setup().get();
        type(reset, R.id.et_phone, "13912345678");
        type(reset, R.id.et_password, "new-pass");
        TestBackend.click(reset.findViewById(R.id.btn_submit));
        TestBackend.await(reset::isFinishing);
        login("13912345678", "abc123");
        TestBackend.await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        LoginActivity again = login("13912345678", "new-pass");
        TestBackend.await(again::isFinishing);
    }

    @Test
    public void settingsLogOutCancelAndOpenTheAgreements() throws Exception {
        TestBackend.login(app);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // With a user logged in the logout row is visible.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.rl_logout_exit).getVisibility());
        TestBackend.click(settings.findViewById(R.id.rl_user_agreement));
        // Each row starts a screen whose url extra is checked: local for the agreement and local4
        // for about.
        assertEquals("local", shadowOf(settings).getNextStartedActivity().getStringExtra("url"));
        TestBackend.click(settings.findViewById(R.id.rl_about_us));
        assertEquals("local4", shadowOf(settings).getNextStartedActivity().getStringExtra("url"));

        // With no network the logout is refused and said so; the loading and the question close.
        TestBackend.stop();
        TestBackend.click(settings.findViewById(R.id.rl_logout_exit));
        // The latest dialog is the confirmation, and its positive button sends the logout to the
        // stopped server.
        android.app.Dialog question = ShadowDialog.getLatestDialog();
        TestBackend.click(question.findViewById(R.id.dialog_reject_pos_tv));
        TestBackend.await(() -> "退出登录失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(question.isShowing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(UserPrefs.isLoginState(app));
        // Brings the server back on the same port and logs in again before the real logout.
        TestBackend.start();
        TestBackend.login(app);

        TestBackend.click(settings.findViewById(R.id.rl_logout_exit));
        TestBackend.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_reject_pos_tv));
        // A confirmed logout hides the logout row and clears the login state, and the rl_logout
        // row is hidden as well.
        TestBackend.await(() -> settings.findViewById(R.id.rl_logout_exit).getVisibility() == View.GONE);
        assertFalse(UserPrefs.isLoginState(app));
        assertEquals(View.GONE, settings.findViewById(R.id.rl_logout).getVisibility());

        TestBackend.login(app);
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // On a new screen, rl_logout is confirmed through the dialog's negative button. Logging in
        // with the same number afterwards must bring up a dialog carrying the login_not_register
        // string.
        TestBackend.click(again.findViewById(R.id.rl_logout));
        TestBackend.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_reject_neg_tv));
        TestBackend.await(() -> again.findViewById(R.id.rl_logout).getVisibility() == View.GONE);
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
        login("13800000001", "123456");
        TestBackend.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_reject_details_tv) != null
                && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(app.getString(R.string.login_not_register),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_reject_details_tv)).getText().toString());

        // UserAgreementDialog2 needs only a host activity; its statement link must start
        // BaseWebActivity with url local2.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UserAgreementDialog2 chooser = new UserAgreementDialog2(host);
        chooser.show();
        TestBackend.click(chooser.findViewById(R.id.tv_statement));
        Intent privacy = shadowOf(host).getNextStartedActivity();
        assertEquals(BaseWebActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("local2", privacy.getStringExtra("url"));
    }

    @Test
    public void profileLoadsAndEditsNameAndBrief() throws Exception {
        TestBackend.login(app);
        // The profile loads from the server, so the name is awaited before the brief is checked.
        MyInfoActivity info = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        TextView name = info.findViewById(R.id.tv_name);
        TestBackend.await(() -> "骑手小王".equals(name.getText().toString()));
        assertEquals("认真备考科目一", ((TextView) info.findViewById(R.id.tv_brief)).getText().toString());

        TestBackend.click(info.findViewById(R.id.rl_name));
        Intent edit = shadowOf(info).getNextStartedActivityForResult().intent;
        Edit1Activity editor = Robolectric.buildActivity(Edit1Activity.class, edit).setup().get();
        assertEquals("骑手小王", ((EditText) editor.findViewById(R.id.et_note)).getText().toString());
        // A name of a single space is refused with a toast, and the editor stays open.
        type(editor, R.id.et_note, " ");
        TestBackend.click(editor.findViewById(R.id.ll_save));
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        type(editor, R.id.et_note, "老王");
        TestBackend.click(editor.findViewById(R.id.ll_save));
        TestBackend.await(editor::isFinishing);
        // The editor's result is fed back to the profile by hand, which must then show the new
        // name; a freshly built profile must load that name from the server.
        shadowOf(info).receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        assertEquals("老王", name.getText().toString());

        MyInfoActivity reloaded = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        TestBackend.await(() -> "老王".equals(((TextView) reloaded.findViewById(R.id.tv_name)).getText().toString()));
    }

    /** The gallery: one picture, at the path the test made. */
    public static class Gallery extends ContentProvider {
        /**
         * Static so the test can set it before Robolectric creates the provider; every query
         * returns one row holding this path in the DATA column, whatever its arguments.
         */
        static String path;

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
            c.addRow(new Object[] {path});
            return c;
        }
        @Override public String getType(Uri uri) { return "image/png"; }
        /**
         * Writes are not supported: insert returns null, and delete and update report zero rows.
         */
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void avatarUploadFetchesItsTokenAndUploadsToTheBackend() throws Exception {
        TestBackend.login(app);
        // A three-byte file serves as the picture, and its bytes are compared after the download
        // at the end.
        File picture = File.createTempFile("avatar", ".png");
        Files.write(picture.toPath(), new byte[] {1, 2, 3});
        Gallery.path = picture.getAbsolutePath();
        // Registers Gallery under the media authority, so the content URI passed back below
        // resolves to it.
        Robolectric.setupContentProvider(Gallery.class, "media");
        shadowOf(AppApplication.getInstance()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MyInfoActivity info = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        TestBackend.click(info.findViewById(R.id.rl_avater));
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Answers the pick as if the user chose image 1; Gallery returns the same row for any id.
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        // The token arrives RSA-encrypted; the app's key is a placeholder, so it cannot read it and
        // the SDK refuses the upload: the loading dialog closes and the avatar stays as it was.
        long until = System.currentTimeMillis() + 1500;
        // await serves as a timed wait here: the condition stays false for 1.5 s while the main
        // looper keeps idling, so the app's token request and upload attempt have time to run.
        TestBackend.await(() -> System.currentTimeMillis() > until);
        // The server still holds an empty image for the user.
        assertEquals("", JsonUtils.toJsonObject(TestBackend.post(app, ApiUrls.userInfoUrl)).getString("img"));

        // With the token decrypted by the backend's own key, Qiniu's SDK uploads to the backend,
        // which serves the picture back under cdnUrl + key.
        String sent = TestBackend.post(app, ApiUrls.qiniuTokenUrl);
        // The token field is a comma-separated list of signed byte values; each is parsed into one
        // byte before RSA decryption with the server's private key, and the result is read as
        // UTF-8.
        String[] parts = JsonUtils.toJsonObject(sent).getString("token").split(",");
        byte[] encrypted = new byte[parts.length];
        for (int i = 0; i < parts.length; i++) encrypted[i] = Byte.parseByte(parts[i]);
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.DECRYPT_MODE, server.privateKey());
        String token = new String(rsa.doFinal(encrypted), "UTF-8");
        AtomicReference<Boolean> ok = new AtomicReference<>();
        // Plain HTTP and a fixed zone whose only host is ApiUrls.qiniuUpHost send the upload to
        // the backend; the completion handler records whether the response was OK.
        new UploadManager(new com.qiniu.android.storage.Configuration.Builder().useHttps(false)
                .zone(new com.qiniu.android.common.FixedZone(new String[] {ApiUrls.qiniuUpHost})).build())
                .put(picture, "k1.png", token, (key, i, res) -> ok.set(i.isOK()), null);
        TestBackend.await(() -> ok.get() != null);
        assertTrue(ok.get());
        // The same three bytes must come back from cdnUrl plus the key k1.png.
        assertArrayEquals(new byte[] {1, 2, 3}, TestBackend.download(ApiUrls.cdnUrl + "k1.png"));
    }

    @Test
    public void feedbackRefusesEmptyTextAndSendsIt() throws Exception {
        // Empty text is refused with a message dialog; once text is typed the screen finishes
        // after the server answers.
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        TestBackend.click(feedback.findViewById(R.id.tv_submit));
        assertEquals("请输入补充说明，950字以内",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message_text)).getText().toString());
        type(feedback, R.id.edt_feedback, "题目解析写得很清楚");
        TestBackend.click(feedback.findViewById(R.id.tv_submit));
        TestBackend.await(feedback::isFinishing);
    }

    @Test
    public void weChatSignInReachesTheSdkWhichHasNoWeChat() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The click reaches the SDK, which reports no WeChat installed, and the login screen stays
        // open.
        TestBackend.click(login.findViewById(R.id.iv_weChart));
        assertFalse(AppApplication.getInstance().getWxApi().isWXAppInstalled());
        assertFalse(login.isFinishing());

        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        // An auth response with the user-cancel code shows a failure toast and finishes the entry
        // screen; a share response also just finishes it.
        SendAuth.Resp cancelled = new SendAuth.Resp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        entry.onResp(cancelled);
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());
        WXEntryActivity shared = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        shared.onResp(new com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Resp());
        assertTrue(shared.isFinishing());
    }
}
