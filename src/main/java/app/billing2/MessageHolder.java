package app.billing2;

import app.databinding.BaseProfileBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the inflated binding for a chat message row (view_message_item).
 */
public final class MessageHolder extends RecyclerView.ViewHolder {
    public final BaseProfileBinding binding;

    public MessageHolder(BaseProfileBinding baseProfileBinding) {
        // The root becomes itemView; both sent and received blocks live in this one binding.
        super(baseProfileBinding.getRoot());
        this.binding = baseProfileBinding;
    }
}
