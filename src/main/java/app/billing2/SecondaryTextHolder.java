/*
 * Wraps a TextLinearTextBinding as a RecyclerView holder, giving its root view to the superclass
 * and keeping the binding for binding.
 */
package app.billing2;

import app.databinding.TextLinearTextHolder;
import androidx.recyclerview.widget.RecyclerView;

public final class SecondaryTextHolder extends RecyclerView.ViewHolder {
    public final TextLinearTextHolder binding;

    public SecondaryTextHolder(TextLinearTextHolder textLinearTextHolder) {
        super(textLinearTextHolder.getRoot());
        this.binding = textLinearTextHolder;
    }
}
