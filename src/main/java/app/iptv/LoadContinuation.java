package app.iptv;

import T3.c_2;

public final class LoadContinuation extends c_2 {
   public StreamItem playlist;
   public Object result;
   public int state;
   public final PlaylistRepository owner;

   public LoadContinuation(PlaylistRepository owner, c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object j(Object $result) {
      this.result = $result;
      // Setting the sign bit marks this as a resumed call so fillEpisodes continues from its saved
      // state instead of starting over.
      this.state |= Integer.MIN_VALUE;
      return owner.fillEpisodes(null, this);
   }
}
