/*
 * Shows one menu channel as a header card (background, title, description) over a paged news list,
 * all from requestRongMeiOrLanYueHomeList. initData must first read the channel from the "entity"
 * argument, because loadData needs its menu id. afterViewInit triggers the first load,
 * pull-to-refresh resets to page 1, and load-more fetches the next page. The loading view's busy
 * flag keeps to one request at a time. The page counter advances only after a list is shown.
 * Scrolling the body fades the title bar, and three buttons open radio, TV and newspaper screens.
 */
package com.drabetro.cloud.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drabetro.cloud.activities.LinkActivity;
import com.drabetro.cloud.activities.TvBroadcastActivity;
import com.drabetro.cloud.adapters.BaseRecyclerAdapter;
import com.drabetro.cloud.adapters.RongMeiAdapter;
import com.drabetro.cloud.base.ActivityUtils;
import com.drabetro.cloud.base.BaseFragment;
import com.drabetro.cloud.base.ImageOptionsUtils;
import com.drabetro.cloud.entities.MenuChildEntity;
import com.drabetro.cloud.entities.NewItem;
import com.drabetro.cloud.entities.RongMeiEntity;
import com.drabetro.cloud.utils.ImageLoaderUtils;
import com.drabetro.cloud.views.LoadingView;
import com.drabetro.cloud.views.NestedScrollParent;
import com.drabetro.ctmediacloud.CTMediaCloudRequest;
import com.drabetro.ctmediacloud.base.CmsSubscriber;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.wondertek.cj_yun.R;

import java.util.List;

