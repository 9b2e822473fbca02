/*
 * Handles one line of an M3U-style playlist per call, keeping parser state in shared Ref holders
 * so that successive calls build entries across lines. An #EXTINF line opens an entry with its
 * title and quoted attributes, and #EXTGRP and #EXTVLCOPT lines set a group, user agent or
 * referrer. The next line not starting with # is taken as the stream url that closes the entry: it
 * is classified as live, movie or series, wrapped in a Channel, appended to the matching group
 * map, and then the state is reset. Lines must arrive in file order.
 */
package app.iptv;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.sequences.Sequence;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

/**
 * The Ref holders and group maps are created by PlaylistParser.parse, which reads the maps once
 * every line has been fed through b.
 */
public final class PlaylistLineParser implements Z3.l_2 {
   public final Ref.ObjectRef channelName;
   public final Ref.ObjectRef attributes;
   public final Ref.BooleanRef entryOpen;
   public final Ref.ObjectRef groupTitle;
   public final Ref.ObjectRef userAgent;
   public final Ref.ObjectRef referrer;
   public final java.util.LinkedHashMap liveGroups;
   public final java.util.LinkedHashMap seriesGroups;
   public final java.util.LinkedHashMap movieGroups;

   public PlaylistLineParser(Ref.ObjectRef channelName, Ref.ObjectRef attributes, Ref.BooleanRef entryOpen, Ref.ObjectRef groupTitle, Ref.ObjectRef userAgent, Ref.ObjectRef referrer, java.util.LinkedHashMap liveGroups, java.util.LinkedHashMap seriesGroups, java.util.LinkedHashMap movieGroups) {
      this.channelName = channelName;
      this.attributes = attributes;
      this.entryOpen = entryOpen;
      this.groupTitle = groupTitle;
      this.userAgent = userAgent;
      this.referrer = referrer;
      this.liveGroups = liveGroups;
      this.seriesGroups = seriesGroups;
      this.movieGroups = movieGroups;
   }

