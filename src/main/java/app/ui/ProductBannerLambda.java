/*
 * Reacts to values pushed to a HomeListFragment, with caseIndex choosing the branch. Branch 0
 * receives a list, gives it to productBannerListAdapter, asks for a full redraw and toggles the
 * subtitle visibility. Any other index receives a LoginUser and shows its pointAndCoin, formatted
 * through a string resource, in the title text. The fragment's adapter and binding must be set
 * before either branch runs, or an UninitializedPropertyAccessException is thrown.
 */
package app.ui;

import java.util.List;

import app.dialogs.RecordAdapter;
import app.databinding.RecyclerTextTextHolder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.dto.LoginUser;
import androidx.recyclerview.widget.RecyclerView;

public final class ProductBannerLambda extends Lambda implements Function1 {
    public final int caseIndex;
    public final HomeListFragment fragment;

    public ProductBannerLambda(HomeListFragment homeListFragment, int caseIndex) {
        super(1);
        this.caseIndex = caseIndex;
        this.fragment = homeListFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        // i starts as View.VISIBLE (0) and becomes View.GONE (8) when the list is non-empty. The
        // subtitle therefore shows only when there are no banners.
        int i = 0;
        HomeListFragment homeListFragment = this.fragment;
        switch (caseIndex) {
            case 0:
                List it = (List) obj;
                RecordAdapter recordAdapter = homeListFragment.productBannerListAdapter;
                String adapterPropertyName = "productBannerListAdapter";
                if (recordAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(adapterPropertyName);
                    throw null;
                }
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // The list is stored before notifyDataSetChanged so that the redraw reads the new
                // items. The adapter is read twice from the same field, and each read is
                // null-checked.
                recordAdapter.items = it;
                RecyclerView.Adapter recyclerAdapter = homeListFragment.productBannerListAdapter;
                if (recyclerAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(adapterPropertyName);
                    throw null;
                }
                // This is a full refresh with no item-level diffing, so every visible row is
                // rebound.
                recyclerAdapter.notifyDataSetChanged();
                RecyclerTextTextHolder recyclerTextTextHolder = homeListFragment.binding;
                if (recyclerTextTextHolder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                if (!it.isEmpty()) {
                    i = 8;
                }
                // For example, an empty list leaves i at 0 and shows the subtitle, while a list of
                // three banners sets 8 and hides it.
                recyclerTextTextHolder.subtitleText.setVisibility(i);
                return unit;
            default:
                LoginUser user = (LoginUser) obj;
                RecyclerTextTextHolder recyclerTextTextHolder2 = homeListFragment.binding;
                if (recyclerTextTextHolder2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The resource id is a format string that receives pointAndCoin as its single
                // argument.
                String string = homeListFragment.getString(2131820942, user.pointAndCoin);
                recyclerTextTextHolder2.titleText.setText(string);
                return unit;

        }
    }
}