public class RongMeiFragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener, NestedScrollParent.OnBodyScrollListener, OnRefreshLoadmoreListener {
    private RecyclerView recyclerView;
    private RongMeiAdapter adapter;
    private TextView titleView;
    private MenuChildEntity menuChild;
    private TextView nameView;
    private TextView descView;
    private ImageView headerBg;
    private RongMeiEntity rongMeiEntity;
    private SmartRefreshLayout refreshLayout;
    private LoadingView loadingView;
    /**
     * One-based number of the page the next request asks for.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * True until the first response arrives. It decides between the full-screen loading state and
     * a silent busy flag, and whether a failure shows the retry screen.
     */
    private boolean firstLoad = true;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rong_mei;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Without an "entity" argument menuChild stays null, and loadData calls getMenuid on it
        // without a check.
        if (getArguments() != null) {
            menuChild = (MenuChildEntity) getArguments().getSerializable("entity");
        }
    }

    @Override
    protected void initView(View view) {
        nameView = findView(R.id.tv_name);
        descView = findView(R.id.tv_desc);
        headerBg = findView(R.id.iv_header_bg);
        titleView = findView(com.zt.player.R.id.title);
        // Starts as white with black text. handleResult makes it transparent once data arrives,
        // and onBodyScroll fades it back.
        titleView.setBackgroundColor(currentActivity.getResources().getColor(R.color.color_ffffff));
        titleView.setTextColor(currentActivity.getResources().getColor(R.color.color_000000));
        loadingView = findView(R.id.loading_view);
        loadingView.setFailedClickListener(new LoadingView.OnFailedClickListener() {
            @Override
            public void onFailedClick() {
                loadData();
            }
        });
        ((NestedScrollParent) findView(R.id.nestedScrollParent)).setOnBodyScrollListener(this);
        refreshLayout = findView(R.id.smart_refresh_layout);
        refreshLayout.setOnRefreshLoadmoreListener(this);
        recyclerView = findView(R.id.recycler_view);
        adapter = new RongMeiAdapter(currentActivity);
        recyclerView.setLayoutManager(new LinearLayoutManager(currentActivity));
        recyclerView.setBackgroundColor(Color.WHITE);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        findView(R.id.listen_radio).setOnClickListener(this);
        findView(R.id.watch_tv).setOnClickListener(this);
        findView(R.id.read_newspapers).setOnClickListener(this);
    }

    // Fades the title bar from transparent to white as the header scrolls away
    @Override
    public void onBodyScroll(int scrollY, double maxScrollY) {
        // Example: scrollY -150 with maxScrollY 300 gives alpha 127, a half-white background and
        // text grey 128. At the full 300 the bar is white with black text.
        scrollY = Math.abs(scrollY);
        int alpha = (int) ((float) (scrollY / maxScrollY) * 255f);
        titleView.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
        int color = 255 - alpha;
        titleView.setTextColor(Color.argb(255, color, color, color));
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        loadData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // While a request is running the page is not reset, and loadData then returns early. The
        // running request's finishRefresh ends the gesture.
        if (!loadingView.isLoading()) {
            page = 1;
        }
        loadData();
    }

    @Override
    protected void afterViewInit() {
        loadData();
    }

    private void loadData() {
        // Drops overlapping calls from refresh, load-more, retry and the first load.
        if (loadingView.isLoading()) {
            return;
        }
        if (firstLoad) {
            // Only the first load covers the screen, so later loads leave the current list
            // visible.
            loadingView.startLoading();
        } else {
            loadingView.setIsLoading(true);
        }
        CTMediaCloudRequest.getInstance().requestRongMeiOrLanYueHomeList(menuChild.getMenuid(), page, pageSize, RongMeiEntity.class, new CmsSubscriber<RongMeiEntity>(currentActivity) {
            @Override
            public void onSuccess(RongMeiEntity result) {
                handleResult(result);
            }

            public void handleResult(RongMeiEntity result) {
                // Cleared by any successful response, even one with no usable data.
                firstLoad = false;
                // Either gesture may have started this request, so both are ended.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();

                // Both the header and the list wrapper are required. If either is missing the
                // no-data state shows and page does not advance.
                if (result == null || result.getShangyue() == null || result.getList() == null) {
                    loadingView.showNoData();
                    return;
                }
                titleView.setBackgroundColor(currentActivity.getResources().getColor(R.color.color_00000000));
                titleView.setTextColor(currentActivity.getResources().getColor(R.color.color_ffffff));
                loadingView.loadSuccess();
                rongMeiEntity = result;
                bindHeader(rongMeiEntity.getShangyue());
                // When the wrapper has no lists, the header is still bound but page and the
                // load-more state stay as they were.
                if (result.getList() != null && result.getList().getLists() != null) {
                    showList(result);
                }
            }


            @Override
            public void onFailure(String errorMsg) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();

                // A first-load failure shows the retry screen. Later failures keep the list
                // already shown.
                if (firstLoad) {
                    loadingView.loadFailed();
                } else {
                    firstLoad = false;
                    loadingView.loadSuccess();
                }
            }
        });
    }

    private void showList(RongMeiEntity result) {
        // Page 1 replaces the content, while later pages append to it.
        if (page == 1) {
            adapter.clear();
        }
        List<NewItem> list = result.getList().getLists();
        adapter.appendToList(list);
        // When the server reports no next page, load-more is switched off until a later response
        // says otherwise.
        refreshLayout.setLoadmoreFinished(!result.getList().isNextpage());
        // Example: after the first page is shown, page becomes 2, so the next load-more asks for
        // page 2.
        page++;
    }

    private void bindHeader(RongMeiEntity.HeaderEntity header) {
        // Each field is applied only when non-empty, so earlier text or images remain otherwise.
        if (!TextUtils.isEmpty(header.getBg())) {
            ImageLoaderUtils.displayImage(header.getBg(), headerBg, ImageOptionsUtils.getListOptions(15));
        }

        if (!TextUtils.isEmpty(header.getDesc())) {
            descView.setText(header.getDesc());
        }

        if (!TextUtils.isEmpty(header.getTitle())) {
            nameView.setText(header.getTitle());
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.listen_radio:
                intent.setClass(currentActivity, TvBroadcastActivity.class);
                // The radio and TV buttons open the same activity, differing only by the "type"
                // extra: 1 for radio, 0 for TV.
                intent.putExtra("type", 1);
                intent.putExtra("newType", true);
                intent.putExtra("entity", menuChild);
                startActivity(intent);
                break;
            case R.id.watch_tv:
                intent.setClass(currentActivity, TvBroadcastActivity.class);
                intent.putExtra("type", 0);
                intent.putExtra("newType", true);
                intent.putExtra("entity", menuChild);
                startActivity(intent);
                break;
            case R.id.read_newspapers:
                // The header data is not there until the first load succeeds
                if (rongMeiEntity == null) {
                    break;
                }
                intent.setClass(currentActivity, LinkActivity.class);
                intent.putExtra("url", rongMeiEntity.getShangyue().getUrl());
                // The list URL gets the fixed site id appended as a query parameter.
                intent.putExtra("newspapers", rongMeiEntity.getShangyue().getListurl()+"?site=10095");
                intent.putExtra("isNewspapers", true);
                intent.putExtra("isShareVisi", false);
                intent.putExtra("title", getString(R.string.read_newspapers));
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onItemClick(View v, int position) {
        // The position indexes the adapter's current list, which showList rebuilds on refresh and
        // extends on load-more.
        List<NewItem> list = adapter.getList();
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        ActivityUtils.startNewsDetailActivity(currentActivity, intent, bundle, list.get(position), true);
    }
}
