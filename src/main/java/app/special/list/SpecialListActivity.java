/*
 * Hosts a SpecialListViewFragment in the content area and passes the launching intent's extras on
 * as the fragment's arguments.
 */
package app.special.list;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

public class SpecialListActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only runs on a fresh start, because after recreation the fragment manager restores the
        // fragment itself and a second replace would rebuild it needlessly.
        if (savedInstanceState == null) {
            SpecialListViewFragment fragment = new SpecialListViewFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
        }
    }
}
