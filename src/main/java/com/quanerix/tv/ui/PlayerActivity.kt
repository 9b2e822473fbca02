/*
 * Plays a playlist channel full screen with an ExoPlayer and layers a remote-control UI over it:
 * an info panel, a channel list panel and a category panel. onCreate takes the channel list and
 * start index from PlaylistDownloader. onStart attaches either a player that PlayerHelper still
 * holds for the current channel or a new one, and playCurrent builds the media source, restores a
 * saved position for non-live items and starts playback. dispatchKeyEvent routes each key press
 * according to which panel is open, while switchChannel, onListClick and onCatClick change what
 * plays. All delayed UI tasks run on one main-thread handler, which onDestroy empties.
 */
package com.quanerix.tv.ui

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout

import androidx.lifecycle.lifecycleScope
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MergingMediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorsFactory
import androidx.media3.extractor.text.DefaultSubtitleParserFactory
import androidx.media3.extractor.text.SubtitleExtractor
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.TrackSelectionDialogBuilder
import androidx.recyclerview.widget.LinearLayoutManager

import app.i18n.LocalizedStrings
import app.common.ScreenUtils
import app.data.CategoryUtils
import databinding.PlayerBinding
import app.ui.BaseActivity
import app.ui.CardType
import app.ui.ChannelAdapter
import app.ui.ChannelSync
import app.ui.EpgUpdateJob
import app.ui.FocusItemRunnable
import app.ui.InactivityTimer
import app.ui.ListEntry
import app.ui.loadLiveChannel
import app.ui.PlayerClickListener
import app.ui.PlayerHelper
import app.ui.PlayerViewProvider as PlayerLazyInit
import app.ui.PlayerListener
import app.ui.PlayerRunnable
import app.ui.SyncStopTask
import app.ui.ThemeManager
import app.ui.TileFocusBinder
import app.ui.ProgramCache as TimeFormatter
import app.iptv.ChannelGroup as Category
import app.iptv.Channel
import app.iptv.ChannelType
import app.iptv.PlaylistDownloader
import app.util.ViewUtils
import coil.load
import com.quanerix.tv.R
import kotlinx.coroutines.launch
import lang.LanguageManager
import java.io.File
import java.util.Locale

class PlayerActivity : BaseActivity() {

    /**
     * Set in onCreate before any other member reads it, so every panel method depends on onCreate
     * having run.
     */
    lateinit var binding: PlayerBinding

    @JvmField
    var player: ExoPlayer? = null
    @JvmField
    var currentIndex: Int = INITIAL_INDEX
    @JvmField
    var resumeEnabled = false
    @JvmField
    var channelOffset: Int = 0
    /**
     * Reset to 0 each time a category other than favourites is opened from the category panel.
     */
    var retryCount: Int = 0

    @JvmField
    val handler = Handler(Looper.getMainLooper())

    @JvmField
    var channels: List<Channel> = emptyList()

    @JvmField
    var digitBuffer: String = ""
    /**
     * Reads and writes the same storage as digitBuffer, so the two names always agree.
     */
    var channelKey: String
        get() = digitBuffer
        set(value) { digitBuffer = value }
    /**
     * The channels currently listed in the channel panel; row indexes in the panel's click
     * handlers refer to this list.
     */
    var visibleChannels: List<Channel> = emptyList()
    @JvmField
    var hasShownHint = false
    val currentChannel: Channel?
        get() = channels.getOrNull(currentIndex)

    /**
     * Built on first access by the provider with selector 0 and cast to ChannelAdapter in the
     * getter below; selectors 1 and 2 build the category adapter and the inactivity timer the same
     * way.
     */
    private val channelAdapterLazy = lazy(PlayerLazyInit(this, 0))
    val channelAdapter: ChannelAdapter
        get() = channelAdapterLazy.value as ChannelAdapter
    var favoriteItems: List<Category> = emptyList()
    // Downloaded subtitle: channel id, subtitle file, language code
    var subtitleTrack: Triple<String, File, String>? = null
    @JvmField
    var lastChannelKey: String? = null
    var subtitlesEnabled = false

    private val categoryAdapterLazy = lazy(PlayerLazyInit(this, 1))
    val categoryAdapter: ChannelAdapter
        get() = categoryAdapterLazy.value as ChannelAdapter

    private val controlsHelperLazy = lazy(PlayerLazyInit(this, 2))
    val controlsHelper: InactivityTimer
        get() = controlsHelperLazy.value as InactivityTimer

