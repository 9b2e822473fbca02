package com.quanerix.tv.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import app.i18n.LocalizedStrings
import app.iptv.ChannelType
import app.iptv.Playlist
import app.iptv.PlaylistDownloader
import app.iptv.StreamCounts
import app.ui.BaseActivity
import app.ui.ExitDialogClickListener
import app.ui.MainMenuClickListener
import app.ui.PinLockCallback
import app.ui.RestartAppAction
import data.AppSettings
import app.ui.reportDevice
import app.ui.checkServerAndLogin
import app.ui.loadPlaylistTask
import app.ui.loadStreamCounts
import com.quanerix.tv.R
import kotlinx.coroutines.launch

/** The home screen: the main menu, the device's state in the footer, load progress and counts. */
class MainActivity : BaseActivity() {
    /**
     * Set by connectToServer so a second call while one runs returns at once. While it is true,
     * onResume neither reports the device nor loads the active playlist.
     */
    @JvmField
    var connecting = false

    /** The trial's subscription screen was shown once already. */
    @JvmField
    var refreshPending = false

    /**
     * The id of the playlist whose counts are shown. A change clears the counts in loadPlaylist,
     * and onResume doesn't reload the playlist it names.
     */
    @JvmField
    var lastCountsKey: String? = null

    /**
     * Null until counts arrive for the current playlist. updateCounts shows nothing while both are
     * null.
     */
    @JvmField
    var movieCounts: StreamCounts? = null

    @JvmField
    var seriesCounts: StreamCounts? = null

    /** The choice of active playlist (AppSettings.activeChoices) whose PIN was asked last: a return home doesn't ask it again. */
    private var pinAskedChoice = -1

