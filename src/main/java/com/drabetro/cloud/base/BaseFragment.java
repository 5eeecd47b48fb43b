package com.drabetro.cloud.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drabetro.ctmediacloud.OpenCmsClient;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    protected Activity currentActivity;
    private View rootView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        currentActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        initData(savedInstanceState);
        initView(rootView);
        afterViewInit();
        return rootView;
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(int id) {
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

    public void onFragmentResume() {
    }

    public void onFragmentPause() {
    }

    /** Called by the tab host when this tab is shown again. */
    public void onTabResumeFragment() {
    }

    /** Called by the tab host when another tab is shown over this one. */
    public void onTabPauseFragment() {
    }

    /** Cancels a CMS request so that its answer is not delivered. */
    protected void cancelApiRequest(OpenCmsClient client) {
        if (client != null) {
            client.cancel();
        }
    }

    protected abstract int getLayoutId();

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void initView(View view);

    protected abstract void afterViewInit();
}
