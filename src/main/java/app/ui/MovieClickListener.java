/*
 * Click handler for MovieActivity's buttons, chosen by action. Action 0 closes the screen, and 1
 * plays the selected entry of the shared static movie list. Action 2 stores position 0 for the
 * movie before playing. Action 3 toggles the favourite, with a toast and an icon refresh. Any
 * other value opens a YouTube watch page built from the activity's text field.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.iptv.Channel;
import com.quanerix.tv.ui.MovieActivity;
import data.AppSettings;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class MovieClickListener implements View.OnClickListener {
    public final int action;
    public final MovieActivity activity;

    public MovieClickListener(MovieActivity movieActivity, int i) {
        this.action = i;
        this.activity = movieActivity;
    }

    @Override
    public final void onClick(View view) {
        MovieActivity movieActivity = this.activity;
        switch (this.action) {
            case 0:
                List list = MovieActivity.movies;
                movieActivity.finish();
                return;
            case 1:
                List list2 = MovieActivity.movies;
                PlayerHelper.playChannel(movieActivity, MovieActivity.movies, MovieActivity.selectedIndex);
                return;
            case 2:
                List list3 = MovieActivity.movies;
                movieActivity.getClass();
                AppSettings store = BaseActivity.getStore();
                Channel channel = movieActivity.movie;
                if (channel == null) {
                    // A null movie counts as an uninitialised property and throws before anything
                    // is saved or played.
                    Intrinsics.throwUninitializedPropertyAccessException("ch");
                    throw null;
                }
                // Zero is stored under the movie's URL before playback starts, replacing any saved
                // position for that URL.
                store.savePosition(0L, channel.url);
                PlayerHelper.playChannel(movieActivity, MovieActivity.movies, MovieActivity.selectedIndex);
                return;
            case 3:
                List list4 = MovieActivity.movies;
                movieActivity.getClass();
                AppSettings store2 = BaseActivity.getStore();
                Channel channel2 = movieActivity.movie;
                if (channel2 != null) {
                    // The boolean from toggleFavorite picks the first message when true and the
                    // second when false.
                    movieActivity.showToast(app.i18n.LocalizedStrings.translate(store2.toggleFavorite(channel2) ? "Dodano u favorite" : "Uklonjeno iz favorita"));
                    movieActivity.updateFavoriteIcon();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("ch");
                throw null;
            default:
                List list5 = MovieActivity.movies;
                try {
                    String str = movieActivity.text;
                    // text is appended without encoding; a null text produces the literal "null"
                    // in the URL.
                    movieActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.youtube.com/watch?v=" + str)));
                    return;
                } catch (Throwable th) {
                    ResultKt.createFailure(th);
                    return;
                }
        }
    }
}
