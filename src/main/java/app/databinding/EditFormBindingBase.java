/*
 * Base for the post-writing form binding. The constructor stores the title and content fields,
 * three image buttons and a spinner. activity and viewModel stay public and mutable for the
 * subclass to read in its click handling, and setActivity() is left to the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import app.ui.PostFragment;
import net.melvodex.view.ui.MainActivity;

public abstract class EditFormBindingBase extends androidx.databinding.ViewDataBinding {
    public final EditText title;
    public final ImageView firstImage;
    public MainActivity activity;
    public final ImageView secondImage;
    public final Spinner spinner;
    public final ImageView thirdImage;
    public final EditText content;
    /**
     * Not set by the constructor, so it is null until assigned; BbsWriteBinding skips its
     * callbacks 2 and 3 while it is null.
     */
    public PostFragment viewModel;
    public EditFormBindingBase(View view, ImageView firstImage, ImageView secondImage, ImageView thirdImage, Spinner spinner, EditText content, EditText title) {
        super(null, view, 0);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.spinner = spinner;
        this.content = content;
        this.title = title;
    }

    public abstract void setActivity(MainActivity activity);
}
