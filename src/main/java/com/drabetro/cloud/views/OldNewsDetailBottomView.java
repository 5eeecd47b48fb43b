/*
 * Bottom bar with back and share buttons. setup inflates it and hands both clicks to the listener.
 * The share text prefers the detail entity's title and share URL and falls back to the news item;
 * the share button is enabled while either source is set.
 */
package com.drabetro.cloud.views;

import android.content.*;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.*;
import android.widget.LinearLayout;

import com.drabetro.cloud.entities.*;
import com.wondertek.cj_yun.R;

public class OldNewsDetailBottomView extends LinearLayout {
    private NewItem newItem;
    private NewsDetailEntity shareData;
    private OnClickListener listener;

    public OldNewsDetailBottomView(Context context, AttributeSet attrs) { super(context, attrs); }
    public void setNewItem(NewItem newItem) { this.newItem = newItem; }
    public void setNewsDetailBottomViewListener(OnClickListener listener) { this.listener = listener; }
    public void refresh() { findViewById(R.id.bottom_share).setEnabled(shareData != null || newItem != null); }

    public void setup() {
        LayoutInflater.from(getContext()).inflate(R.layout.news_detail_bottom, this);
        // The listener field is read at click time, so it can be set after setup as long as that
        // happens before a tap.
        findViewById(R.id.bottom_back).setOnClickListener(v -> listener.onClick(v));
        findViewById(R.id.bottom_share).setOnClickListener(v -> listener.onClick(v));
        // refresh only works after setup has inflated bottom_share.
        refresh();
    }

    public void setShareData(Bitmap shareBitmap, NewsDetailEntity entity, View parentView) {
        // Only the entity is kept; the bitmap and parent view are not stored.
        shareData = entity;
        refresh();
    }

    public void share() {
        // Needs shareData or newItem to be set, the same condition that enables the share button.
        String title = shareData != null ? shareData.getTitle() : newItem.getTitle();
        String url = shareData != null ? shareData.getShare_url() : newItem.getUrl();
        // Plain-text send of the title and URL joined by a space, for example "Topic s7.html",
        // shown in a chooser that has the same title.
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, title + " " + url);
        getContext().startActivity(Intent.createChooser(intent, title));
    }
}
