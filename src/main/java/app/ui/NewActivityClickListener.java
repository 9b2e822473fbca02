/*
 * Item-click callback for NewActivity's lists; the clicked position arrives as an Integer through
 * b. Action 0 plays that channel. Action 1 hands the whole movie list and the index to
 * MovieActivity through static fields before opening it. Other actions open EpisodesActivity for
 * the chosen series.
 */
package app.ui;

import android.content.Intent;

import app.iptv.StreamItem;
import com.quanerix.tv.ui.EpisodesActivity;
import com.quanerix.tv.ui.MovieActivity;
import com.quanerix.tv.ui.NewActivity;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class NewActivityClickListener implements Z3.l_2 {
    public final int action;
    public final NewActivity activity;

    public NewActivityClickListener(NewActivity newActivity, int i) {
        this.action = i;
        this.activity = newActivity;
    }

    @Override
    public final Object b(Object obj) {
        Unit unit = Unit.INSTANCE;
        NewActivity newActivity = this.activity;
        int i = this.action;
        int intValue = ((Integer) obj).intValue();
        switch (i) {
            case 0:
                int i2 = NewActivity.EMPTY_COUNT;
                PlayerHelper.playChannel(newActivity, newActivity.channels, intValue);
                return unit;
            case 1:
                int i3 = NewActivity.EMPTY_COUNT;
                List list = MovieActivity.movies;
                List list2 = newActivity.movies;
                Intrinsics.checkNotNullParameter(list2, "<set-?>");
                // The list and index travel through static fields rather than intent extras, so
                // both are set before the activity starts.
                MovieActivity.movies = list2;
                MovieActivity.selectedIndex = intValue;
                newActivity.startActivity(new Intent(newActivity, (Class<?>) MovieActivity.class));
                return unit;
            default:
                // getOrNull returns null for an out-of-range index, in which case nothing opens.
                StreamItem streamItem = (StreamItem) CollectionsKt.getOrNull(newActivity.series, intValue);
                if (streamItem != null) {
                    // The chosen series item is handed over through the static pendingShow field.
                    EpisodesActivity.pendingShow = streamItem;
                    newActivity.startActivity(new Intent(newActivity, (Class<?>) EpisodesActivity.class));
                }
                return unit;
        }
    }
}
