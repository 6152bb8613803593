package app.billing2;

import app.databinding.ViewBbsSearchListBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the inflated binding so its views are reachable when binding.
 */
public final class ProfileStatsHolder extends RecyclerView.ViewHolder {
    public final ViewBbsSearchListBinding binding;

    public ProfileStatsHolder(ViewBbsSearchListBinding dummyUserRepository) {
        super(dummyUserRepository.getRoot());
        this.binding = dummyUserRepository;
    }
}
