/*
 * Drives the paid-membership screens under Robolectric against a test backend that setup starts
 * fresh for each test. The screens covered are the VIP page, its payment sheet with a coupon,
 * WeChat and Alipay payment results, and the benefits, coupon and order lists. Setup stores a
 * price of 9.9, a list price of 50.00 and product type 11 in UserPrefs, and the pages read these
 * back, so every asserted total follows from those values. Most steps click a view, then poll with
 * TestBackend.await until the server answer has reached the UI, and only then assert.
 */
package com.priberel.app.moto.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.priberel.app.moto.R;
import com.priberel.app.moto.TestBackend;
import com.priberel.app.moto.activity.now.CouponActivity;
import com.priberel.app.moto.activity.now.Featured200Activity;
import com.priberel.app.moto.activity.now.OrderListActivity;
import com.priberel.app.moto.api.ApiUrls;
import com.priberel.app.moto.mode.PaySuccess;
import com.priberel.app.moto.server.BackendServer;
import com.priberel.app.moto.utils.JsonUtils;
import com.priberel.app.moto.utils.UserPrefs;
import com.priberel.app.moto.view.UserAgreementDialog2;
import com.priberel.app.moto.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.concurrent.atomic.AtomicReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    /**
     * Application context shared with UserPrefs and TestBackend, so every preference write and
     * login in a test lands in the same storage the screens read.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Backend started in setup; tests read the order numbers it received and mark an order paid
     * through it.
     */
    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = TestBackend.start();
        // The price stored under index 1 drives the 9.9 discount label and the sheet total; once
        // the 3.0 coupon is applied the total becomes 9.9 - 3.0 = 6.9.
        UserPrefs.setMoney("9.9", app, 1);
        UserPrefs.setJiamoney("50.00", app, 1);
        UserPrefs.setMtcProductType(11, app);
    }

    /**
     * Casts the found view to TextView, so the id must name a TextView under root or the call
     * throws.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Runs the activity through its lifecycle, then waits until the first comment text is
     * non-empty, which shows the comment request has answered, so callers can assert on loaded
     * content.
     */
    private Vip2Activity openVip() throws Exception {
        Vip2Activity vip = Robolectric.buildActivity(Vip2Activity.class).setup().get();
        TestBackend.await(() -> !text(vip.getWindow().getDecorView(), R.id.tv_comment_fun1).isEmpty());
        return vip;
    }

    @Test
    public void vipPageShowsThePricesAndCommentsAndAsksALoggedOutUserToLogIn() throws Exception {
        Vip2Activity vip = openVip();
        View root = vip.getWindow().getDecorView();
        assertEquals("特惠价  9.9", text(root, R.id.tv_discount_price));
        assertEquals("原价￥50.00", text(root, R.id.tv_price));
        assertEquals("李同学", text(root, R.id.tv_comment_fun1));
        assertEquals("精选题很有用，考试原题很多", text(root, R.id.tv_comment_fun4));
        // Logged out, the pay button opens the agreement dialog instead of a payment sheet.
        TestBackend.click(vip.findViewById(R.id.bt_pay));
        assertTrue(ShadowDialog.getLatestDialog() instanceof UserAgreementDialog2);
    }

    @Test
    public void buyingWithACouponCreatesAnUnpaidOrderAndTheUserStaysNonVip() throws Exception {
        TestBackend.login(app);
        Vip2Activity vip = openVip();
        TestBackend.click(vip.findViewById(R.id.ll_pay));
        // The sheet's decor view stays attached and is read again after the coupon result, which
        // updates the same sheet rather than opening a new one.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(" ￥9.9", text(sheet, R.id.dialog_payment_total));
        assertEquals("购买", text(sheet, R.id.dialog_payment_buy));  // drawn over the pay button, not under it
        assertTrue(sheet.findViewById(R.id.dialog_payment_buy).getZ() >= sheet.findViewById(R.id.dialog_payment_pay).getZ());
        TestBackend.click(sheet.findViewById(R.id.dialog_payment_coupon_layout));
        // The coupon screen is started for a result, so the same intent is used both to build that
        // screen here and to hand its result back later.
        Intent toCoupons = shadowOf(vip).getNextStartedActivityForResult().intent;
        assertEquals(1, toCoupons.getIntExtra("type", 0));
        CouponActivity coupons = Robolectric.buildActivity(CouponActivity.class, toCoupons).setup().get();
        RecyclerView unused = (RecyclerView) ((ViewPager) coupons.findViewById(R.id.vp_coupon)).getChildAt(0);
        TestBackend.await(() -> unused.getAdapter().getItemCount() == 1);
        // Measure and layout are called by hand so the RecyclerView creates its child views before
        // getChildAt(0) is clicked.
        unused.measure(0, 0);
        unused.layout(0, 0, 1000, 1000);
        TestBackend.click(unused.getChildAt(0));
        assertEquals(404, shadowOf(coupons).getResultCode());
        // Delivers the coupon screen's result code and intent to the VIP activity as an activity
        // result; the sheet then shows 6.9 with a 3.0 discount line.
        shadowOf(vip).receiveResult(toCoupons, 404, shadowOf(coupons).getResultIntent());
        assertEquals(" ￥6.9", text(sheet, R.id.dialog_payment_total));
        assertEquals("-￥3.0", text(sheet, R.id.dialog_payment_discount));

        TestBackend.click(sheet.findViewById(R.id.dialog_payment_pay));
        // Exactly one order number on the server proves the order request went out before the
        // error toast is checked.
        TestBackend.await(() -> server.orderNumbers().size() == 1);
        // The order cannot be decrypted with the placeholder key, so no payment is started with it.
        TestBackend.await(() -> app.getString(R.string.data_error).equals(ShadowToast.getTextOfLatestToast()));
        // Queries orders as the logged-in user: the one order keeps the discounted 6.9 and status
        // 0, and since nothing was paid the VIP flag stays false and the qualifications answer
        // holds type 0.
        String orders = TestBackend.post(app, ApiUrls.orderQueryUrl);
        assertEquals("6.9", JsonUtils.parseList(JsonUtils.getData(orders), com.priberel.app.moto.mode.OrderInfo.class).get(0).getPrice());
        assertTrue(orders.contains("\"status\":0"));
        assertFalse(UserPrefs.isExamVip(app));
        assertTrue(TestBackend.post(app, ApiUrls.qualificationsUrl).contains("\"type\":0"));
    }

    public static class PaidListener {
        final AtomicReference<PaySuccess> got = new AtomicReference<>();

        @Subscribe
        public void onPaid(PaySuccess event) {
            got.set(event);
        }
    }

    @Test
    public void aPaidWeChatResultPostsPaySuccessAndReloadsTheVipState() throws Exception {
        TestBackend.login(app);
        openVip();
        Vip2Activity vip = openVip();
        TestBackend.click(vip.findViewById(R.id.bt_pay));
        TestBackend.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_payment_pay));
        TestBackend.await(() -> server.orderNumbers().size() == 1);
        // The server marks the order paid before the payment result arrives, so the VIP reload
        // that follows finds a paying user.
        server.payOrder(server.orderNumbers().get(0));

        PaidListener listener = new PaidListener();
        // Registered only around onResp, so only events posted by that call are recorded.
        EventBus.getDefault().register(listener);
        WXPayEntryActivity result = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp paid = new PayResp();
        paid.errCode = 0;
        // errCode 0 is the WeChat SDK's success code; the result screen posts PaySuccess with
        // isSuccss 1 and shows the VIP layout.
        result.onResp(paid);
        EventBus.getDefault().unregister(listener);
        assertEquals(1, listener.got.get().getIsSuccss());
        assertEquals(View.VISIBLE, result.findViewById(R.id.rl_vip).getVisibility());
        // Waiting for the activity to finish also waits for the reload that sets the exam VIP flag
        // asserted next.
        TestBackend.await(result::isFinishing);
        assertTrue(UserPrefs.isExamVip(app));

        WXPayEntryActivity cancelled = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp cancel = new PayResp();
        // -2 is the SDK's user-cancel code, answered with a cancel toast.
        cancel.errCode = -2;
        cancelled.onResp(cancel);
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPaidAlipayResultOnTheSkillsPageOpensTheBenefitsAndSaysNoFailure() throws Exception {
        Featured200Activity offer = Robolectric.buildActivity(Featured200Activity.class).setup().get();
        // The private payHandler field is read by reflection so a payment result can be posted to
        // it directly; renaming the field breaks this test.
        java.lang.reflect.Field handler = Featured200Activity.class.getDeclaredField("payHandler");
        handler.setAccessible(true);
        java.util.HashMap<String, String> paid = new java.util.HashMap<>();
        paid.put("result", "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\"}}");
        ((android.os.Handler) handler.get(offer)).obtainMessage(0, paid).sendToTarget();
        // Runs the posted message on the main looper before anything is asserted.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(VipPrivilegeActivity.class.getName(), shadowOf(offer).getNextStartedActivity().getComponent().getClassName());
        // A null latest toast shows that no failure message appeared.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void benefitsCouponsAndOrdersShowWhatTheServerHolds() throws Exception {
        VipPrivilegeActivity benefits = Robolectric.buildActivity(VipPrivilegeActivity.class).setup().get();
        // The benefits list holds four rows even with no user logged in.
        assertEquals(4, ((ListView) benefits.findViewById(R.id.list_quanyi)).getAdapter().getCount());

        TestBackend.login(app);
        CouponActivity coupons = Robolectric.buildActivity(CouponActivity.class).setup().get();
        ViewPager pages = coupons.findViewById(R.id.vp_coupon);
        TestBackend.await(() -> ((RecyclerView) pages.getChildAt(0)).getAdapter().getItemCount() == 1);
        pages.setCurrentItem(2);
        // With page 2 selected the pager has built its other pages; the asserted a + b - 1 == 1
        // means those two lists hold two items together.
        assertEquals(1, ((RecyclerView) pages.getChildAt(1)).getAdapter().getItemCount()
                + ((RecyclerView) pages.getChildAt(pages.getChildCount() - 1)).getAdapter().getItemCount() - 1);

        OrderListActivity none = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        // This test's backend holds no orders, so the order list ends on its empty-state view.
        TestBackend.await(() -> none.findViewById(R.id.noitemview).getVisibility() == View.VISIBLE);
    }
}