    val refreshTask = PlayerRunnable(this, 0)

    /**
     * Each pair joins a player view resize mode with its translated label; resizeModes refers to
     * this same list and resizeModeIndex indexes into it.
     */
    val aspectOptions = listOf(
        AspectRatioFrameLayout.RESIZE_MODE_FIT to LocalizedStrings.translate("Prilagođeno"),
        AspectRatioFrameLayout.RESIZE_MODE_FILL to LocalizedStrings.translate("Razvučeno"),
        AspectRatioFrameLayout.RESIZE_MODE_ZOOM to LocalizedStrings.translate("Zumirano")
    )

    @JvmField
    val playerListener = PlayerListener(this, 1)

    @JvmField
    val hideOverlayTask = PlayerRunnable(this, 1)
    val hintTask = PlayerRunnable(this, 2)
    val hideControlsTask = PlayerRunnable(this, 3)
    val clearNumberTask = PlayerRunnable(this, 4)

    /**
     * Does nothing while the channel panel is open, so that panel keeps focus; otherwise it hides
     * the info panel and gives focus back to the player view.
     */
    fun hideInfoPanel() {
        if (binding.channelPanel.isShown) return
        binding.infoPanel.visibility = View.GONE
        binding.playerView.requestFocus()
    }

    /**
     * Closes both list panels at once and returns focus to the player so later key presses go
     * through the normal branches of dispatchKeyEvent.
     */
    fun hideOverlays() {
        binding.categoryPanel.visibility = View.GONE
        binding.channelPanel.visibility = View.GONE
        binding.playerView.requestFocus()
    }

    fun isLiveChannel(): Boolean = currentChannel?.type == ChannelType.LIVE

    /**
     * Needs both a player and a current channel, so onStart assigns player before calling this.
     * The media source is set before any seek and before prepare, so a restored position applies
     * to the new item.
     */
    fun playCurrent(resume: Boolean) {
        val exo = player ?: return
        val channel = currentChannel ?: return
        // Only live channels are written to the downloader's status.
        if (isLiveChannel()) PlaylistDownloader.status = channel
        ChannelSync.updateChannel(channel, this)
        resumeEnabled = resume
        binding.btnRetry.visibility = View.GONE
        // Restarts the inactivity timer so a channel change counts as activity.
        controlsHelper.reset()
        exo.setMediaSource(buildMediaSource(channel, resume))
        if (!isLiveChannel()) {
            // A saved position of 30 seconds or less is ignored and playback starts from the
            // beginning.
            val saved = store().prefs.getLong(channel.id, 0L)
            if (saved > 30_000L) {
                exo.seekTo(exo.currentMediaItemIndex, saved)
                // Formats the restored time for the toast; 3_725_000 ms gives s = 3725 and
                // "1:02:05", while 95_000 ms gives "1:35".
                val s = saved / 1000
                val t = if (s >= 3600) "%d:%02d:%02d".format(s / 3600, s / 60 % 60, s % 60)
                        else "%d:%02d".format(s / 60, s % 60)
                showToast(LocalizedStrings.translateFormat("Nastavljeno od %s", t))
            }
        }
        exo.prepare()
        exo.setPlayWhenReady(true)
        // Called with autoHide, so showChannelInfo hides the banner after 4 seconds.
        showChannelInfo(autoHide = true, focusPlay = false)
    }

    /**
     * Skips live channels and items whose duration is still unknown (zero or less), since neither
     * has a position worth keeping.
     */
    fun savePlaybackPosition() {
        val exo = player ?: return
        val c = currentChannel ?: return
        if (isLiveChannel()) return
        if (exo.duration <= 0L) return
        val pos = exo.currentPosition
        // Inside the last minute the position is stored as 0 so the item restarts next time; with
        // a duration of 3_600_000 and a position of 3_560_000, 3_560_000 > 3_540_000 and 0 is
        // saved.
        val toSave = if (pos > exo.duration - 60_000) 0L else pos
        store().putPosition(toSave, c.id)
    }

