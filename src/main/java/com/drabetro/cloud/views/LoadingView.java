package com.drabetro.cloud.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.wondertek.cj_yun.R;

/** Covers a screen while it loads: loading, failed (tap to retry), no data, or hidden. */
public class LoadingView extends FrameLayout {
    public interface OnFailedClickListener {
        void onFailedClick();
    }

    private final ProgressBar progressBar;
    private final TextView messageView;
    private OnFailedClickListener failedClickListener;
    private boolean isLoading;
    private boolean failed;

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(R.color.color_ffffff);
        progressBar = new ProgressBar(context);
        messageView = new TextView(context);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(messageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (failed && failedClickListener != null) {
                    failedClickListener.onFailedClick();
                }
            }
        });
    }

    public void setFailedClickListener(OnFailedClickListener listener) {
        failedClickListener = listener;
    }

    /** True from a start until the next result. */
    public boolean isLoading() {
        return isLoading;
    }

    public void setIsLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    public void startLoading() {
        show(true, 0);
    }

    public void loadSuccess() {
        isLoading = false;
        failed = false;
        setVisibility(GONE);
    }

    public void loadFailed() {
        show(false, R.string.load_failed);
    }

    public void showNoData() {
        show(false, R.string.no_data);
    }

    private void show(boolean loading, int message) {
        isLoading = loading;
        failed = message == R.string.load_failed;
        setVisibility(VISIBLE);
        progressBar.setVisibility(loading ? VISIBLE : GONE);
        messageView.setVisibility(loading ? GONE : VISIBLE);
        if (!loading) {
            messageView.setText(message);
        }
    }
}
