/*
 * Passes an integer position from a row callback to EpisodesActivity, chosen by kind. Kind 0 hands
 * every episode's channel and the index to PlayerHelper.playChannels, kind 1 calls selectSeason
 * with true, and any other kind calls it with false. b always returns Unit.
 */
package app.ui;

import com.quanerix.tv.ui.EpisodesActivity;

import app.iptv.Episode;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

/**
 * A direct lambda implementation.
 */
public final class EpisodesCallback implements Z3.l_2 {
    public final int kind;
    public final EpisodesActivity activity;

    public EpisodesCallback(EpisodesActivity episodesActivity, int kind) {
        this.kind = kind;
        this.activity = episodesActivity;
    }

    @Override
    public final Object b(Object obj) {
        Unit unit = Unit.INSTANCE;
        EpisodesActivity this_ = activity;
        int i = kind;
        // The argument must be an Integer; a null fails on unboxing.
        int intValue = (Integer) obj;
        switch (i) {
            case 0: {
                EpisodesActivity this$0 = this_;
                Object episodes = this$0.episodes;
                // The list is pre-sized to the episode count, or 10 if episodes is not a
                // Collection. It keeps episode order, so the index still points at the same
                // episode.
                ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault((Iterable) episodes, 10));
                Iterator it = ((Iterable) episodes).iterator();
                while (it.hasNext()) {
                    arrayList.add(((Episode) it.next()).channel);
                }
                PlayerHelper.playChannels(this$0, arrayList, intValue);
                return unit;
            }

            case 1: {
                EpisodesActivity this$02 = this_;
                this$02.selectSeason(intValue, true);
                return unit;
            }

            default: {
                EpisodesActivity this$03 = this_;
                this$03.selectSeason(intValue, false);
                return unit;
            }
        }
    }
}
