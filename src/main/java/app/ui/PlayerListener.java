/*
 * Handles player events for two screens in one class. Variant 0 serves BrowseActivity and every
 * other variant serves PlayerActivity; each active method casts the held activity to that type, so
 * the variant must match the activity passed in. Most methods ignore both variants, and the rest
 * read and write the activity's public fields directly. b reacts to state codes 2, 3 and 4; q
 * handles errors with immediate or delayed retries or an error message; B applies a pending
 * subtitle choice once; u updates the resolution label; n sets hasShownHint. State 3 in b resets
 * the retry counters that q increments.
 */
package app.ui;

import android.os.Handler;

import androidx.media3.common.C;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.MediaSource;

import com.quanerix.tv.ui.BrowseActivity;
import com.quanerix.tv.ui.PlayerActivity;

import data.AppSettings;
import databinding.BrowseBinding;
import databinding.PlayerBinding;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgression;
import kotlin.ranges.RangesKt;
import app.i18n.LocalizedStrings;
import app.iptv.Channel;
import util.DelayedAction;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Every method below switches on variant first; a method that has nothing to do for a variant
 * simply returns from its switch.
 */
public final class PlayerListener implements j0.K_2 {
    /**
     * 0 selects the browse-screen behaviour and any other value selects the player-screen
     * behaviour; no other values are told apart.
     */
    public final int variant;
    /**
     * Cast to BrowseActivity or PlayerActivity inside each active method, so a mismatch with
     * variant raises ClassCastException at the first such call rather than at construction.
     */
    public final BaseActivity activity;

    /**
     * Stores both arguments as given without checking them, so a wrong pairing of variant and
     * activity only fails later, when a method casts.
     */
    public PlayerListener(BaseActivity baseActivity, int i) {
        this.variant = i;
        this.activity = baseActivity;
    }

    /**
     * Ignored for both variants, like every method below whose switch only returns.
     */
    @Override
    public final void A(int i, j0.L_2 oldPosition, j0.L_2 newPosition) {
        switch (this.variant) {
            case 0:
                return;
            default:
                return;
        }
    }

