/*
 * Switches between two tab fragments that live as long as the activity, adding each to
 * main_container the first time it is shown and only hiding or showing it afterwards. The first
 * tab gets a MenuChildEntity, whose menu id comes from a resource, as its entity argument before
 * it is added. current records the shown tab, and each tab button is dimmed to half alpha while
 * its fragment is hidden.
 */
package com.drabetro.cloud.activities;

import android.os.Bundle;
import android.support.v4.app.*;

import com.drabetro.cloud.base.BaseFragment;
import com.drabetro.cloud.entities.MenuChildEntity;
import com.drabetro.cloud.fragments.*;
import com.wondertek.cj_yun.R;

public class MainActivity extends FragmentActivity {
    /**
     * Parallel to fragments: index 0 is the first tab's button and index 1 the second's.
     */
    private static final int[] TAB_IDS = {R.id.tab_rong_mei, R.id.tab_other};
    private final BaseFragment[] fragments = {new RongMeiFragment(), new OtherFragment()};
    /**
     * -1 means no tab is shown yet, so the first showTab skips the hide step.
     */
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.tab_rong_mei).setOnClickListener(v -> showTab(0));
        findViewById(R.id.tab_other).setOnClickListener(v -> showTab(1));
        MenuChildEntity menuChild = new MenuChildEntity();
        menuChild.setMenuid(getResources().getInteger(R.integer.rong_mei_menu_id));
        Bundle arguments = new Bundle();
        arguments.putSerializable("entity", menuChild);
        // Set before showTab(0) adds the fragment, so the arguments are present when it creates
        // its view.
        fragments[0].setArguments(arguments);
        showTab(0);
    }

    private void showTab(int index) {
        // Tapping the tab that is already shown does nothing.
        if (index == current) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments[current]);
            fragments[current].onTabPauseFragment();
            findViewById(TAB_IDS[current]).setAlpha(0.5f);
        }
        // A fragment added earlier is shown again and told through onTabResumeFragment; a first
        // add skips that call because the fragment goes through its normal creation instead.
        if (fragments[index].isAdded()) {
            transaction.show(fragments[index]);
            fragments[index].onTabResumeFragment();
        } else {
            transaction.add(R.id.main_container, fragments[index]);
        }
        findViewById(TAB_IDS[index]).setAlpha(1f);
        current = index;
        // Commits even if the activity state was already saved; a switch made at that point may be
        // lost on restore.
        transaction.commitAllowingStateLoss();
    }
}
