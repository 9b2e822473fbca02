/*
 * Supplies objects on demand for PlayerActivity: a() returns a different thing for each kind.
 * These are channel and category adapters, an InactivityTimer, the current player, or a
 * picture-in-picture visibility flag.
 */
package app.ui;

import callbacks.ActivityCallback;
import com.quanerix.tv.ui.PlayerActivity;

import databinding.PlayerBinding;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerViewProvider implements Z3.a_2 {
    public final int kind;
    public final PlayerActivity activity;

    public PlayerViewProvider(PlayerActivity playerActivity, int kind) {
        this.kind = kind;
        this.activity = playerActivity;
    }

    @Override // Z3.a_2
    public final Object a() {
        PlayerActivity playerActivity = this.activity;
        switch (this.kind) {
            case 0: {
                int state = PlayerActivity.staticFlag;
                PlayerActivity target = this.activity;
                i4.c0_2 listClick = new i4.c0_2(1, target, PlayerActivity.class, "onListClick", "onListClick(I)V", 0, 4);
                i4.c0_2 listLongClick = new i4.c0_2(1, target, PlayerActivity.class, "onListLongClick", "onListLongClick(I)V", 0, 5);
                // Kind 0 builds a ChannelAdapter from objects naming PlayerActivity's onListClick
                // and onListLongClick. Kind 1 passes only onCatClick.
                return new ChannelAdapter(2131558477, listClick, listLongClick, null, 8);
            }
            case 1: {
                int state = PlayerActivity.staticFlag;
                PlayerActivity target = this.activity;
                return new ChannelAdapter(2131558476, new i4.c0_2(1, target, PlayerActivity.class, "onCatClick", "onCatClick(I)V", 0, 3), null, null, 12);
            }
            case 2: {
                int state = PlayerActivity.staticFlag;
                // The timer gets two more providers of this class, kinds 3 and 4. The player and
                // the flag are therefore read each time their a() is called, not at construction.
                PlayerViewProvider playerProvider = new PlayerViewProvider(playerActivity, 3);
                PlayerViewProvider visibilityProvider = new PlayerViewProvider(playerActivity, 4);
                ActivityCallback callback = new ActivityCallback(playerActivity, 3);
                return new InactivityTimer(playerProvider, visibilityProvider, callback);
            }
            case 3:
                // May return null when the activity has no player.
                return playerActivity.player;
            default: {
                int state = PlayerActivity.staticFlag;
                boolean visible = false;
                // Returns true only when isInPip() holds and the channel list is not VISIBLE (0).
                // A visible list or normal mode gives false.
                if (playerActivity.isInPip()) {
                    PlayerBinding playerBinding = playerActivity.binding;
                    if (playerBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                    if (playerBinding.channelList.getVisibility() != 0) {
                        visible = true;
                    }
                }
                return Boolean.valueOf(visible);
            }
        }
    }
}