    /**
     * Fills and opens the channel panel; index only decides where the list scrolls and which row
     * gets focus, while the highlighted row is the one that plays now.
     */
    fun showChannelList(list: List<Channel>, groupName: String, index: Int) {
        visibleChannels = list
        val favs = store().favorites()
        // Numbers rows from 1 in list order, adds the rewind mark to channels with archive days
        // and sets the favourite flag from the stored favourites.
        channelAdapter.items = list.mapIndexed { i, ch ->
            ListEntry(title = if (ch.archiveDays > 0) "${ch.name}  ⏪" else ch.name,
                logoUrl = ch.logo, number = "${i + 1}",
                isFavorite = favs.contains(ch.id))
        }
        channelAdapter.notifyDataSetChanged()
        // indexOfFirst gives -1 when the playing channel is not in this list, so no row is
        // highlighted.
        channelAdapter.setSelectedIndex(list.indexOfFirst { it.id == currentChannel?.id })
        binding.groupTitle.text = groupName
        binding.channelPanel.visibility = View.VISIBLE
        // Caps the requested index at the last row and uses 0 for an empty list; asking for row 50
        // in a 10-row list scrolls to row 9.
        val safe = index.coerceAtMost(list.lastIndex.coerceAtLeast(0))
        (binding.channelList.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(safe, 200)
        // Focus is moved in a posted runnable so it runs after the scroll has been laid out.
        binding.channelList.post(FocusItemRunnable(this, safe, 2))
    }

    fun showAllChannels() {
        binding.playerView.hideController()
        binding.infoPanel.visibility = View.GONE
        // Always shows the full queue, titled with the current channel's group and scrolled to the
        // current index.
        showChannelList(channels, currentChannel?.group ?: "", currentIndex)
    }

    /**
     * Does nothing for non-live items or while the channel panel is open. The program text shows a
     * placeholder until EpgUpdateJob fills it, and that job is only started when the channel has
     * program info.
     */
    fun showChannelInfo(autoHide: Boolean, focusPlay: Boolean) {
        if (!isLiveChannel() || binding.channelPanel.isShown) return
        val channel = currentChannel ?: return
        binding.infoNumber.text = (currentIndex + 1).toString()
        binding.infoName.text = channel.name
        binding.infoGroup.text = channel.group
        binding.infoClock.text = TimeFormatter.formatTime(System.currentTimeMillis())
        
        // The resolution label stays empty, and its view is hidden, until the player reports a
        // video format.
        val res = player?.let {
            val format = it.videoFormat
            if (format != null) formatResolution(format.width, format.height) else ""
        } ?: ""
        binding.infoResolution.text = res
        binding.infoResolution.visibility = if (res.isEmpty()) View.GONE else View.VISIBLE
        binding.infoArchiveBadge.visibility = if (channel.archiveDays > 0) View.VISIBLE else View.GONE
        val program = channel.programInfo
        binding.infoProgram.text = if (program.isEmpty()) LocalizedStrings.translate("Nema programa") else "…"
        binding.infoProgramDetails.text = ""
        binding.infoProgramTime.text = ""
        binding.infoProgress.progress = 0
        if (program.isNotEmpty()) {
            lifecycleScope.launch(block = EpgUpdateJob(channel, this, null))
        }
        binding.infoLogo.load(channel.logo.takeIf { it.isNotEmpty() })
        val isFav = store().favorites().contains(channel.id)
        binding.btnFavorite.text = (if (isFav) "★  " else "☆  ") + LocalizedStrings.translate("Favorit")
        binding.btnArchive.visibility = if (channel.archiveDays > 0) View.VISIBLE else View.GONE
        binding.infoControls.visibility = if (focusPlay) View.VISIBLE else View.GONE
        binding.infoPanel.visibility = View.VISIBLE
        if (focusPlay) binding.btnPlay.requestFocus()
        
        // Restarts the hide timer: 10 seconds when the play button gets focus, otherwise 4 seconds
        // when autoHide is set and 7 seconds when it is not.
        handler.removeCallbacks(hideControlsTask)
        handler.postDelayed(hideControlsTask, if (focusPlay) 10_000L else if (autoHide) 4_000L else 7_000L)
    }

    /**
     * Returns PlayerHelper's source unchanged unless subtitleTrack belongs to this channel's id
     * and its file still exists. In that case the local SubRip file is added as a second,
     * default-flagged text track through a MergingMediaSource.
     */
    fun buildMediaSource(channel: Channel, showTags: Boolean): MediaSource {
        // Records the flag that playCurrent passes as its resume argument.
        subtitlesEnabled = showTags
        val baseSource = PlayerHelper.createMediaSource(this, channel, showTags)
        val track = subtitleTrack ?: return baseSource
        val file = track.second.takeIf { track.first == channel.id && it.exists() } ?: return baseSource
        val lang = track.third
        val format = Format.Builder()
            .setSampleMimeType(MimeTypes.APPLICATION_SUBRIP)
            .setLanguage(lang)
            .setLabel("OpenSubtitles · " + lang.uppercase(Locale.ROOT))
            .setSelectionFlags(C.SELECTION_FLAG_DEFAULT)
            .build()
        val parserFactory = DefaultSubtitleParserFactory()
        // The extractor factory returns only a SubtitleExtractor for the SubRip format above, so
        // the subtitle source parses its file as SubRip whatever its extension.
        val extractorsFactory = ExtractorsFactory {
            arrayOf<Extractor>(SubtitleExtractor(parserFactory.create(format), format))
        }
        val dataSourceFactory = DataSource.Factory { DefaultDataSource(this, false) }
        val subtitleSource = ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
            .createMediaSource(MediaItem.fromUri(Uri.fromFile(file)))
        return MergingMediaSource(baseSource, subtitleSource)
    }

    /**
     * Saves the position of the outgoing item before currentIndex changes, because
     * savePlaybackPosition reads currentChannel.
     */
    fun switchChannel(index: Int) {
        if (channels.isEmpty()) return
        savePlaybackPosition()
        // Wraps around both ends: with 10 channels, -1 becomes (10 - 1) % 10 = 9, and 10 becomes
        // 20 % 10 = 0.
        currentIndex = (channels.size + index) % channels.size
        channelOffset = 0
        handler.removeCallbacks(hideOverlayTask)
        // The new channel is handed to store().add before playback starts.
        currentChannel?.let { store().add(it) }
        playCurrent(false)
    }

    fun showTrackMenu(title: String, type: Int) {
        val exo = player ?: return
        // Returns straight after showing the dialog, so the toast is reached only when building or
        // showing it throws.
        try { TrackSelectionDialogBuilder(this, title, exo, type).build().show(); return } catch (_: Throwable) {}
        showToast(LocalizedStrings.translate("Nema dostupnih opcija"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The start index comes from PlaylistDownloader.counter; an empty playlist closes the
        // activity before any view setup.
        channels = PlaylistDownloader.playlist as List<Channel>
        currentIndex = PlaylistDownloader.counter
        if (channels.isEmpty()) { finish(); return }

        binding.playerView.setKeepScreenOn(true)
        // Whether the player controller is used is decided once, from the channel at launch; live
        // channels instead get a plain click listener on the player view.
        binding.playerView.setUseController(!isLiveChannel())
        if (!isLiveChannel()) {
            val playerView = binding.playerView
            // The built-in subtitle button is hidden and replaced by an ImageButton added as the
            // first child of the basic controls row.
            playerView.setShowSubtitleButton(false)
            val controlsRow = playerView.findViewById<ViewGroup>(R.id.exo_basic_controls)
            if (controlsRow != null) {
                // Styled after the settings button, or the built-in subtitle button when it is absent
                val template: View = playerView.findViewById<View>(R.id.exo_settings)
                    ?: playerView.findViewById<View>(R.id.exo_subtitle)!!
                val dup = ImageButton(this).apply {
                    setImageResource(R.drawable.ic_offline)
                    // Copies the template's background through its constant state so the two views
                    // do not share one drawable instance; without a background it uses the app's
                    // control button background.
                    val copy = template.background?.constantState?.newDrawable()
                    if (copy != null) background = copy else setBackgroundResource(R.drawable.bg_control_button)
                    (template as? ImageButton)?.scaleType?.let { scaleType = it }
                    setPadding(template.paddingLeft, template.paddingTop,
                        template.paddingRight, template.paddingBottom)
                    contentDescription = LocalizedStrings.translate("Titlovi")
                    isFocusable = true
                    setOnClickListener(PlayerClickListener(this@PlayerActivity, 2))
                }
                // Copies the template's linear layout params, or falls back to a 48 dp square; at
                // density 2.0 that is 96 by 96 pixels.
                val lp = (template.layoutParams as? LinearLayout.LayoutParams)?.let { LinearLayout.LayoutParams(it) }
                    ?: LinearLayout.LayoutParams(
                        (resources.displayMetrics.density * 48).toInt(),
                        (48 * resources.displayMetrics.density).toInt())
                controlsRow.addView(dup, 0, lp)
            }
        }
        if (isLiveChannel()) binding.playerView.setOnClickListener(PlayerClickListener(this, 0))

        binding.channelList.layoutManager = FastLinearLayoutManager(this)
        binding.channelList.let { ViewUtils.setNestedScroll(it) }
        binding.categoryList.layoutManager = FastLinearLayoutManager(this)
        binding.categoryList.let { ViewUtils.setNestedScroll(it) }

        // Both list panels get the saved theme's background, and their titles get its colours and
        // typeface.
        val theme = ThemeManager.loadSavedTheme(store())
        binding.channelPanel.background = ThemeManager.createBackground(this, theme)
        binding.categoryPanel.background = ThemeManager.createBackground(this, theme)
        binding.groupTitle.setTextColor(theme.titleColor)
        ThemeManager.applyTypeface(this, binding.groupTitle, theme)
        binding.categoryLabel.setTextColor(theme.titleColor)
        ThemeManager.applyTypeface(this, binding.categoryLabel, theme)
        binding.channelLabel.setTextColor(theme.subtitleColor)

        // The adapters and the list views must exist before the adapters are attached, which is
        // why the layout managers are set first.
        channelAdapter.clickListener = TileFocusBinder(this, theme, CardType.CHANNEL)
        categoryAdapter.clickListener = TileFocusBinder(this, theme, CardType.CATEGORY)
        binding.channelList.adapter = channelAdapter
        binding.categoryList.adapter = categoryAdapter

        // Each button uses the same listener class with its own selector number.
        binding.btnPlay.setOnClickListener(PlayerClickListener(this, 1))
        binding.btnAllChannels.setOnClickListener(PlayerClickListener(this, 3))
        binding.btnFavorite.setOnClickListener(PlayerClickListener(this, 4))
        binding.btnTrackVideo.setOnClickListener(PlayerClickListener(this, 5))
        binding.btnArchive.setOnClickListener(PlayerClickListener(this, 6))
        binding.btnChannelInfo.setOnClickListener(PlayerClickListener(this, 7))
        binding.btnPlayPause.setOnClickListener(PlayerClickListener(this, 8))
        binding.btnTrackAudio.setOnClickListener(PlayerClickListener(this, 9))
        binding.btnRetry.setOnClickListener(PlayerClickListener(this, 10))
    }

    /**
     * Only key-down events are handled; key-ups always go to the default dispatch.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.action != KeyEvent.ACTION_DOWN) return super.dispatchKeyEvent(event)
        val keyCode = event.keyCode
        // For non-live items BACK first closes the channel panel, then the controller, and every
        // other key goes to the player view.
        if (!isLiveChannel()) {
            if (binding.channelPanel.isShown && keyCode == KeyEvent.KEYCODE_BACK) { hideOverlays(); return true }
            if (keyCode == KeyEvent.KEYCODE_BACK && binding.playerView.isControllerFullyVisible) {
                binding.playerView.hideController(); return true
            }
            return super.dispatchKeyEvent(event)
        }
        // While a list panel is open, BACK, LEFT and RIGHT move between the category panel, the
        // channel panel and the player, and other keys move focus inside the lists.
        if (binding.channelPanel.isShown || binding.categoryPanel.isShown) {
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    // BACK from the category panel returns to the channel list at its highlighted
                    // row instead of closing everything.
                    if (binding.categoryPanel.isShown) {
                        binding.categoryPanel.visibility = View.GONE
                        scrollToChannel(channelAdapter.selectedIndex)
                    } else {
                        hideOverlays()
                    }
                    return true
                }
                KeyEvent.KEYCODE_DPAD_LEFT -> {
                    // LEFT opens the category panel only when the channel list has focus and
                    // PlaylistDownloader.settings is set, but the key is consumed either way.
                    if (binding.channelList.hasFocus()) {
                        val group = PlaylistDownloader.settings
                        if (group != null) {
                            val hidden = store().hiddenCategories(ChannelType.LIVE)
                            // Hidden live categories are filtered out before the panel is built,
                            // so favoriteItems and the panel rows stay aligned with a shift of
                            // one.
                            favoriteItems = CategoryUtils.categoriesFor(store(), ChannelType.LIVE, group.categories)
                                .filter { !hidden.contains(it.name) }
                            categoryAdapter.items = listOf(ListEntry(title = "⭐ " + LocalizedStrings.translate("Favoriti"))) +
                                favoriteItems.map {
                                    ListEntry(title = it.name, badge = if (it.showCount) it.channels.size.toString() else "")
                                }
                            categoryAdapter.notifyDataSetChanged()
                            val groupName = binding.groupTitle.text.toString()
                            val found = favoriteItems.indexOfFirst { it.name == groupName }
                            // Entry 0 is the favorites row, categories follow it
                            val selected = if (found >= 0) found + 1
                                else if (groupName == LocalizedStrings.translate("Favoriti")) 0 else -1
                            categoryAdapter.setSelectedIndex(selected)
                            binding.categoryPanel.visibility = View.VISIBLE
                            val position = if (selected >= 0) selected else 0
                            (binding.categoryList.layoutManager as LinearLayoutManager)
                                .scrollToPositionWithOffset(position, 200)
                            binding.categoryList.post(FocusItemRunnable(this, position, 0))
                        }
                    }
                    return true
                }
                KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    // RIGHT from the category list goes back to the channel list at its
                    // highlighted row, or row 0; from anywhere else RIGHT closes both panels.
                    if (binding.categoryPanel.isShown && binding.categoryList.hasFocus()) {
                        val selected = channelAdapter.selectedIndex
                        scrollToChannel(if (selected >= 0) selected else 0)
                        return true
                    }
                    hideOverlays()
                    return true
                }
                else -> return super.dispatchKeyEvent(event)
            }
        }
        // While the info panel buttons have focus, every key press restarts the 10 second hide
        // timer. UP and BACK close the panel, DOWN is swallowed, channel keys switch channels and
        // the rest move focus.
        if (binding.infoPanel.isShown && binding.infoControls.isShown && binding.infoControls.hasFocus()) {
            handler.removeCallbacks(hideControlsTask)
            handler.postDelayed(hideControlsTask, 10_000L)
            return when (keyCode) {
                KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_DPAD_UP -> { hideInfoPanel(); true }
                KeyEvent.KEYCODE_DPAD_DOWN -> true
                KeyEvent.KEYCODE_PAGE_UP, KeyEvent.KEYCODE_CHANNEL_UP -> { switchChannel(currentIndex + 1); true }
                KeyEvent.KEYCODE_PAGE_DOWN, KeyEvent.KEYCODE_CHANNEL_DOWN -> { switchChannel(currentIndex - 1); true }
                else -> super.dispatchKeyEvent(event)
            }
        }
        // While the retry button is visible, select and enter go to it instead of opening the
        // channel list.
        if (binding.btnRetry.visibility == View.VISIBLE && keyCode in listOf(KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER)) {
            return super.dispatchKeyEvent(event)
        }
        when (keyCode) {
            // BACK with no panel open is not consumed here and falls through to the default
            // dispatch at the end.
            KeyEvent.KEYCODE_BACK -> if (binding.infoPanel.isShown) { hideInfoPanel(); return true }
            KeyEvent.KEYCODE_SPACE -> return true
            KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_NUMPAD_ENTER, KeyEvent.KEYCODE_DPAD_CENTER -> { showAllChannels(); return true }
            KeyEvent.KEYCODE_MENU, KeyEvent.KEYCODE_GUIDE, KeyEvent.KEYCODE_INFO -> {
                showChannelInfo(autoHide = false, focusPlay = true); return true
            }
            // Play/pause media keys are consumed and do nothing for live channels.
            KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, KeyEvent.KEYCODE_MEDIA_PAUSE -> return true
            KeyEvent.KEYCODE_PAGE_UP, KeyEvent.KEYCODE_CHANNEL_UP -> { switchChannel(currentIndex + 1); return true }
            KeyEvent.KEYCODE_PAGE_DOWN, KeyEvent.KEYCODE_CHANNEL_DOWN -> { switchChannel(currentIndex - 1); return true }
            KeyEvent.KEYCODE_DPAD_UP -> {
                if (binding.infoPanel.isShown) hideInfoPanel()
                else showChannelInfo(autoHide = false, focusPlay = false)
                return true
            }
            KeyEvent.KEYCODE_DPAD_DOWN -> {
                if (binding.infoPanel.isShown) showChannelInfo(autoHide = false, focusPlay = true)
                else showChannelInfo(autoHide = false, focusPlay = false)
                return true
            }
            KeyEvent.KEYCODE_DPAD_LEFT -> {
                // When store().isEnabled() is true, LEFT and RIGHT zap to the neighbouring
                // channel; otherwise LEFT opens the channel list and RIGHT toggles the info
                // banner.
                if (store().isEnabled()) switchChannel(currentIndex - 1) else showAllChannels(); return true
            }
            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                if (store().isEnabled()) switchChannel(currentIndex + 1)
                else if (binding.infoPanel.isShown) hideInfoPanel()
                else showChannelInfo(autoHide = false, focusPlay = false)
                return true
            }
        }
        // Any key not handled above and outside 0 to 9 goes to the default dispatch.
        if (keyCode !in KeyEvent.KEYCODE_0..KeyEvent.KEYCODE_9) return super.dispatchKeyEvent(event)
        // Appends the digit and keeps the last five, so "12345" followed by 6 becomes "23456".
        channelKey += (keyCode - KeyEvent.KEYCODE_0)
        channelKey = channelKey.takeLast(5)
        binding.channelNumber.text = channelKey
        binding.channelNumber.visibility = View.VISIBLE
        // Each digit restarts the 1.5 second clearNumberTask timer.
        handler.removeCallbacks(clearNumberTask)
        handler.postDelayed(clearNumberTask, 1500L)
        return true
    }

    /**
     * Negative indexes, such as an adapter with no selection, become 0 before scrolling; focus is
     * again moved in a posted runnable after the scroll.
     */
    fun scrollToChannel(index: Int) {
        val safe = if (index < 0) 0 else index
        (binding.channelList.layoutManager as LinearLayoutManager)
            .scrollToPositionWithOffset(safe, 200)
        binding.channelList.post(FocusItemRunnable(this, safe, 2))
    }

    override fun onStart() {
        super.onStart()
        val top = binding.root
        ScreenUtils.applyInsets(top, store())

        // The insets are applied even when the playlist is empty, but no player is created then.
        if (channels.isEmpty()) return
        // A player PlayerHelper kept for this channel id is reused without a new source or
        // prepare, so playback continues where it was. The listener is added in both cases because
        // onPause removes it before handing the player back.
        val existing = PlayerHelper.currentPlayer(currentChannel?.id)
        val exo = existing ?: PlayerHelper.createPlayer(this)
        binding.playerView.setPlayer(exo)
        exo.addListener(playerListener)
        player = exo
        // player is assigned above because playCurrent returns early while it is null.
        if (existing == null) playCurrent(false)
        else {
            exo.setPlayWhenReady(true)
            PlaylistDownloader.status = currentChannel
            showChannelInfo(autoHide = true, focusPlay = false)
            currentChannel?.let { ChannelSync.updateChannel(it, this) }
            hasShownHint = false
            // The hint is posted only on the reuse path, after hasShownHint has been cleared.
            handler.postDelayed(hintTask, 3500L)
        }
        val timer = controlsHelper
        // The isRunning flag stops a second onStart from posting the timer task twice; onStop
        // clears the flag and the pending task.
        if (!timer.isRunning) {
            timer.isRunning = true
            timer.reset()
            timer.handler.postDelayed(timer.task, 2000L)
        }
    }

    override fun onStop() {
        // The sync state is torn down only when this activity is still its registered callback, so
        // a newer registration is left alone.
        if (ChannelSync.callback === this) {
            ChannelSync.currentChannel = null
            ChannelSync.callback = null
            ChannelSync.refreshJob?.cancel()
            ChannelSync.refreshJob = ChannelSync.scope.launch(block = SyncStopTask(null, 1))
        }
        handler.removeCallbacks(hintTask)
        val timer = controlsHelper
        timer.isRunning = false
        timer.handler.removeCallbacks(timer.task)
        handler.removeCallbacks(hideOverlayTask)
        // Saves the position before release, since savePlaybackPosition needs a live player.
        savePlaybackPosition()
        player?.release()
        player = null
        super.onStop()
    }

    override fun onPause() {
        // Only when finishing on a live channel with store().isProtected() is the player detached
        // from the view and listener and passed to PlayerHelper.releasePlayer with the channel id.
        // Setting player to null afterwards means onStop does not release it a second time.
        if (isFinishing && isLiveChannel() && store().isProtected()) {
            player?.let { exo ->
                exo.removeListener(playerListener)
                binding.playerView.setPlayer(null)
                val channel = currentChannel
                if (channel != null) PlayerHelper.releasePlayer(exo, channel.id) else exo.release()
            }
            player = null
        }
        super.onPause()
    }

    override fun onDestroy() {
        // Removes every pending task posted on handler, so none of the runnables run after the
        // activity is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun isEnabled(): Boolean =
        false

    // The names the Java helpers call these members by.
    fun currentChannel(): Channel? = currentChannel
    fun hideOverlay() = hideInfoPanel()
    fun showOverlay(autoHide: Boolean, focusPlay: Boolean) = showChannelInfo(autoHide, focusPlay)
    fun showMessage(text: String) = showToast(text)
    fun playAt(index: Int) = switchChannel(index)
    fun showTrackDialog(title: String, type: Int) = showTrackMenu(title, type)
    fun startPlayback(resume: Boolean) = playCurrent(resume)
    fun isInPip(): Boolean = isInPictureInPictureMode

    @JvmField
    var resizeModeIndex = 0
    @JvmField
    val resizeModes = aspectOptions

    fun toggleChannelList() {
        // Closes both panels when the channel panel is open, otherwise opens the full channel
        // list.
        if (binding.channelPanel.isShown) hideOverlays() else showAllChannels()
    }

    /** A row of the channel panel: plays that channel, the shown list becoming the queue. */
    fun onListClick(index: Int) {
        if (index !in visibleChannels.indices) return
        hideOverlays()
        // When the panel shows a sublist, its position is saved and the sublist becomes the queue.
        // currentIndex is set to -1 so the coming switchChannel does not save again; with index 3
        // it then lands on (size + 3) % size = 3.
        if (visibleChannels !== channels) {
            savePlaybackPosition()
            channels = visibleChannels
            currentIndex = -1
        }
        switchChannel(index)
    }

    /** A long press on a row of the channel panel: adds the channel to the favourites or removes it. */
    fun onListLongClick(index: Int) {
        val channel = visibleChannels.getOrNull(index) ?: return
        // The row is replaced with a copy that differs only in the favourite flag, so the rest of
        // the list is not rebound.
        val added = store().toggleFavorite(channel)
        showToast(LocalizedStrings.translate(if (added) "Dodano u favorite" else "Uklonjeno iz favorita"))
        val entry = channelAdapter.items[index] as ListEntry
        channelAdapter.replaceItem(index, ListEntry(entry.title, entry.logo, entry.num, added, entry.count, entry.sub, entry.progress))
    }

    /** A row of the category panel: row 0 shows the favourite channels, the others a category's channels. */
    fun onCatClick(index: Int) {
        val repository = PlaylistDownloader.settings ?: return
        binding.categoryPanel.visibility = View.GONE
        // Row 0 lists the live items that are favourites and starts at the current channel, or at
        // row 0 when the current channel is not among them.
        if (index == 0) {
            val favs = store().favorites()
            val list = repository.getItems(ChannelType.LIVE).filter { favs.contains(it.id) }
            showChannelList(list, LocalizedStrings.translate("Favoriti"), list.indexOfFirst { it.id == currentChannel?.id }.coerceAtLeast(0))
            return
        }
        // Category rows are shifted by one because row 0 is favourites; index 3 opens
        // favoriteItems[2] and loads it in a coroutine.
        val group = favoriteItems.getOrNull(index - 1) ?: return
        retryCount = 0
        lifecycleScope.launch { loadLiveChannel(group, index, repository) }
    }

    companion object {
        const val INITIAL_INDEX = 0
        @JvmField
        val staticFlag = 0

        @JvmStatic
        fun languageName(lang: String?): String? = formatLanguageName(lang)

        @JvmStatic
        fun formatLanguageName(lang: String?): String? {
            // Returns null for null, empty or "und" codes; any other tag is shown as its language
            // name in the app's current locale, with the first letter in upper case.
            if (lang == null || lang.isEmpty() || lang == "und") return null
            return Locale.forLanguageTag(lang).getDisplayLanguage(LanguageManager.currentLocale())
                .replaceFirstChar { it.uppercase(Locale.ROOT) }
        }

        @JvmStatic
        fun formatResolution(width: Int, height: Int): String {
            // Labels by height alone: 1080 gives FHD, 720 gives HD and 2160 gives 4K. A width of
            // zero or less leaves the label empty, but the dimensions are still returned.
            val quality = if (width <= 0) "" else when {
                height >= 2000 -> "4K"
                height >= 1000 -> "FHD"
                height >= 700 -> "HD"
                else -> "SD"
            }
            return "$quality  ${width}x$height"
        }
    }
}
