/*
 * Shows the detail screen of one movie: poster, backdrop, title, group text, and buttons each
 * wired to its own MovieClickListener. The movie is chosen through the static movies list and
 * selectedIndex, which must be set before the activity starts. onCreate resolves them into movie,
 * binds the views and, when a provider client exists and the movie has a stream id, starts
 * MovieDetailsLoader in the lifecycle scope. onResume reads the saved playback position for the
 * movie's url to show or hide the resume button and to label the play button.
 */
package com.quanerix.tv.ui;

import data.AppSettings;

import coil.ImageLoader;
import coil.Coil;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.EmptyCoroutineContext;

import coil.request.ImageRequest;

import app.iptv.PlaylistDownloader;
import app.iptv.XtreamClient;
import app.iptv.Channel;
import app.iptv.PlaylistRepository;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import bindings.MovieBinding;

import app.ui.MovieClickListener;
import app.ui.MovieDetailsLoader;
import app.ui.BaseActivity;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

import w2.ViewBindings;

import com.quanerix.tv.R;

import app.i18n.LocalizedStrings;

public final class MovieActivity extends BaseActivity {

    /**
     * Shared list the caller fills before starting this activity; together with selectedIndex it
     * picks the movie. It starts empty, so without that setup onCreate finds no movie and
     * finishes.
     */
    public static List movies = EmptyList.INSTANCE;

    public MovieBinding binding;

    /**
     * Position in movies of the movie to show; an index outside the list makes onCreate finish.
     */
    public static int selectedIndex;

    /**
     * Movie being shown, set in onCreate. Its url is the key for favorites and for the saved
     * playback position.
     */
    public Channel movie;

    public String text;

