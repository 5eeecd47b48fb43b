/*
 * Full-cover status panel with one centred message. startLoading, loadFailed and showNoData show
 * the panel with their own text, and loadSuccess hides it. isLoading follows those calls and can
 * also be set directly. failed is true only after loadFailed, and only then does a tap reach the
 * failure listener, for example to retry.
 */
package com.drabetro.cloud.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.wondertek.cj_yun.R;

public class LoadingView extends FrameLayout {
    public interface OnFailedClickListener {
        void onFailedClick();
    }

    private final TextView messageView;
    private OnFailedClickListener failedClickListener;
    private boolean isLoading, failed;

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(R.color.color_ffffff);
        // -2 is WRAP_CONTENT, so the text keeps its own size in the centre.
        addView(messageView = new TextView(context), new LayoutParams(-2, -2, Gravity.CENTER));
        setOnClickListener(v -> {
            if (failed && failedClickListener != null) failedClickListener.onFailedClick();
        });
    }

    public void setFailedClickListener(OnFailedClickListener listener) { failedClickListener = listener; }
    public boolean isLoading() { return isLoading; }
    public void setIsLoading(boolean isLoading) { this.isLoading = isLoading; }
    public void startLoading() { show(true, R.string.loading); }
    public void loadFailed() { show(false, R.string.load_failed); }
    public void showNoData() { show(false, R.string.no_data); }

    public void loadSuccess() {
        // Both flags are cleared before hiding, so a later tap cannot trigger a retry.
        isLoading = failed = false;
        setVisibility(GONE);
    }

    private void show(boolean loading, int message) {
        isLoading = loading;
        // Failure is inferred from the message id, so only the load_failed text enables
        // tap-to-retry.
        failed = message == R.string.load_failed;
        setVisibility(VISIBLE);
        messageView.setText(message);
    }
}
