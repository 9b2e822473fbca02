/*
 * Parses a whole playlist from a reader into a PlaylistRepository. parse creates the group maps
 * and the Ref holders that PlaylistLineParser mutates, feeds it every line in order, closes the
 * reader whether or not parsing throws, and converts the live, movie and series maps into
 * ChannelGroup lists. The three regexes are shared with the line parser.
 */
package app.iptv;

import java.io.BufferedReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import kotlin.collections.MapsKt;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.internal.Ref;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.Regex;

public abstract class PlaylistParser {
   /**
    * Group 1 is the attribute name (word characters or hyphens) and group 2 the unquoted value,
    * which cannot itself contain a double quote.
    */
   public static final Regex attributePattern = new Regex("([\\w-]+)=\"([^\"]*)\"");
   /**
    * Anchored at the end, so the extension must close the path, optionally followed by a query
    * such as ?token=1.
    */
   public static final Regex videoFilePattern = new Regex("\\.(mp4|mkv|avi|mov|wmv|flv|m4v|webm)(\\?.*)?$");
   /**
    * Tested against group titles with case-insensitive Unicode matching, so the Cyrillic
    * alternative also matches in either case.
    */
   public static final Regex seriesNamePattern = new Regex(Pattern.compile("(series|serije|serija|serie|dizi|сериј|tv show)", Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE));

   public static PlaylistRepository parse(BufferedReader reader) {
      LinkedHashMap liveGroups = new LinkedHashMap();
      LinkedHashMap seriesGroups = new LinkedHashMap();
      LinkedHashMap movieGroups = new LinkedHashMap();
      Ref.ObjectRef channelName = new Ref.ObjectRef();

      channelName.element = "";
      Ref.ObjectRef attributes = new Ref.ObjectRef();

      attributes.element = MapsKt.emptyMap();
      Ref.ObjectRef groupTitle = new Ref.ObjectRef();

      groupTitle.element = "";
      Ref.ObjectRef userAgent = new Ref.ObjectRef();

      userAgent.element = "";
      Ref.ObjectRef referrer = new Ref.ObjectRef();

      referrer.element = "";

      // entryOpen starts false, so url lines before the first #EXTINF take the bare-url path.
      Ref.BooleanRef entryOpen = new Ref.BooleanRef();

      PlaylistLineParser lineParser = new PlaylistLineParser(channelName, attributes, entryOpen,
              groupTitle, userAgent, referrer, liveGroups, seriesGroups, movieGroups);

      try {
         Sequence lines = TextStreamsKt.lineSequence(reader);
         // constrainOnce makes the sequence throw if iterated a second time, since its lines are
         // consumed from the reader.
         Iterator iterator = SequencesKt.constrainOnce(lines).iterator();

         while (iterator.hasNext()) {
            Object line = iterator.next();
            lineParser.b(line);
         }
      } catch (Throwable error) {
         try {
            throw error;
         } finally {
            CloseableKt.closeFinally(reader, error);
         }
      }

      CloseableKt.closeFinally(reader, null);
      // The arguments are passed in the order live, movie, series, which differs from the order in
      // which the maps were declared.
      return new PlaylistRepository(toGroupList(liveGroups), toGroupList(movieGroups), toGroupList(seriesGroups), null);
   }

   /**
    * Keeps map iteration order, so groups come out in the order their first channel was seen; an
    * empty map yields an empty list.
    */
   public static final ArrayList toGroupList(java.util.LinkedHashMap groups) {
      ArrayList result = new ArrayList(groups.size());
      Iterator entries = groups.entrySet().iterator();

      while (entries.hasNext()) {
         java.util.Map.Entry entry = (java.util.Map.Entry) entries.next();
         String key = (String) entry.getKey();
         java.util.List value = (List) entry.getValue();
         result.add(new ChannelGroup(key, value));
      }
      return result;
   }
}
