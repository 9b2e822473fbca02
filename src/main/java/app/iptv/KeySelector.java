/*
 * Turns one object into a key, with kind choosing the rule: an Episode's season or episode, a
 * ChannelGroup's name, an IndexedValue's index, or a Channel's stream id with its url as the
 * fallback.
 */
package app.iptv;

import com.quanerix.tv.ui.ReorderActivity;
import kotlin.collections.IndexedValue;
import kotlin.jvm.internal.Intrinsics;

/**
 * kind is fixed at construction, so one instance always applies the same rule, and the object
 * passed to b must be of the type that kind expects or the cast throws ClassCastException.
 */
public final class KeySelector implements Z3.l_2 {
   public final int kind;

   public KeySelector(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object b(Object obj) {
      switch (kind) {
         case 0: {
            Episode item = (Episode) obj;
            Intrinsics.checkNotNullParameter(item, "it");
            return item.season;
         }
         case 1: {
            Episode item = (Episode) obj;
            Intrinsics.checkNotNullParameter(item, "it");
            return item.episode;
         }
         case 2: {
            ChannelGroup group = (ChannelGroup) obj;
            Intrinsics.checkNotNullParameter(group, "it");
            return group.name;
         }
         case 3: {
            IndexedValue indexed = (IndexedValue) obj;
            Intrinsics.checkNotNullParameter(indexed, "it");
            // getIndex returns an int, which is boxed to an Integer key.
            return indexed.getIndex();
         }
         case 4: {
            Channel channel = (Channel) obj;
            Intrinsics.checkNotNullParameter(channel, "it");
            // Example: a channel with streamId 42 is keyed as 42, while one with an empty streamId
            // is keyed by its url.
            CharSequence streamId = channel.streamId;
            // falls back to the url when no stream id is set
            return streamId.length() == 0 ? channel.url : streamId;
         }
         // Cases 5 and 6 read the same Episode fields as 0 and 1 but skip checkNotNullParameter,
         // so a null item fails on the field access instead.
         case 5:
            return ((Episode) obj).season;
         case 6:
            return ((Episode) obj).episode;
         case 7: {
            ChannelGroup group = (ChannelGroup) obj;
            // forces ReorderActivity class initialization
            int marker = ReorderActivity.classInitMarker;
            Intrinsics.checkNotNullParameter(group, "it");
            return group.name;
         }
         // Every kind outside 0 to 7, including negative ones, lands here and keys a Channel the
         // same way as case 4.
         default: {
            Channel channel = (Channel) obj;
            Intrinsics.checkNotNullParameter(channel, "c");
            String streamId = channel.streamId;
            return streamId.length() == 0 ? channel.url : streamId;
         }
      }
   }
}
