package callback;

import android.view.View;

/** The click callback a binding attaches to its views (the data-binding compiler's
 *  generated.callback.OnClickListener): hands each click on to the binding with its source id. */
public final class ClickListener implements View.OnClickListener {
    final ClickHandler handler;
    /**
     * Fixed for each listener, so one handler can tell many views apart by it.
     */
    final int sourceId;

    public ClickListener(ClickHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        handler.onClick(view, sourceId);
    }
}
