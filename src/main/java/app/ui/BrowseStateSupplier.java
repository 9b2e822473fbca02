/*
 * Supplies values from a BrowseActivity on demand, with kind deciding what a() returns. Kind 0
 * returns the player, and kind 1 returns whether a LIVE channel is playing. Kind 2 returns a new
 * InactivityTimer wired to suppliers of kinds 0 and 1 plus a BrowseActionHandler. Any other kind
 * refreshes categories on LIVE and returns Unit.
 */
package app.ui;

import app.iptv.ChannelType;
import com.quanerix.tv.ui.BrowseActivity;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class BrowseStateSupplier implements Z3.a_2 {
    public final int kind;
    public final BrowseActivity activity;

    public BrowseStateSupplier(BrowseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                return this.activity.player;
            case 1:
                // Whether a live channel is currently playing.
                BrowseActivity browseActivity = this.activity;
                ChannelType type = browseActivity.contentType;
                // contentType is a late-initialised property; reading it before it is set throws
                // instead of yielding null.
                if (type == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("type");
                    throw null;
                }
                // A negative playingIndex gives false even when the type is LIVE.
                return Boolean.valueOf((type == ChannelType.LIVE) && browseActivity.playingIndex >= 0);
            case 2:
                // Each call builds a fresh timer. The suppliers it receives read the activity's
                // state each time they are called, not a snapshot taken now.
                return new InactivityTimer(new BrowseStateSupplier(this.activity, 0), new BrowseStateSupplier(this.activity, 1), new BrowseActionHandler(this.activity, 2));
            default:
                BrowseActivity browseActivity3 = this.activity;
                ChannelType type2 = browseActivity3.contentType;
                if (type2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("type");
                    throw null;
                }
                if (type2 == ChannelType.LIVE) {
                    browseActivity3.refreshCategories();
                }
                return Unit.INSTANCE;
        }
    }
}
