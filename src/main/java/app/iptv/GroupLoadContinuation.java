/*
 * Resumes PlaylistRepository.loadCategory after a suspension: invokeSuspend records the value it
 * was resumed with, flags state, and calls loadCategory again with this object as its
 * continuation.
 */
package app.iptv;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GroupLoadContinuation extends ContinuationImpl {
   public Object input;
   public ChannelGroup group;
   public Object result;
   public int state;
   public final PlaylistRepository owner;

   public GroupLoadContinuation(PlaylistRepository owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // The sign bit marks this re-entry as a resumption rather than a fresh call.
      this.state |= Integer.MIN_VALUE;
      return owner.loadCategory(null, null, this);
   }
}
