/*
 * Exercises the media and reading screens. These include video playback and its play count, the
 * paged video list, and the sign-picture browser down to its full-size preview. They also include
 * the topic page and its link into practice, teacher guidance videos and sharing, lecture lists,
 * static notice pages, and the links page with likes, views and paging. Screens load over
 * TestBackend, so most checks wait until an adapter reaches an expected size, then force a layout
 * so rows exist before clicking them. Server-side effects are read back by posting to the same
 * ApiUrls the app uses. Failure paths are driven by stopping the backend mid-test and starting it
 * again.
 */
package com.priberel.app.moto.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.priberel.app.moto.R;
import com.priberel.app.moto.TestBackend;
import com.priberel.app.moto.api.ApiUrls;
import com.priberel.app.moto.activity.now.FourDaysActivity;
import com.priberel.app.moto.activity.now.TopicActivity;
import com.priberel.app.moto.activity.now.VideoPlayMoreActivity;
import com.priberel.app.moto.base.BaseWebActivity;
import com.priberel.app.moto.view.ShareDialog;
import com.priberel.app.moto.view.UserAgreementDialog2;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MediaTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void start() throws Exception {
        TestBackend.start();
    }

    /**
     * RecyclerView creates no child views until measured and laid out. This fixes the width at
     * 1000 px and allows up to 4000 px of height, so getChildAt finds the rows that fit. Call it
     * again after the adapter changes.
     */
    public static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1000, 4000);
    }

    /**
     * Parses the data part of a list response as a JSON array and returns the exposure count of
     * its first entry.
     */
    private int views(String list) throws Exception {
        return new org.json.JSONArray(com.priberel.app.moto.utils.JsonUtils.getData(list)).getJSONObject(0).getInt("exposure");
    }

    @Test
    public void playingAVideoGivesThePlayerItsUrlAndCountsThePlay() throws Exception {
        String url = ApiUrls.cdnUrl + "lesson.mp4";
        // The play count is read before playback so the later check can expect exactly one more.
        int before = views(TestBackend.post(app, ApiUrls.examVideoUrl + "?carType=1&subjectType=1"));
        PlayActivity play = Robolectric.buildActivity(PlayActivity.class,
                new Intent(app, PlayActivity.class).putExtra("url", url).putExtra("id", 111)).setup().get();
        StandardGSYVideoPlayer player = play.findViewById(R.id.video_player);
        assertEquals(url, player.getUrl());
        // In an MP4 file bytes 4 to 7 hold the ftyp box type, so this shows the URL serves a video
        // file rather than an error page.
        assertEquals("ftyp", new String(TestBackend.download(url), 4, 4, "US-ASCII"));
        // The count rises through a request that ends after setup, so the test polls until it is
        // one higher.
        TestBackend.await(() -> views(TestBackend.post(app, ApiUrls.examVideoUrl + "?carType=1&subjectType=1")) == before + 1);
    }

    @Test
    public void moreVideosPageInAndALockedOneAsksForLogin() throws Exception {
        VideoPlayMoreActivity more = Robolectric.buildActivity(VideoPlayMoreActivity.class,
                new Intent(app, VideoPlayMoreActivity.class).putExtra("carType", 1).putExtra("title", "免费视频")).setup().get();
        RecyclerView list = more.findViewById(R.id.recycler_view);
        // The first page holds 6 videos and the next load adds 2, reaching 8.
        TestBackend.await(() -> list.getAdapter().getItemCount() == 6);
        more.onLoadMore(more.findViewById(R.id.refresh_layout));
        TestBackend.await(() -> list.getAdapter().getItemCount() == 8);
        layout(list);
        // Row 1 is locked and shows the login prompt dialog, while the free row 0 starts
        // PlayActivity.
        TestBackend.click(list.getChildAt(1));
        assertTrue(ShadowDialog.getLatestDialog() instanceof UserAgreementDialog2);
        TestBackend.click(list.getChildAt(0));
        assertEquals(PlayActivity.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pictureGroupsAGroupAPictureAndItsPreview() throws Exception {
        StudyPicActivity groups = Robolectric.buildActivity(StudyPicActivity.class).setup().get();
        RecyclerView rows = groups.findViewById(R.id.recycle);
        // Three groups are expected. Each group row holds its own nested RecyclerView of icons,
        // which needs its own layout pass.
        TestBackend.await(() -> rows.getAdapter().getItemCount() == 3);
        layout(rows);
        RecyclerView icons = rows.getChildAt(0).findViewById(R.id.recycle);
        layout(icons);
        // The first icon of the first group opens the second level with that group's title.
        TestBackend.click(icons.getChildAt(0));
        Intent group = shadowOf(groups).getNextStartedActivity();
        assertEquals("交通标志", group.getStringExtra("title"));
        StudyTwoPicActivity two = Robolectric.buildActivity(StudyTwoPicActivity.class, group).setup().get();
        GridView grid = two.findViewById(R.id.gridview);
        TestBackend.await(() -> grid.getAdapter().getCount() == 3);
        // Grid position 1 opens the picture pager already turned to page 1.
        grid.performItemClick(null, 1, 1);
        Intent info = shadowOf(two).getNextStartedActivity();
        StudyPicInfoActivity pictures = Robolectric.buildActivity(StudyPicInfoActivity.class, info).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewPager) pictures.findViewById(R.id.viewPager)).getCurrentItem());
        androidx.fragment.app.Fragment shown = null;
        // The shown page is found by its name text because the pager also keeps neighbouring
        // fragments; fragments without a view are skipped.
        for (androidx.fragment.app.Fragment f : pictures.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && "禁止驶入".equals(((TextView) f.getView().findViewById(R.id.tv_name)).getText().toString())) shown = f;
        }
        assertNotNull(shown);
        TestBackend.click(shown.getView().findViewById(R.id.iv_icon));
        Intent preview = shadowOf(pictures).getNextStartedActivity();
        // The preview holds only the tapped picture, a single page.
        PreImageActivity big = Robolectric.buildActivity(PreImageActivity.class, preview).setup().get();
        assertEquals(1, ((ViewPager) big.findViewById(R.id.mViewPagerPreImage)).getAdapter().getCount());
    }

    @Test
    public void topicsTeacherGuidanceLecturesAndStaticPages() throws Exception {
        TopicActivity topics = Robolectric.buildActivity(TopicActivity.class).setup().get();
        ListView rows = (ListView) TestBackend.onScreen(topics.findViewById(R.id.list_view));
        // The topic page has 7 rows, and the category grid sits in row 5.
        assertEquals(7, rows.getAdapter().getCount());
        GridView signs = rows.getChildAt(5).findViewById(R.id.list_view);   // 知识分类
        TestBackend.tap(signs.getChildAt(1));                               // 交通标志
        Intent toPractice = shadowOf(topics).getNextStartedActivity();
        // The category reaches practice as titleType 6 with subjectType 302, and that set holds
        // two questions.
        assertEquals(6, toPractice.getIntExtra("titleType", 0));
        assertEquals(302, toPractice.getIntExtra("subjectType", 0));
        RandomSelectAct practice = PracticeTest.open(toPractice);
        assertEquals("1/2", ((TextView) practice.findViewById(R.id.tv_pos)).getText().toString());

        TeacherGuidanceActivity guidance = Robolectric.buildActivity(TeacherGuidanceActivity.class).setup().get();
        RecyclerView videos = guidance.findViewById(R.id.rv_video_list);
        // Eight videos are expected. In the first row the overlay view_ is hidden, and its
        // thumbnail arrives after a load, hence the wait. Its badge is the free icon, while row 1
        // shows the default badge.
        TestBackend.await(() -> videos.getAdapter().getItemCount() == 8);
        layout(videos);
        View first = videos.getChildAt(0);
        assertFalse(first.findViewById(R.id.view_).isShown());
        TestBackend.await(() -> ((android.widget.ImageView) first.findViewById(R.id.iv_exam2_video)).getDrawable() != null);
        assertEquals(R.drawable.ic_video_board_free_normal,
                shadowOf(((android.widget.ImageView) first.findViewById(R.id.iv_type)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_video_board_default_normal,
                shadowOf(((android.widget.ImageView) videos.getChildAt(1).findViewById(R.id.iv_type)).getDrawable()).getCreatedFromResId());
        TestBackend.click(videos.getChildAt(0));
        assertEquals(PlayActivity.class.getName(), shadowOf(guidance).getNextStartedActivity().getComponent().getClassName());
        layout(videos);
        // Row 3 needs a login: it shows the login prompt and starts no activity.
        TestBackend.click(videos.getChildAt(3));
        assertTrue(ShadowDialog.getLatestDialog() instanceof UserAgreementDialog2);
        assertNull(shadowOf(guidance).getNextStartedActivity());
        // Share is triggered through the click handler directly. Choosing WeChat in the share
        // dialog ends in the failure toast once the main looper runs.
        guidance.onViewClicked(guidance.findViewById(R.id.tv_share));
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
        TestBackend.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_weixin));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());

        // The lecture type is passed as a String extra. The test waits for both the list and the
        // banner image before the backend is stopped.
        FourDaysActivity lectures = Robolectric.buildActivity(FourDaysActivity.class,
                new Intent(app, FourDaysActivity.class).putExtra("type", "2")).setup().get();
        RecyclerView lectureList = lectures.findViewById(R.id.recyclerview);
        TestBackend.await(() -> lectureList.getAdapter().getItemCount() > 0);
        TestBackend.await(() -> ((android.widget.ImageView) lectures.findViewById(R.id.iv_banner)).getDrawable() != null);
        // A refresh that fails leaves the list empty, and the list is told so.
        layout(lectureList);
        // With the backend stopped, autoRefresh must fail. The loop advances the main looper in 50
        // ms steps so the refresh animation and its callbacks run until the layout returns to the
        // idle state.
        TestBackend.stop();
        com.scwang.smart.refresh.layout.SmartRefreshLayout pull = lectures.findViewById(R.id.smartrefresh);
        pull.autoRefresh();
        TestBackend.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            return pull.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None;
        });
        layout(lectureList);
        // After the failed refresh the laid-out list has no rows.
        assertEquals(0, lectureList.getChildCount());
        // The backend runs again for the rest of the test.
        TestBackend.start();

        Activity notice = Robolectric.buildActivity(FsgaActivity.class).setup().get();
        assertTrue(((TextView) notice.findViewById(R.id.tv_about)).getText().toString().contains("90分及格"));
        // Each static page must show a non-empty title and finish when its left button is tapped.
        for (Class<? extends Activity> page : new Class[] {TrafficActivity.class, TranShoushiActivity.class, FsgaActivity.class}) {
            Activity shown = Robolectric.buildActivity(page).setup().get();
            assertFalse(((TextView) shown.findViewById(R.id.title_text)).getText().toString().isEmpty());
            TestBackend.tap(shown.findViewById(R.id.leftbtn));
            assertTrue(shown.isFinishing());
        }
    }

    @Test
    public void linksPageOpenCountAndLike() throws Exception {
        TestBackend.login(app);
        MyJiaKaoInfoListActivity links = Robolectric.buildActivity(MyJiaKaoInfoListActivity.class).setup().get();
        RecyclerView list = links.findViewById(R.id.list_jiakao);
        TestBackend.await(() -> list.getAdapter().getItemCount() > 0);
        layout(list);
        View first = list.getChildAt(0);
        String likes = ((TextView) first.findViewById(R.id.text_like_count)).getText().toString();
        // Tapping the like area raises the shown count by one; the list is laid out again so the
        // rebound row is read.
        TestBackend.click(first.findViewById(R.id.layout_fav));
        layout(list);
        assertEquals(String.valueOf(Integer.parseInt(likes) + 1), ((TextView) list.getChildAt(0).findViewById(R.id.text_like_count)).getText().toString());
        // With checkActivities on, Robolectric fails a startActivity whose target the manifest
        // does not declare, so the web page launch is checked against the manifest.
        shadowOf(links.getApplication()).checkActivities(true);
        TestBackend.click(list.getChildAt(0));
        Intent web = shadowOf(links).getNextStartedActivity();
        assertEquals(BaseWebActivity.class.getName(), web.getComponent().getClassName());
        // The page URL serves the article. The server list then reports 11 views and isLike 2,
        // polled because the view count is sent after the launch.
        assertTrue(new String(TestBackend.download(web.getStringExtra("url")), "UTF-8").contains("<h1>驾考资讯1：新规解读</h1>"));
        TestBackend.await(() -> TestBackend.post(app, ApiUrls.customLinksUrl + "?type=10&num=1&size=10").contains("\"exposureNum\":11"));
        assertTrue(TestBackend.post(app, ApiUrls.customLinksUrl + "?type=10&num=1&size=10").contains("\"isLike\":2"));

        // A load more that fails asks for the same page the next time: entries 11 to 20 follow.
        com.scwang.smart.refresh.layout.SmartRefreshLayout more = links.findViewById(R.id.refreshLayout_jiakao_list);
        // The page size is 10, so ending at 20 means the failed page was asked for again, with
        // nothing skipped or doubled.
        TestBackend.stop();
        loadMore(more);
        TestBackend.start();
        loadMore(more);
        assertEquals(20, list.getAdapter().getItemCount());
    }

    /** Pulls the list up for its next page and waits until the load more has ended. */
    static void loadMore(com.scwang.smart.refresh.layout.SmartRefreshLayout layout) throws Exception {
        layout.autoLoadMore();
        TestBackend.await(() -> {
            // Each check advances the main looper clock by 50 ms so the pull-up animation and the
            // response callbacks run. State None means the load has ended, whether it succeeded or
            // failed.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            return layout.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None;
        });
    }
}
