package com.drabetro.cloud.fragments;

import static com.drabetro.cloud.CmsTestServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.drabetro.cloud.CmsTestServer;
import com.drabetro.cloud.activities.LinkActivity;
import com.drabetro.cloud.activities.MainActivity;
import com.drabetro.cloud.activities.TvBroadcastActivity;
import com.drabetro.cloud.entities.MenuChildEntity;
import com.drabetro.cloud.views.LoadingView;
import com.drabetro.cloud.views.NestedScrollParent;
import com.wondertek.cj_yun.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RongMeiFragmentTest {
    @Rule
    public CmsTestServer cms = new CmsTestServer();
    private MainActivity activity;
    private View view;

    private void writeHome(int items, boolean withHeader) throws Exception {
        StringBuilder list = new StringBuilder();
        for (int i = 0; i < items; i++) {
            list.append(i > 0 ? "," : "").append("{\"title\":\"news ").append(i).append("\",\"url\":\"http://localhost/news/").append(i).append("\"}");
        }
        String header = withHeader ? "\"shangyue\":{\"title\":\"Media\",\"desc\":\"Our city\",\"url\":\"http://localhost/paper\",\"listurl\":\"http://localhost/papers\"}," : "";
        cms.write("rongmei/1.json", "{" + header + "\"list\":{\"lists\":[" + list + "]}}");
    }

    private void open() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        view = activity.getSupportFragmentManager().getFragments().get(0).getView();
        await(() -> !loadingView().isLoading());
    }

    private LoadingView loadingView() {
        return view.findViewById(R.id.loading_view);
    }

    private RecyclerView list() {
        return view.findViewById(R.id.recycler_view);
    }

    private void drag(float dy) {
        View layout = view.findViewById(R.id.smart_refresh_layout);
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 200, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 50, 200 + dy, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 50, 200 + dy, 0));
    }

    private void scrollListTo(int position) {
        list().scrollToPosition(position);
        list().measure(View.MeasureSpec.makeMeasureSpec(list().getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list().getHeight(), View.MeasureSpec.EXACTLY));
        list().layout(list().getLeft(), list().getTop(), list().getRight(), list().getBottom());
    }

    @Test
    public void opensWithHeaderAndFirstPageThenPagesUntilNoMore() throws Exception {
        writeHome(25, true);
        open();
        assertEquals(View.GONE, loadingView().getVisibility());
        assertEquals("Media", ((TextView) view.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("Our city", ((TextView) view.findViewById(R.id.tv_desc)).getText().toString());
        assertEquals(20, list().getAdapter().getItemCount());

        scrollListTo(19);
        drag(-100);
        await(() -> list().getAdapter().getItemCount() == 25);

        // The CMS said there is no next page: reaching the end asks for nothing more
        writeHome(45, true);
        scrollListTo(24);
        drag(-100);
        assertFalse(loadingView().isLoading());

        scrollListTo(0);
        drag(100);
        assertTrue(loadingView().isLoading());
        await(() -> !loadingView().isLoading());
        assertEquals(20, list().getAdapter().getItemCount());
        assertEquals("news 0", ((TextView) list().findViewHolderForAdapterPosition(0).itemView).getText().toString());
    }

    @Test
    public void failedFirstLoadShowsFailedViewAndTapLoadsAgain() throws Exception {
        open();
        assertEquals(View.VISIBLE, loadingView().getVisibility());
        assertEquals(activity.getString(R.string.load_failed), ((TextView) loadingView().getChildAt(1)).getText().toString());
        view.findViewById(R.id.read_newspapers).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        writeHome(3, true);
        loadingView().performClick();
        assertTrue(loadingView().isLoading());
        await(() -> !loadingView().isLoading());
        assertEquals(View.GONE, loadingView().getVisibility());
        assertEquals(3, list().getAdapter().getItemCount());
    }

    @Test
    public void answerWithoutHeaderShowsNoData() throws Exception {
        writeHome(3, false);
        open();
        assertEquals(View.VISIBLE, loadingView().getVisibility());
        assertEquals(activity.getString(R.string.no_data), ((TextView) loadingView().getChildAt(1)).getText().toString());
    }

    @Test
    public void titleBarTurnsWhiteAsHeaderScrollsAway() throws Exception {
        writeHome(25, true);
        open();
        TextView title = view.findViewById(com.zt.player.R.id.title);
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) title.getBackground()).getColor());
        NestedScrollParent parent = view.findViewById(R.id.nestedScrollParent);
        int[] consumed = new int[2];
        parent.onNestedPreScroll(list(), 0, 10000, consumed);
        assertEquals(view.findViewById(R.id.iv_header_bg).getHeight() + view.findViewById(R.id.listen_radio).getHeight(), consumed[1]);
        assertEquals(Color.WHITE, ((ColorDrawable) title.getBackground()).getColor());
        assertEquals(Color.BLACK, title.getCurrentTextColor());
    }

    @Test
    public void headerButtonsOpenBroadcastsAndNewspapers() throws Exception {
        writeHome(3, true);
        open();
        view.findViewById(R.id.listen_radio).performClick();
        Intent radio = shadowOf(activity).getNextStartedActivity();
        assertEquals(1, radio.getIntExtra("type", -1));
        assertTrue(radio.getBooleanExtra("newType", false));
        assertEquals(1, ((MenuChildEntity) radio.getSerializableExtra("entity")).getMenuid());
        TvBroadcastActivity broadcast = Robolectric.buildActivity(TvBroadcastActivity.class, radio).setup().get();
        TextView shown = (TextView) ((ViewGroup) broadcast.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(activity.getString(R.string.listen_radio), shown.getText().toString());
        view.findViewById(R.id.watch_tv).performClick();
        assertEquals(0, shadowOf(activity).getNextStartedActivity().getIntExtra("type", -1));

        view.findViewById(R.id.read_newspapers).performClick();
        Intent newspapers = shadowOf(activity).getNextStartedActivity();
        assertEquals(LinkActivity.class.getName(), newspapers.getComponent().getClassName());
        assertEquals("http://localhost/papers?site=10095", newspapers.getStringExtra("newspapers"));
        LinkActivity link = Robolectric.buildActivity(LinkActivity.class, newspapers).setup().get();
        assertEquals(activity.getString(R.string.read_newspapers), ((TextView) link.findViewById(R.id.link_title)).getText().toString());
        WebView webView = link.findViewById(R.id.link_webview);
        assertEquals("http://localhost/paper", shadowOf(webView).getLastLoadedUrl());
        link.findViewById(R.id.link_newspapers).performClick();
        assertEquals("http://localhost/papers?site=10095", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void tappingAnItemOpensItInLinkActivity() throws Exception {
        writeHome(3, true);
        open();
        scrollListTo(0);
        list().findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(LinkActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://localhost/news/1", intent.getStringExtra("url"));
        assertEquals("news 1", intent.getStringExtra("title"));
    }
}