    public MovieActivity() {
        this.text = "";
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Views are looked up one by one, and id is updated before each lookup. If one is missing,
        // the throw after the nested checks names that resource.
        View inflate = getLayoutInflater().inflate(2131558433, null, false);
        int id = 2131361886;
        TextView textView = ViewBindings.findChildViewById(inflate, R.id.back);
        if (textView != null) {
            id = 2131361887;
            ImageView imageView = ViewBindings.findChildViewById(inflate, R.id.backdrop);
            if (imageView != null) {
                id = 2131362088;
                TextView textView2 = ViewBindings.findChildViewById(inflate, R.id.favorite);
                if (textView2 != null) {
                    id = 2131362205;
                    TextView textView3 = ViewBindings.findChildViewById(inflate, R.id.meta);
                    if (textView3 != null) {
                        id = 2131362392;
                        TextView textView4 = ViewBindings.findChildViewById(inflate, R.id.play);
                        if (textView4 != null) {
                            id = 2131362396;
                            TextView textView5 = ViewBindings.findChildViewById(inflate, R.id.plot);
                            if (textView5 != null) {
                                id = 2131362400;
                                ImageView imageView2 = ViewBindings.findChildViewById(inflate, R.id.poster);
                                if (imageView2 != null) {
                                    id = 2131362412;
                                    TextView textView6 = ViewBindings.findChildViewById(inflate, R.id.rating);
                                    if (textView6 != null) {
                                        id = 2131362417;
                                        TextView textView7 = ViewBindings.findChildViewById(inflate, R.id.resume);
                                        if (textView7 != null) {
                                            id = 2131362554;
                                            TextView textView8 = ViewBindings.findChildViewById(inflate, R.id.title);
                                            if (textView8 != null) {
                                                id = 2131362565;
                                                TextView textView9 = ViewBindings.findChildViewById(inflate, R.id.trailer);
                                                if (textView9 != null) {
                                                    FrameLayout root = (FrameLayout) inflate;
                                                    this.binding = new MovieBinding(root, textView, imageView, textView2, textView3, textView4, textView5, imageView2, textView6, textView7, textView8, textView9);
                                                    setContentView(root);
                                                    // getOrNull returns null instead of throwing for an
                                                    // index outside movies, for example selectedIndex 5
                                                    // with three movies.
                                                    Channel channel = (Channel) CollectionsKt.getOrNull(movies, selectedIndex);
                                                    if (channel == null) {
                                                        // Return right after finish so nothing below runs
                                                        // without a movie. Calling finish inside onCreate
                                                        // also keeps onResume from being reached, so a null
                                                        // movie there is treated as an error.
                                                        finish();
                                                        return;
                                                    }
                                                    this.movie = channel;
                                                    MovieBinding movieBinding = this.binding;
                                                    if (movieBinding == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("b");
                                                        throw null;
                                                    }
                                                    movieBinding.backButton.setOnClickListener(new MovieClickListener(this, 0));
                                                    MovieBinding movieBinding2 = this.binding;
                                                    if (movieBinding2 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("b");
                                                        throw null;
                                                    }
                                                    Channel channel2 = this.movie;
                                                    if (channel2 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("ch");
                                                        throw null;
                                                    }
                                                    movieBinding2.title.setText(channel2.name);
                                                    MovieBinding movieBinding3 = this.binding;
                                                    if (movieBinding3 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("b");
                                                        throw null;
                                                    }
                                                    Channel channel3 = this.movie;
                                                    if (channel3 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("ch");
                                                        throw null;
                                                    }
                                                    movieBinding3.group.setText(channel3.group);
                                                    MovieBinding movieBinding4 = this.binding;
                                                    if (movieBinding4 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("b");
                                                        throw null;
                                                    }
                                                    ImageView imageView3 = movieBinding4.poster;
                                                    Channel channel4 = this.movie;
                                                    if (channel4 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("ch");
                                                        throw null;
                                                    }
                                                    String str = channel4.logo;
                                                    // An empty logo becomes null, so Coil is given no
                                                    // data rather than an empty string.
                                                    if (str.length() == 0) {
                                                        str = null;
                                                    }
                                                    ImageLoader posterLoader = Coil.imageLoader(imageView3.getContext());
                                                    Context context = imageView3.getContext();
                                                    ImageRequest.Builder imageRequest = new ImageRequest.Builder(context);
                                                    imageRequest.data(str);
                                                    imageRequest.target(imageView3);
                                                    posterLoader.enqueue(imageRequest.build());
                                                    MovieBinding movieBinding5 = this.binding;
                                                    if (movieBinding5 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("b");
                                                        throw null;
                                                    }
                                                    // The backdrop is loaded from the same logo url as
                                                    // the poster, in a separate request; both requests
                                                    // load asynchronously.
                                                    ImageView imageView4 = movieBinding5.backdrop;
                                                    Channel channel5 = this.movie;
                                                    if (channel5 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("ch");
                                                        throw null;
                                                    }
                                                    String str2 = channel5.logo;
                                                    if (str2.length() == 0) {
                                                        str2 = null;
                                                    }
                                                    ImageLoader backdropLoader = Coil.imageLoader(imageView4.getContext());
                                                    Context context2 = imageView4.getContext();
                                                    ImageRequest.Builder imageRequest2 = new ImageRequest.Builder(context2);
                                                    imageRequest2.data(str2);
                                                    imageRequest2.target(imageView4);
                                                    backdropLoader.enqueue(imageRequest2.build());
                                                    MovieBinding movieBinding6 = this.binding;
                                                    if (movieBinding6 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("b");
                                                        throw null;
                                                    }
                                                    // Each button gets its own MovieClickListener. The
                                                    // listeners are told apart by the index from 0 to 4
                                                    // passed along with the activity.
                                                    movieBinding6.playButton.setOnClickListener(new MovieClickListener(this, 1));
                                                    MovieBinding movieBinding7 = this.binding;
                                                    if (movieBinding7 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("b");
                                                        throw null;
                                                    }
                                                    movieBinding7.resumeButton.setOnClickListener(new MovieClickListener(this, 2));
                                                    MovieBinding movieBinding8 = this.binding;
                                                    if (movieBinding8 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("b");
                                                        throw null;
                                                    }
                                                    movieBinding8.favoriteButton.setOnClickListener(new MovieClickListener(this, 3));
                                                    MovieBinding movieBinding9 = this.binding;
                                                    if (movieBinding9 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("b");
                                                        throw null;
                                                    }
                                                    movieBinding9.extraButton.setOnClickListener(new MovieClickListener(this, 4));
                                                    // Called only now because updateFavoriteIcon reads
                                                    // both binding and movie.
                                                    updateFavoriteIcon();
                                                    MovieBinding movieBinding10 = this.binding;
                                                    if (movieBinding10 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("b");
                                                        throw null;
                                                    }
                                                    // Initial focus goes to the play button, so key
                                                    // navigation on this screen starts from it.
                                                    movieBinding10.playButton.requestFocus();
                                                    // Details are requested only when a playlist
                                                    // repository exists and has a provider client;
                                                    // otherwise the screen keeps the data from the list
                                                    // entry.
                                                    PlaylistRepository repository = PlaylistDownloader.settings;
                                                    if (repository != null) {
                                                        XtreamClient xtreamClient = repository.provider;
                                                        if (xtreamClient != null) {
                                                            Channel channel6 = this.movie;
                                                            if (channel6 == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("ch");
                                                                throw null;
                                                            }
                                                            // Load extra details only for entries backed by a stream id.
                                                            if (channel6.streamId.length() != 0) {
                                                                // Runs in the lifecycle scope, so the load is
                                                                // cancelled if the activity is destroyed first. The
                                                                // provider client is handed over directly.
                                                                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MovieDetailsLoader(this, xtreamClient, null));
                                                            }
                                                        }
                                                    }
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String str3 = "Missing required view with ID: ";
        throw new NullPointerException(str3.concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every return to the screen, so a position stored while another screen was in
        // front is picked up without recreating the activity.
        AppSettings store = BaseActivity.getStore();
        Channel channel = this.movie;
        if (channel != null) {
            String key = channel.url;
            // The position is a long in milliseconds stored under the movie url; it is read as 0
            // when absent.
            long position = ((SharedPreferences) store.prefs).getLong(key, 0L);
            MovieBinding movieBinding = this.binding;
            if (movieBinding != null) {
                // 0 and 8 are View.VISIBLE and View.GONE. The resume button appears only when more
                // than 30000 ms (30 seconds) was saved, so exactly 30000 hides it.
                movieBinding.resumeButton.setVisibility(position > 30000L ? 0 : 8);
                MovieBinding movieBinding2 = this.binding;
                if (movieBinding2 != null) {
                    String label;
                    if (position > 30000L) {
                        // From one hour up, the time is shown as h:mm:ss; below that, as m:ss. For
                        // example, 3725000 ms is 3725 s, shown as 1:02:05, and 125000 ms is 125 s,
                        // shown as 2:05.
                        long seconds = position / 1000;
                        String time;
                        if (seconds >= 3600L) {
                            Long hours = seconds / 3600;
                            long sixty = 60;
                            time = String.format("%d:%02d:%02d",
                                    Arrays.copyOf(new Object[]{hours, Long.valueOf(seconds / sixty % sixty), Long.valueOf(seconds % sixty)}, 3));
                        } else {
                            long sixty = 60;
                            time = String.format("%d:%02d",
                                    Arrays.copyOf(new Object[]{Long.valueOf(seconds / sixty), Long.valueOf(seconds % sixty)}, 2));
                        }
                        // The play button then carries the localized resume label with the time,
                        // while the separate resume button is also visible.
                        label = LocalizedStrings.format("Nastavi (%s)", time);
                    } else {
                        // With 30 seconds or less saved, the play button gets the plain localized
                        // play label.
                        label = LocalizedStrings.get("Gledaj");
                    }
                    // The label is prefixed with a play triangle and two spaces.
                    movieBinding2.playButton.setText("▶  ".concat(label));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("b");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("b");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("ch");
            throw null;
        }
    }

    /**
     * Shows a filled star when the movie url is in the stored favorites set and a hollow star
     * otherwise. It reads both binding and movie, so it only works after onCreate has set them.
     */
    public final void updateFavoriteIcon() {
        MovieBinding movieBinding = this.binding;
        if (movieBinding != null) {
            Set favorites = BaseActivity.getStore().getFavorites();
            Channel channel = this.movie;
            if (channel != null) {
                movieBinding.favoriteButton.setText(favorites.contains(channel.url) ? "★" : "☆");
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("ch");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            throw null;
        }
    }
}
