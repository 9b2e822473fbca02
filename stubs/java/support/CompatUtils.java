// Stand-in for three library helpers under one made-up name: play-services-flags' StrictMode-guarded call (com.google.android.gms.internal.flags.zzd), Guava's Strings.lenientFormat and AppCompatResources.getDrawable.
package support;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

import com.google.common.base.Strings;

import java.util.concurrent.Callable;

public final class CompatUtils {
    private CompatUtils() {
    }

    /** Runs the callable with a lax StrictMode thread policy. */
    public static <T> T supply(Callable<T> callable) throws Exception {
        return com.google.android.gms.internal.flags.zzd.zza(callable);
    }

    public static String format(String template, Object... args) {
        return Strings.lenientFormat(template, args);
    }

    public static Drawable getDrawable(Context context, int id) {
        return AppCompatResources.getDrawable(context, id);
    }
}
