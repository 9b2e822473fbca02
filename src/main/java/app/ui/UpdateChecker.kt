/*
 * Checks a server for a newer app build, offers it in a dialog and downloads the APK into the
 * cache directory behind a progress bar. It then verifies the APK's package name and signing
 * certificates against the installed app and hands the file to the system installer.
 * autoCheckUpdate throttles server queries and suppresses the prompt while one is showing or a
 * "later" delay runs. checkUpdate always queries and downloads at once when a newer build exists.
 * Both paths end in downloadUpdate, which builds and shows dialogs directly and so expects the
 * main thread. The state lives in this singleton's fields and is shared by every caller.
 */
package app.ui

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import app.i18n.LocalizedStrings
import app.iptv.HttpFallbackInterceptor
import com.quanerix.tv.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.util.concurrent.TimeUnit

/** The app-update check; the compiled code also calls it `AppState`, the name it is declared under. */
object AppState {

    /**
     * Last fetched update. A failed or null fetch falls back to this value, so an earlier result
     * survives.
     */
    private var updateInfo: UpdateInfo? = null
    private var lastCheckTime = 0L
    @JvmField
    var updateDialogShown = false
    @JvmField
    var remindAfterTime = 0L

    private const val CHECK_INTERVAL = 10 * 60 * 1000L // 10 minuta

    /**
     * The read timeout applies to each socket read, not to the whole download. The fallback
     * interceptor runs on every request made through this client.
     */
    @JvmField
    val httpClient = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .addInterceptor(HttpFallbackInterceptor.instance)
        .build()

    /**
     * Automatska provjera nove verzije; server se pita najvise jednom u CHECK_INTERVAL-u.
     */
    suspend fun autoCheckUpdate(activity: Activity) {
        val now = System.currentTimeMillis()
        // lastCheckTime is set before the fetch, so a failed fetch still waits the full ten
        // minutes. The exception is when nothing was ever cached: then every call queries again.
        if (now - lastCheckTime > CHECK_INTERVAL || updateInfo == null) {
            lastCheckTime = now
            updateInfo = runCatching {
                withContext(Dispatchers.IO) { fetchLatestUpdate() }
            }.getOrElse { null } ?: updateInfo
        }
        val update = updateInfo ?: return
        // The prompt appears only when versionCode exceeds 31. The next guards skip it while a
        // prompt is up, during the "later" delay, or when the activity is finishing.
        if (update.versionCode <= 31) return
        if (updateDialogShown) return
        if (now < remindAfterTime) return
        if (activity.isFinishing) return
        updateDialogShown = true

        // The first placeholder takes the server's version name and the second the fixed string;
        // notes are appended only when not blank.
        var message = LocalizedStrings.translateFormat(
            "Dostupna je nova verzija IPTV Player App-a v%1\$s (trenutna v%2\$s).",
            update.name,
            "1.20.0",
        )
        val notes = update.notes
        if (notes.isNotBlank()) message += "\n\n$notes"
        message += "\n\n" + LocalizedStrings.translate("Preporučujemo da ažurirate odmah.")

        val dlg = AlertDialog.Builder(activity)
            .setTitle(LocalizedStrings.translate("Nova verzija je dostupna"))
            .setMessage(message)
            .setPositiveButton(LocalizedStrings.translate("Ažuriraj sada")) { _, _ ->
                CoroutineScope(Dispatchers.Main).launch { downloadUpdate(activity, update) }
            }
            .setNegativeButton(LocalizedStrings.translate("Kasnije")) { _, _ ->
                remindAfterTime = System.currentTimeMillis() + CHECK_INTERVAL
            }
            .setOnDismissListener { updateDialogShown = false }
            .create()
        dlg.show()
        dlg.getButton(DialogInterface.BUTTON_POSITIVE)?.requestFocus()
    }

