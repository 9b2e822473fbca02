/*
 * Builds, hands over and starts playback for channels. createPlayer makes a fresh ExoPlayer, and
 * createMediaSource2 turns a Channel into an HLS or default media source with per-channel HTTP
 * headers. playChannel chooses between a connected Cast session, the in-app PlayerActivity and an
 * external VIEW intent. One static slot, currentPlayer with currentUrl, holds at most one player
 * between screens: setActivePlayer fills it and releases a different earlier player.
 * releasePlayer(String) empties the slot, returning the player only for the same URL and releasing
 * it otherwise.
 */
package app.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.util.Assertions;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.okhttp.OkHttpDataSource;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.hls.DefaultHlsExtractorFactory;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.ts.DefaultTsPayloadReaderFactory;

import cast.CastManager;
import com.quanerix.tv.App;
import com.quanerix.tv.ui.PlayerActivity;
import com.quanerix.tv.ui.EpisodesActivity;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.common.internal.Preconditions;
import com.google.common.collect.ImmutableList;

import app.i18n.LocalizedStrings;
import app.iptv.Channel;
import app.iptv.PlaylistDownloader;
import app.iptv.ChannelType;
import providers.LazyProvider;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import kotlin.ResultKt;
import kotlin.collections.ArraysKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okhttp3.OkHttpClient;

public abstract class PlayerHelper {
    /**
     * This is the only player kept across screens, and it is null when there is none. currentUrl
     * is the URL it was stored for; the two are set and cleared together.
     */
    public static ExoPlayer currentPlayer;
    public static String currentUrl;
    /**
     * Both values are created on the first getValue() and then shared by every media source this
     * class builds. dataSourceFactory yields the OkHttpClient behind all HTTP loads, and
     * extractorFactory serves the non-HLS path.
     */
    public static final Lazy dataSourceFactory = LazyKt.lazy(new LazyProvider(2));
    public static final Lazy extractorFactory = LazyKt.lazy(new LazyProvider(3));

