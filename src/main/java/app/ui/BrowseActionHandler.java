/*
 * Runs BrowseActivity list callbacks chosen by kind. Kind 0 offers a PIN-guarded lock toggle for a
 * category, and 1 debounces opening a category group. Kind 2 reloads the playing channel, and 3
 * answers whether a channel's group is unlocked. Any other kind selects a category.
 */
package app.ui;

import android.os.Handler;
import android.os.SystemClock;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.MediaSource;

import app.iptv.Channel;

import com.quanerix.tv.ui.BrowseActivity;

import app.i18n.LocalizedStrings;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class BrowseActionHandler implements Z3.l_2 {
    public final int kind;
    public final BrowseActivity activity;

    public BrowseActionHandler(BrowseActivity browseActivity, int i) {
        this.kind = i;
        this.activity = browseActivity;
    }

    @Override
    public final Object b(Object obj) {
        Unit unit = Unit.INSTANCE;
        BrowseActivity browseActivity = this.activity;
        switch (this.kind) {
            case 1: {
                int intValue = ((Integer) obj).intValue();
                Handler handler = browseActivity.mainHandler;
                Object token = BrowseActivity.tokenFirst;
                handler.removeCallbacksAndMessages(token);
                // Cancels the job pending under tokenFirst, so only the last position within 350
                // ms runs BrowseRunnable kind 0. The auto-switch delay uses the callbackToken
                // field instead.
                browseActivity.mainHandler.postAtTime(new BrowseRunnable(browseActivity, intValue, 0), token, SystemClock.uptimeMillis() + 350);
                return unit;
            }
            case 2: {
                String str2 = (String) obj;
                Object token = BrowseActivity.tokenFirst;
                List list = browseActivity.items;
                // getOrNull gives null for a negative or out-of-range playingIndex, so nothing
                // reloads while no channel plays; the incoming string is not read.
                Channel channel = (Channel) CollectionsKt.getOrNull(list, browseActivity.playingIndex);
                if (channel != null) {
                    ExoPlayer exoPlayer = browseActivity.player;
                    if (exoPlayer != null) {
                        // The media source is rebuilt with pendingStart, then prepared and played
                        // at once.
                        MediaSource mediaSource = PlayerHelper.createMediaSource2(browseActivity, channel, browseActivity.pendingStart);
                        exoPlayer.setMediaSource(mediaSource);
                        exoPlayer.prepare();
                        exoPlayer.setPlayWhenReady(true);
                    }
                }
                return unit;
            }
            case 3: {
                Channel channel2 = (Channel) obj;
                Object token = BrowseActivity.tokenFirst;
                // true only when the channel's group is not locked.
                if (!browseActivity.isLocked(channel2.group)) {
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
            }
            default: {
                int intValue2 = ((Integer) obj).intValue();
                Object token = BrowseActivity.tokenFirst;
                browseActivity.selectCategory(intValue2, true);
                return unit;
            }
            case 0: {
                String str = (String) CollectionsKt.getOrNull((List) browseActivity.categoryKeys, (Integer) obj);
                if (str != null) {
                    // The all, favourites and recent categories get no dialog. The current locked
                    // state decides whether the prompt offers unlocking or locking, and
                    // PinLockCallback receives that flag and the name.
                    if (!str.equals(browseActivity.allCategory) && !str.equals(browseActivity.favCategory) && !str.equals(browseActivity.recentCategory)) {
                        boolean contains = BaseActivity.getStore().getLockedCategories().contains(str);
                        LocalizedStrings.showConfirm(browseActivity, contains ? LocalizedStrings.format("Otklju\u010daj \u201e%s\u201c \u2013 roditeljski PIN", str) : LocalizedStrings.format("Zaklju\u010daj \u201e%s\u201c \u2013 roditeljski PIN", str), new PinLockCallback(browseActivity, contains, str));
                    }
                }
                return unit;
            }
        }
    }
}
