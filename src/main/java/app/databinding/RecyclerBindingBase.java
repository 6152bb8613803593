/*
 * Base binding that holds one RecyclerView, supplied by ListItemBinding from its view slots.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBindingBase extends androidx.databinding.ViewDataBinding {
  public final RecyclerView list;

  public RecyclerBindingBase(View _root, RecyclerView list) {
    super(null, _root, 0);
    this.list = list;
  }
}
