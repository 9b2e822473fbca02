package app.ui;

import app.iptv.Channel;

public final class ResumableLoadCall extends T3.c_2 {
    public Channel item;
    public Object result;
    public int state;
    public final ProgramCache owner;

    public ResumableLoadCall(ProgramCache programCache, T3.c_2 completion) {
        super(completion);
        owner = programCache;
    }

    @Override
    public final Object j(Object obj) {
        result = obj;
        // The high bit marks that the call resumes from a suspension, not a new start, before
        // control goes back into loadPrograms.
        state |= Integer.MIN_VALUE;
        return owner.loadPrograms(null, this);
    }
}
