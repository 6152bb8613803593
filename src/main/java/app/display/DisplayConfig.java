package app.display;

import android.content.Context;

import app.util.BundleCreator;

public final class DisplayConfig {
    /**
     * Rounds 5.1000000000000005 to 5.
     */
    public static final int SCALE_FIVE = (int) Math.round(5.1000000000000005d);
    public final float density;
    public final int itemMargin;
    public final int itemPadding;
    public final int itemSpacing;
    public final boolean useCompactLayout;

    public DisplayConfig(Context context) {
        // Resource lookups fall back to false or 0 when the attribute is not set on the context's
        // theme.
        boolean compact = BundleCreator.getBoolean(context, 2130903472, false);
        int spacing = BundleCreator.getInt(context, 2130903471, 0);
        int padding = BundleCreator.getInt(context, 2130903470, 0);
        int margin = BundleCreator.getInt(context, 2130903308, 0);
        // Density is read once here, so it is not refreshed if the configuration changes after
        // construction.
        float displayDensity = context.getResources().getDisplayMetrics().density;
        this.useCompactLayout = compact;
        this.itemSpacing = spacing;
        this.itemPadding = padding;
        this.itemMargin = margin;
        this.density = displayDensity;
    }
}
