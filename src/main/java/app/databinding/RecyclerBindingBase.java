package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for layouts whose only bound view is one list.
 */
public abstract class RecyclerBindingBase extends Z.e_2 {
  public final RecyclerView list;

  public RecyclerBindingBase(View _root, RecyclerView list) {
    super(0, _root, null);
    this.list = list;
  }
}
