package app.ui

import android.content.Intent
import android.os.Build
import app.i18n.LocalizedStrings
import com.quanerix.tv.App
import com.quanerix.tv.ui.MainActivity
import com.quanerix.tv.ui.SubscriptionActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.ui.BaseActivity as Category

/** Register the device with the server, check the subscription state, then open a playlist. */
suspend fun MainActivity.checkServerAndLogin(fromStart: Boolean) {
    try {
        Category.requireApi().registerDevice("${Build.MANUFACTURER} ${Build.MODEL}")
        // Only cleared after a successful registration; a failure leaves the flag as it was.
        App.blocked = false
        // The device's settings (subtitles, admin theme, QR link) hold before a screen reads them.
        runCatching { withContext(Dispatchers.IO) { Category.requireApi().refreshSettings() } }
    } catch (e: Exception) {
        showToast(LocalizedStrings.trFormat("Server nedostupan: %s", e.message))
    }
    // Cleared whether or not registration succeeded.
    connecting = false

    // open the subscription screen if the subscription has expired
    if (Category.getStore().subscriptionStatus() == "expired") {
        showProgress(null)
        updateFooter()
        startActivity(Intent(this, SubscriptionActivity::class.java))
        // An expired subscription stops here, so no playlist is opened.
        return
    }

    // during the trial, show the subscription screen only once
    if (Category.getStore().subscriptionStatus() == "trial" && !refreshPending) {
        // refreshPending keeps the trial screen from opening again on later calls.
        refreshPending = true
        startActivity(Intent(this, com.quanerix.tv.ui.SubscriptionActivity::class.java))
    }

    val target = MainActivity.pickPlaylist()
    // With no playlist to open, the device info screen is shown instead.
    if (target == null) showDeviceInfo() else loadPlaylist(target, fromStart)
}
