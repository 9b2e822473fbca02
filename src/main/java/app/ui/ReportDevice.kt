package app.ui

import android.os.Build
import com.quanerix.tv.ui.MainActivity
import app.ui.BaseActivity as Category

/** Register the device with the server again; failures are ignored. */
suspend fun MainActivity.reportDevice() {
    // Errors are swallowed so this call never interrupts the caller.
    runCatching {
        Category.requireApi().registerDevice("${Build.MANUFACTURER} ${Build.MODEL}")
    }
}
