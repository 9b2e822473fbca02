// Stand-in for an R8-merged class under a scrambled name: h(value, message) = androidx.core.util.Preconditions.checkNotNull(value, message), y(context, id) = androidx.appcompat.content.res.AppCompatResources.getColorStateList(context, id).
package com.google.android.gms.internal.cast;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.util.Preconditions;

public final class o_2 {
    private o_2() {
    }

    /** Preconditions.checkNotNull(value, message) */
    public static <T> T h(T value, Object message) {
        return Preconditions.checkNotNull(value, message);
    }

    /** AppCompatResources.getColorStateList(context, resId) */
    public static ColorStateList y(Context context, int resId) {
        return AppCompatResources.getColorStateList(context, resId);
    }
}
