package app.iptv;

import T3.c_2;

public final class GroupLoadContinuation extends c_2 {
   public Object input;
   public ChannelGroup group;
   public Object result;
   public int state;
   public final PlaylistRepository owner;

   public GroupLoadContinuation(PlaylistRepository owner, c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object j(Object $result) {
      this.result = $result;
      // The sign bit tells loadCategory it is being resumed rather than called fresh.
      this.state |= Integer.MIN_VALUE;
      return owner.loadCategory(null, null, this);
   }
}
