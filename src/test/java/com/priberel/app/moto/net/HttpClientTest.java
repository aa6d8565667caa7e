/*
 * Runs HttpClient requests against TestBackend, which is started before every test. The capture
 * callback writes the response string on success, or the exception on failure, into the shared
 * answer field. TestBackend.await then blocks until that field is no longer null. The tests read
 * JsonUtils codes from the replies: 1, 0 and 2 for logins, -2 then 1 for user info around storing
 * a token with UserPrefs. When nothing answers, the test expects an IOException.
 */
package com.priberel.app.moto.net;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.Looper;

import com.priberel.app.moto.TestBackend;
import com.priberel.app.moto.api.ApiUrls;
import com.priberel.app.moto.mode.User;
import com.priberel.app.moto.utils.JsonUtils;
import com.priberel.app.moto.utils.UserPrefs;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Request;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HttpClientTest {
    /**
     * Sent as the password in the logins expected to succeed; the wrong-password case sends "bad"
     * instead.
     */
    private static final String PASSWORD_123456 = "e14fcd72fc01736928c70c08a0328de5";
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Null means no reply yet; afterwards it holds either a String or an Exception, which is why
     * callers cast after await.
     */
    private final AtomicReference<Object> answer = new AtomicReference<>();

    @Before
    public void startBackend() throws Exception {
        TestBackend.start();
    }

    private HttpCallbacks.ResponseCallback<String> capture() {
        return new HttpCallbacks.ResponseCallback<String>() {
            @Override
            public void onFailure(Request request, Exception e) {
                // Both outcomes must be delivered on the main looper, not on the network thread.
                assertSame(Looper.getMainLooper(), Looper.myLooper());
                answer.set(e);
            }

            @Override
            public void onSuccess(String response) {
                assertSame(Looper.getMainLooper(), Looper.myLooper());
                answer.set(response);
            }
        };
    }

    private String login(String phone, String password) throws Exception {
        // Cleared first so that await waits for this login's reply rather than returning on one
        // left by an earlier request.
        answer.set(null);
        JSONObject body = new JSONObject().put("phone", phone).put("password", password);
        HttpClient.post(app, ApiUrls.loginUrl, body, capture());
        TestBackend.await(() -> answer.get() != null);
        return (String) answer.get();
    }

    @Test
    public void loginAnswersTheCodesTheScreensCheck() throws Exception {
        String ok = login("13800000001", PASSWORD_123456);
        assertEquals(1, JsonUtils.getCode(ok));
        User user = JsonUtils.fromJson(JsonUtils.getData(ok), User.class);
        assertEquals("13800000001", user.getPhone());
        assertFalse(user.getToken().isEmpty());
        String wrong = login("13800000001", "bad");
        assertEquals(0, JsonUtils.getCode(wrong));
        assertEquals("密码错误", JsonUtils.getMessage(wrong));
        // A different phone with the correct password must answer code 2, kept apart from the
        // wrong-password code 0.
        assertEquals(2, JsonUtils.getCode(login("13900000009", PASSWORD_123456)));
    }

    @Test
    public void authenticatedRequestCarriesTheToken() throws Exception {
        HttpClient.post(app, ApiUrls.userInfoUrl, new HashMap<String, String>(), capture());
        TestBackend.await(() -> answer.get() != null);
        assertEquals(-2, JsonUtils.getCode((String) answer.get()));

        User user = JsonUtils.fromJson(JsonUtils.getData(login("13800000001", PASSWORD_123456)), User.class);
        UserPrefs.setToken(user.getToken(), app);
        // login left its own reply in answer, so without this reset the next await would return
        // immediately with the login text.
        answer.set(null);
        HttpClient.get(app, ApiUrls.userInfoAltUrl, new HashMap<String, String>(), capture());
        TestBackend.await(() -> answer.get() != null);
        String info = (String) answer.get();
        assertEquals(1, JsonUtils.getCode(info));
        assertEquals("骑手小王", JsonUtils.toJsonObject(info).getString("name"));
        // Checks that the raw reply text contains no "password" anywhere, not just that a field is
        // absent.
        assertFalse(info.contains("password"));
    }

    @Test
    public void serverDownReachesOnFailureOnTheMainThread() throws Exception {
        // Nothing is expected to listen on port 1 of the loopback address, so the connection
        // itself fails and onFailure gets the IOException.
        HttpClient.post(app, "http://127.0.0.1:1/api/user/info", new HashMap<String, String>(), capture());
        TestBackend.await(() -> answer.get() != null);
        assertTrue(answer.get() instanceof java.io.IOException);
    }
}
