/*
 * Keeps the MainActivity given at construction in a final field, and does nothing else.
 */
package app.ui;

import net.melvodex.view.ui.MainActivity;

public final class ActivityHolder {
    public final MainActivity activity;

    public ActivityHolder(MainActivity activity) {
        super();
        this.activity = activity;
    }
}
