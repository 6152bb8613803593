package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import net.melvodex.R;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.MessageFragment;

/**
 * Base for a searchable list; fragment is assigned after construction and may be null.
 */
public abstract class SearchListBinding extends androidx.databinding.ViewDataBinding {
   public final TextView subtitleText;
   public final EditText inputField;
   public final RecyclerView listView;
   public MessageFragment fragment;
   public final TextView titleText;

   /**
    * Parameters are passed in the order input, title, subtitle, list, not the field order.
    */
   public SearchListBinding(View view, EditText inputField, TextView titleText, TextView subtitleText, RecyclerView listView) {
      super(null, view, 0);
      this.inputField = inputField;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.listView = listView;
   }

    /** Inflates fragment_message into this binding (the generated static the fragments call). */
    public static SearchListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_message, parent, attachToParent);
    }
}
