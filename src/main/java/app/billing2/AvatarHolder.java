/*
 * Wraps an ImageBaseBinding as a RecyclerView holder, giving its root view to the superclass and
 * keeping the binding.
 */
package app.billing2;

import app.databinding.ImageBaseBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class AvatarHolder extends RecyclerView.ViewHolder {
    public final ImageBaseBinding binding;

    public AvatarHolder(ImageBaseBinding imageBaseBinding) {
        super(imageBaseBinding.getRoot());
        this.binding = imageBaseBinding;
    }
}
