/*
 * Pairs a season number, an episode number and a title with the Channel that plays it. Equality
 * and hashing cover all four fields, so the channel's own equals and hashCode take part.
 */
package app.iptv;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class Episode {

    public final int season;
    public final int episode;

    public final String title;

    public final Channel channel;

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Episode)) {
            return false;
        }
        Episode episode = (Episode) obj;
        if (this.season != episode.season || this.episode != episode.episode || !Intrinsics.areEqual(this.title, episode.title) || !Intrinsics.areEqual(this.channel, episode.channel)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The fold order is season, episode, title, then channel, matching the order in which
        // equals compares them.
        return this.channel.hashCode() + (((this.season * 31) + this.episode) * 31 + Objects.hashCode(this.title)) * 31;
    }

    public String toString() {
        return "Episode(season=" + this.season + ", episode=" + this.episode + ", title=" + this.title + ", channel=" + this.channel + ")";
    }

    public Episode(int i, int i2, String str, Channel channel) {
        // Only title is null-checked; the channel reference is stored as given.
        Intrinsics.checkNotNullParameter(str, "title");
        this.season = i;
        this.episode = i2;
        this.title = str;
        this.channel = channel;
    }
}
