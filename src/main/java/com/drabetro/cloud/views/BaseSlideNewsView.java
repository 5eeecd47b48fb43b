/*
 * Slideshow of news items. bindData shows the first item's title and thumbnail, and when there are
 * two or more items a self-reposting runnable advances one slide every 3000 ms, wrapping to the
 * start. A tap reports the current index to the listener. startAutoPlay always clears pending
 * advances before posting, so only one chain runs at a time.
 */
package com.drabetro.cloud.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.*;

import com.drabetro.cloud.base.ImageOptionsUtils;
import com.drabetro.cloud.entities.SlideNewsEntity;
import com.drabetro.cloud.listener.SpecialListListener;
import com.drabetro.cloud.utils.ImageLoaderUtils;
import com.wondertek.cj_yun.R;

public class BaseSlideNewsView extends FrameLayout {
    private SlideNewsEntity slideEntity;
    private SpecialListListener listener;
    private int position;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // Wraps with modulo: with 2 slides, index 1 goes to (1 + 1) % 2 = 0.
            show((position + 1) % slideEntity.getLists().size());
            // Reposts itself, so the chain continues until removeCallbacks clears it.
            postDelayed(this, 3000);
        }
    };

    public BaseSlideNewsView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.slide_news_view, this);
        // Full width (-1 is MATCH_PARENT) and half the screen width tall; a 1080 px wide screen
        // gives 540 px.
        setLayoutParams(new LayoutParams(-1, getResources().getDisplayMetrics().widthPixels / 2));
        // A listener must be set before the first tap.
        setOnClickListener(v -> listener.onSlideItemClick(position));
    }

    public void setSingleTouchListener(SpecialListListener listener) { this.listener = listener; }
    public SlideNewsEntity getSlideEntity() { return slideEntity; }
    public void stopAutoPlay() { removeCallbacks(next); }

    public void bindData(SlideNewsEntity entity) {
        slideEntity = entity;
        show(0);
        startAutoPlay();
    }

    private void show(int index) {
        position = index;
        ((TextView) findViewById(R.id.slide_title)).setText(slideEntity.getLists().get(index).getTitle());
        ImageLoaderUtils.displayImage(slideEntity.getLists().get(index).getThumb(), findViewById(R.id.slide_image), ImageOptionsUtils.getListOptions(3));
    }

    public void startAutoPlay() {
        stopAutoPlay();
        // A single slide does not rotate, and without an entity there is nothing to show.
        if (slideEntity != null && slideEntity.getLists().size() > 1) postDelayed(next, 3000);
    }
}
