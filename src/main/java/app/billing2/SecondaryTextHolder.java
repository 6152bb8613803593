package app.billing2;

import app.databinding.TextLinearTextHolder;
import app.recycler.RecyclerHolder;

/**
 * Holds the binding for UserListAdapter rows of viewType 2 and above.
 */
public final class SecondaryTextHolder extends RecyclerHolder {
    public final TextLinearTextHolder binding;

    public SecondaryTextHolder(TextLinearTextHolder textLinearTextHolder) {
        super(textLinearTextHolder.root);
        this.binding = textLinearTextHolder;
    }
}
