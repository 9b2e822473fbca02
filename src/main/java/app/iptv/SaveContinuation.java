package app.iptv;

import T3.c_2;

public final class SaveContinuation extends c_2 {
   public Object result;
   public int state;
   public final PlaylistRepository owner;

   public SaveContinuation(PlaylistRepository owner, c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object j(Object $result) {
      this.result = $result;
      // The sign bit tells getPreviewList it is resuming from saved state.
      this.state |= Integer.MIN_VALUE;
      return owner.getPreviewList(this);
   }
}
