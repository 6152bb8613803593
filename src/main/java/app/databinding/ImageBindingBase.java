/*
 * Base binding holding an ImageView and a DialogFragment view model, which CardItemBinding reads
 * in its click handler.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

public abstract class ImageBindingBase extends androidx.databinding.ViewDataBinding {
  public final ImageView imageView;

  public DialogFragment mViewModel;

  public ImageBindingBase(View _root, ImageView imageView) {
    super(null, _root, 0);
    this.imageView = imageView;
  }
}
