/*
 * Supplies the Google Cast framework with its options. getCastOptions builds a
 * castconfig.CastOptions wrapper from fixed arguments and library defaults, then returns the
 * framework object held in the wrapper's options field. getAdditionalSessionProviders offers no
 * extra session providers.
 */
package com.quanerix.tv.ui;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.cast.LaunchOptions;

import castconfig.CastOptions;

import com.google.android.gms.cast.framework.OptionsProvider;

import com.google.android.gms.cast.framework.media.CastMediaOptions;

public final class CastOptionsProvider implements OptionsProvider {
    public com.google.android.gms.cast.framework.CastOptions getCastOptions(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        ArrayList arrayList = new ArrayList();
        LaunchOptions launchOptions = new LaunchOptions();
        ArrayList namespaces = new ArrayList();
        CastMediaOptions mediaOptions = CastOptions.DEFAULT_MEDIA_OPTIONS;
        // The default media options must exist. A null default stops option building with a
        // NullPointerException rather than passing null into the wrapper.
        if (mediaOptions == null) {
            throw new NullPointerException("use Optional.orNull() instead of Optional.or(null)");
        }
        return new CastOptions("CC1AD845", arrayList, false, launchOptions, true, mediaOptions, true, 0.05000000074505806d, false, false, false, namespaces, true, false, CastOptions.DEFAULT_SESSION_CONFIG, CastOptions.DEFAULT_DEVICE_CONFIG).options;
    }

    public List getAdditionalSessionProviders(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return null;
    }
}
