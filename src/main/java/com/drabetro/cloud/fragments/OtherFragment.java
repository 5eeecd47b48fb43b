/*
 * Hosts a GoverFragment child inside the other_container view and keeps it in step with the login
 * state. initView builds the child's arguments from the stored account's member id, the template
 * logo path, a fixed site id and the state string, then commits it. Login results posted over
 * EventBus arrive in afterLogin, which forwards them to updateGoverState. Events are dropped until
 * initView has created the child.
 */
package com.drabetro.cloud.fragments;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.amigosoft.mylibrary.GoverFragment;
import com.drabetro.cloud.helper.StatusBarHelper;
import com.drabetro.cloud.base.AccountUtils;
import com.drabetro.cloud.base.BaseFragment;
import com.drabetro.cloud.base.TemplateManager;
import com.drabetro.cloud.entities.AccountEntity;
import com.drabetro.cloud.entities.LoginAccountEntity;
import com.wondertek.cj_yun.R;

import de.greenrobot.event.EventBus;

public class OtherFragment extends BaseFragment {
    /**
     * Created in initView; while it is still null, updateGoverState ignores login results.
     */
    private GoverFragment governFragment;
    /**
     * Chosen in initView from the template number and sent again on each successful login, so the
     * child gets the same value both times.
     */
    private String state = "";
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_other;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        StatusBarHelper.setStatusBarColor(getContext(), ContextCompat.getColor(currentActivity, R.color.color_transparent), false);
        // afterLogin is looked up by name when login events are posted
        EventBus.getDefault().register(this, "afterLogin", LoginAccountEntity.class);
    }
    /**
     * A null event is ignored; otherwise only its isSuccess flag is used.
     */
    public void afterLogin(LoginAccountEntity entity) {
        if (entity != null) {
            updateGoverState(entity.isSuccess);
        }
    }
    @Override
    protected void initView(View view) {
        String wvsAppLogoUrl = TemplateManager.getLogoPath(currentActivity);
        AccountEntity accountEntity = AccountUtils.getAccountEntity(currentActivity);
        // A child transaction, so the embedded fragment belongs to this fragment's lifecycle
        // rather than the activity's.
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        governFragment = new GoverFragment();
        Bundle bundle = new Bundle();
        // Stays null when no account is stored, so a guest opens the child with a null "code"
        // argument.
        String userId = null;
        if (accountEntity != null) {
            userId = accountEntity.getMemberid();
        }
        bundle.putString("code", userId);
        bundle.putString("appid", "");
        bundle.putString("secret", "");
        bundle.putString("WVS_APP_LOGO_URL", wvsAppLogoUrl);
        if(TemplateManager.getTemplates(currentActivity) == 6){
            state = "";
        } else{
            state = "";
        }
        bundle.putString("state", state);
        bundle.putString("siteid", "10095");
        governFragment.setArguments(bundle);
        fragmentTransaction.replace(R.id.other_container, governFragment);
        // commitAllowingStateLoss does not throw if the host state is already saved, but then the
        // replace may not survive a restore.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * On success the member id is read again from stored account data, not from the event. On
     * failure five empty strings are sent in its place.
     */
    public void updateGoverState(boolean isSuccess) {
        if (governFragment != null) {
            if (isSuccess) {
                String userId = null;
                AccountEntity accountEntity = AccountUtils.getAccountEntity(currentActivity);
                if (accountEntity != null) {
                    userId = accountEntity.getMemberid();
                }
                governFragment.a(userId, "", state
                        , "", "");
            } else {
                governFragment.a("", "", "", "", "");
            }
        }
    }

    @Override
    protected void afterViewInit() {

    }
}
