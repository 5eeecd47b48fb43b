package com.drabetro.cloud.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.amigosoft.mylibrary.GoverFragment;
import com.cmstopcloud.librarys.utils.AppUtil;
import com.drabetro.cloud.activities.MainActivity;
import com.drabetro.cloud.base.AccountUtils;
import com.drabetro.cloud.entities.AccountEntity;
import com.drabetro.cloud.entities.LoginAccountEntity;
import com.wondertek.cj_yun.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import de.greenrobot.event.EventBus;

@RunWith(RobolectricTestRunner.class)
public class OtherFragmentTest {

    private GoverFragment openOtherTab() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.tab_other).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof OtherFragment) {
                fragment.getChildFragmentManager().executePendingTransactions();
                return (GoverFragment) fragment.getChildFragmentManager().findFragmentById(R.id.other_container);
            }
        }
        throw new AssertionError("the Other tab is not shown");
    }

    @Test
    public void servicesTabGetsTheSignedInMemberAndFollowsLogins() {
        AccountEntity member = new AccountEntity();
        member.setMemberid("m42");
        AppUtil.saveDataToLocate(RuntimeEnvironment.getApplication(), AccountUtils.ACCOUNT_KEY, member);

        GoverFragment gover = openOtherTab();
        Bundle args = gover.getArguments();
        assertEquals("m42", args.getString("code"));
        assertEquals("10095", args.getString("siteid"));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.app_logo_url), args.getString("WVS_APP_LOGO_URL"));
        TextView shown = (TextView) gover.getView();
        assertTrue(shown.getText().toString().contains("code: m42"));

        EventBus.getDefault().post(new LoginAccountEntity(false));
        assertTrue(shown.getText().toString().startsWith("code: \n"));
        EventBus.getDefault().post(new LoginAccountEntity(true));
        assertTrue(shown.getText().toString().contains("code: m42"));
    }

    @Test
    public void nobodySignedInGivesNoCode() {
        assertNull(openOtherTab().getArguments().getString("code"));
    }
}
