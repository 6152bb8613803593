package app.databinding;

import android.view.View;
import android.widget.ImageView;

import dialogs.ImageDialogFragment;

/**
 * Base binding for an image dialog; mViewModel may be null until set.
 */
public abstract class ImageBindingBase extends androidx.databinding.ViewDataBinding {
  public final ImageView imageView;

  public ImageDialogFragment mViewModel;

  public ImageBindingBase(View _root, ImageView imageView) {
    super(null, _root, 0);
    this.imageView = imageView;
  }
}
