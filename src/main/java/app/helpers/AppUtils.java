/*
 * Static helpers for an Android player app, grouped loosely: device and feature checks, number and
 * byte conversions, HTTP method and media-type parsing, okio file deletion, emoji font provider
 * lookup, themed resource loading, subtitle cue segmentation and playlist episode grouping. Static
 * state is shared across calls: feature flags are computed once into Boolean fields, and the
 * SharedPreferences instance is created once under a lock. collectSegments drives addGroupAt to
 * push TimedCues into a ChipDrawable sink in playback order. copyStream and deleteRecursively
 * route checked exceptions through sneakyThrow. The class is also an abstract PlayerBinding base
 * with no-op attach/detach hooks.
 */
package app.helpers;

import androidx.appcompat.content.res.AppCompatResources;

import okio.FileSystem;
import okio.Path;

import com.google.android.gms.common.util.PlatformVersion;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import app.context.ContextElement;
import app.context.ContextMerge;
import app.context.ContextSet;
import app.context.EmptyContextSet;
import app.context.SubtitleTrack;

import emoji.EmojiConfig;
import emoji.FontLoader;
import emoji.ProviderHelperApi28;

import app.iptv.StreamItem;
import app.iptv.Channel;
import app.iptv.Episode;
import app.iptv.KeySelector;
import app.iptv.PlaylistRepository;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.media.session.z_2;
import android.util.Log;
import android.widget.EditText;

import androidx.core.util.Preconditions;

import text.TextMatch;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;

import subtitle.Category;
import subtitle.CueTimeline;
import subtitle.TimedCues;

import widget.ChipDrawable;

import compat.ProviderHelper;
import compat.ViewTarget;

import player.PlayerBinding;

import app.i18n.LocalizedStrings;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.internal.flags.zzd;
import com.google.common.base.Strings;

import prefs.PreferencesLoader;

import primitives.IntArrayList;

import encoding.HexDigits;

import kotlin.ranges.IntRange;

import androidx.core.provider.FontRequest;

import http.ContentType;

/**
 * Subclasses must supply onDestroyView, onOffsetChanged and onReset; attach and detach callbacks
 * default to doing nothing.
 */
public abstract class AppUtils implements PlayerBinding {
    public static Context appContext;
    public static Boolean cachedFlag;
    public static Boolean isWatchDevice;
    public static Boolean hasCnGoogleFeature;
    public static Boolean cachedOption;
    public static Boolean cachedSetting;
    public static SharedPreferences sharedPrefs;

    /**
     * Linear scan of the half-open range [from, to); returns -1 when the value is absent or when
     * from >= to.
     */
    public static int indexOfInt(int[] values, int target, int from, int to) {
        while (from < to) {
            if (values[from] == target) {
                return from;
            }
            from++;
        }
        return -1;
    }

    /**
     * Input type 0 is InputType.TYPE_NULL, so this is false for fields that accept no text input.
     */
    public static boolean hasInputType(EditText editText) {
        return editText.getInputType() != 0;
    }

    /**
     * Font scales of 1.3 and above count as large; the default scale is 1.0.
     */
    public static boolean hasLargeFontScale(Context context) {
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }

