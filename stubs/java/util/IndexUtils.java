// Stand-in for kotlin.comparisons.ComparisonsKt.compareBy and Play services' PlatformVersion.isAtLeastO (made-up name).
package util;

import com.google.android.gms.common.util.PlatformVersion;
import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;

public final class IndexUtils {
    private IndexUtils() {}

    /** ComparisonsKt.compareBy(vararg selectors) */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Comparator compareBy(Function1... selectors) {
        return ComparisonsKt.compareBy(selectors);
    }

    /** PlatformVersion.isAtLeastO */
    public static boolean hasPlatformSupport() {
        return PlatformVersion.isAtLeastO();
    }
}
