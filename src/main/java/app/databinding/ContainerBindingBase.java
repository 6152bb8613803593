package app.databinding;

import android.view.View;
import android.view.ViewGroup;

/**
 * Base binding exposing only the root container view.
 */
public abstract class ContainerBindingBase extends Z.e_2 {
    public final ViewGroup container;

    public ContainerBindingBase(View view, ViewGroup viewGroup) {
        super(0, view, null);
        this.container = viewGroup;
    }
}
