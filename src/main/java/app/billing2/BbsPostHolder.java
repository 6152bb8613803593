package app.billing2;

import app.databinding.DummyUserRepository;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the inflated binding so its views are reachable when binding.
 */
public final class BbsPostHolder extends RecyclerView.ViewHolder {
    public final DummyUserRepository binding;

    public BbsPostHolder(DummyUserRepository dummyUserRepository) {
        super(dummyUserRepository.getRoot());
        this.binding = dummyUserRepository;
    }
}
