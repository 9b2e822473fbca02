/*
 * Resume point for PlaylistRepository.getRecentItems; invokeSuspend saves the value it receives,
 * sets the top bit of state, and calls getRecentItems again with this continuation.
 */
package app.iptv;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {
   public PlaylistRepository playlist;
   public Object result;
   public int state;
   public final PlaylistRepository owner;

   public RefreshContinuation(PlaylistRepository owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.state |= Integer.MIN_VALUE;
      return owner.getRecentItems(this);
   }
}
