package app.billing2;

import app.databinding.ImageBaseBinding;
import app.recycler.RecyclerHolder;

/**
 * Holds the inflated binding for an image row.
 */
public final class AvatarHolder extends RecyclerHolder {
    public final ImageBaseBinding binding;

    public AvatarHolder(ImageBaseBinding imageBaseBinding) {
        super(imageBaseBinding.root);
        this.binding = imageBaseBinding;
    }
}
