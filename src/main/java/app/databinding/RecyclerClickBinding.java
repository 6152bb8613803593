package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import net.melvodex.R;
import callback.ClickHandler;
import callback.ClickListener;
import app.ui.BlockedUserListFragment;

/**
 * A click on titleView queues a BlockedUserListFragment on the activity's support fragment manager with
 * back-stack entry "". Nothing happens when the activity is null.
 */
public final class RecyclerClickBinding extends RecyclerBaseBinding implements ClickHandler {
    public final ClickListener clickListener;
    public long dirtyFlags;
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.divider_1, 2);
        viewIdMap.put(R.id.tab_caption, 3);
        viewIdMap.put(R.id.divider_2, 4);
        viewIdMap.put(R.id.recycler, 5);
        viewIdMap.put(R.id.text_footer, 6);
    }

    @Override // listeners.ClickHandler
    public final void onClick(View view, int i) {
        FragmentActivity fragmentActivity = this.activity;
        if (fragmentActivity != null) {
            FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
            FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
            beginTransaction.replace(R.id.container, new BlockedUserListFragment());
            beginTransaction.addToBackStack("");
            beginTransaction.commit();
        }
    }

    public RecyclerClickBinding(View view) {
        // This maps 7 slots: 0 is the root, 1 is tagged, and slots 2 to 6 are looked up by id.
        this(view, mapBindings(null, view, 7, null, viewIdMap));
    }

    private RecyclerClickBinding(View view, Object[] mapBindings) {
        super(view, (RecyclerView) mapBindings[5], (TextView) mapBindings[1], (TextView) mapBindings[6]);
        // only check the types of views that are not bound
        View view1 = (View) mapBindings[2];
        View view2 = (View) mapBindings[4];
        TextView textView = (TextView) mapBindings[3];
        this.dirtyFlags = -1L;
        ((LinearLayout) mapBindings[0]).setTag(null);
        this.titleView.setTag(null);
        setRootTag(view);
        this.clickListener = new ClickListener(this, 1);
        synchronized (this) {
            // Bit 4 is the only flag read, and it triggers the single click-listener attach.
            this.dirtyFlags = 4L;
        }
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((flags & 4) != 0) {
            this.titleView.setOnClickListener(this.clickListener);
        }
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
