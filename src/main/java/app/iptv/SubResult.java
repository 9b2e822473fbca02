/*
 * Immutable value holder for a file id, a language, a name, a download count and three flags, with
 * field-by-field equality, hashing and toString.
 */
package app.iptv;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class SubResult {
  public final long fileId;
  public final String lang;
  public final String name;
  public final int downloads;
  public final boolean hashMatch;
  public final boolean machine;
  public final boolean hi;

  public SubResult(long j, String str, String str2, int i, boolean z, boolean z2, boolean z3) {
    this.fileId = j;
    this.lang = str;
    this.name = str2;
    this.downloads = i;
    this.hashMatch = z;
    this.machine = z2;
    this.hi = z3;
  }

  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof SubResult)) {
      return false;
    }
    SubResult subResult = (SubResult) obj;
    return this.fileId == subResult.fileId && Intrinsics.areEqual(this.lang, subResult.lang) && Intrinsics.areEqual(this.name, subResult.name) && this.downloads == subResult.downloads && this.hashMatch == subResult.hashMatch && this.machine == subResult.machine && this.hi == subResult.hi;
  }

  /**
   * Uses the 31-multiplier chain. fileId is folded as its high XOR low 32 bits, both strings go
   * through null-safe Objects.hashCode, downloads is added as is, and each flag adds 1231 or 1237.
   * Either string field may therefore be null without failing.
   */
  public final int hashCode() {
    long j = this.fileId;
    return ((((((((int) (j ^ (j >>> 32))) * 31 + Objects.hashCode(this.lang)) * 31 + Objects.hashCode(this.name)) * 31 + this.downloads) * 31 + (this.hashMatch ? 1231 : 1237)) * 31 + (this.machine ? 1231 : 1237)) * 31) + (this.hi ? 1231 : 1237);
  }

  public final String toString() {
    return "SubResult(fileId=" + this.fileId + ", lang=" + this.lang + ", name=" + this.name + ", downloads=" + this.downloads + ", hashMatch=" + this.hashMatch + ", machine=" + this.machine + ", hi=" + this.hi + ")";
  }
}
