package app.ui;

public final class ChannelRefreshContinuation extends T3.c_2 {
    public Object result;
    public int state;
    public final ChannelSync this$0;

    public ChannelRefreshContinuation(ChannelSync channelSync, T3.c_2 completion) {
        super(completion);
        this.this$0 = channelSync;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.this$0.refreshChannels(this);
    }
}