    /**
     * Applies the subtitle choice waiting in PlayerActivity.lastChannelKey. It finds the first
     * text group holding a track whose b field equals that key, then picks the first such track
     * inside that group. It enables text tracks with an override for that track and clears the
     * key. With no key, no player or no match, it returns without changes and leaves the key set,
     * so a later call searches again.
     */
    @Override
    public final void B(j0.Z_2 tracks) {
        switch (this.variant) {
            case 0:
                return;
            default:
                // A null tracks argument throws here, before any activity state is read.
                Intrinsics.checkNotNullParameter(tracks, "tracks");
                PlayerActivity playerActivity = (PlayerActivity) this.activity;
                // With a null key the method does nothing; the key is cleared only after a
                // successful match further down.
                String str = playerActivity.lastChannelKey;
                if (str != null) {
                    // Without a player there is nothing to reconfigure, so the key stays pending.
                    ExoPlayer exoPlayer = playerActivity.player;
                    if (exoPlayer != null) {
                        // Find the first text track group that holds a track in the pending language
                        Iterable groups = tracks.a;
                        // Example: groups are [a video group, a text group whose tracks carry "en"
                        // and "sr"] and the key is "sr". The video group is skipped, and the text
                        // group matches at its second track, so obj ends as the text group.
                        Iterator it = groups.iterator();
                        Object obj;
                        // The label lets the inner index loop jump straight to the next group when
                        // the current group has no matching track.
                        groupLoop:
                        while (true) {
                            // Running out of groups leaves obj null, which the null check after
                            // the loop treats as no match.
                            if (!it.hasNext()) {
                                obj = null;
                                break;
                            }
                            obj = it.next();
                            j0.Y_2 trackGroup = (j0.Y_2) obj;
                            // Groups of any non-text track type are skipped, so a matching key on
                            // such a track is never selected.
                            if (trackGroup.b.c != C.TRACK_TYPE_TEXT) {
                                continue;
                            }
                            // Indices run from 0 up to, but excluding, trackGroup.a; with a = 0
                            // the range is empty and the group is skipped without iterating.
                            IntProgression range = RangesKt.until(0, trackGroup.a);
                            if (range instanceof Collection && ((Collection) range).isEmpty()) {
                                continue;
                            }
                            Iterator rangeIterator = range.iterator();
                            // Advances through the group's indices until a track's b equals the
                            // key; Intrinsics.areEqual does not throw on null, and a track whose b
                            // is null never matches the non-null key.
                            do {
                                if (!rangeIterator.hasNext()) {
                                    continue groupLoop;
                                }
                            } while (!Intrinsics.areEqual(trackGroup.a(((IntIterator) rangeIterator).nextInt()).b, str));
                            // Reached only on a match, leaving obj as the matching group.
                            break;
                        }
                        j0.Y_2 selectedGroup = (j0.Y_2) obj;
                        if (selectedGroup != null) {
                            // Repeats the index search on the chosen group to recover the position
                            // of its first matching track, because the outer search kept only the
                            // group.
                            Iterator indexIterator = RangesKt.until(0, selectedGroup.a).iterator();
                            int i4;
                            do {
                                if (!indexIterator.hasNext()) {
                                    // Not reached for a group chosen above, since that group was
                                    // picked for holding an index that passes this same
                                    // comparison.
                                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                                }
                                // With the example above, index 0 holds "en" and index 1 holds
                                // "sr", so i4 ends as 1.
                                i4 = ((IntIterator) indexIterator).nextInt();
                            } while (!Intrinsics.areEqual(selectedGroup.a(i4).b, str));
                            // Cleared before the parameters change, so a later tracks event finds
                            // no key and the override is not applied a second time.
                            playerActivity.lastChannelKey = null;
                            // Starts from the player's current parameters, so every other
                            // selection setting is kept and only the text settings below change.
                            TrackSelectionParameters trackSelectionParameters = exoPlayer.getTrackSelectionParameters();
                            // Throws NullPointerException if the player returned null parameters.
                            trackSelectionParameters.getClass();
                            TrackSelectionParameters.Builder trackSelectionParametersBuilder = trackSelectionParameters.buildUpon();
                            // Re-enables the text type so the override below can take effect even
                            // if text tracks had been disabled.
                            trackSelectionParametersBuilder.setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false);
                            // Replaces any existing override for that track type with one naming
                            // the group's b.wrapped and the single index i4.
                            trackSelectionParametersBuilder.setOverrideForType(new TrackSelectionOverride(selectedGroup.b.wrapped, i4));
                            // The player's selection changes only once the built parameters are
                            // set on it; building alone changes nothing.
                            exoPlayer.setTrackSelectionParameters(trackSelectionParametersBuilder.build());
                            // The confirmation toast appears only on this success path; every
                            // other path through this method returns silently.
                            playerActivity.showToast(LocalizedStrings.localize("Prevod je uključen."));
                            return;
                        }
                    }
                }
                return;
        }
    }

    @Override
    public final void C(l0.c_2 value) {
        switch (this.variant) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void D(j0.D_2 value) {
        switch (this.variant) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void E(boolean z) {
        switch (this.variant) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void F(j0.I_2 value) {
        switch (this.variant) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void a(int i) {
        switch (this.variant) {
            case 0:
                return;
            default:
                return;
        }
    }

    /**
     * Reacts to numeric state codes. For variant 0 it resets the browse retry counter at 3 and
     * shows the loading view only at 2. For the player it resets the retry counter and hides the
     * error view at 3. At 4 it advances to the next channel, unless the channel is live or is the
     * last one.
     */
    @Override
    public final void b(int i) {
        int i2;
        switch (this.variant) {
            case 0:
                BrowseActivity browseActivity = (BrowseActivity) this.activity;
                if (i == 3) {
                    // Clears the counter that q increments, so the next error shows the reconnect
                    // toast again and waits 2000 ms for its first delayed retry.
                    browseActivity.savedIndex = 0;
                }
                BrowseBinding browseBinding = browseActivity.binding;
                if (browseBinding != null) {
                    // Code 2 gives 0 (View.VISIBLE) and every other code gives 8 (View.GONE), so
                    // the loading view hides as soon as the state leaves 2.
                    if (i == 2) {
                        i2 = 0;
                    } else {
                        i2 = 8;
                    }
                    browseBinding.loadingView.setVisibility(i2);
                    return;
                }
                // Reached when the binding was never set; this throws
                // UninitializedPropertyAccessException instead of updating the view, and the same
                // holds at each such branch below.
                Intrinsics.throwUninitializedPropertyAccessException("b");
                throw null;
            default:
                PlayerActivity playerActivity = (PlayerActivity) this.activity;
                if (i == 3) {
                    // Resets the live retry counter used by q. After a recovery, the next failure
                    // waits 1500 ms again, and the error view stays hidden until the count exceeds
                    // 3 again.
                    playerActivity.channelOffset = 0;
                    PlayerBinding playerBinding = playerActivity.binding;
                    if (playerBinding != null) {
                        // Hides any error message that q left visible once state 3 arrives.
                        playerBinding.errorView.setVisibility(8);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                }
                // Auto-advance applies only to non-live channels that have a successor; live
                // channels and the last channel stay where they are.
                if (i == 4) {
                    int i3 = PlayerActivity.INITIAL_INDEX;
                    if (!playerActivity.isLiveChannel()) {
                        int i4 = playerActivity.currentIndex;
                        // Example: with 5 channels, indices 0 to 3 advance by one, while index 4
                        // is the last and nothing happens.
                        if (i4 < playerActivity.channels.size() - 1) {
                            AppSettings appSettings = BaseActivity.getStore();
                            Channel currentChannel = playerActivity.getCurrentChannel();
                            // Throws NullPointerException if there is no current channel, before
                            // the store is written.
                            Intrinsics.checkNotNull(currentChannel);
                            // Records 0L as the resume value under the url of the channel that
                            // just reached state 4, before switchChannel is called.
                            appSettings.setChannelResume(0L, currentChannel.url);
                            // Moves to currentIndex + 1, which the bounds check above keeps inside
                            // the channel list.
                            playerActivity.switchChannel(playerActivity.currentIndex + 1);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Receives an error object, but all error handling lives in q; this method ignores both
     * variants.
     */
    @Override
    public final void c(j0.G playbackException) {
        switch (this.variant) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void d(int i) {
        switch (this.variant) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void f(j0.B_2 value) {
        switch (this.variant) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void g(j0.J_2 value) {
        switch (this.variant) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void i(boolean z) {
        switch (this.variant) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void j(int i, int i2) {
        switch (this.variant) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void k(j0.X_2 value) {
        switch (this.variant) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void l(int i) {
        switch (this.variant) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void m(boolean z) {
        switch (this.variant) {
            case 0:
                return;
            default:
                return;
        }
    }

    /**
     * Player variant only: sets hasShownHint to true on every call. The browse variant ignores it.
     */
    @Override
    public final void n() {
        switch (this.variant) {
            case 0:
                return;
            default:
                PlayerActivity playerActivity = (PlayerActivity) this.activity;
                playerActivity.hasShownHint = true;
                return;
        }
    }

    @Override
    public final void p(boolean z) {
        switch (this.variant) {
            case 0:
                return;
            default:
                return;
        }
    }

    /**
     * Handles a playback error, reading its numeric code from field m. The browse variant tries
     * one immediate rebuild for a retryable code, then retries after growing delays. The player
     * variant recovers in place from code 1002 and replays for a retryable code when resume is
     * off. It retries live channels with growing delays, and otherwise shows a message naming the
     * code.
     */
    @Override
    public final void q(j0.G playbackException) {
        BaseActivity baseActivity = this.activity;
        switch (this.variant) {
            case 0:
                // A null error throws before any view is touched.
                Intrinsics.checkNotNullParameter(playbackException, "error");
                BrowseActivity browseActivity = (BrowseActivity) baseActivity;
                BrowseBinding browseBinding = browseActivity.binding;
                if (browseBinding != null) {
                    // Hides the loading view first, so it is gone on every path below, including
                    // the paths where no retry happens.
                    browseBinding.loadingView.setVisibility(8);
                    ExoPlayer exoPlayer = browseActivity.player;
                    if (exoPlayer != null) {
                        // getOrNull returns null for an index outside items, such as -1 or
                        // items.size(); in that case nothing is retried.
                        Channel channel = (Channel) CollectionsKt.getOrNull(browseActivity.items, browseActivity.playingIndex);
                        if (channel != null) {
                            // The immediate rebuild is tried only while pendingStart is false;
                            // setting it sends later errors down the delayed path for as long as
                            // the flag stays true.
                            if (!browseActivity.pendingStart) {
                                if (PlayerHelper.isRetryableError(playbackException.m)) {
                                    browseActivity.pendingStart = true;
                                    // Builds a fresh media source for the same channel, passing
                                    // true as the third argument, and prepares it at once with no
                                    // delay and no counter change.
                                    MediaSource mediaSource = PlayerHelper.createMediaSource(browseActivity, channel, true);
                                    exoPlayer.setMediaSource(mediaSource);
                                    exoPlayer.prepare();
                                    return;
                                }
                            }
                            // Post-increment: i3 is the failure count before this error, and
                            // savedIndex is the count including it.
                            int i3 = browseActivity.savedIndex;
                            browseActivity.savedIndex = i3 + 1;
                            // The reconnect toast appears only for the first failure after a reset
                            // in b, not on every retry.
                            if (i3 == 0) {
                                browseActivity.showToast(LocalizedStrings.localize("Ponovno spajanje kanala…"));
                            }
                            Handler handler = browseActivity.mainHandler;
                            DelayedAction delayedAction = new DelayedAction(browseActivity, 10, exoPlayer);
                            // Retry delay grows by 2 s per attempt, capped at 10 s
                            long j = 10000;
                            // Example: savedIndex 1 gives 2000 ms, 3 gives 6000 ms and 5 gives
                            // 10000 ms, while 6 gives 12000, which the check below caps to 10000.
                            long j2 = browseActivity.savedIndex * 2000L;
                            if (j2 <= 10000) {
                                j = j2;
                            }
                            // Posted on mainHandler without removing earlier posts, so each error
                            // adds its own delayed action.
                            handler.postDelayed(delayedAction, j);
                            return;
                        }
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("b");
                throw null;
            default:
                Intrinsics.checkNotNullParameter(playbackException, "error");
                PlayerActivity playerActivity = (PlayerActivity) baseActivity;
                ExoPlayer exoPlayer2 = playerActivity.player;
                if (exoPlayer2 != null) {
                    // The branch order matters: 1002 is tested before the retryable check, so that
                    // code is always recovered in place, whatever isRetryableError would return.
                    int i4 = playbackException.m;
                    if (i4 == 1002) {
                        // Fell behind the live window: seek to the default position and prepare again
                        exoPlayer2.seekTo(exoPlayer2.getCurrentMediaItemIndex(), C.TIME_UNSET);
                        // Preparing again after the seek reloads the current media item from the
                        // default position just chosen.
                        exoPlayer2.prepare();
                    } else if (!playerActivity.resumeEnabled && PlayerHelper.isRetryableError(i4)) {
                        // Reached only when resume is off and isRetryableError accepts the code;
                        // channelOffset is left unchanged on this path.
                        playerActivity.playCurrent(true);
                    } else if (playerActivity.isLiveChannel()) {
                        playerActivity.channelOffset++;
                        // The message appears from the fourth consecutive failure on, while the
                        // first three failures retry silently.
                        if (playerActivity.channelOffset > 3) {
                            PlayerBinding playerBinding = playerActivity.binding;
                            if (playerBinding != null) {
                                // The attempt count is formatted into the second line, so the
                                // fourth failure shows 4 there. The three localized lines are
                                // joined by line breaks, with a blank line before the last one.
                                playerBinding.errorView.setText(LocalizedStrings.localize("Veza s kanalom je prekinuta") + "\n" + LocalizedStrings.localizeFormat("Ponovno spajanje… (%s)", playerActivity.channelOffset) + "\n\n" + LocalizedStrings.localize("OK – pokušaj odmah"));
                                PlayerBinding playerBinding2 = playerActivity.binding;
                                if (playerBinding2 != null) {
                                    playerBinding2.errorView.setVisibility(0);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("b");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("b");
                                throw null;
                            }
                        }
                        Handler handler2 = playerActivity.handler;
                        PlayerRunnable retryTask = playerActivity.hideOverlayTask;
                        // Removing first keeps at most one pending hideOverlayTask on this
                        // handler, so rapid failures push the retry back instead of stacking runs.
                        handler2.removeCallbacks(retryTask);
                        // Retry delay grows by 1.5 s per attempt, capped at 10 s
                        long j3 = 10000;
                        // Example: offsets 1, 2 and 6 give 1500, 3000 and 9000 ms, while 7 gives
                        // 10500, which the check below caps to 10000.
                        long j4 = playerActivity.channelOffset * 1500L;
                        if (j4 <= 10000) {
                            j3 = j4;
                        }
                        // The task is re-posted on every live failure, including those that also
                        // showed the error view.
                        handler2.postDelayed(retryTask, j3);
                    } else {
                        // Non-live channel with a code not handled above: no retry is scheduled,
                        // and the error view shows a message naming the code.
                        PlayerBinding playerBinding3 = playerActivity.binding;
                        if (playerBinding3 != null) {
                            String str = LocalizedStrings.localize("Kanal se ne može reprodukovati");
                            String codeName;
                            // Maps the code to a constant name through nested switches that each
                            // cover one block of values; a value that no block lists falls through
                            // to the innermost default.
                            switch (i4) {
                                case -110:
                                    codeName = "ERROR_CODE_CONTENT_ALREADY_PLAYING";
                                    break;
                                case -109:
                                    codeName = "ERROR_CODE_END_OF_PLAYLIST";
                                    break;
                                case -108:
                                    codeName = "ERROR_CODE_SETUP_REQUIRED";
                                    break;
                                case -107:
                                    codeName = "ERROR_CODE_SKIP_LIMIT_REACHED";
                                    break;
                                case -106:
                                    codeName = "ERROR_CODE_NOT_AVAILABLE_IN_REGION";
                                    break;
                                case -105:
                                    codeName = "ERROR_CODE_PARENTAL_CONTROL_RESTRICTED";
                                    break;
                                case -104:
                                    codeName = "ERROR_CODE_CONCURRENT_STREAM_LIMIT";
                                    break;
                                case -103:
                                    codeName = "ERROR_CODE_PREMIUM_ACCOUNT_REQUIRED";
                                    break;
                                case -102:
                                    codeName = "ERROR_CODE_AUTHENTICATION_EXPIRED";
                                    break;
                                default:
                                    switch (i4) {
                                        case -100:
                                            codeName = "ERROR_CODE_DISCONNECTED";
                                            break;
                                        case -6:
                                            codeName = "ERROR_CODE_NOT_SUPPORTED";
                                            break;
                                        case -4:
                                            codeName = "ERROR_CODE_PERMISSION_DENIED";
                                            break;
                                        case -3:
                                            codeName = "ERROR_CODE_BAD_VALUE";
                                            break;
                                        case -2:
                                            codeName = "ERROR_CODE_INVALID_STATE";
                                            break;
                                        case 7000:
                                            codeName = "ERROR_CODE_VIDEO_FRAME_PROCESSOR_INIT_FAILED";
                                            break;
                                        case 7001:
                                            codeName = "ERROR_CODE_VIDEO_FRAME_PROCESSING_FAILED";
                                            break;
                                        default:
                                            switch (i4) {
                                                case 1000:
                                                    codeName = "ERROR_CODE_UNSPECIFIED";
                                                    break;
                                                case 1001:
                                                    codeName = "ERROR_CODE_REMOTE_ERROR";
                                                    break;
                                                case 1002:
                                                    codeName = "ERROR_CODE_BEHIND_LIVE_WINDOW";
                                                    break;
                                                case 1003:
                                                    codeName = "ERROR_CODE_TIMEOUT";
                                                    break;
                                                case 1004:
                                                    codeName = "ERROR_CODE_FAILED_RUNTIME_CHECK";
                                                    break;
                                                default:
                                                    switch (i4) {
                                                        case 2000:
                                                            codeName = "ERROR_CODE_IO_UNSPECIFIED";
                                                            break;
                                                        case 2001:
                                                            codeName = "ERROR_CODE_IO_NETWORK_CONNECTION_FAILED";
                                                            break;
                                                        case 2002:
                                                            codeName = "ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT";
                                                            break;
                                                        case 2003:
                                                            codeName = "ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE";
                                                            break;
                                                        case 2004:
                                                            codeName = "ERROR_CODE_IO_BAD_HTTP_STATUS";
                                                            break;
                                                        case 2005:
                                                            codeName = "ERROR_CODE_IO_FILE_NOT_FOUND";
                                                            break;
                                                        case 2006:
                                                            codeName = "ERROR_CODE_IO_NO_PERMISSION";
                                                            break;
                                                        case 2007:
                                                            codeName = "ERROR_CODE_IO_CLEARTEXT_NOT_PERMITTED";
                                                            break;
                                                        case 2008:
                                                            codeName = "ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE";
                                                            break;
                                                        default:
                                                            switch (i4) {
                                                                case 3001:
                                                                    codeName = "ERROR_CODE_PARSING_CONTAINER_MALFORMED";
                                                                    break;
                                                                case 3002:
                                                                    codeName = "ERROR_CODE_PARSING_MANIFEST_MALFORMED";
                                                                    break;
                                                                case 3003:
                                                                    codeName = "ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED";
                                                                    break;
                                                                case 3004:
                                                                    codeName = "ERROR_CODE_PARSING_MANIFEST_UNSUPPORTED";
                                                                    break;
                                                                default:
                                                                    switch (i4) {
                                                                        case 4001:
                                                                            codeName = "ERROR_CODE_DECODER_INIT_FAILED";
                                                                            break;
                                                                        case 4002:
                                                                            codeName = "ERROR_CODE_DECODER_QUERY_FAILED";
                                                                            break;
                                                                        case 4003:
                                                                            codeName = "ERROR_CODE_DECODING_FAILED";
                                                                            break;
                                                                        case 4004:
                                                                            codeName = "ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES";
                                                                            break;
                                                                        case 4005:
                                                                            codeName = "ERROR_CODE_DECODING_FORMAT_UNSUPPORTED";
                                                                            break;
                                                                        case 4006:
                                                                            codeName = "ERROR_CODE_DECODING_RESOURCES_RECLAIMED";
                                                                            break;
                                                                        default:
                                                                            switch (i4) {
                                                                                case 5001:
                                                                                    codeName = "ERROR_CODE_AUDIO_TRACK_INIT_FAILED";
                                                                                    break;
                                                                                case 5002:
                                                                                    codeName = "ERROR_CODE_AUDIO_TRACK_WRITE_FAILED";
                                                                                    break;
                                                                                case 5003:
                                                                                    codeName = "ERROR_CODE_AUDIO_TRACK_OFFLOAD_WRITE_FAILED";
                                                                                    break;
                                                                                case 5004:
                                                                                    codeName = "ERROR_CODE_AUDIO_TRACK_OFFLOAD_INIT_FAILED";
                                                                                    break;
                                                                                default:
                                                                                    switch (i4) {
                                                                                        case 6000:
                                                                                            codeName = "ERROR_CODE_DRM_UNSPECIFIED";
                                                                                            break;
                                                                                        case 6001:
                                                                                            codeName = "ERROR_CODE_DRM_SCHEME_UNSUPPORTED";
                                                                                            break;
                                                                                        case 6002:
                                                                                            codeName = "ERROR_CODE_DRM_PROVISIONING_FAILED";
                                                                                            break;
                                                                                        case 6003:
                                                                                            codeName = "ERROR_CODE_DRM_CONTENT_ERROR";
                                                                                            break;
                                                                                        case 6004:
                                                                                            codeName = "ERROR_CODE_DRM_LICENSE_ACQUISITION_FAILED";
                                                                                            break;
                                                                                        case 6005:
                                                                                            codeName = "ERROR_CODE_DRM_DISALLOWED_OPERATION";
                                                                                            break;
                                                                                        case 6006:
                                                                                            codeName = "ERROR_CODE_DRM_SYSTEM_ERROR";
                                                                                            break;
                                                                                        case 6007:
                                                                                            codeName = "ERROR_CODE_DRM_DEVICE_REVOKED";
                                                                                            break;
                                                                                        case 6008:
                                                                                            codeName = "ERROR_CODE_DRM_LICENSE_EXPIRED";
                                                                                            break;
                                                                                        default:
                                                                                            // Unlisted values below 1000000 are labelled invalid
                                                                                            // and larger ones custom. For example, -1 or 2010
                                                                                            // give "invalid error code", and 1000001 gives
                                                                                            // "custom error code".
                                                                                            if (i4 < 1000000) {
                                                                                                codeName = "invalid error code";
                                                                                            } else {
                                                                                                codeName = "custom error code";
                                                                                            }
                                                                                            break;
                                                                                    }
                                                                            }
                                                                    }
                                                            }
                                                    }
                                            }
                                    }
                            }
                            // Example: code 2004 yields the localized failure line, then
                            // "(ERROR_CODE_IO_BAD_HTTP_STATUS)", a blank line and the localized
                            // prompt.
                            String message = str + "\n(" + codeName + ")\n\n" + LocalizedStrings.localize("OK – pokušaj ponovo");
                            playerBinding3.errorView.setText(message);
                            PlayerBinding playerBinding4 = playerActivity.binding;
                            if (playerBinding4 != null) {
                                // Made visible and then given focus, so key input goes to the
                                // error view.
                                playerBinding4.errorView.setVisibility(0);
                                PlayerBinding playerBinding5 = playerActivity.binding;
                                if (playerBinding5 != null) {
                                    playerBinding5.errorView.requestFocus();
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("b");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("b");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("b");
                            throw null;
                        }
                    }
                }
                // Without a player the error is dropped, with neither a retry nor a message.
                return;
        }
    }

    @Override
    public final void r(j0.H_2 value) {
        switch (this.variant) {
            case 0:
                return;
            default:
                return;
        }
    }

    /**
     * Player variant only: puts the formatted size into the resolution label and shows it, but
     * only when videoSize.a is positive; a zero value leaves the label as it was. Example: a =
     * 1280 and b = 720 are passed to formatResolution in that order.
     */
    @Override
    public final void u(j0.c0_2 videoSize) {
        switch (this.variant) {
            case 0:
                return;
            default:
                Intrinsics.checkNotNullParameter(videoSize, "videoSize");
                int i = videoSize.a;
                // A non-positive first value skips both the text update and the visibility change.
                if (i > 0) {
                    PlayerActivity playerActivity = (PlayerActivity) this.activity;
                    PlayerBinding playerBinding = playerActivity.binding;
                    if (playerBinding != null) {
                        playerBinding.resolutionView.setText(PlayerActivity.formatResolution(i, videoSize.b));
                        PlayerBinding playerBinding2 = playerActivity.binding;
                        if (playerBinding2 != null) {
                            // Set visible only after the text is written, so the label never shows
                            // without the new size.
                            playerBinding2.resolutionView.setVisibility(0);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("b");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                }
                return;
        }
    }

    @Override
    public final void v(List list) {
        switch (this.variant) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void w(int i, boolean z) {
        switch (this.variant) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void y(j0.y_2 value, int i) {
        switch (this.variant) {
            case 0:
                return;
            default:
                return;
        }
    }

    /**
     * Like every method here whose switch only returns, this has no effect for either variant.
     */
    @Override
    public final void z(int i, boolean z) {
        switch (this.variant) {
            case 0:
                return;
            default:
                return;
        }
    }
}
