/*
 * Wraps a VideoView with a start button and tracks a state number. setVideoPath, start, pause and
 * onDestroy move it, and so do the player's prepared, completion and error callbacks. The start
 * button pauses when the state is playing and starts otherwise.
 */
package com.drabetro.cloud.views;

import android.content.Context;
import android.view.*;
import android.widget.*;

import com.wondertek.cj_yun.R;

/** Plays a stream. States: 0 idle, 1 preparing, 2 prepared, 3 playing, 4 paused, 5 completed, 6 error. */
public class DetailIjkVideoView extends FrameLayout {
    private final VideoView videoView;
    private int currentState;

    public DetailIjkVideoView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.detail_video_view, this);
        videoView = findViewById(R.id.video_view);
        // Prepared only moves preparing to prepared; if start has already set playing, that state
        // is kept.
        videoView.setOnPreparedListener(mp -> currentState = currentState == 1 ? 2 : currentState);
        videoView.setOnCompletionListener(mp -> currentState = 5);
        videoView.setOnErrorListener((mp, what, extra) -> {
            currentState = 6;
            // Returning true marks the error as handled, so VideoView shows no error dialog and
            // does not call the completion listener.
            return true;
        });
        findViewById(R.id.video_start).setOnClickListener(v -> handleStartBtnClick());
    }

    public <T extends View> T findView(int id) { return findViewById(id); }
    public int getFullScreenBtnId() { return R.id.video_full_screen; }
    public int getTopLayoutId() { return R.id.video_top_layout; }
    public int getCurrentState() { return currentState; }
    public boolean isPlaying() { return currentState == 3; }
    public void onDestroy() { onDestroy(false); }

    public void setVideoPath(String path) {
        currentState = 1;
        videoView.setVideoPath(path);
    }

    public void handleStartBtnClick() {
        if (isPlaying()) pause();
        else start();
    }

    public void start() {
        // After completion or an error the player is resumed before it is started.
        if (currentState >= 5) videoView.resume();
        videoView.start();
        currentState = 3;
    }

    public void pause() {
        videoView.pause();
        // Only a playing video becomes paused; any other state stays as it is, so a preparing
        // video is still 1 after pause.
        if (isPlaying()) currentState = 4;
    }

    public void onDestroy(boolean removeView) {
        videoView.stopPlayback();
        currentState = 0;
        // Removes itself from its parent only when asked and only while attached.
        if (removeView && getParent() != null) ((ViewGroup) getParent()).removeView(this);
    }
}
