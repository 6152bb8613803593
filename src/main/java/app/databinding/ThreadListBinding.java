/*
 * Binds the thread list screen, whose title opens a search screen when tapped. Construction maps
 * eight views, passes the texts, the RecyclerView and the refresh layout to the superclass, and
 * sets bit 4. The first executeBindings() then puts the single click callback on the title, and
 * onClick() swaps in BbsSearchFragment through the activity's fragment manager.
 */
package app.databinding;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.appcompat.app.AppCompatActivity;
import net.melvodex.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.BbsSearchFragment;
import callback.ClickHandler;
import callback.ClickListener;

public final class ThreadListBinding extends ListScreenBindingBase implements ClickHandler {
    public final ClickListener clickCallback;
    public long dirtyFlags = -1L;

    public ThreadListBinding(View root) {
        // Eight slots: slots 0 and 1 are the root layout and the title, and the id map fills slots
        // 2 to 7.
        this(root, mapBindings(null, root, 8, null, sViewIdMap));
    }

    private ThreadListBinding(View root, Object[] views) {
        // titleView is slot 1, countView is result_count in slot 3, dateView is text_footer in
        // slot 7, the recycler is slot 6 and the refresh layout is slot 5.
        super(root, (TextView) views[1], (TextView) views[3], (TextView) views[7], (RecyclerView) views[6], (SwipeRefreshLayout) views[5]);
        TextView title = (TextView) views[1];
        View dividerView = (View) views[2];
        View spacerView = (View) views[4];
        RecyclerView recyclerView = (RecyclerView) views[6];
        TextView countView = (TextView) views[3];
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) views[5];
        title.setTag(null);
        ((LinearLayout) views[0]).setTag(null);
        setRootTag(root);
        // onClick() ignores the callback number, so number 1 is only the one this callback
        // carries.
        this.clickCallback = new ClickListener(this, 1);
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    // opens the search screen and adds it to the back stack
    @Override
    public final void onClick(View view, int viewId) {
        // Nothing happens until activity is assigned; the value is a MainActivity used here
        // through its AppCompatActivity type for the support fragment manager.
        AppCompatActivity activity = this.activity;
        if (activity != null) {
            FragmentManager manager = activity.getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.replace(R.id.container, new BbsSearchFragment());
            transaction.addToBackStack("");
            // commit() schedules the transaction rather than running it at once, and the back
            // stack entry lets Back return to this list.
            transaction.commit();
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only bit 4 leads to binding, so the title gets its listener on the first pass and after
        // invalidateAll().
        if ((4 & mDirtyFlags) != 0) {
            this.titleView.setOnClickListener(this.clickCallback);
        }
    }

    public static final SparseIntArray sViewIdMap = new SparseIntArray();

    static {
        ThreadListBinding.sViewIdMap.put(R.id.divider_1, 2);
        ThreadListBinding.sViewIdMap.put(R.id.result_count, 3);
        ThreadListBinding.sViewIdMap.put(R.id.divider_2, 4);
        ThreadListBinding.sViewIdMap.put(R.id.swipe_refresh, 5);
        ThreadListBinding.sViewIdMap.put(R.id.recycler, 6);
        ThreadListBinding.sViewIdMap.put(R.id.text_footer, 7);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }
}
