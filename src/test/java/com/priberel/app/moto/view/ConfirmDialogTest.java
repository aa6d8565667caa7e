/*
 * Robolectric tests of ConfirmDialog shown over a set-up Activity, read through its three TextView
 * IDs. The constructor texts must appear in the title, negative and positive views, and clicks
 * must reach the listener. The dialog closes only when a listener is set. The last test pins
 * literal resource numbers and resolves one string by its number.
 */
package com.priberel.app.moto.view;

import static org.junit.Assert.*;

import android.app.Activity;
import android.widget.TextView;

import com.priberel.app.moto.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfirmDialogTest {

    @Test
    public void showsTextsAndReportsTheButtonPressed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ConfirmDialog dialog = new ConfirmDialog(activity, "退出登录？", "取消", "确定");
        // Collects every callback, so exactly "pos" proves the positive button fired once and the
        // negative one not at all.
        final StringBuilder pressed = new StringBuilder();
        dialog.setListener(new ConfirmDialog.ConfirmListener() {
            @Override public void onNegative() { pressed.append("neg"); }
            @Override public void onPositive() { pressed.append("pos"); }
        });
        dialog.show();
        TextView title = dialog.findViewById(R.id.dialog_reject_details_tv);
        TextView neg = dialog.findViewById(R.id.dialog_reject_neg_tv);
        TextView pos = dialog.findViewById(R.id.dialog_reject_pos_tv);
        assertEquals("退出登录？", title.getText().toString());
        assertEquals("取消", neg.getText().toString());
        assertEquals("确定", pos.getText().toString());
        pos.performClick();
        assertEquals("pos", pressed.toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void withoutListenerButtonsDoNotClose() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ConfirmDialog dialog = new ConfirmDialog(activity, "提示", "知道了", true);
        dialog.show();
        // With this constructor the negative button must be GONE, taking no space, not merely
        // invisible.
        assertEquals(android.view.View.GONE, dialog.findViewById(R.id.dialog_reject_neg_tv).getVisibility());
        dialog.findViewById(R.id.dialog_reject_pos_tv).performClick();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void numericIdsKeepTheirValues() {
        // Literal numbers, so any renumbering of the generated R values fails here; getString by
        // number then checks that the number still maps to the expected text.
        assertEquals(2131297053, R.id.title_text);
        assertEquals(0x7f0c0147, R.layout.vip2_activity);
        assertEquals(2131755457, R.string.data_error);
        assertEquals(0x7f0e012c, R.mipmap.lock_icon);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals("数据异常，请稍后再试", activity.getString(2131755457));
    }
}
