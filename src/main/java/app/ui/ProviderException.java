package app.ui;

import android.graphics.drawable.GradientDrawable;

/**
 * A built-in theme (ThemeManager.themes): its id and label, background gradient, panel, card and
 * text colours, accent, corner radius, font, the colours drawn straight on the background (tabs,
 * titles) and its style flags. The code also calls it Theme and ThemeColors.
 */
public final class ProviderException {
    public final String id;
    public final String label;
    /** The display name, as SettingsActivity reads it: the label. */
    public final String name;
    /**
     * Colours are ARGB ints. The arrays are stored as given, not copied, so changing one changes
     * the theme.
     */
    public final int[] backgroundColors;
    public final GradientDrawable.Orientation backgroundOrientation;
    public final int panelColor;
    public final int cardColor;
    public final int borderColor;
    public final int textColor;
    public final int secondaryTextColor;
    public final int accentColor;
    public final int onAccentTextColor;
    public final int highlightColor;
    public final int selectedTextColor;
    public final int[] accentGradient;
    public final int focusedTextColor;
    /** dp */
    public final float cornerRadius;
    /** R.font id, 0 for the system font */
    public final int fontRes;
    public final int tabTextColor;
    /** The subtitle colour on the background: the same as tabTextColor. */
    public final int subtitleColor;
    public final int tabSelectedColor;
    public final int titleColor;
    public final int tabFocusedTextColor;
    public final boolean frameless;
    public final boolean outlinedChannels;
    public final boolean categoryIndicator;
    /** Adds a bottom margin under top-positioned items. */
    public final boolean z;
    public final boolean filledChannels;
    public final boolean pillTabs;

    /**
     * A long positional list with runs of ints and booleans. A swapped pair still compiles, so
     * keep the order in step with ThemeManager.themes.
     */
    public ProviderException(String id, String label, int[] backgroundColors, GradientDrawable.Orientation backgroundOrientation,
                             int panelColor, int cardColor, int borderColor, int textColor, int secondaryTextColor,
                             int accentColor, int onAccentTextColor, int highlightColor, int selectedTextColor,
                             int[] accentGradient, int focusedTextColor, int cornerRadius, int fontRes, int tabTextColor,
                             int tabSelectedColor, int titleColor, int tabFocusedTextColor, boolean frameless,
                             boolean outlinedChannels, boolean categoryIndicator, boolean z, boolean filledChannels,
                             boolean pillTabs) {
        this.id = id;
        this.label = label;
        // name always equals label. There is no separate display name to set.
        this.name = label;
        this.backgroundColors = backgroundColors;
        this.backgroundOrientation = backgroundOrientation;
        this.panelColor = panelColor;
        this.cardColor = cardColor;
        this.borderColor = borderColor;
        this.textColor = textColor;
        this.secondaryTextColor = secondaryTextColor;
        this.accentColor = accentColor;
        this.onAccentTextColor = onAccentTextColor;
        this.highlightColor = highlightColor;
        this.selectedTextColor = selectedTextColor;
        this.accentGradient = accentGradient;
        this.focusedTextColor = focusedTextColor;
        // Widened from the int parameter to float, in dp.
        this.cornerRadius = cornerRadius;
        // 0 selects the system font.
        this.fontRes = fontRes;
        this.tabTextColor = tabTextColor;
        // subtitleColor is not a parameter. It always equals tabTextColor.
        this.subtitleColor = tabTextColor;
        this.tabSelectedColor = tabSelectedColor;
        this.titleColor = titleColor;
        this.tabFocusedTextColor = tabFocusedTextColor;
        this.frameless = frameless;
        this.outlinedChannels = outlinedChannels;
        this.categoryIndicator = categoryIndicator;
        // z only adds a bottom margin under top-positioned items.
        this.z = z;
        this.filledChannels = filledChannels;
        this.pillTabs = pillTabs;
    }
}