    private lateinit var footer: TextView
    private lateinit var progress: TextView
    private lateinit var counts: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutInflater.inflate(R.layout.activity_main, null))
        footer = findViewById<TextView>(R.id.mainFooter)!!
        progress = findViewById<TextView>(R.id.mainProgress)!!
        counts = findViewById<TextView>(R.id.mainCounts)!!
        // Each view maps to one MainMenuClickListener kind. The number decides which action the
        // view runs, so changing one rewires that button.
        val menu = listOf(
            R.id.menuWatch to 0, R.id.menuAddPlaylist to 1, R.id.menuSettings to 2, R.id.menuDevice to 3,
            R.id.menuExit to 4, R.id.menuReconnect to 6, R.id.menuLive to 8, R.id.menuMovies to 9,
            R.id.menuSeries to 10, R.id.menuLastChannel to 11, R.id.menuPlaylists to 12,
        )
        for ((id, kind) in menu) findViewById<View>(id)!!.setOnClickListener(MainMenuClickListener(this, kind))
        updateFooter()
        // The first start asks for the language, then starts again in it.
        if (getStore().prefs.contains("lang")) connectToServer(true)
        else showLanguageDialog(false) { RestartAppAction(this, 0).invoke() }
    }

    override fun onResume() {
        super.onResume()
        updateFooter()
        updateCounts()
        // Back on the home screen, the device's state is asked for again (the first start does it while connecting).
        if (!connecting) lifecycleScope.launch { reportDevice(); updateFooter() }
        // A playlist chosen or added on the playlists screen is loaded on return, behind the gate.
        val active = getStore().getActivePlaylistId()
        // All five must hold. The fourth stops a PIN the user didn't enter from being asked again
        // on every return home, until another playlist choice is made.
        if (!connecting && active.isNotEmpty() && active != lastCountsKey && AppSettings.activeChoices != pinAskedChoice && getStore().getAccountStatus() != "expired") {
            pickPlaylist()?.let { loadPlaylist(it, false) }
        }
    }

    /** Registers the device, applies the subscription gate and opens the active playlist. */
    fun connectToServer(fromStart: Boolean) {
        // Re-entry guard: only one connect runs at a time.
        if (connecting) return
        connecting = true
        showProgress(LocalizedStrings.get("Povezivanje sa serverom…"))
        lifecycleScope.launch { checkServerAndLogin(fromStart) }
    }

    /** A protected playlist not unlocked in this process asks for its PIN first. */
    fun loadPlaylist(playlist: Playlist, forceReload: Boolean) {
        // This path returns before setActivePlaylistId, so activeChoices stays equal to the
        // recorded pinAskedChoice.
        if (playlist.isProtected && !PlaylistDownloader.allowed.contains(playlist.id)) {
            pinAskedChoice = AppSettings.activeChoices
            LocalizedStrings.showPinDialog(this, LocalizedStrings.format("PIN za listu „%s“", playlist.name)) { pin ->
                PinLockCallback(this, playlist, forceReload).b(pin)
            }
            return
        }
        // This bumps AppSettings.activeChoices, which clears the onResume PIN block for this
        // choice.
        getStore().setActivePlaylistId(playlist.id)
        // Another playlist's counts go; only an Xtream playlist fetches new ones.
        if (lastCountsKey != playlist.id) { movieCounts = null; seriesCounts = null; updateCounts() }
        lastCountsKey = playlist.id
        showProgress(LocalizedStrings.format("Učitavanje liste: %s", playlist.name))
        lifecycleScope.launch {
            loadPlaylistTask(playlist, forceReload)
            // Counts are fetched only when the loaded repository belongs to this playlist (the
            // account id matches) and it has a provider.
            val provider = PlaylistDownloader.settings?.provider
            if (provider != null && PlaylistDownloader.account?.id == playlist.id) loadStreamCounts(playlist.id, provider)
        }
    }

    /** Called by ActionClickListener kind 1 (a dialog button whose payload is its playlist), which no dialog of the app builds: the same call as [loadPlaylist]. */
    fun openPlaylist(playlist: Playlist, forceReload: Boolean) = loadPlaylist(playlist, forceReload)

    fun showDeviceInfo() = MainMenuClickListener(this, 3).onClick(null)

    fun showExitDialog() {
        AlertDialog.Builder(this)
            .setTitle(LocalizedStrings.get("Izlaz iz aplikacije?"))
            .setPositiveButton(LocalizedStrings.get("Izlaz"), ExitDialogClickListener(this, 0))
            .setNeutralButton(LocalizedStrings.get("Liste"), ExitDialogClickListener(this, 1))
            .setNegativeButton(LocalizedStrings.get("Odustani"), null)
            .show()
    }

    /** Opens a section of the loaded playlist; with none loaded or an expired device, the menu's "watch" path (and its gate) runs. */
    fun openSection(type: ChannelType, play: Boolean) {
        if (PlaylistDownloader.settings == null || getStore().getAccountStatus() == "expired") {
            MainMenuClickListener(this, 0).onClick(null)
            return
        }
        startActivity(Intent(this, BrowseActivity::class.java).putExtra("type", type.name).putExtra("play", play))
    }

    fun renderPlaylists() = startActivity(Intent(this, PlaylistsActivity::class.java))

    /** Shows the text as the progress line; null hides it. */
    fun showProgress(text: String?) {
        // The text is cleared as well as hidden, so a later show never flashes an old message.
        progress.text = text ?: ""
        progress.visibility = if (text == null) View.GONE else View.VISIBLE
    }

    fun updateFooter() {
        val store = getStore()
        val playlist = PlaylistDownloader.account?.name ?: LocalizedStrings.get("Nema učitane liste")
        footer.text = "$playlist  ·  MAC ${store.getMacAddress()}  ·  ${statusLabel(store.getAccountStatus())}"
    }

    fun updateCounts() {
        val m = movieCounts
        val s = seriesCounts
        // A missing side shows as 0. For example, movies 1200 (+35) with no series counts reads
        // "Serije: 0 (+0 …)".
        counts.text = if (m == null && s == null) "" else LocalizedStrings.format(
            "Filmovi: %d (+%d zadnjih 30 dana)  ·  Serije: %d (+%d zadnjih 30 dana)",
            m?.total ?: 0, m?.lastMonth ?: 0, s?.total ?: 0, s?.lastMonth ?: 0,
        )
    }

    companion object {
        /** Read by the menu's listeners as a class-init marker. */
        @JvmField
        val ZERO = 0

        /** The device's licence status as the home screen words it (as the device-info dialog does), translated. */
        @JvmStatic
        fun statusLabel(status: String): String = LocalizedStrings.get(
            when (status) {
                "active" -> "Aktiviran"
                "trial" -> "Probni period"
                "expired" -> "Isteklo"
                else -> "Nepoznato (offline)"
            }
        )

        /** The playlist to open: the active one, else the first server or local playlist, else none. */
        @JvmStatic
        fun pickPlaylist(): Playlist? {
            val store = BaseActivity.getStore()
            val all = store.playlists("srvPl", false) + store.getLocalPlaylists()
            // Server playlists come first, so with no id match the first server playlist wins over
            // local ones. An empty list gives null.
            return all.firstOrNull { it.id == store.getActivePlaylistId() } ?: all.firstOrNull()
        }
    }
}
