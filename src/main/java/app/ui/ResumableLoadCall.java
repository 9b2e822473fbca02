/*
 * Carries one loadPrograms call's item and its completion. When resumed, it stores the outcome and
 * calls ProgramCache.loadPrograms again with itself.
 */
package app.ui;

import app.iptv.Channel;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableLoadCall extends ContinuationImpl {
    public Channel item;
    public Object result;
    public int state;
    public final ProgramCache owner;

    public ResumableLoadCall(ProgramCache programCache, ContinuationImpl completion) {
        super(completion);
        owner = programCache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Sets the sign bit of state before re-entering.
        state |= Integer.MIN_VALUE;
        return owner.loadPrograms(null, this);
    }
}
