package com.quanerix.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.quanerix.tv.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Test
    public void applicationHandsOutStoreAndApi() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertSame(app, App.instance());
        assertSame(app.settings(), app.api.settings);
        // the backend's base URL is the store's server setting
        app.settings().setServerUrl("http://127.0.0.1:9/");
        assertEquals("http://127.0.0.1:9", app.api.apiUrl());
    }

    @Test
    public void bootStartsTheHomeScreenOnlyWithAutostartOn() {
        App app = (App) RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
        app.settings().prefs.edit().putBoolean("autoStart", true).apply();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
