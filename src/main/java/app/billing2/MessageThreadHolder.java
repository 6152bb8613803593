package app.billing2;

import app.databinding.BaseDetailBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the inflated binding for a message-thread row (view_message_thread).
 */
public final class MessageThreadHolder extends RecyclerView.ViewHolder {
    public final BaseDetailBinding binding;

    public MessageThreadHolder(BaseDetailBinding baseDetailBinding) {
        // The root becomes itemView; binding keeps the thread row's view references.
        super(baseDetailBinding.getRoot());
        this.binding = baseDetailBinding;
    }
}
