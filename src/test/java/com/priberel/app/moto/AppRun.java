/*
 * A Robolectric test that walks through the app's first launch. It starts TestBackend, creates the
 * splash and answers its permission request, picks a city in CityPickerActivity and passes the
 * result back, then opens MainActivity and switches two tabs. shot() renders a screen's root view
 * into a 1080-wide bitmap and saves it as a numbered PNG, and dialogs() does the same for every
 * dialog still showing. The steps must run in this order, since each one reads the intent the step
 * before made the splash start.
 */
package com.priberel.app.moto;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.priberel.app.moto.CitySelect.CityPickerActivity;
import com.priberel.app.moto.CitySelect.bean.City;
import com.priberel.app.moto.activity.MainActivity;
import com.priberel.app.moto.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): runs the app from its launcher under Robolectric with the backend
 * stand-in, as a first-time user goes (permissions, city, home and its tabs), and writes a PNG of
 * each screen reached to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AppRun {
    /**
     * Counts shots across the run to prefix the file names, so the third shot is saved as
     * "3-home.png".
     */
    private int shots;

    private void shot(View root, String name) throws Exception {
        int w = 1080, h = 1920;
        // Activity windows fill exactly 1920 px, while dialogs get at most 1920, so their image is
        // only as tall as their content.
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, root.getContext() instanceof Activity ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST));
        root.layout(0, 0, w, root.getMeasuredHeight());
        // createBitmap rejects a height of 0, hence the minimum of 1.
        Bitmap bmp = Bitmap.createBitmap(w, Math.max(1, root.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File out = new File("target/screens/" + (++shots) + "-" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screen: " + out);
    }


    private void dialogs(String name) throws Exception {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) shot(dialog.getWindow().getDecorView(), name + "-" + dialog.getClass().getSimpleName());
        }
        // Resetting means the next call sees only dialogs shown after this one.
        ShadowDialog.reset();
    }

    @Test
    public void run() throws Exception {
        TestBackend.start();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shot(splash.getWindow().getDecorView(), "splash");
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // Takes off any activity start recorded so far, so the next one read follows the
        // permission answer.
        shadowOf(splash).getNextStartedActivity();
        shadowOf(splash.getApplication()).grantPermissions(request.requestedPermissions);
        // A fresh int array is all zeros, which equals PERMISSION_GRANTED, so every permission
        // reads as granted.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);

        Intent toPicker = TestBackend.nextStarted(splash);
        CityPickerActivity picker = Robolectric.buildActivity(CityPickerActivity.class, toPicker).setup().get();
        // Runs the work posted to the main thread, so the city list is filled before it is
        // searched.
        shadowOf(Looper.getMainLooper()).idle();
        shot(picker.getWindow().getDecorView(), "city-picker");
        ListView cities = picker.findViewById(R.id.listview_all_city);
        for (int i = 0; i < cities.getAdapter().getCount(); i++) {
            Object city = cities.getAdapter().getItem(i);
            if (city instanceof City && "北京".equals(((City) city).getName())) {
                // Clicks the name view of the row built for that city, and the loop stops at the
                // first match.
                cities.getAdapter().getView(i, null, cities).findViewById(R.id.tv_name).performClick();
                break;
            }
        }
        // Feeds the picker's result code and intent back to the splash as its activity result.
        shadowOf(splash).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, TestBackend.nextStarted(splash)).setup().get();
        // Waits until at least two dialogs have been shown before the first home shot.
        TestBackend.await(() -> ShadowDialog.getShownDialogs().size() >= 2);
        shot(main.getWindow().getDecorView(), "home");
        dialogs("home");
        for (int tab : new int[]{R.id.rl_tab_sign, R.id.rl_tab_my}) {
            TestBackend.click(main.findViewById(tab));
            // The pause gives background work time to finish, and idling the main looper then runs
            // what that work posted.
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idle();
            shot(main.getWindow().getDecorView(), tab == R.id.rl_tab_sign ? "advisory-tab" : "my-tab");
        }
    }
}
