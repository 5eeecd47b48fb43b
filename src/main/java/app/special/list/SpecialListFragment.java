/*
 * Shows a special-topic page: a header with title, summary, a top area (image, slide carousel or
 * video) and a category grid, above a pull-to-refresh list that subclasses render. On start it
 * reads the last refresh time and, in load mode 0, loads a cached entity on a worker thread and
 * hands it back to the main thread through a handler. If the cache is empty or older than five
 * minutes, it triggers a pull refresh, which fetches the entity remotely, binds it, saves it to
 * the cache and then shows the items. The flattened item list, tag names and tag header positions
 * are shared state that the category grid, detail opening and subclasses read.
 */
package app.special.list;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.cloud.core.click.ItemClickHelper;
import app.cloud.core.stats.Analytics;
import app.cloud.core.util.ScreenUtils;

import com.drabetro.cloud.adapters.CategoryAdapter;
import com.drabetro.cloud.base.ActivityUtils;
import com.drabetro.cloud.base.BaseFragment;
import com.drabetro.cloud.base.ImageOptionsUtils;
import com.drabetro.cloud.entities.NewItem;
import com.drabetro.cloud.entities.NewsDetailEntity;
import com.drabetro.cloud.entities.NewsItemEntity;
import com.drabetro.cloud.entities.SlideNewsEntity;
import com.drabetro.cloud.entities.SpecialItemListEntity;
import com.drabetro.cloud.helper.ReadRecordHelper;
import com.drabetro.cloud.listener.SpecialListListener;
import com.drabetro.cloud.views.BaseSlideNewsView;
import com.drabetro.cloud.views.DetailIjkVideoView;
import com.drabetro.cloud.views.LoadingView;
import com.drabetro.cloud.views.OldNewsDetailBottomView;
import com.drabetro.ctmediacloud.CTMediaCloudRequest;
import com.drabetro.ctmediacloud.OpenCmsClient;
import com.drabetro.ctmediacloud.base.CmsSubscriber;
import com.cmstopcloud.librarys.utils.AppUtil;
import com.cmstopcloud.librarys.utils.StringUtils;
import com.cmstopcloud.librarys.utils.TimerUtils;
import com.cmstopcloud.librarys.utils.ToastUtils;
import com.cmstopcloud.librarys.utils.XmlUtils;
import com.cmstopcloud.librarys.views.refresh.PullToRefreshBases;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.wondertek.cj_yun.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Subclasses supply the list widget type T, item display, category scrolling, slide view creation
 * and the load mode; this class owns loading, caching, header binding and video lifecycle.
 */
public abstract class SpecialListFragment<T extends View> extends BaseFragment implements SpecialListListener, PullToRefreshBases.OnRefreshListener<T> {
    private Handler handler;
    protected String refreshKey;
    protected String cacheKey;
    private LoadingView loadingView;
    private List<NewItem> items;
    /**
     * Stored in seconds, not milliseconds, both here and under refreshKey.
     */
    private long lastRefreshTime;
    private CategoryAdapter adapter;
    /**
     * The shortened tag list with a trailing "more" entry; it is set only when there are 8 or more
     * tags, and cleared once the full list is shown.
     */
    private List<String> visibleTags;
    protected List<String> tags;
    private TextView titleView;
    protected TextView summaryView;
    protected GridView categoryGrid;
    protected LinearLayout categoryLayout;
    protected PullToRefreshBases<T> refreshView;
    private OpenCmsClient client;
    private OldNewsDetailBottomView bottomView;
    protected Context context;
    protected NewItem newsItem;
    //header views
    protected View headerView;
    protected RelativeLayout topContainer;
    protected ImageView topImage;
    private BaseSlideNewsView slideView;
    private DetailIjkVideoView videoView;
    /**
     * Starts empty so the first video stream always builds a player; it is compared with the new
     * stream to avoid rebuilding the player on rebinds.
     */
    private String videoUrl = "";
    private long startTime;
    /**
     * Index in the flattened item list of each tag's header row, in tag order.
     */
    protected List<Integer> categoryPositions;
    protected int listId;
    protected int topType;
    private SpecialItemListEntity.Toparea topArea;
    //whether to resume video play when fragment resume.
    private boolean resumeVideo = true;
    private boolean fromLive = false;

