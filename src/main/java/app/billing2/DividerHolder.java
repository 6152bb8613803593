package app.billing2;

import app.databinding.LinearTextItemHolder;
import app.recycler.RecyclerHolder;

/**
 * Holds the text row binding for MixedUserAdapter's default viewType.
 */
public final class DividerHolder extends RecyclerHolder {
    public final LinearTextItemHolder binding;

    public DividerHolder(LinearTextItemHolder linearTextItemHolder) {
        super(linearTextItemHolder.root);
        this.binding = linearTextItemHolder;
    }
}
