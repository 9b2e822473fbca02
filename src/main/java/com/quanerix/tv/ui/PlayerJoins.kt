package com.quanerix.tv.ui

import app.iptv.Channel
import app.iptv.ChannelGroup
import app.iptv.PlaylistRepository
import app.ui.BaseActivity
import app.ui.InactivityTimer
import data.AppSettings

// The names PlayerActivity reads, for members that exist under other names.

/** The settings store. */
fun BaseActivity.store(): AppSettings = BaseActivity.getStore()

/** A channel's key for saved positions, favourites and the downloaded subtitle: its URL, as elsewhere. */
val Channel.id: String get() = url

/** A channel's EPG key: its stream id (ProgramCache keys the EPG by stream id). */
val Channel.programInfo: String get() = streamId

/** A category shows its channel count once its channels are loaded. */
val ChannelGroup.showCount: Boolean get() = expanded

/** The live categories of the current playlist. */
val PlaylistRepository.categories: List<ChannelGroup> get() = liveCategories

/** The watchdog's running flag and its tick. */
var InactivityTimer.isRunning: Boolean
    get() = running
    set(value) { running = value }
/**
 * Reads runnable on every access, so callers get the tick the timer holds at that moment. Unlike
 * isRunning, it has no setter.
 */
val InactivityTimer.task: Runnable get() = runnable
