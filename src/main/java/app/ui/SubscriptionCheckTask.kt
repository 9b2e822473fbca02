/*
 * Rechecks a device's subscription: the suspend extension registers the device under its
 * manufacturer and model, re-enables the check button, then either closes the screen as activated
 * or shows the pending-payment state. A registration error only raises a toast with the exception
 * message; the check then goes on to read the stored status.
 */
package app.ui

import android.os.Build
import app.i18n.LocalizedStrings
import com.quanerix.tv.App
import com.quanerix.tv.ui.SubscriptionActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

private suspend fun SubscriptionActivity.checkSubscription() {
    runCatching { BaseActivity.requireApi().registerDevice(Build.MANUFACTURER + " " + Build.MODEL) }
        .exceptionOrNull()?.let { showToast(LocalizedStrings.format("Server nedostupan: %s", it.message)) }
    val b = binding
    b.checkButton.isEnabled = true
    if (!SubscriptionActivity.isPaymentPending()) {
        showToast(
            LocalizedStrings.get(
                if (BaseActivity.getStore()
                        .getSubscriptionStatus() == "active"
                ) "Uređaj je aktiviran. Hvala!" else "Probni period je aktivan."
            )
        )
        App.isActivated = true
        finish()
    } else {
        showToast(LocalizedStrings.get("Uplata još nije evidentirana."))
        showPendingPayment()
    }
}

/** The block SubscriptionClickListener (kind 0) hands to `launch`: runs [checkSubscription]. */
class SubscriptionCheckTask(private val activity: SubscriptionActivity, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.checkSubscription()
}
