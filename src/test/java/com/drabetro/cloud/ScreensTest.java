/*
 * Robolectric tests that drive each screen from its launch against a local CmsServer, which serves
 * JSON files the tests write into a temporary folder. Helpers write the data, open the home tab or
 * a special page, and then run the main looper until a condition holds. The tests cover loading
 * states, paging, header scrolling, the buttons that start other activities, the services tab's
 * login handling, and the special page's cache, slides, video and category grid.
 */
package com.drabetro.cloud;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.webkit.WebView;
import android.widget.*;

import app.special.list.SpecialListActivity;

import com.amigosoft.mylibrary.GoverFragment;
import com.cmstopcloud.librarys.utils.*;
import com.cmstopcloud.librarys.views.refresh.PullToRefreshListView;
import com.drabetro.cloud.activities.*;
import com.drabetro.cloud.base.AccountUtils;
import com.drabetro.cloud.entities.*;
import com.drabetro.cloud.helper.ReadRecordHelper;
import com.drabetro.cloud.views.*;
import com.drabetro.ctmediacloud.CTMediaCloudRequest;
import com.drabetro.ctmediacloud.server.CmsServer;
import com.google.gson.Gson;
import com.wondertek.cj_yun.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import de.greenrobot.event.EventBus;

/** Each screen from its start, against the CMS stand-in on data that the tests write. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Application context, used for resources, local storage and system services.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private File folder;
    private CmsServer server;

    @Before
    public void startCms() throws Exception {
        // A new folder for every test, so files written by one test never reach another.
        folder = Files.createTempDirectory("cms").toFile();
        server = new CmsServer(folder);
        // Set before any activity is built, so the server's base URL is in place when screens make
        // their first request.
        System.setProperty(CTMediaCloudRequest.BASE_URL_PROPERTY, server.getBaseUrl());
    }

    @After
    public void stopCms() {
        // Runs after every test, including failed ones.
        server.stop();
    }

    /** Writes the JSON, with ' for ", to the file at path. */
    private void write(String path, String json) throws Exception {
        // Creates parent folders, for example rongmei/ for rongmei/1.json.
        new File(folder, path).getParentFile().mkdirs();
        // Overwrites any earlier file at the path, which is how later openHome calls change what
        // the open screen receives next.
        Files.writeString(new File(folder, path).toPath(), json.replace('\'', '"'));
    }

    /**
     * Polls roughly 500 times. Each round sleeps 10 ms of real time so background requests can
     * finish, then advances the paused main looper by 20 ms so posted callbacks run.
     */
    private static void await(BooleanSupplier condition) throws Exception {
        for (int i = 0; !condition.getAsBoolean(); i++) {
            // Fails after about 5 s of real sleep instead of hanging.
            if (i > 500) throw new AssertionError("timed out");
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Header part of the home JSON; the trailing comma lets the list key follow, and openHome is
     * given "" to leave the header out.
     */
    private static final String HEADER = "'shangyue':{'title':'Media','desc':'Our city','url':'paper.html','listurl':'papers.html'},";
    private MainActivity activity;
    private View view;
    private LoadingView loadingView;
    private RecyclerView list;

    /** Writes a RongMei home of that many items (0: none), then opens the app unless it is open. */
    private void openHome(int items, String header) throws Exception {
        // Only item 0 has a URL, so a tap on the first row can be checked for 0.html; the titles
        // run from news 0 to news n-1.
        StringBuilder lists = new StringBuilder("{'title':'news 0','url':'0.html'}");
        for (int i = 1; i < items; i++) lists.append(",{'title':'news ").append(i).append("'}");
        // With 0 items nothing is written, so in a fresh folder the home request finds no file and
        // the screen shows load_failed.
        if (items > 0) write("rongmei/1.json", "{" + header + "'list':{'lists':[" + lists + "]}}");
        // Later calls only rewrite the data, and the open screen picks it up on its next page or
        // refresh.
        if (activity != null) return;
        // setup() creates, starts, resumes and shows the activity.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        view = activity.findViewById(R.id.main_container);
        loadingView = view.findViewById(R.id.loading_view);
        list = view.findViewById(R.id.recycler_view);
        // Returns once the first load has ended, whether it succeeded or failed.
        await(() -> !loadingView.isLoading());
    }

    /**
     * Scrolls the list to a position, lays it out again so the scroll takes effect, then sends a
     * down and a move to the refresh layout. A negative dy drags up to load more, and a positive
     * dy drags down to refresh.
     */
    private void drag(int toPosition, float dy) {
        list.scrollToPosition(toPosition);
        // Measuring and laying out at the same size puts the list's children at the new scroll
        // position before the touch arrives.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        View layout = view.findViewById(R.id.smart_refresh_layout);
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 200, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 50, 200 + dy, 0));
    }

    @Test
    public void rongMeiShowsHeaderAndPagesUntilNoMore() throws Exception {
        openHome(25, HEADER);
        assertEquals(View.GONE, loadingView.getVisibility());
        assertEquals("Media", text(view.findViewById(R.id.tv_name)));
        assertEquals("Our city", text(view.findViewById(R.id.tv_desc)));
        // 25 items were written but 20 are shown, so the first page holds 20.
        assertEquals(20, list.getAdapter().getItemCount());
        // Dragging up at the last row asks for the next page, which brings the remaining 5, for 20
        // + 5 = 25.
        drag(19, -100);
        await(() -> list.getAdapter().getItemCount() == 25);
        // Rewrites the file with 45 items while the screen stays open.
        openHome(45, HEADER);
        // The JSON has no nextpage key, so the last page answered false and this drag asks for
        // nothing, even though the file now holds 45.
        drag(24, -100);
        assertFalse("no next page, so nothing is asked", loadingView.isLoading());
        // Pulling down at the top reloads from page one, which shows 20 of the 45 again.
        drag(0, 100);
        assertTrue(loadingView.isLoading());
        await(() -> list.getAdapter().getItemCount() == 20);
    }

    @Test
    public void rongMeiFailedLoadRetriesOnTapAndAnswerWithoutHeaderShowsNoData() throws Exception {
        openHome(0, HEADER);
        assertEquals(activity.getString(R.string.load_failed), text(loadingView.getChildAt(0)));
        // The header never loaded, so the newspapers tap starts no activity.
        view.findViewById(R.id.read_newspapers).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        // This answer has items but no shangyue header; tapping the failed view retries, and the
        // answer ends in no_data.
        openHome(3, "");
        loadingView.performClick();
        await(() -> text(loadingView.getChildAt(0)).equals(activity.getString(R.string.no_data)));
    }

    @Test
    public void rongMeiTitleBarTurnsWhiteAsHeaderScrollsAway() throws Exception {
        openHome(25, HEADER);
        // The title bar's id belongs to another package's R class.
        View title = view.findViewById(com.zt.player.R.id.title);
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) title.getBackground()).getColor());
        ((NestedScrollParent) view.findViewById(R.id.nestedScrollParent)).onNestedPreScroll(list, 0, 10000, new int[2]);
        assertEquals(Color.WHITE, ((ColorDrawable) title.getBackground()).getColor());
    }

    @Test
    public void rongMeiButtonsAndItemsOpenTheirScreens() throws Exception {
        openHome(3, HEADER);
        view.findViewById(R.id.listen_radio).performClick();
        Intent radio = shadowOf(activity).getNextStartedActivity();
        // The radio button's intent carries newType and an entity.
        assertTrue(radio.getBooleanExtra("newType", false) && radio.hasExtra("entity"));
        // Built from the radio intent, the screen shows the listen_radio text, so that intent
        // carries type 1.
        Activity broadcast = Robolectric.buildActivity(TvBroadcastActivity.class, radio).setup().get();
        assertEquals(activity.getString(R.string.listen_radio), text(((ViewGroup) broadcast.findViewById(android.R.id.content)).getChildAt(0)));
        view.findViewById(R.id.watch_tv).performClick();
        // The default is 1 here, so reading 0 proves the TV button set type 0 itself.
        assertEquals(0, shadowOf(activity).getNextStartedActivity().getIntExtra("type", 1));

        view.findViewById(R.id.read_newspapers).performClick();
        // The newspapers intent is opened in a real LinkActivity to check its title and button.
        Activity link = Robolectric.buildActivity(LinkActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals(activity.getString(R.string.read_newspapers), text(link.findViewById(R.id.link_title)));
        link.findViewById(R.id.link_newspapers).performClick();
        // The button loads the newspapers extra, which is the header's listurl with a site
        // parameter appended.
        assertEquals("papers.html?site=10095", shadowOf(link.<WebView>findViewById(R.id.link_webview)).getLastLoadedUrl());

        // The first row is bound with item 0, the only one that has a URL.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent item = shadowOf(activity).getNextStartedActivity();
        assertEquals("0.html", item.getStringExtra("url"));
    }

    /**
     * Saves member m42 first so the services tab can read it, opens home without data, switches to
     * the second tab, and flushes both fragment managers so the nested GoverFragment exists.
     */
    private GoverFragment openServices() throws Exception {
        AccountEntity member = new AccountEntity();
        member.setMemberid("m42");
        AppUtil.saveDataToLocate(app, AccountUtils.ACCOUNT_KEY, member);
        openHome(0, HEADER);
        activity.findViewById(R.id.tab_other).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        // Index 1 is the second tab's fragment, added by showTab(1) after the first tab's.
        Fragment other = activity.getSupportFragmentManager().getFragments().get(1);
        other.getChildFragmentManager().executePendingTransactions();
        return (GoverFragment) other.getChildFragmentManager().findFragmentById(R.id.other_container);
    }

    @Test
    public void servicesTabGetsTheMemberAndFollowsLogins() throws Exception {
        GoverFragment gover = openServices();
        assertEquals("10095", gover.getArguments().getString("siteid"));
        // The view shows code and state lines, and code is the stored member id.
        assertEquals("code: m42\nstate: ", text(gover.getView()));
        // A failed login clears the code, and a successful one brings m42 back from storage, so
        // the tab follows login events posted on the default EventBus.
        EventBus.getDefault().post(new LoginAccountEntity(false));
        assertEquals("code: \nstate: ", text(gover.getView()));
        EventBus.getDefault().post(new LoginAccountEntity(true));
        assertEquals("code: m42\nstate: ", text(gover.getView()));
    }

    /**
     * Key holding the last refresh time, in seconds, for content 7 on site 10095.
     */
    private static final String REFRESH_KEY = "special_list_refresh_7_10095";
    private ActivityController<SpecialListActivity> controller;
    private ListView specialList;

    /** Writes special 7 (unless title is null) with tags of items a and b, then opens it. */
    private SpecialListActivity openSpecial(String title, String toparea, int tags, boolean fromLive) throws Exception {
        StringBuilder lists = new StringBuilder();
        // Tag t gets item ta, with url ta.html, and item tb, without a url.
        for (int t = 0; t < tags; t++) lists.append(t > 0 ? "," : "").append("{'tag':'tag" + t + "','lists':[{'title':'" + t + "a','url':'" + t + "a.html'},{'title':'" + t + "b'}]}");
        // toparea is spliced in as written, so a Java null becomes JSON null; with no tags the
        // list key is left out.
        if (title != null) write("special/7.json", "{'title':'" + title + "','type':1,'link':'s7.html','toparea':" + toparea + (tags > 0 ? ",'list':[" + lists + "]}" : "}"));
        // The opened entry: content 7 on site 10095, titled Opened, which later checks find in
        // sharing and in the read log.
        NewItem item = new Gson().fromJson("{contentid:'7',siteid:'10095',title:'Opened'}", NewItem.class);
        controller = Robolectric.buildActivity(SpecialListActivity.class, new Intent(app, SpecialListActivity.class)
                .putExtra("entity", item).putExtra("isFromLive", fromLive)).setup();
        specialList = ((PullToRefreshListView) controller.get().findViewById(R.id.speciallistview)).getRefreshableView();
        ViewGroup top = controller.get().findViewById(R.id.top_content);
        // Waits for rows past the header, a top view or the failed text; any of these means the
        // load has ended.
        await(() -> specialList.getCount() > 1 || top.getChildCount() > 0 || specialText(R.id.loading_view).equals(app.getString(R.string.load_failed)));
        return controller.get();
    }

    private String specialText(int id) {
        View view = controller.get().findViewById(id);
        // A LoadingView's message is its first child.
        return text(view instanceof LoadingView ? ((ViewGroup) view).getChildAt(0) : view);
    }

    private String shared(Activity activity) {
        activity.findViewById(R.id.bottom_share).performClick();
        // The started activity is a chooser, and the send intent with the text sits in its
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        return chooser.getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void firstOpenRefreshesSavesShowsAndReports() throws Exception {
        AccountEntity member = new AccountEntity();
        member.setMemberid("m1");
        AppUtil.saveDataToLocate(app, AccountUtils.ACCOUNT_KEY, member);
        Activity activity = openSpecial("Topic", "{'toptype':1,'contentid':'70'}", 3, false);
        // The answer is cached under a file key for content 7 on site 10095.
        assertNotNull(AppUtil.loadDataFromLocate(app, "special_list_file_7_10095"));
        long refreshed = XmlUtils.getInstance(app).getKeyLongValue(REFRESH_KEY, 0);
        // The row above the list ends with the saved refresh time, converted from seconds to
        // milliseconds by the factor of 1000.
        assertTrue(text(((ViewGroup) specialList.getParent()).getChildAt(0)).endsWith(TimerUtils.formatFreshDateTime(refreshed * 1000)));
        assertEquals("Topic", specialText(R.id.special_title));
        // toptype 1 shows the top image, and the tags bring up the category grid.
        assertTrue(activity.findViewById(R.id.top_imageview).isShown() && activity.findViewById(R.id.category_layout).isShown());
        // With the header at 0 and rows tag0, 0a, 0b, tag1, position 4 is tag1, a disabled section
        // row, and position 5 is its first item.
        assertEquals("tag1", ((NewItem) specialList.getItemAtPosition(4)).getTitle());
        assertFalse(specialList.getAdapter().isEnabled(4));
        assertEquals("1a", ((NewItem) specialList.getItemAtPosition(5)).getTitle());
        // Opening the page reports points for the stored member m1, counted by the server.
        await(() -> server.getPoints("m1") == 1);

        assertEquals("Topic s7.html", shared(activity));
        activity.findViewById(R.id.bottom_back).performClick();
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        // Destroying the page logs a read of the top area's contentid 70 together with the opened
        // item's title.
        assertTrue(ShadowLog.getLogsForTag("Analytics").get(0).msg.startsWith("read 70 (Opened)"));
    }

    @Test
    public void emptyAnswerShowsFailedViewAndTapRefreshes() throws Exception {
        // An empty object does not count as a page, so the first open shows load_failed.
        write("special/7.json", "{}");
        openSpecial(null, null, 0, false);
        assertEquals(app.getString(R.string.load_failed), specialText(R.id.loading_view));
        // An empty title with one tag; the tap on the loading view reloads, and sharing then falls
        // back to the opened item.
        Activity activity = openSpecial("", null, 1, false);
        controller.get().findViewById(R.id.loading_view).performClick();
        await(() -> specialList.getCount() > 1);
        assertEquals("no title: the item's", "Opened s7.html", shared(activity));
    }

    @Test
    public void cacheServesFiveMinutesThenRefreshes() throws Exception {
        openSpecial("Old", null, 1, false);
        // Dates the last refresh 4 minutes back, inside the 5-minute window, so the next open
        // serves the cached Old page even though the file now says New.
        XmlUtils.getInstance(app).saveKey(REFRESH_KEY, System.currentTimeMillis() / 1000 - 4 * 60);
        openSpecial("New", null, 1, false);
        // Runs a second of posted work and gives background threads time, so a refresh, if one had
        // been made, would have landed.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertEquals("Old", specialText(R.id.special_title));
        // Now 6 minutes old, so the next open shows the cache first and then refreshes to New.
        XmlUtils.getInstance(app).saveKey(REFRESH_KEY, System.currentTimeMillis() / 1000 - 6 * 60);
        // A null title leaves the New file from before in place.
        openSpecial(null, null, 0, false);
        assertEquals("Old", specialText(R.id.special_title));
        await(() -> specialText(R.id.special_title).equals("New"));
    }

    @Test
    public void slidesPlayWhileShownAndTapsOpenSlidesAndItems() throws Exception {
        // toptype 2 with two thumbs: s0 has a URL and s1 does not.
        Activity activity = openSpecial("Topic", "{'toptype':2,'thumbs':[{'title':'s0','url':'s0.html'},{'title':'s1'}]}", 2, false);
        ((View) activity.findViewById(R.id.slide_title).getParent()).performClick();
        assertEquals("s0.html", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
        // Row 5 is item 1a, taken from the adapter so its text colour can be checked after the
        // click.
        View row = specialList.getAdapter().getView(5, null, specialList);
        // The click greys the row and opens 1a.html.
        specialList.performItemClick(row, 5, 5);
        assertEquals(Color.GRAY, ((TextView) row).getCurrentTextColor());
        assertEquals("1a.html", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
        NewsItemEntity read = ReadRecordHelper.getInstance().getNewsItemEntity();
        // Two slides plus six list rows, since 2 tags each give 1 tag row and 2 items, make 8
        // entries, and the position points at 1a.
        assertEquals(2 + 6, read.getLists().size());
        assertEquals("1a", read.getLists().get(read.getPosition()).getTitle());
        // With no active network, a click only shows the nonet toast and starts nothing.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        specialList.performItemClick(row, 5, 5);
        assertEquals(app.getString(R.string.nonet), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Three seconds of looper time let one 3000 ms advance run, so s1 is shown.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals("s1", specialText(R.id.slide_title));
        // Pausing stops autoplay, so another 3 s leaves s1; a running chain would have wrapped to
        // s0.
        controller.pause();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals("s1", specialText(R.id.slide_title));
    }

    @Test
    public void videoPlays16To9AndResumesOnlyIfPlaying() throws Exception {
        // toptype 3 puts a video view in top_content, and there are no tags.
        ViewGroup top = openSpecial("", "{'toptype':3,'stream':'live.m3u8'}", 0, false).findViewById(R.id.top_content);
        DetailIjkVideoView video = (DetailIjkVideoView) top.getChildAt(0);
        // Height is width × 9 / 16, so a 320 px wide screen gives 180.
        assertEquals(app.getResources().getDisplayMetrics().widthPixels * 9 / 16, video.getLayoutParams().height);
        assertFalse(video.findView(video.getFullScreenBtnId()).isShown());
        // State 3, playing: the video started on its own.
        assertEquals(3, video.getCurrentState());
        controller.pause();
        // Pausing moves playing (3) to paused (4), and resume starts it again because it was
        // playing before the pause.
        assertEquals(4, video.getCurrentState());
        controller.resume();
        assertEquals(3, video.getCurrentState());
        // Opened from live on the same file in a new activity, the video stays preparing (1)
        // through pause and resume.
        top = openSpecial(null, null, 0, true).findViewById(R.id.top_content);
        controller.pause().resume();
        assertEquals("from live: not started", 1, ((DetailIjkVideoView) top.getChildAt(0)).getCurrentState());
    }

    @Test
    public void eightOrMoreCategoriesShowSevenAndMore() throws Exception {
        // Nine tags give nine categories.
        GridView grid = openSpecial("Topic", null, 9, false).findViewById(R.id.category_gridview);
        // Nine categories show seven of them plus a more cell, eight cells in all.
        assertEquals(8, grid.getAdapter().getCount());
        assertEquals(app.getString(R.string.more), grid.getAdapter().getItem(7));
        // Tapping more expands the grid to all nine.
        grid.getAdapter().getView(7, null, grid).performClick();
        assertEquals(9, grid.getAdapter().getCount());
        // Tapping category 2 scrolls the list so that tag2's first item, 2a, is the first visible
        // row.
        grid.getAdapter().getView(2, null, grid).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("2a", ((NewItem) specialList.getItemAtPosition(specialList.getFirstVisiblePosition())).getTitle());
    }
}
