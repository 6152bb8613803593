package app.billing2;

import app.databinding.ProfileStatsBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the inflated binding so its views are reachable when binding.
 */
public final class ProfileStatsHolder extends RecyclerView.ViewHolder {
    public final ProfileStatsBinding binding;

    public ProfileStatsHolder(ProfileStatsBinding profileStatsBinding) {
        super(profileStatsBinding.getRoot());
        this.binding = profileStatsBinding;
    }
}
