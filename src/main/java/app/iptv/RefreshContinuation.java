package app.iptv;

import T3.c_2;

public final class RefreshContinuation extends c_2 {
   public PlaylistRepository playlist;
   public Object result;
   public int state;
   public final PlaylistRepository owner;

   public RefreshContinuation(PlaylistRepository owner, c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object j(Object $result) {
      this.result = $result;
      // The sign bit tells getRecentItems it is resuming from saved state.
      this.state |= Integer.MIN_VALUE;
      return owner.getRecentItems(this);
   }
}
