/*
 * Continuation for PlaylistRepository.fillEpisodes: when resumed, invokeSuspend keeps the incoming
 * value in result, sets the high bit of state and re-enters fillEpisodes, passing itself.
 */
package app.iptv;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
   public StreamItem playlist;
   public Object result;
   public int state;
   public final PlaylistRepository owner;

   public LoadContinuation(PlaylistRepository owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.state |= Integer.MIN_VALUE;
      return owner.fillEpisodes(null, this);
   }
}
