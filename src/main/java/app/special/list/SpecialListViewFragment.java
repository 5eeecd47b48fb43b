/*
 * Supplies the ListView form of SpecialListFragment. The refresh view's list gets the header and a
 * SpecialListAdapter, and the base class's hooks for reading, showing and scrolling to items are
 * answered through that adapter. Row clicks and category scrolls convert between adapter positions
 * and list positions by the header count.
 */
package app.special.list;

import android.view.View;
import android.widget.ListView;

import com.drabetro.cloud.adapters.SpecialListAdapter;
import com.drabetro.cloud.entities.NewItem;
import com.drabetro.cloud.views.BaseSlideNewsView;
import com.wondertek.cj_yun.R;

import java.util.List;

public class SpecialListViewFragment extends SpecialListFragment<ListView> {
    private ListView listView;
    private SpecialListAdapter listAdapter;

    @Override protected int getLayoutId() { return R.layout.fragment_special_list; }

    @Override
    protected void initView(View view) {
        super.initView(view);
        listView = refreshView.getRefreshableView();
        // Added with no data and as not selectable, so the header takes list position 0 and every
        // adapter row shifts down by one.
        listView.addHeaderView(headerView, null, false);
        listAdapter = new SpecialListAdapter(context);
        listView.setAdapter(listAdapter);
        // List positions include the header, so subtracting the header count gives the adapter
        // index; with one header, list row 5 becomes item 4.
        listView.setOnItemClickListener((parent, row, position, id) -> onItemClick(row, position - listView.getHeaderViewsCount()));
    }

    @Override public void onClick(View v) { }
    @Override protected NewItem getItemAt(int position) { return listAdapter.getItem(position); }
    @Override protected List<NewItem> getListItems() { return listAdapter.getList(); }
    @Override protected int getLoadMode() { return 0; }
    @Override protected BaseSlideNewsView createSlideView() { return new BaseSlideNewsView(context); }
    @Override protected void showItems(List<NewItem> items) { listAdapter.setList(items); }

    /** Scrolls to position, the first item of the category. */
    @Override
    protected void loadCategory(int position, String category) {
        // Adds the header count back, the reverse of the click mapping; adapter position 3 becomes
        // list position 4.
        listView.setSelection(position + listView.getHeaderViewsCount());
    }
}