    /**
     * Only a successful load records a new refresh time; a failure just stops the refresh
     * indicator.
     */
    private void finishRefresh(boolean isDone) {
        refreshView.onRefreshComplete();
        if (isDone) {
            saveRefreshTime();
        }
    }

    private void showBottomView(String contentId, String title, String shareUrl, String desc, String shareImage) {
        NewsDetailEntity entity = new NewsDetailEntity();
        // Falls back to the opened item's title when the entity has no title.
        String shareTitle = TextUtils.isEmpty(title) ? newsItem.getTitle() : title;
        entity.setTitle(shareTitle);
        entity.setContentid(contentId);
        entity.setShare_url(shareUrl);
        entity.setSummary(desc);
        //set share image
        entity.setShare_image(shareImage);
        entity.setThumb(shareImage);
        bottomView.setShareData(null, entity, findView(R.id.special_root_view));
    }

    /**
     * With clear true (fresh remote data) items are shown only after the cache write finishes, via
     * message 102; with clear false (cache data) they are shown at once.
     */
    private void bindEntity(SpecialItemListEntity entity, boolean clear) {
        // The entity counts as empty only when both the top area and the tag list are missing.
        if (isEntityEmpty(entity)) {
            return;
        }
        if (!TextUtils.isEmpty(entity.getTitle())) {
            titleView.setText(entity.getTitle());
        } else {
            titleView.setVisibility(View.GONE);
        }
        ActivityUtils.getIntegarl(currentActivity, "SYS_READ");
        // Start of the reading period reported in onDestroy.
        startTime = System.currentTimeMillis();
        bindTopArea(entity);
        if (entity.getDesc() != null && entity.getDesc().length() > 0) {
            summaryView.setVisibility(View.VISIBLE);
            summaryView.setText(entity.getDesc());
        }
        // Type 1 shows the category grid and type 2 hides it; any other value leaves its
        // visibility unchanged.
        topType = entity.getType();
        if (topType == 1) {
            categoryLayout.setVisibility(View.VISIBLE);
        } else if (topType == 2) {
            categoryLayout.setVisibility(View.GONE);
        }
        // Must run before the tag handling below, since buildItems rebuilds tags.
        items = buildItems(entity);
        if (topType == 1) {
            // With 8 or more tags only the first 7 plus a "more" entry are shown, giving 8 cells,
            // i.e. two rows of four.
            if (tags.size() >= 8) {
                List<String> temp = new ArrayList<>();
                temp.addAll(tags);
                visibleTags = temp.subList(0, 7);
                visibleTags.add(getResources().getString(R.string.more));
                adjustCategoryHeight(visibleTags.size());
                adapter.setList(visibleTags);
            } else {
                adjustCategoryHeight(tags.size());
                adapter.setList(tags);
            }
        }
        showBottomView(entity.getContentid(), entity.getTitle(), entity.getLink(), entity.getDesc(), entity.getThumb());
        if (clear) {
            saveToCache(entity);
        } else {
            showItems(items);
        }
    }

    /**
     * The top area has its own type, read from the top area rather than the entity: 1 image, 2
     * slides, 3 video; other values change nothing.
     */
    private void bindTopArea(SpecialItemListEntity entity) {
        topArea = entity.getToparea();
        if (topArea == null) {
            return;
        }
        int topType = topArea.getToptype();
        switch (topType) {
            case 1:
                //picture
                topImage.setVisibility(View.VISIBLE);
                topContainer.setVisibility(View.GONE);
                ImageLoader.getInstance().displayImage(topArea.getThumb(), topImage, ImageOptionsUtils.getListOptions(3));
                break;
            case 2:
                //slide
                topContainer.removeAllViews();
                topContainer.addView(slideView);
                topContainer.setVisibility(View.VISIBLE);
                topImage.setVisibility(View.GONE);
                SlideNewsEntity slideNewsEntity = new SlideNewsEntity();
                slideNewsEntity.setQtime(entity.getQtime());
                slideNewsEntity.setLists(topArea.getThumbs());
                slideNewsEntity.setTotal(topArea.getThumbstotal());
                slideView.bindData(slideNewsEntity);
                break;
            case 3:
                //video
                if (!videoUrl.equals(topArea.getStream())) {
                    videoUrl = topArea.getStream();
                    topContainer.removeAllViews();
                    // The previous player is destroyed before a new one replaces it.
                    if (videoView != null)
                        videoView.onDestroy(true);
                    videoView = new DetailIjkVideoView(context);
                    //hide the full screen button
                    videoView.findView(videoView.getFullScreenBtnId()).setVisibility(View.GONE);
                    //transparent top bar
                    videoView.findView(videoView.getTopLayoutId()).setBackgroundColor(Color.TRANSPARENT);
                    videoView.setVideoPath(videoUrl);
                    int width = ScreenUtils.getScreenWidth(currentActivity);
                    // 16:9 frame at full screen width; for a 1080 px width, 1080 * 9 / 16 = 607
                    // after integer division.
                    int height = width * 9 / 16;
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
                    topContainer.setVisibility(View.VISIBLE);
                    topContainer.addView(videoView, params);
                    // When opened from a live page, the video is prepared but not started
                    // automatically.
                    if (!fromLive) {
                        videoView.handleStartBtnClick();
                    }
                }
                break;
        }
    }

