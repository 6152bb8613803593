/*
 * Loads further pages into a RecyclerView as the user scrolls. onScrolled checks whether the
 * visible window reaches the last loaded item, and if so loadMore asks the matching view model for
 * the next page. The view model's loading and end flags act as the guard. Without them, onScrolled
 * would request the same page again on every scroll step while the end stays in view.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.sync.MessageViewModel;
import app.sync.RefreshViewModel;
import kotlin.jvm.internal.Intrinsics;

/**
 * Scroll listener for paged lists; kind 0 serves MessageFragment, any other value
 * ProvisionalThumbnailFragment, and fragment must be of that matching type or the cast in loadMore
 * fails.
 */
public final class EndlessScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Number of child views the RecyclerView holds at the last callback, used as the count of
     * visible rows.
     */
    public int visibleItemCount;
    /**
     * Item count of the layout manager at the last callback.
     */
    public int totalItemCount;
    public final int kind;
    public final Fragment fragment;
    public final LinearLayoutManager layoutManager;

    public EndlessScrollListener(final LinearLayoutManager layoutManager, final Fragment fragment, final int kind) {
        super();
        this.kind = kind;
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    // Requests the next page once the end of the loaded items comes into view
    @Override
    public final void onScrolled(final RecyclerView recyclerView, final int deltaX, final int deltaY) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        this.visibleItemCount = recyclerView.getChildCount();
        final LinearLayoutManager layoutManager = this.layoutManager;
        this.totalItemCount = layoutManager.getItemCount();
        // Returns -1 when nothing is laid out; with 0 items and 0 children, -1 + 0 >= 0 is false,
        // so an empty list loads nothing.
        final int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        // Example: first visible 15, 5 children and 20 items gives 20 >= 20, so a page is
        // requested. RecyclerView also calls onScrolled with 0, 0 after a layout change, so a
        // short first page can load more without any scrolling.
        if (firstVisibleItem + this.visibleItemCount >= this.totalItemCount) {
            this.loadMore();
        }
    }

    public final void loadMore() {
        final Fragment fragment = this.fragment;
        switch (this.kind) {
            case 0: {
                MessageFragment messageFragment = (MessageFragment)fragment;
                MessageViewModel messageViewModel = messageFragment.getMessageViewModel();
                long messageId = messageFragment.getMessageId();
                // The page is raised before fetchMessages, so the fetch uses the new value. The
                // loading flag is what stops repeated calls while a fetch runs.
                if (!messageViewModel.getLoading() && !messageViewModel.getEndReached()) {
                    messageViewModel.setPage(messageViewModel.getPage() + 1);
                    messageViewModel.fetchMessages(messageId);
                }
                return;
            }
            default: {
                // The cast throws ClassCastException if the fragment is not a
                // ProvisionalThumbnailFragment.
                RefreshViewModel gridViewModel = ((ProvisionalThumbnailFragment)fragment).getViewModel();
                // Same guard as above: no request while a load runs or after the last page, and
                // page is raised before loadPage reads it.
                if (!gridViewModel.loading && !gridViewModel.completed) {
                    gridViewModel.page++;
                    gridViewModel.loadPage();
                }
                return;
            }
        }
    }
}
