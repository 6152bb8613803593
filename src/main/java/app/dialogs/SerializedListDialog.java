/*
 * Shows a full-screen picker listing the labels of a SelectionList. newInstance stores a request
 * key, a title type and the list in the arguments. onCreateView reads them back, sets the title
 * and feeds the list's values into a mode 0 RecordAdapter, and onStart sizes the window and clears
 * its background. When the list cannot be read, an error dialog is shown and the returned layout
 * has no adapter.
 */
package app.dialogs;

import dialog.ErrorDialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.List;

import app.databinding.SerializedListBinding;

import app.dto.SelectionList;


import kotlin.collections.CollectionsKt;
import net.melvodex.R;

/**
 * Full-screen dialog listing the values of a SelectionList passed in the arguments, titled by
 * "ARG_TYPE".
 */
public final class SerializedListDialog extends DialogFragment {
    public static final int DEFAULT_STYLE = 0;
    /**
     * Set at the start of onCreateView and read only after that. The null checks below turn an
     * unset value into UninitializedPropertyAccessException.
     */
    public SerializedListBinding binding;

    /** A list of the options' labels titled by type (1 prefectures, 2 cities); a tap sends its position under requestKey. */
    public static SerializedListDialog newInstance(String requestKey, int type, SelectionList map) {
        // The SelectionList is stored as a Serializable argument, so it must serialize for the
        // arguments to be saved with the fragment.
        SerializedListDialog dialog = new SerializedListDialog();
        Bundle arguments = new Bundle();
        arguments.putString("ARG_REQUEST_KEY", requestKey);
        arguments.putInt("ARG_TYPE", type);
        arguments.putSerializable("ARG_SERIALIZABLE_MAP", map);
        dialog.setArguments(arguments);
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup body, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        SerializedListBinding inflated = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_custom_dialog_address, null, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(inflater, R.layo\u2026log_address, null, false)");
        this.binding = inflated;
        SerializedListBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // A missing ARG_TYPE reads as 0. Types 1 and 2 pick the prefecture and city titles, and
        // any other value leaves the title empty.
        int kind = requireArguments().getInt("ARG_TYPE");
        String text = "";
        switch (kind) {
            case 1:
                text = getString(R.string.text_select_prefecture);
                break;
            case 2:
                text = getString(R.string.text_select_city);
                break;
        }
        binding.titleText.setText(text);
        Bundle arguments = requireArguments();
        Serializable map;
        // From API 33 the typed getter is used. Below it the untyped getter is used, and a null
        // result stays null, leading to the error path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            map = arguments.getSerializable("ARG_SERIALIZABLE_MAP", SelectionList.class);
        } else {
            map = arguments.getSerializable("ARG_SERIALIZABLE_MAP");
            if (!(map instanceof Serializable)) {
                map = null;
            }
        }
        SelectionList serializableMap = (SelectionList) map;
        SerializedListBinding rootBinding;
        // A missing list shows the common error through the parent fragment manager and still
        // returns this layout, with no adapter on its RecyclerView.
        if (serializableMap == null) {
            String string = getString(R.string.error_common);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.error_common)");
            ErrorDialog.newInstance(string).show(getParentFragmentManager(), "");
            rootBinding = this.binding;
            if (rootBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            SerializedListBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The constructor taking this dialog puts the adapter in mode 0. There each row is a
            // CharSequence from items, and its click listener carries the row position with tag 0.
            RecordAdapter adapter = new RecordAdapter(this);
            RecyclerView recyclerView = binding2.recyclerView;
            recyclerView.setAdapter(adapter);
            DividerItemDecoration verticalSpacingDecoration = new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL);
            recyclerView.addItemDecoration(verticalSpacingDecoration);
            recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
            // A fixed size lets the RecyclerView skip re-measuring itself when the adapter's
            // contents change.
            recyclerView.setHasFixedSize(true);
            // Rows follow the iteration order of the map's values, so a row's position is its
            // index in that order. Each value must be a CharSequence, because mode 0 casts items
            // to it when binding. The list is assigned before the returned view is laid out, so
            // the first layout already reads it.
            List list = CollectionsKt.toList((Iterable) serializableMap.options.values());
            adapter.items = list;
            rootBinding = this.binding;
            if (rootBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        View view = rootBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        return view;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Runs after super.onStart() has shown the dialog, so its window exists. Both blocks do
        // nothing when getDialog() is null.
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                // The window fills the screen in both directions.
                int width = ViewGroup.LayoutParams.MATCH_PARENT;
                int height = ViewGroup.LayoutParams.MATCH_PARENT;
                window.setLayout(width, height);
            }
        }
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                Drawable drawable = new ColorDrawable(Color.TRANSPARENT);
                window.setBackgroundDrawable(drawable);
            }
        }
    }
}
