/*
 * Handles two kinds of selection on the catch-up screen, chosen by matchIndex. Index 0 passes an
 * integer day to CatchupActivity.showDay. Any other index looks up an entry of
 * activity.matchedPrograms by position and compares its start and end with the current time. The
 * outcome is one of four: play the live channel, show a toast for a future programme, show a toast
 * for one with no archive, or build an Xtream-style timeshift URL and play it as a one-item
 * channel list. The archive path needs PlaylistDownloader.settings and its provider to be loaded,
 * and activity.channel to be set.
 */
package app.ui;

import com.quanerix.tv.ui.CatchupActivity;

import java.util.List;

import app.iptv.Channel;
import app.iptv.ChannelType;
import app.iptv.EpgItem;
import app.iptv.PlaylistDownloader;
import app.iptv.PlaylistRepository;
import app.iptv.XtreamClient;
import app.i18n.LocalizedStrings;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CatchupHandler implements Z3.l_2 {
    /**
     * Selects the callback body: 0 handles a day index, and every other value handles a programme
     * index.
     */
    public final int matchIndex;
    public final CatchupActivity activity;

    public CatchupHandler(CatchupActivity activity, int matchIndex) {
        this.matchIndex = matchIndex;
        this.activity = activity;
    }

    @Override
    public final Object b(Object obj) {
        Unit unit = Unit.INSTANCE;
        CatchupActivity activity = this.activity;
        switch (this.matchIndex) {
            case 0: {
                // The argument must be an Integer; anything else throws ClassCastException here.
                int it = ((Integer) obj).intValue();
                Channel channel = CatchupActivity.DEFAULT_CHANNEL;
                activity.showDay(it, true);
                return unit;
            }
            default: {
                // getOrNull yields null for a negative or out-of-range position, so a stale index
                // does nothing instead of throwing.
                EpgItem item = (EpgItem) CollectionsKt.getOrNull((List) activity.matchedPrograms, (Integer) obj);
                if (item == null) {
                    return unit;
                }
                // The clock is read once so every comparison below uses the same instant.
                long now = System.currentTimeMillis();
                PlaylistRepository settings = PlaylistDownloader.settings;
                // With no loaded settings or no provider nothing happens, not even a toast.
                if (settings != null) {
                    XtreamClient provider = settings.provider;
                    if (provider != null) {
                        long start = item.start;
                        long end = item.end;
                        // Airing now means start <= now < end; for example, start 10:00, end 11:00
                        // and now 10:30 plays the live stream rather than the archive.
                        if (start <= now && end > now) {
                            Channel current = activity.channel;
                            if (current == null) {
                                // An unset channel throws here instead of returning null.
                                Intrinsics.throwUninitializedPropertyAccessException("ch");
                                throw null;
                            }
                            // Plays a single-element list starting at position 0.
                            PlayerHelper.playChannel(activity, CollectionsKt.listOf(current), 0);
                        } else if (end > now) {
                            activity.showToast(LocalizedStrings.get("Emisija još nije emitovana."));
                        } else if (!item.hasArchive) {
                            activity.showToast(LocalizedStrings.get("Ova emisija nije u arhivi."));
                        } else {
                            Channel ch = activity.channel;
                            if (ch == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("ch");
                                throw null;
                            }
                            ProgramCache programCache = ProgramCache.INSTANCE;
                            String timeLabel = ProgramCache.formatTime(start);
                            // The display name is built as "channel name – title (formatted start
                            // time)".
                            String formatterName = ch.name + " – " + item.title + " (" + timeLabel + ")";
                            Channel channel = activity.channel;
                            if (channel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("ch");
                                throw null;
                            }
                            // Integer division floors the duration to whole minutes, so 90 min 40
                            // s gives 90. The clamp keeps zero or negative spans at 1.
                            long minutes = (end - start) / 60000;
                            if (minutes < 1) {
                                minutes = 1;
                            }
                            // A trimmed start of at least 16 characters in the form "YYYY-MM-DD
                            // HH:MM..." becomes "YYYY-MM-DD:HH-MM", taking characters 0–9, 11–12
                            // and 14–15. Shorter values are used trimmed but otherwise unchanged.
                            String startServer = StringsKt.trim(item.startServer).toString();
                            if (startServer.length() >= 16) {
                                String substring = startServer.substring(0, 10);
                                Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                                String substring2 = startServer.substring(11, 13);
                                Intrinsics.checkNotNullExpressionValue(substring2, "substring(...)");
                                String substring3 = startServer.substring(14, 16);
                                Intrinsics.checkNotNullExpressionValue(substring3, "substring(...)");
                                startServer = substring + ":" + substring2 + "-" + substring3;
                            }
                            // The path segments are
                            // host/timeshift/username/password/minutes/start/streamId.ts.
                            String url = provider.host + "/timeshift/" + provider.username + "/" + provider.password + "/" + minutes + "/" + startServer + "/" + channel.streamId + ".ts";
                            Channel channel2 = activity.channel;
                            if (channel2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("ch");
                                throw null;
                            }
                            // The archive entry is typed MOVIE and copies the logo, group, user
                            // agent and referrer of the current channel, so playback sends the
                            // same headers as the live stream.
                            Channel archiveCh = new Channel(formatterName, url, channel2.logo, channel2.group, ChannelType.MOVIE, null, channel2.userAgent, channel2.referrer, null, 0, 0L, null, null, 0, 0, 32544);
                            PlayerHelper.playChannel(activity, CollectionsKt.listOf(archiveCh), 0);
                        }
                    }
                }
                return unit;
            }
        }
    }
}