    /** Preuzmi APK sa progress dijalogom i instaliraj. */
    suspend fun downloadUpdate(activity: Activity, update: UpdateInfo) {
        val pb = ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal).apply {
            max = 100
            setPadding(50, 30, 50, 10)
        }
        val note = TextView(activity).apply {
            setPadding(50, 10, 50, 10)
            text = update.notes
        }
        val content = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(pb); addView(note)
        }
        // Back cannot close this dialog; it is dismissed only after the download finishes, whether
        // or not it succeeded.
        val dlg = AlertDialog.Builder(activity)
            .setTitle(LocalizedStrings.translateFormat("Preuzimanje nove verzije v%s…", update.name))
            .setView(content)
            .setCancelable(false)
            .create()
        dlg.show()

        // The file name carries the version code, so downloading the same version again overwrites
        // the earlier file.
        val outFile = File(File(activity.cacheDir, "update"), "quanerix-${update.versionCode}.apk")
        val ok = runCatching {
            withContext(Dispatchers.IO) {
                val req = Request.Builder().url(update.downloadUrl).build()
                httpClient.newCall(req).execute().use { resp ->
                    if (!resp.isSuccessful) error("HTTP ${resp.code}")
                    val body = resp.body!!
                    outFile.parentFile?.mkdirs()
                    body.byteStream().use { input ->
                        outFile.outputStream().use { output ->
                            val data = ByteArray(8192)
                            // contentLength is -1 when the server sends no length, and the bar
                            // then stays at 0. With a total of 20,000,000 bytes and 5,000,000
                            // done, the progress is 25.
                            val total = body.contentLength()
                            var done = 0L
                            while (true) {
                                val c = input.read(data)
                                if (c == -1) break
                                output.write(data, 0, c)
                                done += c
                                if (total > 0) {
                                    val pct = (done * 100 / total).toInt()
                                    // The loop runs on the IO dispatcher, so progress updates are
                                    // posted to the UI thread.
                                    activity.runOnUiThread { pb.progress = pct }
                                }
                            }
                        }
                    }
                }
                // A mismatched file is deleted and the error fails the whole block.
                if (!isSignedLikeInstalledApp(activity, outFile)) {
                    outFile.delete()
                    error("APK signature mismatch")
                }
            }
            // Any exception, including a non-success HTTP code or a signature mismatch, turns into
            // false.
            true
        }.getOrDefault(false)

        dlg.dismiss()
        if (!ok) {
            AlertDialog.Builder(activity)
                .setTitle(LocalizedStrings.translate("Ažuriranje"))
                .setMessage(LocalizedStrings.translate("Preuzimanje nije uspjelo. Pokušajte kasnije."))
                .setPositiveButton(LocalizedStrings.translate("U redu"), null)
                .create().show()
            return
        }

        // From Android 8 the app needs the unknown-sources permission to install. Without it, the
        // user is sent to settings and the downloaded file stays in the cache.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            !activity.packageManager.canRequestPackageInstalls()
        ) {
            AlertDialog.Builder(activity)
                .setTitle(LocalizedStrings.translate("Potrebna dozvola"))
                .setMessage(
                    LocalizedStrings.translate(
                        "Dozvolite IPTV Player App-u instaliranje aplikacija (samo jednom; na TV-u: " +
                            "Postavke → Aplikacije → Sigurnost → Nepoznati izvori), zatim ponovo " +
                            "odaberite Postavke → Ažuriraj aplikaciju."
                    )
                )
                .setPositiveButton(LocalizedStrings.translate("Otvori postavke")) { _, _ ->
                    activity.startActivity(
                        Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES)
                            .setData(Uri.parse("package:" + activity.packageName))
                    )
                }
                .setNegativeButton(LocalizedStrings.translate("Kasnije"), null)
                .create().show()
            return
        }

        // The authority must match the FileProvider declared for this package.
        val uri = FileProvider.getUriForFile(activity, activity.packageName + ".files", outFile)
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // A failure to start the installer is ignored silently.
        runCatching { activity.startActivity(intent) }
    }

    @Suppress("DEPRECATION")
    private fun signerSet(info: PackageInfo, withHistory: Boolean): Set<String>? {
        // From Android P, the certificate history is used only when the caller asks for it and
        // there is a single signer. A new APK signed with a rotated key whose history includes the
        // installed certificate therefore still passes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val si = info.signingInfo ?: return null
            val certs = if (!si.hasMultipleSigners() && withHistory) si.signingCertificateHistory
            else si.apkContentsSigners
            return certs?.map { it.toCharsString() }?.toSet()
        }
        return info.signatures?.map { it.toCharsString() }?.toSet()
    }

    @Suppress("DEPRECATION")
    private fun isSignedLikeInstalledApp(activity: Activity, apk: File): Boolean {
        val pm = activity.packageManager
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) PackageManager.GET_SIGNING_CERTIFICATES
        else PackageManager.GET_SIGNATURES
        // An archive that cannot be parsed, or one with a different package name, is rejected.
        val archive = pm.getPackageArchiveInfo(apk.path, flags) ?: return false
        if (archive.packageName != activity.packageName) return false
        val installed = pm.getPackageInfo(activity.packageName, flags)
        // A missing or empty installed signer set returns false, because containsAll of an empty
        // set would otherwise always pass.
        val expected = signerSet(installed, false)?.takeIf { it.isNotEmpty() } ?: return false
        val actual = signerSet(archive, true) ?: return false
        return actual.containsAll(expected)
    }

    /** Rucna provjera; ako postoji novija verzija, odmah je preuzima. */
    suspend fun checkUpdate(activity: Activity) {
        // Unlike autoCheckUpdate, this path always queries the server and keeps no cache.
        val update = runCatching {
            withContext(Dispatchers.IO) { fetchLatestUpdate() }
        }.getOrElse { null }
        if (update == null) {
            activity.runOnUiThread { ToastHelper.show(activity, R.string.update_check_failed) }
            return
        }
        // A newer build is downloaded without asking first.
        if (update.versionCode > 31) {
            downloadUpdate(activity, update)
        } else {
            AlertDialog.Builder(activity)
                .setTitle(LocalizedStrings.translate("Ažuriranje"))
                .setMessage(
                    LocalizedStrings.translateFormat(
                        "Imate najnoviju verziju (v%s).",
                        "1.20.0",
                    )
                )
                .setPositiveButton(LocalizedStrings.translate("U redu"), null)
                .create().show()
        }
    }

    /** GET `<server>/download/version.json` (the compiled body is [VersionCheckTask]); null when the server has none. */
    private fun fetchLatestUpdate(): UpdateInfo? = VersionCheckTask(null).j(Unit) as UpdateInfo?

    /** The settings tile's name for [checkUpdate] ([SettingsSyncTask]). */
    suspend fun syncSettings(activity: Activity) = checkUpdate(activity)

    /** ActionClickListener 3's name for [downloadUpdate] ([prepareSettings]). */
    suspend fun prepare(activity: Activity, update: UpdateInfo) = downloadUpdate(activity, update)

    /** The compiled continuations' names (AutoUpdateContinuation, UpdateCheckContinuation, FileDownloadContinuation). */
    suspend fun promptForUpdate(activity: Activity) = autoCheckUpdate(activity)

    /**
     * This and the neighbouring one-line members only forward to the methods above and add no
     * behavior.
     */
    suspend fun checkForUpdate(activity: Activity) = checkUpdate(activity)

    suspend fun downloadAndInstall(activity: Activity, update: UpdateInfo) = downloadUpdate(activity, update)
}
