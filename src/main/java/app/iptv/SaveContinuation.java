/*
 * Resumes PlaylistRepository.getPreviewList: invokeSuspend stores the resumed value, sets the high
 * bit of state, and calls getPreviewList with this continuation.
 */
package app.iptv;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveContinuation extends ContinuationImpl {
   public Object result;
   public int state;
   public final PlaylistRepository owner;

   public SaveContinuation(PlaylistRepository owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.state |= Integer.MIN_VALUE;
      return owner.getPreviewList(this);
   }
}
