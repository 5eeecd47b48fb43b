package com.drabetro.cloud.activities;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.drabetro.cloud.base.BaseFragment;
import com.drabetro.cloud.entities.MenuChildEntity;
import com.drabetro.cloud.fragments.OtherFragment;
import com.drabetro.cloud.fragments.RongMeiFragment;
import com.wondertek.cj_yun.R;

/** The home: one fragment a tab, hidden and shown as the tabs are picked. */
public class MainActivity extends FragmentActivity implements View.OnClickListener {
    private static final int[] TAB_IDS = {R.id.tab_rong_mei, R.id.tab_other};
    private final BaseFragment[] fragments = new BaseFragment[TAB_IDS.length];
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        for (int id : TAB_IDS) {
            findViewById(id).setOnClickListener(this);
        }
        showTab(0);
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (TAB_IDS[i] == v.getId()) {
                showTab(i);
            }
        }
    }

    private BaseFragment createTab(int index) {
        if (TAB_IDS[index] == R.id.tab_rong_mei) {
            MenuChildEntity menuChild = new MenuChildEntity();
            menuChild.setMenuid(getResources().getInteger(R.integer.rong_mei_menu_id));
            Bundle arguments = new Bundle();
            arguments.putSerializable("entity", menuChild);
            RongMeiFragment fragment = new RongMeiFragment();
            fragment.setArguments(arguments);
            return fragment;
        }
        return new OtherFragment();
    }

    private void showTab(int index) {
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments[current]);
            fragments[current].onTabPauseFragment();
        }
        if (fragments[index] == null) {
            fragments[index] = createTab(index);
            transaction.add(R.id.main_container, fragments[index]);
        } else {
            transaction.show(fragments[index]);
            fragments[index].onTabResumeFragment();
        }
        for (int i = 0; i < TAB_IDS.length; i++) {
            findViewById(TAB_IDS[i]).setSelected(i == index);
        }
        current = index;
        transaction.commitAllowingStateLoss();
    }
}
