package app.databinding;

import android.view.View;
import android.widget.ImageView;

import dialogs.ImageDialogFragment;

/**
 * Base binding for an image dialog; mViewModel may be null until set.
 */
public abstract class ImageBindingBase extends Z.e_2 {
  public final ImageView imageView;

  public ImageDialogFragment mViewModel;

  public ImageBindingBase(View _root, ImageView imageView) {
    super(0, _root, null);
    this.imageView = imageView;
  }
}