    public static ExoPlayer createPlayer(Context context) {
        Intrinsics.checkNotNullParameter(context, "ctx");
        // Decoder fallback lets playback try another decoder when the first one fails to
        // initialize. Extension renderers are preferred over platform ones.
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(context);
        renderersFactory.setEnableDecoderFallback(true);
        renderersFactory.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER);
        s0.i_2.a(1000, 0, "bufferForPlaybackMs", "0");
        s0.i_2.a(2500, 0, "bufferForPlaybackAfterRebufferMs", "0");
        s0.i_2.a(10000, 1000, "minBufferMs", "bufferForPlaybackMs");
        s0.i_2.a(10000, 2500, "minBufferMs", "bufferForPlaybackAfterRebufferMs");
        s0.i_2.a(40000, 10000, "maxBufferMs", "minBufferMs");
        s0.i_2 loadControl = new s0.i_2(new K0.e(), 10000, 40000, 1000, 2500, true);
        // Each call returns a new player that nothing here keeps. The caller must release it or
        // park it with setActivePlayer.
        s0.m_2 builder = new s0.m_2(context, renderersFactory);
        Assertions.checkState(!builder.u);
        builder.f = new G0.o_2(loadControl, 1);
        Assertions.checkState(!builder.u);
        builder.u = true;
        return new s0.ExoPlayerImpl(builder);
    }

    public static void setActivePlayer(ExoPlayer exoPlayer, String url) {
        Intrinsics.checkNotNullParameter(exoPlayer, "p");
        Intrinsics.checkNotNullParameter(url, "url");
        ExoPlayer previous = currentPlayer;
        if (previous != null) {
            // Storing the same instance again must not release it, so the previous player is
            // released only when it is a different object.
            if (previous == exoPlayer) {
                previous = null;
            }
            if (previous != null) {
                previous.release();
            }
        }
        // The URL is overwritten even when the player is unchanged, so a later releasePlayer(url)
        // matches against the newest URL.
        currentPlayer = exoPlayer;
        currentUrl = url;
    }

    public static MediaSource createMediaSource2(Context context, Channel channel, boolean forceHls) {
        Intrinsics.checkNotNullParameter(context, "ctx");
        String fallbackAgent = "VLC/3.0.20 LibVLC/3.0.20";
        String userAgent = channel.userAgent;
        // User agent precedence is the channel's own, then the store's configured value, then the
        // built-in fallback string. An empty string counts as unset at each step.
        if (userAgent.length() == 0) {
            App app = App.instance;
            String configuredAgent = BaseActivity.getStore().getUserAgent();
            if (configuredAgent.length() != 0) {
                fallbackAgent = configuredAgent;
            }
            userAgent = fallbackAgent;
        }
        HashMap map = new HashMap();
        String referer = channel.referrer;
        // A Referer header is sent only for a non-empty channel referrer. Otherwise the map stays
        // empty and no default headers are added.
        if (referer.length() > 0) {
            map.put("Referer", referer);
        }
        OkHttpDataSource.Factory httpFactory =
                new OkHttpDataSource.Factory((OkHttpClient) dataSourceFactory.getValue());
        httpFactory.setUserAgent(userAgent);
        httpFactory.setDefaultRequestProperties(map);
        // DefaultDataSource wraps the HTTP factory so that non-HTTP URIs, such as local files, can
        // also load.
        DefaultDataSource.Factory upstreamFactory = new DefaultDataSource.Factory(context, httpFactory);
        String url = PlaylistDownloader.normalizeUrl(channel.url);
        if (forceHls) {
            Pattern patternCompile = Pattern.compile("\\.ts(\\?|$)");
            Intrinsics.checkNotNullExpressionValue(patternCompile, "compile(...)");
            url = patternCompile.matcher(url).replaceAll(".m3u8$1");
            Intrinsics.checkNotNullExpressionValue(url, "replaceAll(...)");
        }
        MediaItem.ClippingConfiguration.Builder clippingBuilder = new MediaItem.ClippingConfiguration.Builder();
        List listEmptyList = Collections.emptyList();
        ImmutableList emptyImmutableList = ImmutableList.of();
        MediaItem.LiveConfiguration.Builder liveBuilder = new MediaItem.LiveConfiguration.Builder();
        MediaItem.RequestMetadata requestMetadata = MediaItem.RequestMetadata.EMPTY;
        Uri uri = Uri.parse(url);
        String mimeType;
        // The MIME type is HLS when forced or when the URL contains ".m3u8" in any case. Otherwise
        // it is DASH when channel.url contains ".mpd", and otherwise null, so no type is declared.
        if (!forceHls && !StringsKt.contains(url, ".m3u8", true)) {
            mimeType = null;
            if (StringsKt.contains(channel.url, ".mpd", true)) {
                mimeType = "application/dash+xml";
            }
        } else {
            mimeType = "application/x-mpegURL";
        }
        j0.v_2 localConfiguration = uri != null
                ? new j0.v_2(uri, mimeType, null, listEmptyList, emptyImmutableList, C.TIME_UNSET)
                : null;
        j0.y_2 mediaItem = new j0.y_2("", clippingBuilder.build(), localConfiguration, liveBuilder.build(),
                androidx.media3.common.MediaMetadata.EMPTY, requestMetadata);
        // The HLS branch uses the same test as the MIME choice, so a forced or .m3u8 URL never
        // reaches the default factory.
        if (forceHls || StringsKt.contains(url, ".m3u8", true)) {
            HlsMediaSource.Factory hlsMediaSource$Factory = new HlsMediaSource.Factory(upstreamFactory);
            // Non-IDR keyframes are allowed as decode start points in TS segments. Chunkless
            // preparation prepares from the playlist's declared formats without first loading
            // segments.
            hlsMediaSource$Factory.setExtractorFactory(new DefaultHlsExtractorFactory(DefaultTsPayloadReaderFactory.FLAG_ALLOW_NON_IDR_KEYFRAMES, true));
            hlsMediaSource$Factory.setAllowChunklessPreparation(true);
            return hlsMediaSource$Factory.createMediaSource(mediaItem.wrapped);
        }
        // All other URLs, DASH included, go through DefaultMediaSourceFactory with the shared
        // extractors factory.
        MediaSource mediaSource = new DefaultMediaSourceFactory(upstreamFactory, (ExtractorsFactory) extractorFactory.getValue()).createMediaSource(mediaItem.wrapped);
        Intrinsics.checkNotNullExpressionValue(mediaSource, "createMediaSource(...)");
        return mediaSource;
    }

    public static void playChannel(Activity activity, List<Channel> list, int index) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(list, "queue");
        // An out-of-range index does nothing at all, not even a history entry.
        if (index < 0 || index >= list.size()) {
            return;
        }
        Channel channel = list.get(index);
        App app = App.instance;
        // History is recorded before the Cast, internal or external route is chosen, so a channel
        // reaching this point is logged whichever route plays it.
        BaseActivity.getStore().addToHistory(channel);
        Object castActive;
        // Any throwable while probing Cast becomes a Result failure and is then read as not
        // connected, so a Cast problem falls through to local playback.
        try {
            v2.b_2 castContext = CastManager.castContext;
            boolean connected = false;
            if (castContext != null) {
                Preconditions.checkMainThread("Must be called from the main thread.");
                SessionManager sessionManager = castContext.wrapped.getSessionManager();
                if (sessionManager != null) {
                    CastSession session = sessionManager.getCurrentCastSession();
                    connected = session != null && session.isConnected();
                }
            }
            castActive = Boolean.valueOf(connected);
        } catch (Throwable th) {
            castActive = ResultKt.createFailure(th);
        }
        if (castActive instanceof kotlin.Result.Failure) {
            castActive = Boolean.FALSE;
        }
        String url = channel.url;
        String title = channel.name;
        // When connected, the session is fetched a second time with the same guard. A missing
        // session or remote client also falls through to local playback below.
        if (((Boolean) castActive).booleanValue()) {
            Object currentSession;
            try {
                v2.b_2 castContext2 = CastManager.castContext;
                currentSession = null;
                if (castContext2 != null) {
                    Preconditions.checkMainThread("Must be called from the main thread.");
                    SessionManager sessionManager2 = castContext2.wrapped.getSessionManager();
                    if (sessionManager2 != null) {
                        currentSession = sessionManager2.getCurrentCastSession();
                    }
                }
            } catch (Throwable th2) {
                currentSession = ResultKt.createFailure(th2);
            }
            CastSession castSession = (CastSession) (!(currentSession instanceof kotlin.Result.Failure) ? currentSession : null);
            if (castSession != null) {
                Preconditions.checkMainThread("Must be called from the main thread.");
                com.google.android.gms.cast.framework.media.RemoteMediaClient remoteClient = castSession.getRemoteMediaClient();
                if (remoteClient != null) {
                    String streamUrl = PlaylistDownloader.normalizeUrl(url);
                    ChannelType type = channel.type;
                    // Live means a LIVE channel whose URL lacks "/timeshift/" (case-sensitive).
                    // Only live streams get the .ts to .m3u8 rewrite and the live stream type.
                    boolean live = type == ChannelType.LIVE && !StringsKt.contains(streamUrl, "/timeshift/", false);
                    if (live) {
                        Pattern patternCompile = Pattern.compile("\\.ts(\\?|$)");
                        Intrinsics.checkNotNullExpressionValue(patternCompile, "compile(...)");
                        streamUrl = patternCompile.matcher(streamUrl).replaceAll(".m3u8$1");
                        Intrinsics.checkNotNullExpressionValue(streamUrl, "replaceAll(...)");
                    }
                    // The content type defaults to "video/mp4". The URL is tested for ".m3u8",
                    // ".mpd", ".mkv" and ".webm" in that order, ignoring case, so "film.MKV?x=1"
                    // sends "video/x-matroska".
                    String contentType = "video/mp4";
                    if (!StringsKt.contains(streamUrl, ".m3u8", true)) {
                        if (StringsKt.contains(streamUrl, ".mpd", true)) {
                            contentType = "application/dash+xml";
                        } else if (StringsKt.contains(streamUrl, ".mkv", true)) {
                            contentType = "video/x-matroska";
                        } else if (StringsKt.contains(streamUrl, ".webm", true)) {
                            contentType = "video/webm";
                        }
                    } else {
                        contentType = "application/x-mpegURL";
                    }
                    MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
                    metadata.putString(MediaMetadata.KEY_TITLE, title);
                    String subtitle = channel.group;
                    // Group and logo are added only when non-empty. A logo that throws while
                    // building its image is skipped, and the load still goes ahead.
                    if (subtitle.length() > 0) {
                        metadata.putString(MediaMetadata.KEY_SUBTITLE, subtitle);
                    }
                    String logo = channel.logo;
                    if (logo.length() > 0) {
                        try {
                            metadata.addImage(new com.google.android.gms.common.images.WebImage(Uri.parse(logo), 0, 0));
                        } catch (Throwable th3) {
                            ResultKt.createFailure(th3);
                        }
                    }
                    int streamType = live ? MediaInfo.STREAM_TYPE_LIVE : MediaInfo.STREAM_TYPE_BUFFERED;
                    if (streamType < -1 || streamType > 2) {
                        throw new IllegalArgumentException("invalid stream type");
                    }
                    MediaInfo mediaInfo = new MediaInfo.Builder(streamUrl).setStreamType(streamType).setContentType(contentType).setMetadata(metadata).build();
                    // Autoplay is requested at playback rate 1.0.
                    MediaLoadRequestData loadRequest = new MediaLoadRequestData.Builder().setMediaInfo(mediaInfo).setAutoplay(Boolean.TRUE).setCurrentTime(-1L).setPlaybackRate(1.0d).build();
                    Preconditions.checkMainThread("Must be called from the main thread.");
                    remoteClient.load(loadRequest);
                    // Once the load request is sent, any kept local player is released. The queue
                    // and position go into PlaylistDownloader's static fields, and so does the
                    // channel when it is LIVE.
                    releasePlayer(null);
                    PlaylistDownloader.playlist = list;
                    PlaylistDownloader.counter = index;
                    if (type == ChannelType.LIVE) {
                        PlaylistDownloader.status = channel;
                    }
                    Toast.makeText(activity, LocalizedStrings.format("Na TV-u: %s", title), 0).show();
                    return;
                }
            }
        }
        App app3 = App.instance;
        String playerType = BaseActivity.getStore().getPlayerType();
        // Player type "internal" opens PlayerActivity, which gets the queue and index through the
        // PlaylistDownloader fields set just before.
        if (playerType.equals("internal")) {
            PlaylistDownloader.playlist = list;
            PlaylistDownloader.counter = index;
            activity.startActivity(new Intent(activity, PlayerActivity.class));
            return;
        }
        releasePlayer(null);
        Intent intentPutExtra = new Intent("android.intent.action.VIEW").setDataAndType(Uri.parse(url), "video/*").putExtra("title", title);
        Intrinsics.checkNotNullExpressionValue(intentPutExtra, "putExtra(...)");
        if (playerType.equals("vlc")) {
            intentPutExtra.setPackage("org.videolan.vlc");
        } else if (playerType.equals("mx")) {
            intentPutExtra.setPackage("com.mxtech.videoplayer.ad");
        }
        // The fallback chain tries the chosen app, then a system chooser with the package cleared,
        // then the in-app player when no activity can handle the intent.
        try {
            activity.startActivity(intentPutExtra);
        } catch (ActivityNotFoundException unused2) {
            try {
                activity.startActivity(Intent.createChooser(intentPutExtra.setPackage(null), title));
            } catch (ActivityNotFoundException unused3) {
                PlaylistDownloader.playlist = list;
                PlaylistDownloader.counter = index;
                activity.startActivity(new Intent(activity, PlayerActivity.class));
            }
        }
    }

    /** The names PlayerActivity and the other screens call these by. */
    public static MediaSource createMediaSource(Context context, Channel channel, boolean forceHls) {
        return createMediaSource2(context, channel, forceHls);
    }

    /** Takes over the kept player when it was prepared for this URL (see releasePlayer(String)). */
    public static ExoPlayer currentPlayer(String url) {
        return releasePlayer(url);
    }

    /** Keeps a finishing screen's player for the next screen (see setActivePlayer). */
    public static void releasePlayer(ExoPlayer exoPlayer, String url) {
        setActivePlayer(exoPlayer, url);
    }

    /** Releases any kept player (url null). */
    public static ExoPlayer update(String url) {
        // currentPlayer(String) and this method do the same thing: passing a matching URL here
        // hands the kept player over instead of releasing it.
        return releasePlayer(url);
    }

    /** An episode played from the episodes screen: its series goes first in the series history too. */
    public static void playChannels(Activity activity, List<Channel> list, int index) {
        // The series is added to history before the episode, which playChannel records next. An
        // invalid index skips both.
        if (activity instanceof EpisodesActivity && index >= 0 && index < list.size()) {
            BaseActivity.getStore().addToHistory(((EpisodesActivity) activity).show);
        }
        playChannel(activity, list, index);
    }

    public static boolean isRetryableError(int errorCode) {
        // Returns true only for the five listed Media3 error codes: two container parsing
        // failures, unsupported decoding format, bad HTTP status and unspecified I/O.
        return ArraysKt.asList(new Integer[]{PlaybackException.ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED, PlaybackException.ERROR_CODE_PARSING_CONTAINER_MALFORMED, PlaybackException.ERROR_CODE_DECODING_FORMAT_UNSUPPORTED, PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS, PlaybackException.ERROR_CODE_IO_UNSPECIFIED}).contains(Integer.valueOf(errorCode));
    }

    public static ExoPlayer releasePlayer(String url) {
        ExoPlayer exoPlayer = currentPlayer;
        // Reuse needs a kept player, a non-null url and equality with currentUrl. For example,
        // with a player kept for "u1", releasePlayer("u1") returns it, while releasePlayer("u2")
        // or releasePlayer(null) releases it and returns null.
        boolean reuse = (exoPlayer == null || url == null || !Intrinsics.areEqual(currentUrl, url)) ? false : true;
        // The slot is cleared on both paths, so a returned player now belongs to the caller and no
        // later call here will release it.
        currentPlayer = null;
        currentUrl = null;
        if (reuse) {
            return exoPlayer;
        }
        if (exoPlayer != null) {
            exoPlayer.release();
        }
        return null;
    }
}
