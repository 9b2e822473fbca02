package com.quanerix.tv.ui

import android.os.Bundle
import app.databinding.ListBinding
import app.i18n.LocalizedStrings
import app.ui.BaseActivity
import app.ui.SubscriptionClickListener
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The subscription screen: the device's status and expiry, its key, and where to pay or manage it. */
class SubscriptionActivity : BaseActivity() {
    lateinit var binding: ListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.checkButton.setOnClickListener(SubscriptionClickListener(this, 0))
        binding.exitButton.setOnClickListener(SubscriptionClickListener(this, 1))
        binding.closeButton.setOnClickListener(SubscriptionClickListener(this, 2))
        showStatus()
        // Payment details appear only for a stored status that is neither "active" nor "trial".
        if (isPaymentPending()) showPendingPayment()
    }

    private fun showStatus() {
        val store = getStore()
        val expiry = store.getExpiryTime()
        // An expiry of 0 or less leaves the date out. The date is day/month/year in the default
        // locale.
        binding.statusText.text = LocalizedStrings.format("Stanje računa: %s", MainActivity.statusLabel(store.getSubscriptionStatus())) +
            if (expiry > 0) "  ·  " + LocalizedStrings.format("važi do %s", SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date(expiry))) else ""
    }

    /** How to pay: the device's MAC and key, and the page where the subscription is managed. */
    fun showPendingPayment() {
        // Redraws the status too, so both lines come from the same stored state.
        showStatus()
        val store = getStore()
        binding.detailsText.text = LocalizedStrings.format(
            "Uplata nije evidentirana.\nMAC: %s\nDevice Key: %s\nPretplatu uredite na: %s",
            store.getMacAddress(), store.getDeviceKey().ifEmpty { "—" }, store.getBaseUrl() + "/manage",
        )
    }

    companion object {
        /** The backend has not seen a payment: the device is neither active nor in trial. */
        @JvmStatic
        fun isPaymentPending(): Boolean = BaseActivity.getStore().getSubscriptionStatus().let { it != "active" && it != "trial" }
    }
}
