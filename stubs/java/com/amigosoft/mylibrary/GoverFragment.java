/*
 * Stand-in for the government-services library's fragment, which is not to be had here. It shows
 * the user code and state that it was given, and a(...) updates them.
 */
package com.amigosoft.mylibrary;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class GoverFragment extends Fragment {
    private TextView textView;
    private String code;
    private String state;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (textView == null && getArguments() != null) {
            code = getArguments().getString("code");
            state = getArguments().getString("state");
        }
        textView = new TextView(getContext());
        show();
        return textView;
    }

    /** Updates the user code, app id, state, secret and extra data. */
    public void a(String code, String appid, String state, String secret, String extra) {
        this.code = code;
        this.state = state;
        show();
    }

    private void show() {
        if (textView != null) {
            textView.setText("code: " + (code == null ? "" : code) + "\nstate: " + state);
        }
    }
}
