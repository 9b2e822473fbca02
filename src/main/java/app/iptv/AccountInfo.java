/*
 * Immutable value holder for one account's details, compared, hashed and printed field by field,
 * so two instances with equal fields are interchangeable in sets or as map keys.
 */
package app.iptv;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class AccountInfo {
  public final String username;
  public final String status;
  public final long expires;
  public final String maxConnections;
  public final String activeConnections;
  public final boolean trial;

  public AccountInfo(String str, String str2, long j, String str3, String str4, boolean z) {
    this.username = str;
    this.status = str2;
    this.expires = j;
    this.maxConnections = str3;
    this.activeConnections = str4;
    this.trial = z;
  }

  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof AccountInfo)) {
      return false;
    }
    AccountInfo accountInfo = (AccountInfo) obj;
    return Intrinsics.areEqual(this.username, accountInfo.username) && Intrinsics.areEqual(this.status, accountInfo.status) && this.expires == accountInfo.expires && Intrinsics.areEqual(this.maxConnections, accountInfo.maxConnections) && Intrinsics.areEqual(this.activeConnections, accountInfo.activeConnections) && this.trial == accountInfo.trial;
  }

  /**
   * Combines the fields with the usual multiply-by-31 chain. The long is folded as its high 32
   * bits XOR its low 32 bits, and the boolean becomes 1231 or 1237, matching Long.hashCode and
   * Boolean.hashCode. username is hashed directly, so it must be non-null here, while the other
   * strings go through null-safe Objects.hashCode.
   */
  public final int hashCode() {
    long j = this.expires;
    return ((((this.username.hashCode() * 31 + Objects.hashCode(this.status)) * 31 + ((int) (j ^ (j >>> 32)))) * 31 + Objects.hashCode(this.maxConnections)) * 31 + Objects.hashCode(this.activeConnections)) * 31 + (this.trial ? 1231 : 1237);
  }

  public final String toString() {
    return "AccountInfo(username=" + this.username + ", status=" + this.status + ", expires=" + this.expires + ", maxConnections=" + this.maxConnections + ", activeConnections=" + this.activeConnections + ", trial=" + this.trial + ")";
  }
}
