/*
 * An immutable pair of counts, total and lastMonth, with value equality. equals compares both
 * fields and hashCode is total × 31 + lastMonth, so (10, 2) hashes to 312. toString prints the
 * form Counts(total=10, lastMonth=2).
 */
package app.iptv;

public final class StreamCounts {
    public final int total;

    public StreamCounts(int total, int lastMonth) {
        this.total = total;
        this.lastMonth = lastMonth;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StreamCounts)) {
            return false;
        }
        StreamCounts temp = (StreamCounts) other;
        return this.total == temp.total && this.lastMonth == temp.lastMonth;
    }

    @Override
    public final int hashCode() {
        return (this.total * 31) + this.lastMonth;
    }

    @Override
    public final String toString() {
        return "Counts(total=" + this.total + ", lastMonth=" + this.lastMonth + ")";
    }

    public final int lastMonth;
}
