package app.billing2;

import app.databinding.TitleLinearBinding;
import app.recycler.RecyclerHolder;

/**
 * Holds the inflated binding so its views are reachable when binding.
 */
public final class ThreadMessageHolder extends RecyclerHolder {
    public final TitleLinearBinding binding;

    public ThreadMessageHolder(TitleLinearBinding titleLinearBinding) {
        super(titleLinearBinding.root);
        this.binding = titleLinearBinding;
    }
}