   @Override
   public final Object b(Object var) {
      String raw = (String) var;

      Intrinsics.checkNotNullParameter(raw, "raw");
      // Whitespace is trimmed first, so blank lines are skipped and the prefix checks see a tag at
      // the start.
      String line = StringsKt.trim(raw).toString();
      if (line.length() != 0) {

      // Tag prefixes are matched case-insensitively, so #extinf is handled the same way.
      boolean matched = StringsKt.startsWith(line, "#EXTINF", true);

      if (matched) {
         // commas inside quoted attribute values do not end the attribute part
         boolean inQuotes = false;
         int i = 0;
         int len = line.length();

         // comma ends as the index of the first comma outside double quotes, or -1. Example: in
         // #EXTINF:-1 tvg-name="A,B",News the comma inside the quotes is passed over, metaPart
         // runs up to the comma before News, and the title is News.
         int comma;
         while (true) {
            if (i >= len) {
               comma = -1;
               break;
            }

            char ch = line.charAt(i);
            if (ch == '"') {
               inQuotes = !inQuotes;
            } else if (ch == ',' && !inQuotes) {
               comma = i;
               break;
            }
            i++;
         }

         String part;
         String metaPart;

         if (comma >= 0) {
            part = line.substring(0, comma);
            Intrinsics.checkNotNullExpressionValue(part, "substring(...)");
            metaPart = part;
         } else {
            // Without such a comma, the whole line is searched for attributes and the title stays
            // empty.
            metaPart = line;
         }

         String title = "";
         if (comma >= 0) {
            part = line.substring(comma + 1);
            Intrinsics.checkNotNullExpressionValue(part, "substring(...)");
            title = StringsKt.trim(part).toString();
         }

         this.channelName.element = title;
         // Keys are lower-cased with Locale.ROOT so lookups such as tvg-name match whatever case
         // the file uses; a repeated key keeps its last value.
         Sequence matches = PlaylistParser.attributePattern.findAll(metaPart, 0);

         Map attrs = new LinkedHashMap();
         Iterator iterator = matches.iterator();

         while (iterator.hasNext()) {
            MatchResult match = (MatchResult)iterator.next();
            String key = match.getGroupValues().get(1).toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(key, "toLowerCase(...)");
            attrs.put(key, match.getGroupValues().get(2));
         }

         this.attributes.element = attrs;
         // An empty title falls back to tvg-name, or to the empty string if that attribute is
         // absent.
         if (((CharSequence)this.channelName.element).length() == 0) {
            String tvgName = (String)((Map)this.attributes.element).get("tvg-name");
            if (tvgName == null) {
               tvgName = "";
            }

            this.channelName.element = tvgName;
         }

         // A second #EXTINF before any url line replaces the title and attributes, but group, user
         // agent and referrer from earlier tag lines are kept.
         this.entryOpen.element = true;
      } else {
         matched = StringsKt.startsWith(line, "#EXTGRP:", true);

         if (matched) {
            // 8 is the length of #EXTGRP:, so rest is everything after the tag.
            String rest = line.substring(8);
            Intrinsics.checkNotNullExpressionValue(rest, "substring(...)");
            this.groupTitle.element = StringsKt.trim(rest).toString();
         } else {
            matched = StringsKt.startsWith(line, "#EXTVLCOPT:", true);

            if (matched) {
               String rest = line.substring(11);
               Intrinsics.checkNotNullExpressionValue(rest, "substring(...)");

               String vlcOpt = StringsKt.trim(rest).toString();
               // Only the user agent and referrer options are kept, each as the text after its
               // first '=', e.g. http-user-agent=Foo/1.0 gives Foo/1.0; any other option is
               // ignored.
               if (StringsKt.startsWith(vlcOpt, "http-user-agent=", true)) {
                  this.userAgent.element = StringsKt.substringAfter(vlcOpt, '=', vlcOpt);
               } else if (StringsKt.startsWith(vlcOpt, "http-referrer=", true)) {
                  this.referrer.element = StringsKt.substringAfter(vlcOpt, '=', vlcOpt);
               }
            } else if (!StringsKt.startsWith(line, "#", false)) {

               if (this.entryOpen.element) {
                  // A group-title attribute wins over an #EXTGRP value, and a blank result becomes
                  // Ostalo.
                  String rawGroup = (String)((Map)this.attributes.element).get("group-title");
                  if (rawGroup == null) {
                     rawGroup = (String)this.groupTitle.element;
                  }

                  String groupTitle = StringsKt.trim(rawGroup).toString();
                  if (groupTitle.length() == 0) {
                     groupTitle = "Ostalo";
                  }

                  // The type is decided on the lower-cased url: /series/ gives SERIES, then
                  // /movie/ or /movies/ gives MOVIE; otherwise a video file extension means SERIES
                  // if the group title matches seriesNamePattern, else MOVIE, and everything else
                  // is LIVE. Example: a url ending in show.mkv in group Serije HD becomes SERIES.
                  String lowerLine = line.toLowerCase(Locale.ROOT);
                  Intrinsics.checkNotNullExpressionValue(lowerLine, "toLowerCase(...)");
                  ChannelType channelType;

                  if (!StringsKt.contains(lowerLine, "/series/", false)) {
                     if (!StringsKt.contains(lowerLine, "/movie/", false) && !StringsKt.contains(lowerLine, "/movies/", false)) {
                        Regex pattern = PlaylistParser.videoFilePattern;
                        if (pattern.containsMatchIn(lowerLine)) {
                           pattern = PlaylistParser.seriesNamePattern;
                           if (pattern.containsMatchIn(groupTitle)) {
                              channelType = ChannelType.SERIES;
                           } else {
                              channelType = ChannelType.MOVIE;
                           }
                        } else {
                           channelType = ChannelType.LIVE;
                        }
                     } else {
                        channelType = ChannelType.MOVIE;
                     }
                  } else {
                     channelType = ChannelType.SERIES;
                  }

                  CharSequence currentName = (CharSequence)this.channelName.element;
                  // An entry that still has no name falls back to
                  // LocalizedStrings.translate("Kanal").
                  String name = (String)(currentName.length() == 0 ? app.i18n.LocalizedStrings.translate("Kanal") : currentName);

                  String tvgLogo = (String)((Map)this.attributes.element).get("tvg-logo");
                  String logoUrl = tvgLogo;
                  if (tvgLogo == null) {
                     logoUrl = "";
                  }

                  String tvgId = (String)((Map)this.attributes.element).get("tvg-id");
                  String epgId = tvgId;
                  if (tvgId == null) {
                     epgId = "";
                  }

                  // Missing tvg-logo and tvg-id become empty strings, and the url line itself is
                  // stored as the channel url.
                  Channel channel = new Channel(name, line, logoUrl, groupTitle, channelType, epgId, (String)this.userAgent.element, (String)this.referrer.element, null, 0, 0L, null, null, 0, 0, 32512);
                  java.util.LinkedHashMap targetGroups;
                  // Ordinals follow the ChannelType declaration order: LIVE, MOVIE, SERIES.
                  switch (channelType.ordinal()) {
                     case 0:
                        targetGroups = this.liveGroups;
                        break;
                     case 1:
                        targetGroups = this.movieGroups;
                        break;
                     case 2:
                        targetGroups = this.seriesGroups;
                        break;
                     default:
                        throw new NoWhenBranchMatchedException();
                  }

                  // Groups are created on first use; LinkedHashMap keeps them in first-seen order,
                  // and each list keeps its channels in file order.
                  java.util.Map map = targetGroups;
                  java.util.List list = (List)map.get(groupTitle);
                  if (list == null) {
                     list = (List)(new ArrayList());
                     map.put(groupTitle, list);
                  }

                  list.add(channel);
                  // Resetting all per-entry state here keeps attributes, #EXTGRP and #EXTVLCOPT
                  // values from leaking into the next entry.
                  this.entryOpen.element = false;
                  this.channelName.element = "";
                  this.attributes.element = MapsKt.emptyMap();
                  this.groupTitle.element = "";
                  this.userAgent.element = "";
                  this.referrer.element = "";
               } else if (StringsKt.contains(line, "://", false)) {
                  java.util.Map map = (Map)this.liveGroups;
                  java.util.List list = (List)map.get("Ostalo");
                  if (list == null) {
                     list = (List)(new ArrayList());
                     map.put("Ostalo", list);
                  }

                  String namex = StringsKt.substringAfterLast(line, '/', line);
                  ChannelType liveType = ChannelType.LIVE;
                  list.add(new Channel(namex, line, "", "Ostalo", liveType, null, null, null, null, 0, 0L, null, null, 0, 0, 32736));
               }
            }
         }
      }

   }
      // The return value carries nothing; the results are the changes to the shared state and
      // maps.
      return Unit.INSTANCE;
   }
}