    public static boolean isSupportedDevice(Context context) {
        PackageManager packageManager = context.getPackageManager();
        // Feature lookups are cached in static fields after the first call and never refreshed.
        if (isWatchDevice == null) {
            isWatchDevice = Boolean.valueOf(packageManager.hasSystemFeature("android.hardware.type.watch"));
        }
        // Result is true when the device is a watch below API 24, or when it has the "cn.google"
        // feature and is either below Android O or at API 30 and above; every other combination
        // returns false.
        if (!isWatchDevice.booleanValue() || Build.VERSION.SDK_INT >= 24) {
            if (hasCnGoogleFeature == null) {
                hasCnGoogleFeature = Boolean.valueOf(context.getPackageManager().hasSystemFeature("cn.google"));
            }
            if (!hasCnGoogleFeature.booleanValue() || (PlatformVersion.isAtLeastO() && Build.VERSION.SDK_INT < 30)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Alternates characters, starting with first; first must be as long as second or one longer,
     * e.g. "ace" and "bd" give "abcde", and any other length difference throws.
     */
    public static String interleave(String first, String second) {
        int lengthDiff = first.length() - second.length();
        if (lengthDiff >= 0 && lengthDiff <= 1) {
            StringBuilder sb = new StringBuilder(second.length() + first.length());
            for (int index = 0; index < first.length(); index++) {
                sb.append(first.charAt(index));
                if (second.length() > index) {
                    sb.append(second.charAt(index));
                }
            }
            return sb.toString();
        }
        throw new IllegalArgumentException("Invalid input received");
    }

    /**
     * Removing a key from a single element leaves the empty set if the keys match, otherwise the
     * element unchanged.
     */
    public static ContextSet minusKey(ContextElement element, SubtitleTrack key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return Intrinsics.areEqual(element.getKey(), key) ? EmptyContextSet.INSTANCE : element;
    }

    /**
     * Emits the cues active at event index as one TimedCues lasting until the next event; nothing
     * is emitted when no cues are active or when two events share a time (duration 0).
     */
    public static void addGroupAt(CueTimeline timeline, int index, ChipDrawable output) {
        long eventTime = timeline.getEventTime(index);
        List list = timeline.getCues(eventTime);
        if (list.isEmpty()) {
            return;
        }
        // The last event has no following event to end it, so a non-empty cue list there throws
        // IllegalStateException.
        if (index != timeline.getEventCount() - 1) {
            long duration = timeline.getEventTime(index + 1) - timeline.getEventTime(index);
            if (duration > 0) {
                output.accept(new TimedCues(list, eventTime, duration));
                return;
            }
            return;
        }
        throw new IllegalStateException();
    }

    /**
     * Case-sensitive: only the exact strings "GET" and "HEAD" return false.
     */
    public static final boolean requiresBody(String str) {
        Intrinsics.checkNotNullParameter(str, "method");
        return (str.equals("GET") || str.equals("HEAD")) ? false : true;
    }

    /**
     * Adding to the empty set yields the element itself; otherwise the context is folded with the
     * element as the starting accumulator, using ContextMerge to combine.
     */
    public static ContextSet plusContext(ContextElement element, ContextSet context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context == EmptyContextSet.INSTANCE ? element : (ContextSet) context.fold(element, ContextMerge.INSTANCE);
    }

    /**
     * Saturating conversion, e.g. 3000000000 gives Integer.MAX_VALUE instead of wrapping to a
     * negative number.
     */
    public static int toIntClamped(long value) {
        if (value > 2147483647L) {
            return Integer.MAX_VALUE;
        }
        if (value < -2147483648L) {
            return Integer.MIN_VALUE;
        }
        return (int) value;
    }

    public void onAttachChanged(boolean enabled) {
    }

    public void onDetachChanged(boolean enabled) {
    }

    public abstract void onDestroyView();

    public abstract void onOffsetChanged(ViewTarget target, float x, float y);

    public abstract void onReset();

    /**
     * 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which lets the panel start from a non-Activity
     * context.
     */
    public static boolean openMediaOutputSettings(Context context) {
        Intent addFlags = new Intent().addFlags(268435456);
        addFlags.setAction("com.android.settings.panel.action.MEDIA_OUTPUT");
        addFlags.putExtra("com.android.settings.panel.extra.PACKAGE_NAME", context.getPackageName());
        // The first matching activity belonging to a system app is started; returns false if none
        // exists, so callers can fall back to another screen.
        for (ResolveInfo resolveInfo : context.getPackageManager().queryIntentActivities(addFlags, 0)) {
            ActivityInfo activityInfo = resolveInfo.activityInfo;
            if (activityInfo != null) {
                ApplicationInfo applicationInfo = activityInfo.applicationInfo;
                // Only system apps (FLAG_SYSTEM | FLAG_UPDATED_SYSTEM_APP) may handle the panel
                if (applicationInfo != null && (applicationInfo.flags & 129) != 0) {
                    context.startActivity(addFlags);
                    return true;
                }
            }
        }
        return false;
    }

    public static int[] toIntArray(Collection<Integer> collection) {
        // Fast path copies just the live range [start, end) of the backing array instead of
        // unboxing each element.
        if (collection instanceof IntArrayList) {
            IntArrayList intList = (IntArrayList) collection;
            return Arrays.copyOfRange(intList.array, intList.start, intList.end);
        }
        Object[] array = collection.toArray();
        int length = array.length;
        int[] result = new int[length];
        for (int index = 0; index < length; index++) {
            Object obj = array[index];
            // Each element is unboxed through Number, so a null element throws
            // NullPointerException.
            result[index] = ((Number) obj).intValue();
        }
        return result;
    }

    /**
     * Emits cue groups starting at category.startTime; when includeAll is set it wraps around and
     * also emits everything before that time. If the start falls inside an event, that event is
     * split: e.g. events at 0, 10, 20, start 15 and a lookup returning 2 give the tail 15 to 20
     * (5) first, then groups from index 2 on, then with includeAll index 0's group and finally the
     * head 10 to 15 (5).
     */
    public static void collectSegments(CueTimeline timeline, Category category, ChipDrawable output) {
        int startIndex;
        long startTime = category.startTime;
        boolean splitFirst = false;
        int index = 0;
        // This sentinel start time means no start offset, so emission begins at the first event.
        if (startTime == -9223372036854775807L) {
            startIndex = 0;
        } else {
            int found = timeline.findEventIndex(startTime);
            startIndex = found == -1 ? timeline.getEventCount() : found;
            // Steps back when the previous event lies exactly at startTime, so that event starts
            // the output instead of being skipped.
            if (startIndex > 0 && timeline.getEventTime(startIndex - 1) == startTime) {
                startIndex--;
            }
        }
        if (startTime != -9223372036854775807L && startIndex < timeline.getEventCount()) {
            List list = timeline.getCues(startTime);
            long nextEventTime = timeline.getEventTime(startIndex);
            // Only a start strictly before the next event leaves a partial tail segment worth
            // emitting.
            if (!list.isEmpty() && category.startTime < nextEventTime) {
                output.accept(new TimedCues(list, category.startTime, nextEventTime - category.startTime));
                splitFirst = true;
            }
        }
        for (int current = startIndex; current < timeline.getEventCount(); current++) {
            addGroupAt(timeline, current, output);
        }
        if (category.includeAll) {
            // The split event sits at startIndex - 1; decrementing keeps it out of the wrap-around
            // loop, because its head part is emitted separately below.
            if (splitFirst) {
                startIndex--;
            }
            while (index < startIndex) {
                addGroupAt(timeline, index, output);
                index++;
            }
            if (splitFirst) {
                // The head segment runs from the split event's time up to startTime, reusing the
                // cues active at startTime.
                output.accept(new TimedCues(timeline.getCues(startTime), timeline.getEventTime(startIndex), startTime - timeline.getEventTime(startIndex)));
            }
        }
    }

    /**
     * Builds all eight nibbles and drops leading '0' digits; negative values keep all eight digits
     * because the top nibble is non-zero.
     */
    public static final String toHexString(int value) {
        if (value == 0) {
            return "0";
        }
        char[] digits = HexDigits.CHARS;
        char[] chars = {digits[(value >> 28) & 15], digits[(value >> 24) & 15], digits[(value >> 20) & 15], digits[(value >> 16) & 15], digits[(value >> 12) & 15], digits[(value >> 8) & 15], digits[(value >> 4) & 15], digits[value & 15]};
        int start = 0;
        // For 255 the first six nibbles are 0, so start ends at 6 and two digits remain.
        while (start < 8 && chars[start] == '0') {
            start++;
        }
        if (start < 0) {
            throw new IndexOutOfBoundsException("startIndex: " + start + ", endIndex: 8, size: 8");
        }
        if (start <= 8) {
            return new String(chars, start, 8 - start);
        }
        throw new IllegalArgumentException("startIndex: " + start + " > endIndex: 8");
    }

    // Grows by half, or up to the next power of two above the minimum; overflow saturates
    public static int expandedCapacity(int oldCapacity, int minCapacity) {
        if (minCapacity < 0) {
            throw new AssertionError("cannot store more than MAX_VALUE elements");
        }
        // E.g. old 10 gives 16; if the minimum is 40, highestOneBit(39) is 32, so the result
        // becomes 64.
        int newCapacity = oldCapacity + (oldCapacity >> 1) + 1;
        if (newCapacity < minCapacity) {
            int highestOneBit = Integer.highestOneBit(minCapacity - 1);
            newCapacity = highestOneBit + highestOneBit;
        }
        // An int overflow in the growth arithmetic shows up as a negative value and is replaced by
        // Integer.MAX_VALUE.
        return newCapacity < 0 ? Integer.MAX_VALUE : newCapacity;
    }

    /**
     * Lazily built once by zzd.zza from a PreferencesLoader and reused; the class-level lock keeps
     * concurrent first calls from building two instances.
     */
    public static SharedPreferences getPreferences(Context context) throws Exception {
        SharedPreferences sharedPreferences;
        synchronized (SharedPreferences.class) {
            if (sharedPrefs == null) {
                sharedPrefs = zzd.zza(new PreferencesLoader(context));
            }
            sharedPreferences = sharedPrefs;
        }
        return sharedPreferences;
    }

    /**
     * Compares count bytes from each offset; count 0 returns true, and out-of-range offsets throw
     * ArrayIndexOutOfBoundsException rather than returning false.
     */
    public static final boolean regionMatches(int offsetA, int offsetB, int count, byte[] bytesA, byte[] bytesB) {
        Intrinsics.checkNotNullParameter(bytesA, "a");
        Intrinsics.checkNotNullParameter(bytesB, "b");
        for (int index = 0; index < count; index++) {
            if (bytesA[index + offsetA] != bytesB[index + offsetB]) {
                return false;
            }
        }
        return true;
    }

    /**
     * An empty argument list yields Collections.emptyList(); otherwise an IntArrayList over range
     * 0 to values.length.
     */
    public static List listOf(int... values) {
        if (values.length == 0) {
            return Collections.emptyList();
        }
        return new IntArrayList(0, values.length, values);
    }

    public static final void checkOffsetAndCount(long size, long offset, long byteCount) {
        // OR-ing offset and byteCount is negative if either is negative; size - offset < byteCount
        // avoids the overflow that offset + byteCount could hit. E.g. size 10, offset 4, byteCount
        // 7 throws because only 6 bytes remain.
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            StringBuilder sb = new StringBuilder("size=");
            sb.append(size);
            sb.append(" offset=");
            sb.append(offset);
            sb.append(" byteCount=");
            sb.append(byteCount);
            throw new ArrayIndexOutOfBoundsException(sb.toString());
        }
    }

    /**
     * Accepts radix 2 through 36 inclusive, the range Character digit conversion supports.
     */
    public static void checkRadix(int radix) {
        if (2 > radix || radix >= 37) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range " + new IntRange(2, 36));
        }
    }

    public static int checkedToInt(long value) {
        boolean inRange;
        int result = (int) value;
        // A round trip through int detects truncation: 2147483648L casts to Integer.MIN_VALUE, the
        // comparison fails and checkArgument throws IllegalArgumentException.
        if (result == value) {
            inRange = true;
        } else {
            inRange = false;
        }
        com.google.common.base.Preconditions.checkArgument(inRange, "Out of range: %s", value);
        return result;
    }

    public static int coerceIn(int value, int min, int max) {
        return value < min ? min : value > max ? max : value;
    }

    /**
     * Neither stream is closed here, so the caller owns both.
     */
    public static void copyStream(InputStream inputStream, FileOutputStream fileOutputStream) {
        try {
            Intrinsics.checkNotNullParameter(inputStream, "<this>");
            byte[] buffer = new byte[8192];
            // read returns -1 at end of stream, which ends the loop; a 0-byte read writes nothing
            // and continues.
            for (int read = inputStream.read(buffer); read >= 0; read = inputStream.read(buffer)) {
                fileOutputStream.write(buffer, 0, read);
            }
        } catch (Throwable th) {
            // Rethrows the IOException unchanged without declaring it, through the generic cast in
            // sneakyThrow.
            throw sneakyThrow(th);
        }
    }

    /**
     * Finds the emoji font content provider and returns a config that loads its font, or null when
     * no usable provider exists.
     */
    public static EmojiConfig createEmojiFontConfig(Context context) {
        ProviderHelper providerHelper;
        // API 28 and above use the ProviderHelperApi28 variant to read package signatures.
        if (Build.VERSION.SDK_INT >= 28) {
            providerHelper = new ProviderHelperApi28(16);
        } else {
            providerHelper = new ProviderHelper(16);
        }
        PackageManager packageManager = context.getPackageManager();
        Preconditions.checkNotNull(packageManager, "Package manager required to locate emoji font provider");
        Iterator<ResolveInfo> it = packageManager.queryIntentContentProviders(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0).iterator();
        ProviderInfo providerInfo = null;
        while (true) {
            if (it.hasNext()) {
                ProviderInfo candidate = it.next().providerInfo;
                if (candidate != null) {
                    ApplicationInfo applicationInfo = candidate.applicationInfo;
                    // Flag bit 1 is ApplicationInfo.FLAG_SYSTEM; the first provider from a system
                    // app wins and later ones are ignored.
                    if (applicationInfo != null && (applicationInfo.flags & 1) == 1) {
                        providerInfo = candidate;
                        break;
                    }
                }
            } else {
                break;
            }
        }
        FontRequest fontSpec = null;
        if (providerInfo != null) {
            try {
                String str = providerInfo.authority;
                String str2 = providerInfo.packageName;
                Signature[] signatures = providerHelper.getSignatures(packageManager, str2);
                // All signatures of the provider package go into one certificate set, wrapped as a
                // single-element list for FontRequest.
                ArrayList arrayList = new ArrayList();
                int length = signatures.length;
                int index = 0;
                while (index < length) {
                    arrayList.add(signatures[index].toByteArray());
                    index++;
                }
                fontSpec = new FontRequest(str, str2, "emojicompat-emoji-font", Collections.singletonList(arrayList));
            } catch (PackageManager.NameNotFoundException e2) {
                // A package that vanished between the query and the lookup is logged and leads to
                // a null return.
                Log.wtf("emoji2.text.DefaultEmojiConfig", e2);
            }
        }
        if (fontSpec != null) {
            return new EmojiConfig(new FontLoader(context, fontSpec));
        }
        return null;
    }

    /**
     * Deletes everything under path, depth first, but never path itself.
     */
    public static final void deleteRecursively(FileSystem fileStore, Path path) {
        try {
            List children;
            try {
                if (false) {
                    throw new FileNotFoundException();
                }
                children = fileStore.list(path);
            } catch (FileNotFoundException unused) {
                return;
            }
            IOException iOException = null;
            for (Path child : (List<Path>) children) {
                try {
                    if (false) {
                        throw new IOException();
                    }
                    // Subdirectories are emptied before delete is called on them, since a
                    // non-empty directory can't be deleted.
                    if (fileStore.metadata(child).isDirectory()) {
                        deleteRecursively(fileStore, child);
                    }
                    fileStore.delete(child);
                } catch (IOException e2) {
                    // Later children are still tried after a failure; only the first IOException
                    // is kept and rethrown once all are done.
                    if (iOException == null) {
                        iOException = e2;
                    }
                }
            }
            if (iOException != null) {
                throw iOException;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * With ignoreCase, upper-case forms are compared first and then their lower-case forms, which
     * catches characters whose upper-case mappings differ but share a lower-case one.
     */
    public static final boolean charsEqualIgnoreCase(char first, char second, boolean ignoreCase) {
        if (first == second) {
            return true;
        }
        if (ignoreCase) {
            char upperCase = Character.toUpperCase(first);
            char upperCase2 = Character.toUpperCase(second);
            if (upperCase == upperCase2 || Character.toLowerCase(upperCase) == Character.toLowerCase(upperCase2)) {
                return true;
            }
            return false;
        }
        return false;
    }

    public static int bytesToInt(byte[] bytes) {
        boolean largeEnough;
        int length = bytes.length;
        if (length >= 4) {
            largeEnough = true;
        } else {
            largeEnough = false;
        }
        if (largeEnough) {
            // Big-endian read of the first four bytes, e.g. {1, 2, 3, 4} gives 0x01020304; bytes
            // beyond index 3 are ignored. bytes[0] needs no mask because the shift by 24 pushes
            // its sign-extension bits out.
            return (bytes[3] & 255) | (bytes[0] << 24) | ((bytes[1] & 255) << 16) | ((bytes[2] & 255) << 8);
        }
        throw new IllegalArgumentException(Strings.lenientFormat("array too small: %s < %s", Integer.valueOf(length), 4));
    }

    /**
     * Looks up a key in a single-element set: the element itself on a match, otherwise null.
     */
    public static ContextElement getElementByKey(ContextElement element, SubtitleTrack key) {
        Intrinsics.checkNotNullParameter(key, "key");
        if (Intrinsics.areEqual(element.getKey(), key)) {
            return element;
        }
        return null;
    }

    /**
     * Parses "type/subtype" then any parameters; input without a valid type/subtype prefix, or
     * with an unparseable parameter tail, throws IllegalArgumentException.
     */
    public static ContentType parseMediaType(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        Matcher matcher = ContentType.TYPE_SUBTYPE.matcher(str);
        if (matcher.lookingAt()) {
            String group = matcher.group(1);
            Intrinsics.checkNotNullExpressionValue(group, "typeSubtype.group(1)");
            Locale locale = Locale.US;
            Intrinsics.checkNotNullExpressionValue(locale, "US");
            String lowerCase = group.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
            String group2 = matcher.group(2);
            Intrinsics.checkNotNullExpressionValue(group2, "typeSubtype.group(2)");
            String lowerCase2 = group2.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerCase2, "this as java.lang.String).toLowerCase(locale)");
            ArrayList arrayList = new ArrayList();
            Matcher matcher2 = ContentType.PARAMETER.matcher(str);
            int end = matcher.end();
            // Each parameter match is anchored at the end of the previous one via region, so the
            // parameters must be contiguous up to the end of the string.
            while (end < str.length()) {
                matcher2.region(end, str.length());
                if (matcher2.lookingAt()) {
                    String group3 = matcher2.group(1);
                    // A match without a name group consumes text without recording a parameter.
                    if (group3 == null) {
                        end = matcher2.end();
                    } else {
                        String group4 = matcher2.group(2);
                        if (group4 == null) {
                            group4 = matcher2.group(3);
                        } else if (StringsKt.startsWith(group4, "'", false) && StringsKt.endsWith(group4, "'", false) && group4.length() > 2) {
                            group4 = group4.substring(1, group4.length() - 1);
                            Intrinsics.checkNotNullExpressionValue(group4, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                        }
                        // Parameters are stored flat as alternating name and value entries.
                        arrayList.add(group3);
                        arrayList.add(group4);
                        end = matcher2.end();
                    }
                } else {
                    String substring = str.substring(end);
                    Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
                    throw new IllegalArgumentException(("Parameter is not formatted correctly: \"" + substring + "\" for: \"" + str + '\"').toString());
                }
            }
            return new ContentType(str, (String[]) arrayList.toArray(new String[0]));
        }
        throw new IllegalArgumentException(("No subtype found for: \"" + str + '\"').toString());
    }

    /**
     * A resource reference is loaded through AppCompatResources; if there is no reference or that
     * load yields null, the TypedArray's own value is used.
     */
    public static ColorStateList getColorStateList(Context context, TypedArray typedArray, int index) {
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList colorStateList = AppCompatResources.getColorStateList(context, resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return typedArray.getColorStateList(index);
    }

    /**
     * Same lookup as getColorStateList, with the TypedArray held in the wrapper's o field and the
     * wrapper's M as fallback.
     */
    public static ColorStateList getColorStateListFromWrapper(Context context, z_2 wrapper, int index) {
        TypedArray typedArray = (TypedArray) wrapper.o;
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList colorStateList = AppCompatResources.getColorStateList(context, resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return wrapper.M(index);
    }

    /**
     * Prefers AppCompatResources for referenced drawables and falls back to the TypedArray's own
     * value.
     */
    public static Drawable getDrawableCompat(Context context, TypedArray typedArray, int index) {
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                Drawable drawable = AppCompatResources.getDrawable(context, resourceId);
                if (drawable != null) {
                    return drawable;
                }
            }
        }
        return typedArray.getDrawable(index);
    }

    /**
     * LinkedHashMap keeps the five keys in the order auto, small, medium, large, system, each
     * mapped to a translated label.
     */
    public static LinkedHashMap buildFontSizeOptions() {
        Pair[] pairArr = {new Pair("auto", LocalizedStrings.translate("Automatski")), new Pair("small", LocalizedStrings.translate("Mala")), new Pair("medium", LocalizedStrings.translate("Srednja")), new Pair("large", LocalizedStrings.translate("Velika")), new Pair("system", LocalizedStrings.translate("Sistemska (bez promjene)"))};
        LinkedHashMap linkedHashMap = new LinkedHashMap(MapsKt.mapCapacity(5));
        MapsKt.putAll(linkedHashMap, pairArr);
        return linkedHashMap;
    }

    /**
     * Groups channels into one StreamItem per show, in the order shows first appear. Show logos
     * come from the last channel of that show with a non-empty logo; the group comes from the
     * show's first channel.
     */
    public static ArrayList buildEpisodeSections(List<Channel> list) {
        Episode createEpisode;
        Intrinsics.checkNotNullParameter(list, "items");
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        HashMap hashMap = new HashMap();
        for (Channel channel : list) {
            kotlin.text.Regex episodePattern = PlaylistRepository.EPISODE_PATTERN;
            String str = channel.name;
            Intrinsics.checkNotNullParameter(str, "input");
            Matcher matcher = episodePattern.toPattern().matcher(str);
            Intrinsics.checkNotNullExpressionValue(matcher, "matcher(...)");
            TextMatch match = null;
            if (matcher.find(0)) {
                match = new TextMatch(matcher, str);
            }
            if (match != null) {
                String obj = StringsKt.trim(match.getGroupValues().get(1)).toString();
                // A blank show name from the pattern falls back to the channel's group, so such
                // episodes are grouped by category.
                if (obj.length() == 0) {
                    obj = channel.group;
                }
                // Season and episode come from groups 2 and 3; Integer.parseInt throws
                // NumberFormatException if they are not valid ints.
                int parseInt = Integer.parseInt(match.getGroupValues().get(2));
                int parseInt2 = Integer.parseInt(match.getGroupValues().get(3));
                String obj2 = StringsKt.trim(match.getGroupValues().get(4)).toString();
                char[] cArr = {'-', '|', ':'};
                Intrinsics.checkNotNullParameter(obj2, "<this>");
                // Drop leading separator characters from the episode title
                CharSequence remainder = "";
                int length = obj2.length();
                for (int index = 0; index < length; index++) {
                    if (!ArraysKt.contains(cArr, obj2.charAt(index))) {
                        remainder = obj2.subSequence(index, obj2.length());
                        break;
                    }
                }
                // E.g. a title "- | Pilot" for episode 2 becomes "Pilot" and then "E2 · Pilot"; an
                // empty title gives the translated "Epizoda %s" text.
                String obj3 = StringsKt.trim(remainder.toString()).toString();
                if (obj3.length() == 0) {
                    obj3 = LocalizedStrings.translateFormat("Epizoda %s", Integer.valueOf(parseInt2));
                } else {
                    obj3 = "E" + parseInt2 + " \u00b7 " + obj3;
                }
                createEpisode = new Episode(parseInt, parseInt2, obj3, channel);
                str = obj;
            } else {
                // Names without a season/episode pattern are grouped by full name and numbered in
                // arrival order within season 1, e.g. three "News" channels become episodes 1, 2
                // and 3.
                Object obj4 = linkedHashMap.get(str);
                int size = obj4 != null ? ((List) obj4).size() : 0;
                createEpisode = new Episode(1, size + 1, str, channel);
            }
            Object obj5 = linkedHashMap.get(str);
            if (obj5 == null) {
                obj5 = new ArrayList();
                linkedHashMap.put(str, obj5);
            }
            ((List) obj5).add(createEpisode);
            String str2 = channel.logo;
            if (str2.length() > 0) {
                hashMap.put(str, str2);
            }
        }
        ArrayList arrayList = new ArrayList(linkedHashMap.size());
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            String str3 = (String) entry.getKey();
            List list2 = (List) entry.getValue();
            String str4 = (String) hashMap.get(str3);
            if (str4 == null) {
                str4 = "";
            }
            Channel channel2 = ((Episode) CollectionsKt.first(list2)).channel;
            // Episodes are sorted by the key from KeySelector(0), with KeySelector(1) breaking
            // ties.
            List sortedEpisodes = CollectionsKt.sortedWith(list2, ComparisonsKt.compareBy(new Function1[]{new KeySelector(0), new KeySelector(1)}));
            arrayList.add(new StreamItem(str3, str4, channel2.group, sortedEpisodes, "", ""));
        }
        return arrayList;
    }

    /**
     * The cast to T is erased at runtime, so the original Throwable propagates unchecked; the
     * RuntimeException return type only lets callers write "throw sneakyThrow(th)". It never
     * returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
