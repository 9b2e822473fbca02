/*
 * Suspension state for ChannelSync.refreshChannels. On resume, invokeSuspend stores the result,
 * sets the top bit of state and calls refreshChannels again with itself.
 */
package app.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChannelRefreshContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final ChannelSync this$0;

    public ChannelRefreshContinuation(ChannelSync channelSync, ContinuationImpl completion) {
        super(completion);
        this.this$0 = channelSync;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.this$0.refreshChannels(this);
    }
}
