/*
 * Template base for tab fragments. onCreateView inflates the subclass layout, runs initData,
 * initView and afterViewInit in that order, and returns the root view. Resume and pause are
 * forwarded to overridable hooks, and separate empty hooks receive tab switches made by the host
 * activity.
 */
package com.drabetro.cloud.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.*;

import com.drabetro.ctmediacloud.OpenCmsClient;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    protected Activity currentActivity;
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Captured before the hooks run so that they can use it.
        currentActivity = getActivity();
        rootView = inflater.inflate(getLayoutId(), container, false);
        initData(savedInstanceState);
        initView(rootView);
        afterViewInit();
        return rootView;
    }

    protected <T extends View> T findView(int id) {
        // The cast is unchecked, so the caller's target type decides, and a wrong type fails at
        // the assignment. This only works after onCreateView has set rootView.
        return (T) rootView.findViewById(id);
    }

    @Override
    public void onResume() {
        super.onResume();
        onFragmentResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        onFragmentPause();
    }

    public void onFragmentResume() { }
    public void onFragmentPause() { }
    public void onTabResumeFragment() { }
    public void onTabPauseFragment() { }

    protected void cancelApiRequest(OpenCmsClient client) {
        // A null client is allowed and skipped.
        if (client != null) client.cancel();
    }

    protected abstract int getLayoutId();
    protected abstract void initData(Bundle savedInstanceState);
    protected abstract void initView(View view);
    protected abstract void afterViewInit();
}
