package app.billing2;

import app.databinding.LinearTextItemHolder;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the text row binding for MixedUserAdapter's default viewType.
 */
public final class OptionHolder extends RecyclerView.ViewHolder {
    public final LinearTextItemHolder binding;

    public OptionHolder(LinearTextItemHolder linearTextItemHolder) {
        // The root becomes itemView; binding keeps the text row's view references.
        super(linearTextItemHolder.getRoot());
        this.binding = linearTextItemHolder;
    }
}
