/*
 * Routes clicks from the detail bottom bar: the back button finishes the fragment's activity, and
 * any other clicked view asks the bottom view to share.
 */
package app.special.list;

import android.view.View;

import com.drabetro.cloud.views.OldNewsDetailBottomView;
import com.wondertek.cj_yun.R;

public class NewsDetailBottomListener implements View.OnClickListener {
    private final SpecialListFragment<?> fragment;
    private final OldNewsDetailBottomView bottomView;

    public NewsDetailBottomListener(SpecialListFragment<?> fragment, OldNewsDetailBottomView bottomView) {
        this.fragment = fragment;
        this.bottomView = bottomView;
    }

    @Override
    public void onClick(View v) {
        // Any id other than bottom_back, such as bottom_share, falls through to share.
        if (v.getId() == R.id.bottom_back) fragment.getActivity().finish();
        else bottomView.share();
    }
}
