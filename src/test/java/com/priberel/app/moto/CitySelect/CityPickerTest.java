/*
 * Drives the city picker and city search screens under Robolectric and checks the City each one
 * hands back. Each picker test opens CityPickerActivity through open(), which grants the location
 * permission, passes the type extra and drains the main looper so that work posted during setup
 * has run before any view is read. Rows are found by city name with position(). picked() checks
 * for result code 99 and a finishing screen before reading the City from the "city" extra. The
 * server test needs TestBackend started and logged in before the picker is created.
 */
package com.priberel.app.moto.CitySelect;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.priberel.app.moto.CitySelect.bean.City;
import com.priberel.app.moto.CitySelect.widget.SideLetterBar;
import com.priberel.app.moto.R;
import com.priberel.app.moto.TestBackend;
import com.priberel.app.moto.api.ApiUrls;
import com.priberel.app.moto.net.HttpCallbacks;
import com.priberel.app.moto.net.HttpClient;
import com.priberel.app.moto.utils.JsonUtils;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CityPickerTest {

    /**
     * Grants the permission before the activity is built, so it is already held when the screen
     * starts, and passes the type extra that the forced-pick test sets to 1.
     */
    private CityPickerActivity open(int type) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CityPickerActivity.class).putExtra("type", type);
        CityPickerActivity picker = Robolectric.buildActivity(CityPickerActivity.class, intent).setup().get();
        // Idling runs tasks posted during setup, so the list and the location row show their first
        // update when the test inspects them.
        shadowOf(Looper.getMainLooper()).idle();
        return picker;
    }

    /**
     * A linear scan that casts every adapter item to City and returns the first index whose name
     * matches, or -1 when none does.
     */
    private static int position(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(((City) list.getAdapter().getItem(i)).getName())) return i;
        }
        return -1;
    }

    /**
     * Fails the test unless result code 99 was set and the activity is finishing, then returns the
     * serialized City from the "city" extra of the result intent.
     */
    private static City picked(Activity a) {
        assertEquals(99, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
        return (City) shadowOf(a).getResultIntent().getSerializableExtra("city");
    }

    @Test
    public void pickFromTheListSortedByPinyinWithoutDuplicates() {
        CityPickerActivity picker = open(0);
        ListView list = picker.findViewById(R.id.listview_all_city);
        // In pinyin order 南京 must come before 南宁, and a -1 from position() for 南宁 would also fail
        // this check.
        int nanjing = position(list, "南京");
        assertTrue(position(list, "南宁") > nanjing);
        // Counts the rows named 南京 to show that the list holds that city exactly once.
        int count = 0;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if ("南京".equals(((City) list.getAdapter().getItem(i)).getName())) count++;
        }
        assertEquals(1, count);
        // Builds the 北京 row directly from the adapter, without the list laying it out, and checks
        // that its letter header reads B before clicking its name view.
        View row = list.getAdapter().getView(position(list, "北京"), null, list);
        assertEquals("B", ((TextView) row.findViewById(R.id.tv_letter)).getText().toString());
        row.findViewById(R.id.tv_name).performClick();
        City city = picked(picker);
        assertEquals("北京", city.getName());
        // The picked City must carry both the name and the id 110100 of the clicked row.
        assertEquals(110100, city.getId());
    }

    @Test
    public void pickAHotCityFromTheGrid() {
        CityPickerActivity picker = open(0);
        ListView list = picker.findViewById(R.id.listview_all_city);
        // Adapter row 1 holds the hot-city grid; the grid's first item becomes the expected pick
        // and must be flagged hot.
        GridView grid = list.getAdapter().getView(1, null, list).findViewById(R.id.gridview_hot_city);
        City first = (City) grid.getAdapter().getItem(0);
        assertTrue(first.isHot());
        // performItemClick with a null view and id 0 fires the grid's item listener for position 0
        // only.
        grid.performItemClick(null, 0, 0);
        assertEquals(first, picked(picker));
    }

    @Test
    public void touchingALetterJumpsToItsFirstCity() {
        CityPickerActivity picker = open(0);
        ListView list = picker.findViewById(R.id.listview_all_city);
        SideLetterBar bar = picker.findViewById(R.id.side_letter_bar);
        // 20.5/28 puts the touch halfway into the 21st of 28 equal bands, so a small rounding
        // error either way still lands in that band.
        float y = bar.getHeight() * (20.5f / 28);  // the 21st letter: S
        // One uptime value serves as both down time and event time for the two events below.
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
        TextView overlay = picker.findViewById(R.id.tv_letter_overlay);
        assertEquals("S", overlay.getText().toString());
        assertEquals(View.VISIBLE, overlay.getVisibility());
        // The list position is checked only after idling, so any scroll or layout posted to the
        // main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(position(list, "上海"), list.getFirstVisiblePosition());
        // Lifting the finger at the same point must hide the overlay.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, y, 0));
        assertEquals(View.GONE, overlay.getVisibility());
    }

    @Test
    public void searchByPartOfTheNameAndPassThePickOn() {
        // The search screen is tested on its own first; the query has a leading space and must
        // still yield six results, each containing 州.
        CitySearchActivity search = Robolectric.buildActivity(CitySearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.edittext_search_city)).setText(" 州");
        ListView results = search.findViewById(R.id.listview_result);
        assertEquals(6, results.getAdapter().getCount());
        results.performItemClick(null, 0, 0);
        City found = picked(search);
        assertTrue(found.getName().contains("州"));

        // The picker then starts search for a result, and the search screen's result intent is fed
        // back with code 99 to show that the picker returns that same City as its own result.
        CityPickerActivity picker = open(0);
        picker.findViewById(R.id.tv_search).performClick();
        Intent toSearch = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(CitySearchActivity.class.getName(), toSearch.getComponent().getClassName());
        shadowOf(picker).receiveResult(toSearch, 99, shadowOf(search).getResultIntent());
        assertEquals(found, picked(picker));
    }

    @Test
    public void withALoginThePickIsStoredOnTheServer() throws Exception {
        // The server start and the login must come before open(), so the picker is created with a
        // logged-in user.
        TestBackend.start();
        TestBackend.login(RuntimeEnvironment.getApplication());
        CityPickerActivity picker = open(0);
        ListView list = picker.findViewById(R.id.listview_all_city);
        list.getAdapter().getView(position(list, "杭州"), null, list).findViewById(R.id.tv_name).performClick();
        final AtomicReference<String> info = new AtomicReference<>();
        // Polls the user info until the server reports the picked city: a round with no match
        // clears the answer and sends a fresh request, then sleeps 50 ms and idles so that a
        // callback posted to the main looper can run.
        TestBackend.await(() -> {
            if (info.get() == null || !info.get().contains("330100")) {
                info.set(null);
                HttpClient.get(RuntimeEnvironment.getApplication(), ApiUrls.userInfoUrl, new HashMap<String, String>(),
                        new HttpCallbacks.ResponseCallback<String>() {
                            @Override public void onFailure(Request request, Exception e) { }
                            @Override public void onSuccess(String response) { info.set(response); }
                        });
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // The loop ends only when the latest answer contains 330100; otherwise await fails
            // after its ten-second limit.
            return info.get() != null && info.get().contains("330100");
        });
        assertEquals(330100, JsonUtils.toJsonObject(info.get()).getInt("city"));
    }

    @Test
    public void forcedPickRefusesBackAndTheLocationRowShowsTheFailure() throws Exception {
        // With type 1 both the system back and the on-screen back button leave the picker open,
        // and the system back also shows a toast.
        CityPickerActivity picker = open(1);
        picker.onBackPressed();
        assertEquals("请选择备考城市", ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());
        // tap() also asserts that the back button lies on screen, as a user would need.
        TestBackend.tap(picker.findViewById(R.id.img_btn_back));
        assertFalse(picker.isFinishing());

        ListView list = picker.findViewById(R.id.listview_all_city);
        // Row 0 is the location header, and after setup it shows 定位失败.
        View header = list.getAdapter().getView(0, null, list);
        assertEquals("定位失败", ((TextView) header.findViewById(R.id.tv_located_city)).getText().toString());
        // Clicking the header retries: the row reads 正在定位… until the looper is idled, then shows
        // the failure again. Each check rebuilds row 0 from the adapter, so the adapter's current
        // state is what gets read.
        header.findViewById(R.id.root_locate).performClick();
        assertEquals("正在定位…", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_located_city)).getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("定位失败", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_located_city)).getText().toString());
    }
}
