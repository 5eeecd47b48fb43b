package com.drabetro.cloud.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.wondertek.cj_yun.R;

/**
 * The broadcasts of the menu in extra "entity": extra "type" 0 is TV, 1 radio. It shows which one
 * it was opened for; the broadcast lists are not part of this program.
 */
public class TvBroadcastActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setGravity(Gravity.CENTER);
        textView.setText(getIntent().getIntExtra("type", 0) == 1 ? R.string.listen_radio : R.string.watch_tv);
        setContentView(textView);
    }
}
