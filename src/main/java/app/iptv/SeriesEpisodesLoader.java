/*
 * Fetches one series' details with get_series_info and turns every episode into a playable
 * Episode, as a coroutine body. It first derives a numeric TMDB id that all episodes share. It
 * then gathers episode objects from an episodes field that may be either an object of seasons or
 * an array of season arrays. For each episode it builds a direct stream URL from the client's host
 * and credentials. The episodes come back sorted by two KeySelector keys, and create and invoke
 * rebuild the loader with the same client and series and run it.
 */
package app.iptv;

import coroutines.SuspendBlock;
import app.i18n.LocalizedStrings;
import java.util.ArrayList;
import java.util.Iterator;
import json.JsonLookup;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.comparisons.ComparisonsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import org.json.JSONArray;
import org.json.JSONObject;

public final class SeriesEpisodesLoader extends SuspendBlock implements Function2 {
    public final StreamItem $series;
    public final XtreamClient this$0;

    public SeriesEpisodesLoader(XtreamClient client, StreamItem series, Continuation completion) {
        super(completion);
        this.this$0 = client;
        this.$series = series;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return new SeriesEpisodesLoader(this.this$0, this.$series, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        CoroutineScope scope = (CoroutineScope) coroutineScope;
        return ((SeriesEpisodesLoader) create((Continuation) continuation, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        try {
            ResultKt.throwOnFailure($result);
            StreamItem streamItem = this.$series;
            String seriesId = streamItem.id;
            Pair[] params = {new Pair("series_id", seriesId)};
            XtreamClient xtreamClient = this.this$0;
            JSONObject json = new JSONObject(xtreamClient.callApi("get_series_info", params));
            JSONObject info = json.optJSONObject("info");
            String tmdbId;
            // optString never returns null, so the null check matters only when the info block is
            // missing. An empty tmdb value falls back to tmdb_id.
            if (info != null && (tmdbId = info.optString("tmdb")) != null) {
                if (tmdbId.length() == 0) {
                    tmdbId = info.optString("tmdb_id");
                }
            } else {
                tmdbId = null;
            }
            if (tmdbId == null) {
                tmdbId = "";
            }
            // Only a purely numeric TMDB id is kept.
            for (int i = 0; i < tmdbId.length(); i++) {
                if (!Character.isDigit(tmdbId.charAt(i))) {
                    tmdbId = null;
                    break;
                }
            }
            // Any non-digit turns the id into an empty string: "12345" stays, while "tt123"
            // becomes "". An empty id passes the loop unchanged.
            if (tmdbId == null) {
                tmdbId = "";
            }
            Object episodesObj = json.opt("episodes");
            Iterable seasonArrays;
            if (episodesObj instanceof JSONObject) {
                Iterator<String> keys = ((JSONObject) episodesObj).keys();
                JSONObject seasonsObj = (JSONObject) episodesObj;
                // For an object, each key is passed through JsonLookup on that object, and null
                // results are dropped.
                seasonArrays = SequencesKt.toList(SequencesKt.mapNotNull(SequencesKt.asSequence(keys), new JsonLookup(seasonsObj, 2)));
            } else if (episodesObj instanceof JSONArray) {
                JSONArray seasonsArr = (JSONArray) episodesObj;
                IntRange indices = RangesKt.until(0, seasonsArr.length());
                ArrayList arrays = new ArrayList();
                Iterator iterator = indices.iterator();
                while (iterator.hasNext()) {
                    // optJSONArray lets an entry that is not an array be skipped instead of
                    // failing.
                    JSONArray seasonArr = seasonsArr.optJSONArray(((IntIterator) iterator).nextInt());
                    if (seasonArr != null) {
                        arrays.add(seasonArr);
                    }
                }
                seasonArrays = arrays;
            } else {
                // Any other type, including a missing field, yields no episodes.
                seasonArrays = CollectionsKt.emptyList();
            }
            ArrayList episodeObjs = new ArrayList();
            for (JSONArray seasonArr : (Iterable<JSONArray>) seasonArrays) {
                IntRange indices = RangesKt.until(0, seasonArr.length());
                ArrayList seasonEpisodes = new ArrayList(CollectionsKt.collectionSizeOrDefault(indices, 10));
                Iterator iterator = indices.iterator();
                while (iterator.hasNext()) {
                    seasonEpisodes.add(seasonArr.getJSONObject(((IntIterator) iterator).nextInt()));
                }
                // All seasons are flattened into one list. getJSONObject throws on a non-object
                // episode and aborts the load.
                CollectionsKt.addAll(episodeObjs, seasonEpisodes);
            }
            ArrayList episodes = new ArrayList(CollectionsKt.collectionSizeOrDefault(episodeObjs, 10));
            for (JSONObject episodeJson : (ArrayList<JSONObject>) episodeObjs) {
                String ext = episodeJson.optString("container_extension");
                if (ext.length() == 0) {
                    // A missing container extension defaults to mp4.
                    ext = "mp4";
                }
                JSONObject episodeInfo = episodeJson.optJSONObject("info");
                String epCover;
                if (episodeInfo != null) {
                    epCover = episodeInfo.optString("movie_image");
                } else {
                    epCover = null;
                }
                if (epCover == null) {
                    epCover = "";
                }
                if (epCover.length() == 0) {
                    // An episode without its own image falls back to the series logo.
                    epCover = streamItem.logo;
                }
                // Missing season or episode numbers default to 1.
                int season = episodeJson.optInt("season", 1);
                int episodeNum = episodeJson.optInt("episode_num", 1);
                String title = StringsKt.trim((CharSequence) episodeJson.optString("title")).toString();
                String episodeId = episodeJson.optString("id");
                // The credentials sit in the URL path: id "77" with extension "mkv" gives host +
                // "/series/" + username + "/" + password + "/77.mkv".
                String url = xtreamClient.host + "/series/" + xtreamClient.username + "/" + xtreamClient.password + "/" + episodeId + "." + ext;
                Channel episodeChannel = new Channel(title, url, epCover, streamItem.group, ChannelType.SERIES, null, null, null, null, 0, 0L, tmdbId, streamItem.name, season, episodeNum, 2016);
                String fullTitle = episodeJson.optString("title");
                // The episode name is the text after the last " - " in the untrimmed title, so
                // "Show - S01E02 - Pilot" yields "Pilot". The 3 added to separator skips the
                // separator itself.
                int separator = StringsKt.lastIndexOf(fullTitle, " - ", StringsKt.getLastIndex(fullTitle), false);
                String episodeName;
                if (separator == -1) {
                    episodeName = "";
                } else {
                    episodeName = fullTitle.substring(3 + separator, fullTitle.length());
                }
                episodeName = StringsKt.trim((CharSequence) episodeName).toString();
                // With a name the label reads "E2 · Pilot". Without one, it uses the translated
                // format string filled with the episode number.
                String label = episodeName.length() == 0 ? LocalizedStrings.translateFormat("Epizoda %s", Integer.valueOf(episodeNum))
                        : "E" + episodeNum + " \u00b7 " + episodeName;
                episodes.add(new Episode(season, episodeNum, label, episodeChannel));
            }
            // Episodes are ordered by the first KeySelector, and ties are broken by the second.
            return CollectionsKt.sortedWith(episodes, ComparisonsKt.compareBy(new kotlin.jvm.functions.Function1[]{new KeySelector(5), new KeySelector(6)}));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
