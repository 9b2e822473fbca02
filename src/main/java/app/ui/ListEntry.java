/*
 * Holds the values one list row displays, as immutable fields with value-based equality, hashing
 * and a readable toString. For each field whose mask bit is set, the mask constructor fills in a
 * default and copy keeps the old value, so callers pass only the values they care about.
 */
package app.ui;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

/**
 * Describes a single row inside a lightweight list.
 */
public final class ListEntry {
    public final String title;
    public final String logo;
    public final String num;
    public final boolean fav;
    public final String count;
    public final String sub;
    /**
     * -1 means no progress; ChannelAdapter hides the bar for any negative value.
     */
    public final int progress;

    /**
     * Creates a list entry.
     */
    public ListEntry(String title, String logo, String num, boolean fav, String count, String sub, int progress) {
        // Every string field must be non-null; a null argument throws at once, naming the
        // parameter.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(logo, "logo");
        Intrinsics.checkNotNullParameter(num, "num");
        Intrinsics.checkNotNullParameter(count, "count");
        Intrinsics.checkNotNullParameter(sub, "sub");
        this.title = title;
        this.logo = logo;
        this.num = num;
        this.fav = fav;
        this.count = count;
        this.sub = sub;
        this.progress = progress;
    }

    /**
     * Each mask bit replaces one argument with its default: 2 logo, 4 num, 8 fav, 16 count, 32
     * sub, 64 progress. For example, mask 126 keeps only the title and gives empty strings, false
     * and -1.
     */
    public ListEntry(String str, String str2, String str3, boolean z, String str4, String str5, int progress, int mask) {
        this(str,
                (mask & 2) != 0 ? "" : str2,
                (mask & 4) != 0 ? "" : str3,
                (mask & 8) != 0 ? false : z,
                (mask & 16) != 0 ? "" : str4,
                (mask & 32) != 0 ? "" : str5,
                (mask & 64) != 0 ? -1 : progress);
    }

    /**
     * Builds a changed copy in which title, logo and num always come from the original. Bits 8,
     * 16, 32 and 64 keep the original fav, count, sub and progress instead of the arguments, so
     * mask 120 returns an equal entry.
     */
    public static ListEntry copy(ListEntry listEntry, boolean z, String str, String str2, int progress, int mask) {
        if ((mask & 8) != 0) {
            z = listEntry.fav;
        }
        if ((mask & 16) != 0) {
            str = listEntry.count;
        }
        if ((mask & 32) != 0) {
            str2 = listEntry.sub;
        }
        if ((mask & 64) != 0) {
            progress = listEntry.progress;
        }
        // Dereferences the entry, so a null original throws here.
        listEntry.getClass();
        Intrinsics.checkNotNullParameter(listEntry.title, "title");
        Intrinsics.checkNotNullParameter(listEntry.logo, "logo");
        Intrinsics.checkNotNullParameter(listEntry.num, "num");
        Intrinsics.checkNotNullParameter(str, "count");
        Intrinsics.checkNotNullParameter(str2, "sub");
        return new ListEntry(listEntry.title, listEntry.logo, listEntry.num, z, str, str2, progress);
    }

    /**
     * Returns whether this entry is equal to another one.
     */
    @Override
    public final boolean equals(Object obj) {
        // Every field is compared, so two rows differ if any one displayed value differs.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ListEntry)) {
            return false;
        }
        ListEntry listEntry = (ListEntry) obj;
        if (!Intrinsics.areEqual(this.title, listEntry.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.logo, listEntry.logo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.num, listEntry.num)) {
            return false;
        }
        if (this.fav != listEntry.fav) {
            return false;
        }
        if (!Intrinsics.areEqual(this.count, listEntry.count)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sub, listEntry.sub)) {
            return false;
        }
        return this.progress == listEntry.progress;
    }

    /**
     * Returns the hash code.
     */
    @Override
    public final int hashCode() {
        // Combines the fields in declaration order with factor 31, using 1231 for true and 1237
        // for false as Boolean.hashCode does, so equal entries hash equally.
        return this.progress + (Objects.hashCode(this.sub) + (Objects.hashCode(this.count)
                + ((Objects.hashCode(this.num) + (Objects.hashCode(this.logo) + this.title.hashCode() * 31) * 31) * 31
                        + (this.fav ? 1231 : 1237)) * 31) * 31) * 31;
    }

    /**
     * Returns a readable representation of the entry.
     */
    @Override
    public final String toString() {
        String str = this.title;
        String str2 = this.logo;
        String str3 = this.num;
        boolean z = this.fav;
        String str4 = this.count;
        String str5 = this.sub;
        int i = this.progress;
        StringBuilder sb = new StringBuilder("Entry(title=");
        sb.append(str);
        sb.append(", logo=");
        sb.append(str2);
        sb.append(", num=");
        sb.append(str3);
        sb.append(", fav=");
        sb.append(z);
        sb.append(", count=");
        sb.append(str4);
        sb.append(", sub=");
        sb.append(str5);
        sb.append(", progress=");
        sb.append(i);
        sb.append(")");
        return sb.toString();
    }
}
