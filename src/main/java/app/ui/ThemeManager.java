/*
 * Holds a fixed list of named colour themes and turns the chosen one into Android drawables,
 * colour state lists and fonts for views. A theme is picked by id through findTheme, usually via
 * loadSavedTheme, which prefers the user's saved key over an admin key; unknown ids fall back to
 * aurora. The resulting theme object is then passed to the builders. createBackground and
 * createStateDrawable build their shapes through createRoundedDrawable, which converts dp sizes
 * with dpToPx. applyTypeface keeps one static cache of the last font id and typeface, shared by
 * every caller.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import com.quanerix.tv.ui.PlayerActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.collections.ArraysKt;

// Built-in themes and the drawables and colours derived from them.
public final class ThemeManager {
    // Last loaded typeface together with its font resource id.
    public static Pair typefaceCache;

    /**
     * Single shared instance: createStateDrawable and styleProgressBar are instance methods, while
     * every other member is static.
     */
    public static final ThemeManager instance = new ThemeManager();

    // Built-in themes.
    public static final List themes = ArraysKt.asList(new ProviderException[]{
        new ProviderException("midnight", "Midnight Glass", new int[]{-14536582, -16117980, -15974574}, GradientDrawable.Orientation.TL_BR, 268435455, 318767103, 536870911, -1117441, -6641969, -13053441, -16510179, 691589631, -4329473, new int[]{-13053441, -10781441}, -16510179, 16, 0, -6641969, -13053441, -1117441, -16510179, true, false, false, false, false, false),
        new ProviderException("cinema", "Cinema Red", new int[]{-16053491, -16053491}, GradientDrawable.Orientation.TOP_BOTTOM, -15461353, -14935008, -14277077, -855310, -7697773, -1767148, -1, -14474456, -1, new int[]{-1767148, -1767148}, -1, 6, 0, -7697773, -1767148, -855310, -1, false, true, false, false, false, false),
        new ProviderException("frost", "Apple TV Frost", new int[]{-12959925, -14868441, -15460837}, GradientDrawable.Orientation.TOP_BOTTOM, 352321535, 352321535, 452984831, -657929, -6184536, -1, -15658735, 620756991, -1, new int[]{-657929, -657929}, -15658735, 22, 0, -6184536, -1, -657929, -15658735, true, false, false, false, false, true),
        new ProviderException("neon", "Stadium Neon", new int[]{-15986164, -16381690}, GradientDrawable.Orientation.TOP_BOTTOM, -15656430, -15326438, -14732508, -1441815, -8412796, -4784325, -16051200, 532086587, -2556004, new int[]{-4784325, -4784325}, -16051200, 10, 0, -8412796, -4784325, -1441815, -16051200, true, true, false, false, false, false),
        new ProviderException("ocean", "Deep Ocean", new int[]{-16569542, -16508629, -16642792}, GradientDrawable.Orientation.TL_BR, -1945750456, -2146810273, 777046246, -1639425, -7817532, -13703466, -16635352, 640607958, -4653064, new int[]{-15419226, -15817239}, -1, 14, 0, -7817532, -13703466, -1639425, -16635352, true, false, true, false, false, false),
        new ProviderException("aurora", "Aurora", new int[]{-12899400, -9818470, -14019997}, GradientDrawable.Orientation.TL_BR, 1930562620, 352321535, 620756991, -1, -3949072, -10166, -14018048, 704632906, -6518, new int[]{-7643914, -1292135}, -1, 16, 0, -3949072, -10166, -1, -14018048, false, false, false, false, false, false),
        new ProviderException("light", "Clean Light", new int[]{-1117706, -1117706}, GradientDrawable.Orientation.TOP_BOTTOM, -1, -788999, -1972497, -15459802, -9735034, -14326805, -1, -1511425, -14856488, new int[]{-14326805, -14326805}, -1, 14, 0, -9735034, -14326805, -15459802, -1, true, false, false, false, false, false),
        new ProviderException("broadcast", "Broadcast Pro", new int[]{-15921390, -15921390}, GradientDrawable.Orientation.TOP_BOTTOM, -15526373, -15131356, -14341581, -1512722, -8551020, -20448, -15068928, -14867925, -20448, new int[]{-14275529, -14275529}, -1, 4, 0, -8551020, -20448, -1512722, -15068928, false, true, true, true, false, false),
        new ProviderException("emerald", "Emerald Cards", new int[]{-16373214, -16509937}, GradientDrawable.Orientation.TOP_BOTTOM, 150994943, 268435455, 691327897, -1245707, -7948123, -13315175, -16571622, 607441817, -5770288, new int[]{-13315175, -13315175}, -16571622, 14, 0, -7948123, -13315175, -1245707, -16571622, false, false, false, false, true, true),
        new ProviderException("gold", "Black Gold Premium", new int[]{-14015980, -16119545, -16119545}, GradientDrawable.Orientation.TR_BL, -15593460, -15067376, -13883880, -593694, -5924224, -2838729, -15068416, 534032183, -992886, new int[]{-2838729, -4683478}, -15068416, 10, 0, -5924224, -2838729, -593694, -15068416, true, false, false, false, false, false),
        new ProviderException("navy", "Navy & Gold", new int[]{-16049613, -16248025}, GradientDrawable.Orientation.TOP_BOTTOM, -15785406, -15521457, -14534294, -790556, -6311729, -3562166, -15462390, 617194826, -1585265, new int[]{-3562166, -3562166}, -16049613, 6, 2131296258, -6311729, -3562166, -790556, -15462390, true, true, false, false, false, false),
        new ProviderException("burgundy", "Burgundy & Cream", new int[]{-14021870, -14940404}, GradientDrawable.Orientation.TOP_BOTTOM, -12972007, -11921887, -10739152, -462621, -3166561, -1451852, -12972007, 535419060, -792888, new int[]{-1451852, -1451852}, -12972007, 6, 2131296257, -3166561, -1451852, -462621, -12972007, false, true, false, false, false, false),
        new ProviderException("charcoal", "Charcoal & Brass", new int[]{-15000546, -15000546}, GradientDrawable.Orientation.TOP_BOTTOM, -14474201, -13947599, -13223875, -1053466, -6580338, -4680358, -15000546, -13750477, -2574466, new int[]{-4680358, -4680358}, -15000546, 4, 2131296258, -6580338, -4680358, -1053466, -15000546, true, true, false, true, false, false),
        new ProviderException("forest", "Forest & Gold", new int[]{-15783392, -16114410}, GradientDrawable.Orientation.TOP_BOTTOM, -15518682, -15254227, -14397379, -856094, -6047320, -3166626, -15783392, 617590366, -1518950, new int[]{-3166626, -3166626}, -15783392, 8, 2131296256, -6047320, -3166626, -856094, -15783392, true, false, false, false, false, false),
        new ProviderException("silver", "Midnight & Silver", new int[]{-15855337, -16184560}, GradientDrawable.Orientation.TOP_BOTTOM, -15394269, -14999252, -14011840, -1117707, -6774093, -4143150, -15855337, -14735821, -1, new int[]{-4143150, -4143150}, -15855337, 6, 2131296257, -6774093, -4143150, -1117707, -15855337, false, true, true, false, false, false),
        new ProviderException("oxford", "Oxford Ivory", new int[]{-658968, -658968}, GradientDrawable.Orientation.TOP_BOTTOM, -520, -790814, -1844021, -15523782, -9604219, -14863263, -520, -1449264, -14863263, new int[]{-14863263, -14863263}, -520, 6, 2131296258, -9604219, -14863263, -15523782, -520, true, true, false, false, false, false),
        new ProviderException("mahogany", "Mahogany & Champagne", new int[]{-13953522, -15069944}, GradientDrawable.Orientation.TL_BR, -13362414, -12639721, -11194334, -529185, -3889777, -1652836, -13953522, 535218076, -926792, new int[]{-1652836, -3563149}, -13953522, 8, 2131296257, -3889777, -1652836, -529185, -13953522, true, false, false, false, false, false),
        new ProviderException("slate", "Slate & Copper", new int[]{-14734797, -15393500}, GradientDrawable.Orientation.TOP_BOTTOM, -14273731, -13812665, -12956840, -1117452, -6442819, -3638975, -1, 701004097, -1003133, new int[]{-3638975, -3638975}, -1, 6, 2131296256, -6442819, -3638975, -1117452, -1, false, true, false, false, false, false),
        new ProviderException("onyx", "Onyx & Bronze", new int[]{-16053493, -16053493}, GradientDrawable.Orientation.TOP_BOTTOM, -15592942, -15132391, -14277856, -922396, -6910592, -5669808, -16053493, -15001580, -3037575, new int[]{-14870251, -14870251}, -922396, 2, 2131296258, -6910592, -5669808, -922396, -16053493, true, true, true, true, false, false),
        new ProviderException("royal", "Royal Blue & Parchment", new int[]{-15457173, -15984825}, GradientDrawable.Orientation.TOP_BOTTOM, -725800, -1318714, -2504026, -14998704, -9803140, -15457173, -725800, -1845838, -15457173, new int[]{-15457173, -15457173}, -725800, 8, 2131296256, -3551250, -1451866, -725800, -15457173, true, true, false, false, false, false)
    });

    /**
     * Linear search for the first theme whose id equals key exactly, case-sensitive. For example,
     * findTheme("frost") returns the Apple TV Frost entry, while "Frost" or a null key matches
     * nothing and goes to the fallback.
     */
    public static ProviderException findTheme(String key) {
        Object first;
        Iterator iterator = themes.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                first = null;
                break;
            }
            first = iterator.next();
            ProviderException it = (ProviderException) first;
            if (it.id.equals(key)) {
                break;
            }
        }
        // first is null only when the loop ran out of elements without a match.
        ProviderException it = (ProviderException) first;
        if (it != null) return it;
        // Unknown key: fall back to the "aurora" theme.
        Iterator fallback = themes.iterator();
        while (fallback.hasNext()) {
            ProviderException candidate = (ProviderException) fallback.next();
            if (candidate.id.equals("aurora")) {
                return candidate;
            }
        }
        // Reached only when neither the key nor the "aurora" fallback matched any theme id.
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    /**
     * Chooses the key in two steps. The user's "theme" preference wins whenever it is non-empty;
     * otherwise "admin_theme" is used, with null turned into an empty string. No built-in theme
     * has an empty id, so an empty or missing admin key also ends at the aurora fallback.
     */
    public static ProviderException loadSavedTheme(data.AppSettings cfg) {
        // cfg.prefs is cast here, so it must hold a SharedPreferences instance or a
        // ClassCastException is thrown.
        SharedPreferences prefs = (SharedPreferences) cfg.prefs;
        String saved = prefs.getString("theme", "");
        if (saved != null && saved.length() != 0) {
            return findTheme(saved);
        }
        String admin = prefs.getString("admin_theme", "");
        if (admin == null) {
            admin = "";
        }
        return findTheme(admin);
    }

    /**
     * Multiplies by display density without rounding. At density 2.0, 16dp gives 32.0f; at 0.75,
     * 1dp gives 0.75f, which callers cast or pass on as a float.
     */
    public static float dpToPx(Context ctx, float dp) {
        return dp * ctx.getResources().getDisplayMetrics().density;
    }

    // Loads the theme font, reusing the cached typeface when the font id matches.
    public static void applyTypeface(BaseActivity act, TextView tv, ProviderException theme) {
        int fontRes = theme.fontRes;
        // A fontRes of 0 leaves the TextView's current typeface untouched.
        if (fontRes == 0) return;
        Pair cache = typefaceCache;
        Typeface tf;
        // The cache holds only one font id. Alternating between two fonts reloads on every switch,
        // while repeated calls with the same id reuse the stored typeface.
        if (cache != null && ((Number) cache.getFirst()).intValue() == fontRes) {
            tf = (Typeface) cache.getSecond();
        } else {
            Object result;
            // Any Throwable from loading is caught and wrapped as a Kotlin Result failure, which
            // the next step turns into null.
            try {
                result = ResourcesCompat.getFont(act, fontRes);
            } catch (Throwable e) {
                result = ResultKt.createFailure(e);
            }
            tf = result instanceof kotlin.Result.Failure ? null : (Typeface) result;
            // The pair is stored even when tf is null. A font that failed to load is therefore not
            // retried for that id until another font replaces the cache entry.
            typefaceCache = new Pair(Integer.valueOf(fontRes), tf);
        }
        // A null typeface is skipped, so the view keeps its previous font.
        if (tf != null) {
            tv.setTypeface(tf);
        }
    }

    /**
     * Builds a two-layer background: a gradient from the theme's backgroundColors is drawn first,
     * and a rounded outline frame with the same corner radius is drawn over it.
     */
    public static LayerDrawable createBackground(PlayerActivity activity, ProviderException t) {
        // Gradient base with an outline frame on top.
        int[] colors = t.backgroundColors;
        ArrayList arrayList = new ArrayList(colors.length);
        for (int i : colors) {
            // Keeps each colour's RGB bits (mask 0xFFFFFF) and replaces its alpha with 0xF2,
            // because -234881024 equals 0xF2000000. A fully opaque colour thus ends up with alpha
            // 242 of 255.
            arrayList.add(Integer.valueOf((i & 16777215) | (-234881024)));
        }
        // Copies the boxed list back into a primitive int array, which the GradientDrawable
        // constructor takes.
        int[] softColors = new int[arrayList.size()];
        Iterator iterator = arrayList.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            softColors[index] = ((Number) iterator.next()).intValue();
            index++;
        }
        // A single colour is doubled so the gradient gets two stops and renders as a solid fill.
        // An empty backgroundColors array would throw at softColors[0].
        GradientDrawable gradient = new GradientDrawable(t.backgroundOrientation, softColors.length < 2 ? new int[]{softColors[0], softColors[0]} : softColors);
        gradient.setCornerRadius(dpToPx(activity, t.cornerRadius));
        // The frame's fill is transparent (0) for frameless themes and panelColor otherwise. Its
        // 1dp stroke in borderColor is drawn at least 1px wide by createRoundedDrawable.
        GradientDrawable frame = createRoundedDrawable(activity, t.frameless ? 0 : t.panelColor, t.cornerRadius, 1.0f, t.borderColor);
        return new LayerDrawable(new Drawable[]{gradient, frame});
    }

    /**
     * Creates a solid rounded rectangle, with radius and strokeWidth given in dp. A strokeWidth of
     * 0 or less draws no border, and strokeColor is then ignored.
     */
    public static GradientDrawable createRoundedDrawable(Context ctx, int fill, float radius, float strokeWidth, int strokeColor) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(fill);
        d.setCornerRadius(dpToPx(ctx, radius));
        if (strokeWidth > 0.0f) {
            // The pixel width is truncated and clamped to at least 1. For example, 1dp at density
            // 0.75 gives 0.75, which truncates to 0 and is drawn as 1px.
            int px = (int) dpToPx(ctx, strokeWidth);
            d.setStroke(px < 1 ? 1 : px, strokeColor);
        }
        return d;
    }

    /**
     * Builds focused/pressed, selected and default backgrounds for one kind of item and packs them
     * into a StateListDrawable. focusedPane only matters for TAB items in pill-tab themes.
     */
    public final StateListDrawable createStateDrawable(Context ctx, ProviderException theme, CardType kind, boolean focusedPane) {
        int ordinal = kind.ordinal();
        float radius;
        // The corner radius depends on the enum ordinal. Ordinal 2 uses 70% of the theme radius,
        // and ordinal 3 uses 999dp when pillTabs is set, so both ends are fully rounded. Every
        // other kind uses 60%; with a cornerRadius of 16 that is 11.2dp versus 9.6dp.
        if (ordinal == 2) {
            radius = theme.cornerRadius * 0.7f;
        } else if (ordinal == 3 && theme.pillTabs) {
            radius = 999.0f;
        } else {
            radius = theme.cornerRadius * 0.6f;
        }

        GradientDrawable focused;
        Drawable selected;
        Drawable base;
        // Focused look: posters get a 3dp accent border on cardColor, and outlined channels a 2dp
        // accent border on highlightColor. Tabs get a borderless tabSelectedColor fill, and
        // everything else gets the accent gradient.
        if (kind == CardType.POSTER) {
            focused = createRoundedDrawable(ctx, theme.cardColor, radius, 3.0f, theme.accentColor);
        } else if (kind == CardType.CHANNEL && theme.outlinedChannels) {
            focused = createRoundedDrawable(ctx, theme.highlightColor, radius, 2.0f, theme.accentColor);
        } else if (kind == CardType.TAB) {
            focused = createRoundedDrawable(ctx, theme.tabSelectedColor, radius, 0.0f, 0);
        } else {
            int[] gradColors = theme.accentGradient;
            // More than one colour yields a left-to-right gradient and exactly one yields a solid
            // fill. An empty accentGradient would throw at index 0.
            if (ArraysKt.toList(gradColors).size() > 1) {
                focused = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, gradColors);
            } else {
                focused = new GradientDrawable();
                focused.setColor(gradColors[0]);
            }
            // Set here because this branch builds the drawable directly rather than through
            // createRoundedDrawable, which applies the radius itself.
            focused.setCornerRadius(dpToPx(ctx, radius));
        }

        // In themes with categoryIndicator, categories get a ColorBarDrawable built from
        // highlightColor, accentColor, a 3dp size and half the corner radius. Every other kind
        // gets a rounded highlight: channels add a 1dp accent border, and posters use cardColor
        // with a 2dp accent border.
        if (kind != CardType.CATEGORY || !theme.categoryIndicator) {
            selected = kind == CardType.CHANNEL
                    ? createRoundedDrawable(ctx, theme.highlightColor, radius, 1.0f, theme.accentColor)
                    : kind == CardType.POSTER
                    ? createRoundedDrawable(ctx, theme.cardColor, radius, 2.0f, theme.accentColor)
                    : createRoundedDrawable(ctx, theme.highlightColor, radius, 0.0f, 0);
        } else {
            selected = new ColorBarDrawable(theme.highlightColor, theme.accentColor, dpToPx(ctx, 3.0f), dpToPx(ctx, radius * 0.5f));
        }

        // Conditions are checked top to bottom and the first match wins. A TAB gets its
        // tabSelectedColor fill only when focusedPane and pillTabs both hold. Kinds that match no
        // branch get a fully transparent ColorDrawable.
        base = kind == CardType.BUTTON
                ? createRoundedDrawable(ctx, theme.cardColor, radius, 1.0f, theme.borderColor)
                : kind == CardType.PRIMARY
                ? createRoundedDrawable(ctx, theme.accentColor, radius, 0.0f, 0)
                : kind == CardType.TAB && focusedPane && theme.pillTabs
                ? createRoundedDrawable(ctx, theme.tabSelectedColor, radius, 0.0f, 0)
                : kind == CardType.CHANNEL && theme.filledChannels
                ? createRoundedDrawable(ctx, theme.cardColor, radius, 0.0f, 0)
                : kind == CardType.POSTER
                ? createRoundedDrawable(ctx, theme.cardColor, radius, 0.0f, 0)
                : new ColorDrawable(0);

        // StateListDrawable uses the first state set that matches, so focused outranks pressed,
        // which outranks selected. The empty set matches anything and must stay last, or it would
        // hide the others.
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_focused}, focused);
        states.addState(new int[]{android.R.attr.state_pressed}, focused);
        states.addState(new int[]{android.R.attr.state_selected}, selected);
        states.addState(new int[0], base);
        return states;
    }

    /**
     * Gives text the same state order as createStateDrawable. The value named selectedColor is
     * used for focused and pressed, focusedColor for selected, and defaultColor for every other
     * state.
     */
    public static ColorStateList textColorStateList(ProviderException theme, CardType kind, boolean focusedPane, boolean selected, int defaultsMask) {
        // Bits 4 and 8 reset focusedPane and selected to false.
        if ((defaultsMask & 4) != 0) {
            focusedPane = false;
        }
        if ((defaultsMask & 8) != 0) {
            selected = false;
        }
        int selectedColor;
        int defaultColor;
        // Focused/pressed text: tabs use tabFocusedTextColor, outlined channels and posters use
        // textColor, and the rest use focusedTextColor.
        if (kind == CardType.TAB) {
            selectedColor = theme.tabFocusedTextColor;
        } else if (kind == CardType.CHANNEL && theme.outlinedChannels) {
            selectedColor = theme.textColor;
        } else if (kind == CardType.POSTER) {
            selectedColor = theme.textColor;
        } else {
            selectedColor = theme.focusedTextColor;
        }

        int focusedColor;
        // Selected text: focusedPane forces secondaryTextColor for every kind. Otherwise outlined
        // channels keep textColor and other kinds use selectedTextColor.
        if (focusedPane) {
            focusedColor = theme.secondaryTextColor;
        } else if (kind == CardType.CHANNEL && theme.outlinedChannels) {
            focusedColor = theme.textColor;
        } else {
            focusedColor = theme.selectedTextColor;
        }
        // Only a selected TAB reaches the later branches, where pill themes use
        // tabFocusedTextColor and others tabSelectedColor. Every other case picks by kind, and
        // with focusedPane set, plain items switch to secondaryTextColor.
        if (kind != CardType.TAB || !selected) {
            defaultColor = kind == CardType.TAB
                    ? theme.tabTextColor
                    : kind == CardType.PRIMARY
                    ? theme.onAccentTextColor
                    : focusedPane
                    ? theme.secondaryTextColor
                    : theme.textColor;
        } else if (theme.pillTabs) {
            defaultColor = theme.tabFocusedTextColor;
        } else {
            defaultColor = theme.tabSelectedColor;
        }

        // The catch-all empty state set is listed last for the same first-match reason as in
        // createStateDrawable.
        int[] anyState = new int[0];
        return new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_focused},
                        new int[]{android.R.attr.state_pressed},
                        new int[]{android.R.attr.state_selected},
                        anyState
                },
                new int[]{selectedColor, selectedColor, focusedColor, defaultColor}
        );
    }

    /**
     * Replaces the bar's progress drawable with a 3dp-rounded track and fill that follow the
     * theme. Themes without outlinedChannels also get focused variants: a fixed track colour
     * independent of the theme and a focusedTextColor fill.
     */
    public final void styleProgressBar(Context ctx, ProgressBar pb, ProviderException theme) {
        // Two layers: track and clipped progress.
        StateListDrawable track = new StateListDrawable();
        GradientDrawable shadowTrack = createRoundedDrawable(ctx, 1090519039, 3.0f, 0.0f, 0);
        GradientDrawable solidTrack = createRoundedDrawable(ctx, theme.borderColor, 3.0f, 0.0f, 0);

        if (!theme.outlinedChannels) {
            track.addState(new int[]{android.R.attr.state_focused}, shadowTrack);
        }
        // The default state is added after the optional focused one, so the focused entry is
        // matched first.
        track.addState(new int[0], solidTrack);

        StateListDrawable progressState = new StateListDrawable();
        GradientDrawable shadowProgress = createRoundedDrawable(ctx, theme.focusedTextColor, 3.0f, 0.0f, 0);
        GradientDrawable solidProgress = createRoundedDrawable(ctx, theme.accentColor, 3.0f, 0.0f, 0);

        if (!theme.outlinedChannels) {
            progressState.addState(new int[]{android.R.attr.state_focused}, shadowProgress);
        }
        progressState.addState(new int[0], solidProgress);

        // 8388611 is Gravity.START and 1 is ClipDrawable.HORIZONTAL, so the fill is revealed from
        // the start edge in proportion to the clip level.
        LayerDrawable finalDrawable = new LayerDrawable(new Drawable[]{track, new ClipDrawable(progressState, 8388611, 1)});
        // ProgressBar finds its layers by these ids, and android.R.id.progress marks the layer
        // whose level follows progress. The ids must therefore match the layer order above.
        finalDrawable.setId(0, android.R.id.background);
        finalDrawable.setId(1, android.R.id.progress);
        pb.setProgressDrawable(finalDrawable);
    }
}
