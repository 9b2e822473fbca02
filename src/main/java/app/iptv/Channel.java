/*
 * Immutable record of one playlist entry, holding its URL, display fields, identifiers and series
 * position. Every constructor ends in the fifteen-argument one, which null-checks each string and
 * the type before assigning, so those fields are never null. equals, hashCode and toString cover
 * all fifteen fields, so two channels with the same values compare equal and hash alike.
 */
package app.iptv;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class Channel {

    public final String name;
    public final String url;

    public final String logo;

    public final String group;
    public final ChannelType type;

    public final String tvgId;

    public final String userAgent;
    public final String referrer;
    public final String streamId;

    public final int archiveDays;
    public final long added;
    public final String tmdb;

    public final String show;

    public final int season;

    public final int episode;

    // Bits of i6 mark the optional arguments that fall back to their defaults
    public Channel(String str, String str2, String str3, String str4, ChannelType channelType, String str5, String str6, String str7, String str8, int i, long j3, String str9, String str10, int i2, int i5, int i6) {
        // Each masked value is replaced before the primary constructor's null checks run, so a
        // caller may pass null for any masked argument. For example, i6 = 32 | 64 turns tvgId and
        // userAgent into "" while str7 onward keep the passed values. Bits 1 to 16 are never
        // tested, so the first five arguments always pass through unchanged.
        this(str, str2, str3, str4, channelType, (i6 & 32) != 0 ? "" : str5, (i6 & 64) != 0 ? "" : str6, (i6 & 128) != 0 ? "" : str7, (i6 & 256) != 0 ? "" : str8, (i6 & 512) != 0 ? 0 : i, (i6 & 1024) != 0 ? 0L : j3, (i6 & 2048) != 0 ? "" : str9, (i6 & 4096) != 0 ? "" : str10, (i6 & 8192) != 0 ? 0 : i2, (i6 & 16384) != 0 ? 0 : i5);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Channel)) {
            return false;
        }
        Channel channel = (Channel) obj;
        // Strings are compared with null-tolerant equality, and type, the ints and the long with
        // ==. A field added to the class must be added here and in hashCode, in the same order, to
        // keep the two consistent.
        if (Intrinsics.areEqual(this.name, channel.name) && Intrinsics.areEqual(this.url, channel.url) && Intrinsics.areEqual(this.logo, channel.logo) && Intrinsics.areEqual(this.group, channel.group) && this.type == channel.type && Intrinsics.areEqual(this.tvgId, channel.tvgId) && Intrinsics.areEqual(this.userAgent, channel.userAgent) && Intrinsics.areEqual(this.referrer, channel.referrer) && Intrinsics.areEqual(this.streamId, channel.streamId) && this.archiveDays == channel.archiveDays && this.added == channel.added && Intrinsics.areEqual(this.tmdb, channel.tmdb) && Intrinsics.areEqual(this.show, channel.show) && this.season == channel.season && this.episode == channel.episode) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Uses the 31-multiplier fold over the fields equals compares. name is dereferenced
        // directly because the constructor guarantees it is non-null; the others go through
        // Objects.hashCode.
        int iN = ((((this.name.hashCode() * 31 + Objects.hashCode(this.url)) * 31 + Objects.hashCode(this.logo)) * 31 + Objects.hashCode(this.group)) * 31 + this.type.hashCode()) * 31;
        int iN2 = (((((iN + Objects.hashCode(this.tvgId)) * 31 + Objects.hashCode(this.userAgent)) * 31 + Objects.hashCode(this.referrer)) * 31 + Objects.hashCode(this.streamId)) * 31 + this.archiveDays) * 31;
        // The long is reduced to an int by xoring its high and low 32-bit halves. For example,
        // added = (1L << 32) | 5 contributes 1 ^ 5 = 4.
        long j3 = this.added;
        return (((((iN2 + ((int) (j3 ^ (j3 >>> 32)))) * 31 + Objects.hashCode(this.tmdb)) * 31 + Objects.hashCode(this.show)) * 31 + this.season) * 31) + this.episode;
    }

    public final String toString() {
        return "Channel(name=" + this.name + ", url=" + this.url + ", logo=" + this.logo + ", group=" + this.group + ", type=" + this.type + ", tvgId=" + this.tvgId + ", userAgent=" + this.userAgent + ", referrer=" + this.referrer + ", streamId=" + this.streamId + ", archiveDays=" + this.archiveDays + ", added=" + this.added + ", tmdb=" + this.tmdb + ", show=" + this.show + ", season=" + this.season + ", episode=" + this.episode + ")";
    }

    public Channel(String str, String str2, String str3, String str4, ChannelType channelType, String str5, String str6, String str7, String str8, int i, long j3, String str9, String str10, int i2, int i5) {
        // The checks run before any assignment, so a null argument throws before any field is set.
        // The four numeric fields are primitives and need no check.
        Intrinsics.checkNotNullParameter(str, "name");
        Intrinsics.checkNotNullParameter(str2, "url");
        Intrinsics.checkNotNullParameter(str3, "logo");
        Intrinsics.checkNotNullParameter(str4, "group");
        Intrinsics.checkNotNullParameter(channelType, "type");
        Intrinsics.checkNotNullParameter(str5, "tvgId");
        Intrinsics.checkNotNullParameter(str6, "userAgent");
        Intrinsics.checkNotNullParameter(str7, "referrer");
        Intrinsics.checkNotNullParameter(str8, "streamId");
        Intrinsics.checkNotNullParameter(str9, "tmdb");
        Intrinsics.checkNotNullParameter(str10, "show");
        this.name = str;
        this.url = str2;
        this.logo = str3;
        this.group = str4;
        this.type = channelType;
        this.tvgId = str5;
        this.userAgent = str6;
        this.referrer = str7;
        this.streamId = str8;
        this.archiveDays = i;
        this.added = j3;
        this.tmdb = str9;
        this.show = str10;
        this.season = i2;
        this.episode = i5;
    }

    /** A channel with only name, url, logo, group and type; the other fields default (the Kotlin constructor's defaults). */
    public Channel(String name, String url, String logo, String group, ChannelType type) {
        // Every optional bit from 32 to 16384 is set, so each null and zero passed here is
        // replaced by "" or 0 before it reaches the null checks.
        this(name, url, logo, group, type, null, null, null, null, 0, 0L, null, null, 0, 0, 32 | 64 | 128 | 256 | 512 | 1024 | 2048 | 4096 | 8192 | 16384);
    }
}
