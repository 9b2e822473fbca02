/*
 * Immutable guide entry with start and end values, a title, an archive flag and the startServer
 * string. Equality and hashing cover all five fields.
 */
package app.iptv;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class EpgItem {

    public final long start;
    public final long end;

    public final String title;

    public final boolean hasArchive;
    public final String startServer;

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EpgItem)) {
            return false;
        }
        EpgItem epgItem = (EpgItem) obj;
        if (this.start != epgItem.start || this.end != epgItem.end || !Intrinsics.areEqual(this.title, epgItem.title) || this.hasArchive != epgItem.hasArchive || !Intrinsics.areEqual(this.startServer, epgItem.startServer)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        long j3 = this.start;
        long j5 = this.end;
        // Uses the 31-based fold: each long is reduced by xoring its two halves, and hasArchive
        // contributes 1231 or 1237, the same values Boolean.hashCode uses.
        return this.startServer.hashCode() + ((((((int) (j5 ^ (j5 >>> 32))) + (((int) (j3 ^ (j3 >>> 32))) * 31)) * 31 + Objects.hashCode(this.title)) * 31 + (this.hasArchive ? 1231 : 1237)) * 31);
    }

    public String toString() {
        return "EpgItem(start=" + this.start + ", end=" + this.end + ", title=" + this.title + ", hasArchive=" + this.hasArchive + ", startServer=" + this.startServer + ")";
    }

    public EpgItem(long j3, long j5, String str, boolean z3, String str2) {
        // start, end and hasArchive are primitives, so only the two strings are checked.
        Intrinsics.checkNotNullParameter(str, "title");
        Intrinsics.checkNotNullParameter(str2, "startServer");
        this.start = j3;
        this.end = j5;
        this.title = str;
        this.hasArchive = z3;
        this.startServer = str2;
    }
}
