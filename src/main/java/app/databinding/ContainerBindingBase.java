/*
 * Stores a binding's root view group as container, passing no binding component and zero observed
 * fields to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;

public abstract class ContainerBindingBase extends androidx.databinding.ViewDataBinding {
    public final ViewGroup container;

    public ContainerBindingBase(View view, ViewGroup viewGroup) {
        super(null, view, 0);
        this.container = viewGroup;
    }
}
