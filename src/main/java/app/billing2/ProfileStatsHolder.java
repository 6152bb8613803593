package app.billing2;

import app.databinding.ProfileStatsBinding;
import app.recycler.RecyclerHolder;

/**
 * Holds the inflated binding so its views are reachable when binding.
 */
public final class ProfileStatsHolder extends RecyclerHolder {
    public final ProfileStatsBinding binding;

    public ProfileStatsHolder(ProfileStatsBinding profileStatsBinding) {
        super(profileStatsBinding.root);
        this.binding = profileStatsBinding;
    }
}
