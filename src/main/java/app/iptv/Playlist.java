/*
 * Immutable value describing one playlist source: an id, an optional display name, a url, an epg
 * value and two flags. Two instances are equal exactly when all six fields match, and hashCode and
 * toString are built from the same six fields.
 */
package app.iptv;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class Playlist {
   public final String id;
   public final String name;
   public final String url;
   public final String epg;
   public final boolean isProtected;
   public final boolean local;

   /**
    * id, url and epg are rejected when null; name is the only reference field left unchecked, so
    * it may be null, which equals and hashCode handle through areEqual and Objects.hashCode.
    */
   public Playlist(String id, String name, String url, String epg, boolean isProtected, boolean local) {
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(url, "url");
      Intrinsics.checkNotNullParameter(epg, "epg");
        this.id = id;
        this.name = name;
        this.url = url;
        this.epg = epg;
        this.isProtected = isProtected;
        this.local = local;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Playlist)) {
         return false;
      } else {
         Playlist that = (Playlist)other;
         if (!Intrinsics.areEqual(this.id, that.id)) {
            return false;
         } else if (!Intrinsics.areEqual(this.name, that.name)) {
            return false;
         } else if (!Intrinsics.areEqual(this.url, that.url)) {
            return false;
         } else if (!Intrinsics.areEqual(this.epg, that.epg)) {
            return false;
         } else if (this.isProtected != that.isProtected) {
            return false;
         } else {
            return this.local == that.local;
         }
      }
   }

   @Override
   public int hashCode() {
      // Folds the fields in declaration order with multiplier 31; id is hashed directly because
      // the constructor rules out null.
      int idHash = this.id.hashCode() * 31;
      int nameHash = (idHash + Objects.hashCode(this.name)) * 31;
      int urlHash = (nameHash + Objects.hashCode(this.url)) * 31;
      // The booleans contribute 1231 for true and 1237 for false, so two playlists differing only
      // in local add 1231 versus 1237 in the last step and hash differently.
      return ((urlHash + Objects.hashCode(this.epg)) * 31 + (this.isProtected ? 1231 : 1237)) * 31 + (this.local ? 1231 : 1237);
   }

   @Override
   public String toString() {
      return "Playlist(id=" + this.id + ", name=" + this.name + ", url=" + this.url + ", epg=" + this.epg + ", isProtected=" + this.isProtected + ", local=" + this.local + ")";
   }
}
