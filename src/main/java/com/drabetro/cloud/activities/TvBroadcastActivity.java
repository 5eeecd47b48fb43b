package com.drabetro.cloud.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.wondertek.cj_yun.R;

/** Shows whether it is for TV ("type" 0) or radio (1); their lists are not part of this program. */
public class TvBroadcastActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        // Any type other than 1, a missing extra included, shows the TV text.
        textView.setText(getIntent().getIntExtra("type", 0) == 1 ? R.string.listen_radio : R.string.watch_tv);
        setContentView(textView);
    }
}