    /**
     * An entity with only a top area, or only a tag list, still counts as non-empty; a null entity
     * counts as empty.
     */
    private boolean isEntityEmpty(SpecialItemListEntity entity) {
        boolean isTopAreaNull = entity == null || entity.getToparea() == null;
        boolean isListsNull = entity == null || entity.getList() == null || entity.getList().size() == 0;
        return isTopAreaNull && isListsNull;
    }

    /**
     * Reads the cache on a one-shot HandlerThread so disk access stays off the main thread; the
     * result goes back as message 101 and the thread quits after one message.
     */
    private void loadFromCache() {
        loadingView.startLoading();
        final HandlerThread queryThread = new HandlerThread("query");
        queryThread.start();
        new Handler(queryThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                SpecialItemListEntity entity = (SpecialItemListEntity) AppUtil.loadDataFromLocate(currentActivity, cacheKey);
                Message handlerMessage = Message.obtain();
                handlerMessage.what = 101;
                handlerMessage.obj = entity;
                handler.sendMessage(handlerMessage);
                queryThread.quit();
            }
        }.sendEmptyMessage(1);
    }

    /**
     * Holds the fragment weakly so queued messages do not keep a destroyed fragment alive;
     * messages arriving after it is collected are dropped.
     */
    private static class RefreshHandler extends Handler {
        WeakReference<SpecialListFragment> fragmentRef;

        @Override
        public void handleMessage(Message msg) {
            SpecialListFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }
            switch (msg.what) {
                // 101 delivers a cache read result (possibly null); 102 signals that a cache write
                // finished.
                case 101:
                    fragment.onCacheLoaded((SpecialItemListEntity) msg.obj);
                    break;
                case 102:
                    fragment.refreshItems();
                    break;
            }
        }

        private RefreshHandler(WeakReference<SpecialListFragment> ref) {
            fragmentRef = ref;
        }
    }

    /**
     * The returned client is kept so releaseResources can cancel the request.
     */
    private void requestRemoteData() {
        client = CTMediaCloudRequest.getInstance().requestSpecialListData(newsItem.getTrsurl(), newsItem.getContentid(), newsItem.getSiteid(), SpecialItemListEntity.class, new CmsSubscriber<SpecialItemListEntity>(context) {
            @Override
            public void onSuccess(SpecialItemListEntity specialItemListEntity) {
                // A successful response counts as a refresh even when the entity is empty, so the
                // refresh time is still saved.
                finishRefresh(true);
                if (!isEntityEmpty(specialItemListEntity)) {
                    loadingView.loadSuccess();
                    bindEntity(specialItemListEntity, true);
                } else {
                    loadingView.loadFailed();
                }
            }

            @Override
            public void onFailure(String msg) {
                finishRefresh(false);
                loadingView.loadFailed();
            }
        });
    }

    /**
     * Writes the entity under cacheKey on a one-shot worker thread, then posts 102 so the main
     * thread shows the freshly built items.
     */
    private void saveToCache(final SpecialItemListEntity entity) {
        final HandlerThread saveThread = new HandlerThread("save");
        saveThread.start();
        new Handler(saveThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                AppUtil.saveDataToLocate(currentActivity, cacheKey, entity);
                saveThread.quit();
                Message handlerMessage = Message.obtain();
                handlerMessage.what = 102;
                handler.sendMessage(handlerMessage);
            }
        }.sendEmptyMessage(1);
    }

    /**
     * Flattens tag groups into one list: a title-only header item per tag followed by that tag's
     * items, each marked special. Example: tag A with 3 items and tag B give [A, a1, a2, a3, B,
     * ...], and categoryPositions gets 0 and 3 + 2 - 1 = 4.
     */
    protected List<NewItem> buildItems(SpecialItemListEntity entity) {
        tags = new ArrayList<>();
        List<NewItem> newItems = new ArrayList<>();
        categoryPositions.clear();
        List<SpecialItemListEntity.TagListEntity> tagListEntities = entity.getList() == null ? new ArrayList<>() : entity.getList();
        List<NewItem> flatList = new ArrayList<>();
        for (int i = 0; i < tagListEntities.size(); i++) {
            List<NewItem> tagItems = tagListEntities.get(i).getLists();
            NewItem item = new NewItem();
            String tag = tagListEntities.get(i).getTag();
            tags.add(tag);
            // flatList.size() counts the earlier items and tags.size() - 1 counts the earlier
            // headers, so their sum is the header's index in newItems.
            categoryPositions.add(flatList.size() + tags.size() - 1);
            item.setTitle(tag);
            newItems.add(item);
            for (int j = 0; j < tagItems.size(); j++) {
                NewItem listItem = tagItems.get(j);
                listItem.setIsSpecial(true);
                newItems.add(listItem);
                flatList.add(listItem);
            }
        }
        return newItems;
    }

    protected SlideNewsEntity getSlideEntity() {
        return slideView.getSlideEntity();
    }

    /**
     * Rows are count divided by four, rounded up: 8 tags give 2 rows, 9 give 3; each row is a
     * fixed dimension tall.
     */
    private void adjustCategoryHeight(int count) {
        int mod = count % 4;
        int quotient = count / 4;
        int rows = mod == 0 ? quotient : quotient + 1;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) categoryGrid.getLayoutParams();
        params.height = rows * getResources().getDimensionPixelSize(R.dimen.DIMEN_47DP);
        categoryGrid.setLayoutParams(params);
    }

    private void saveRefreshTime() {
        // The label shows the formatted time, while the stored value is whole seconds.
        String text = TimerUtils.formatFreshDateTime(System.currentTimeMillis());
        lastRefreshTime = System.currentTimeMillis() / 1000;
        XmlUtils.getInstance(context).saveKey(refreshKey, lastRefreshTime);
        refreshView.setLastUpdatedLabel(text);
    }

    @Override
    public void onPullDownRefresh(PullToRefreshBases<T> refreshView) {
        requestRemoteData();
    }

    @Override
    public void onPullUpRefresh(PullToRefreshBases<T> refreshView) {

    }

    public void refreshItems() {
        showItems(items);
    }

    /**
     * A cache miss still marks loading as successful, since the remote reload that follows handles
     * failure.
     */
    public void onCacheLoaded(SpecialItemListEntity entity) {
        loadingView.loadSuccess();
        bindEntity(entity, false);
        // if cache is empty or last refresh time is more than 5 minutes
        // reload remote data
        if (isEntityEmpty(entity) || (System.currentTimeMillis() - lastRefreshTime * 1000L) > 5 * 60 * 1000) {
            reloadData();
        }
    }

    @Override
    public void onSlideItemClick(int position) {
        openDetail(false, position);
    }

    public void pauseVideo() {
        if (videoView != null) {
            videoView.pause();
        }
    }

    /**
     * Pauses only when the top area is a video and it is actually playing.
     */
    public void pauseVideoIfPlaying() {
        if (videoView != null) {
            if (topArea != null && topArea.getToptype() == 3) {
                if (videoView.isPlaying()) {
                    videoView.pause();
                }
            }
        }
    }

    @Override
    protected void afterViewInit() {
        // Defaults to 0 when no refresh was ever saved, so the first cache load always triggers a
        // remote reload.
        lastRefreshTime = XmlUtils.getInstance(context).getKeyLongValue(refreshKey, 0L);
        refreshView.setLastUpdatedLabel(TimerUtils.formatFreshDateTime(lastRefreshTime * 1000));
        // Only mode 0 starts loading here; other modes rely on something else calling autoRefresh
        // or reloadData.
        if (getLoadMode() == 0) {
            loadFromCache();
        }
    }

    public void resumeVideoIfNeeded() {
        if (videoView != null) {
            if (topArea != null && topArea.getToptype() == 3) {
                // The player is restarted only when its state is none of 3, 4, 5 or 6.
                if (videoView.getCurrentState() != 4) {
                    if (videoView.getCurrentState() != 3
                            && videoView.getCurrentState() != 5
                            && videoView.getCurrentState() != 6) {
                        videoView.handleStartBtnClick();
                    }
                }
            }
        }
    }

    public void autoRefresh() {
        if (refreshView != null) {
            // Starts a pull refresh after 50 ms, which in turn calls onPullDownRefresh and the
            // remote request.
            refreshView.doPullRefreshing(true, 50);
        }
    }

    public void startVideo() {
        if (videoView != null) {
            videoView.start();
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Everything else depends on these arguments; without an entity the method stops before
        // keys, handler and positions are set.
        newsItem = (NewItem) getArguments().getSerializable("entity");
        fromLive = getArguments().getBoolean("isFromLive", false);
        listId = getArguments().getInt("listId");
        if (newsItem == null) {
            return;
        }
        context = currentActivity;
        categoryPositions = new ArrayList<>();
        // Keys combine a prefix with content and site ids so each topic has its own refresh time
        // and cache file; subclasses can change the prefixes to keep their data apart.
        refreshKey = getRefreshKeyPrefix() + newsItem.getContentid() + "_" + newsItem.getSiteid();
        cacheKey = getCacheKeyPrefix() + newsItem.getContentid() + "_" + newsItem.getSiteid();
        // Created here, so it runs on the looper of the thread calling initData; both worker
        // threads post their results to it.
        handler = new RefreshHandler(new WeakReference<>(this));
    }

    protected String getRefreshKeyPrefix() {
        return "special_list_refresh_";
    }

    protected String getCacheKeyPrefix() {
        return "special_list_file_";
    }

    @Override
    protected void initView(View view) {
        loadingView = findView(com.xjmty.luntaixian.R.id.loading_view);
        loadingView.setFailedClickListener(new LoadingView.OnFailedClickListener() {
            @Override
            public void onFailedClick() {
                // Resetting the time makes a later cache load treat the data as stale.
                lastRefreshTime = 0;
                reloadData();
            }
        });
        headerView = LayoutInflater.from(context).inflate(R.layout.special_listview_header, null);
        topContainer = headerView.findViewById(R.id.top_content);
        topImage = headerView.findViewById(R.id.top_imageview);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) topImage.getLayoutParams();
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        int screenWidth = ScreenUtils.getScreenWidth(currentActivity);
        // The top image is full width and one third of the screen width tall.
        int topImageHeight = screenWidth / 3;
        params.height = topImageHeight;
        topImage.setLayoutParams(params);
        titleView = headerView.findViewById(R.id.special_title);
        slideView = createSlideView();
        slideView.setSingleTouchListener(this);
        summaryView = headerView.findViewById(R.id.top_summary);
        categoryLayout = headerView.findViewById(R.id.category_layout);
        categoryGrid = headerView.findViewById(R.id.category_gridview);
        categoryGrid.setSelector(new BitmapDrawable());
        adapter = new CategoryAdapter(context);
        categoryGrid.setAdapter(adapter);
        adapter.setOnCategoryClickListener(new CategoryAdapter.CategoryClickListener() {
            @Override
            public void onCategoryClick(int position) {
                try {
                    // The last cell of the shortened list is the "more" entry: clicking it shows
                    // all tags, and clearing visibleTags makes its size minus one equal -1, so no
                    // later position matches.
                    if (visibleTags != null && position == visibleTags.size() - 1) {
                        adjustCategoryHeight(tags.size());
                        adapter.setList(tags);
                        visibleTags.clear();
                    } else {
                        // Adds one to skip the tag header and land on the tag's first item.
                        loadCategory(categoryPositions.get(position) + 1, tags.get(position));
                    }
                } catch (Exception e) {
                }
            }
        });
        refreshView = findView(R.id.speciallistview);
        // Only pull-down refresh is used; the list has no paging.
        refreshView.setPullLoadEnabled(false);
        refreshView.setScrollLoadEnabled(false);
        refreshView.setOnRefreshListener(this);

        bottomView = findView(R.id.newsdetail_bottom_layout);
        bottomView.setNewItem(newsItem);
        bottomView.setup();
        bindBottomListener();
    }

    private void bindBottomListener() {
        NewsDetailBottomListener bottomListener = new NewsDetailBottomListener(this, Objects.requireNonNull(bottomView));
        bottomView.setNewsDetailBottomViewListener(bottomListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseResources();
        // Read time is reported only when a top area was bound, using the start time set in
        // bindEntity.
        if (topArea != null) {
            Analytics.getInstance().reportReadTime(currentActivity, newsItem.getAppid(), topArea.getContentid() + "", newsItem.getTitle(),
                    (System.currentTimeMillis() - startTime), newsItem.getSiteid(), newsItem.getPageSource(), "", "0");
        }
        if (handler != null) {
            // Drops pending cache messages so they do not reach the fragment after destruction.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
        if (slideView != null) {
            slideView.stopAutoPlay();
        }
        if (videoView != null) {
            // Remembers whether the video was playing so onFragmentResume restarts only a video
            // that was running.
            resumeVideo = videoView.isPlaying();
            videoView.pause();
        }
    }

    public void releaseResources() {
        if (videoView != null) {
            videoView.onDestroy();
        }
        cancelApiRequest(client);
        if (refreshView != null) {
            refreshView.onRefreshComplete();
        }
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        if (slideView != null) {
            slideView.startAutoPlay();
        }
        if (videoView != null && resumeVideo) {
            videoView.start();
        }
    }

    protected void onItemClick(View view, int position) {
        NewItem newItem = getItemAt(position);
        ItemClickHelper.handleClick(currentActivity, view, newItem);
        // Passes isRemote true so openDetail offsets the list position past any slide items.
        openDetail(true, position);
    }

    protected abstract NewItem getItemAt(int position);

    @Override
    public void onTabPauseFragment() {
        super.onTabPauseFragment();
        if (slideView != null) {
            slideView.stopAutoPlay();
        }
    }

    @Override
    public void onTabResumeFragment() {
        super.onTabResumeFragment();
        if (slideView != null) {
            slideView.startAutoPlay();
        }
    }

    public void refreshBottomView() {
        bottomView.refresh();
    }

    @Override
    public void reloadData() {
        if (refreshView != null) {
            refreshView.doPullRefreshing(true, 50);
        }
    }

    /**
     * Builds the detail pager list as slide items followed by list items. isRemote true shifts
     * list positions by the slide count: with 3 slides, list position 2 becomes index 5; slide
     * clicks pass false and keep their index.
     */
    protected void openDetail(final boolean isRemote, int position) {
        if (!AppUtil.isNetworkAvailable(context)) {
            ToastUtils.show(context, context.getString(R.string.nonet));
            return;
        }
        NewsItemEntity newsItemEntity = new NewsItemEntity();
        List<NewItem> newItems = new ArrayList<>();
        SlideNewsEntity slideNewsEntity = getSlideEntity();
        if (slideNewsEntity != null
                && slideNewsEntity.getLists() != null
                && slideNewsEntity.getLists().size() > 0) {
            List<NewItem> slideItems = new ArrayList<>();
            slideItems.addAll(getSlideEntity().getLists());
            if (isRemote) {
                position = position + slideItems.size();
            }
            newItems.addAll(slideItems);
        }
        newItems.addAll(getListItems());
        newsItemEntity.setPosition(position);
        newsItemEntity.setLists(newItems);
        // Position must fall inside the combined list, or get throws.
        NewItem item = newItems.get(position);
        item.setRootMenuId(newsItem.getRootMenuId());
        // Appends the item title to any existing page source path, or uses the title alone when
        // there is none.
        item.setPageSource(StringUtils.isEmpty(item.getPageSource()) ? item.getTitle() : item.getPageSource() + "/" + item.getTitle());
        ReadRecordHelper.getInstance().setNewsItemEntity(newsItemEntity);
        Intent intent = new Intent();
        Bundle params = new Bundle();
        ActivityUtils.startNewsDetailActivity(context, intent, params, item, true);
    }

    protected abstract List<NewItem> getListItems();

    protected abstract int getLoadMode();

    protected abstract BaseSlideNewsView createSlideView();

    protected abstract void showItems(List<NewItem> items);

    protected abstract void loadCategory(int position, String category);

}
