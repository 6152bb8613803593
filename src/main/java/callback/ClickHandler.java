package callback;

import android.view.View;

/** Receives the clicks a binding wires through {@link ClickListener}; sourceId tells which view. */
public interface ClickHandler {
    /**
     * sourceId is the id the receiving ClickListener was built with.
     */
    void onClick(View view, int sourceId);
}
