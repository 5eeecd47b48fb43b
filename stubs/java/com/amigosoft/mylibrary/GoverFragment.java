/* Stand-in for the government-services fragment: shows the user code and state it was given. */
package com.amigosoft.mylibrary;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.*;
import android.widget.TextView;

public class GoverFragment extends Fragment {
    private TextView textView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        textView = new TextView(getContext());
        a(getArguments().getString("code"), null, getArguments().getString("state"), null, null);
        return textView;
    }

    public void a(String code, String appid, String state, String secret, String extra) {
        textView.setText("code: " + (code == null ? "" : code) + "\nstate: " + state);
    }
}
