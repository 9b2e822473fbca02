/*
 * Carries one fetchSubtitles call's intermediate values and its completion. When resumed, it
 * stores the outcome and calls fetchSubtitles again with itself.
 */
package app.ui;

import app.iptv.Channel;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableCall extends ContinuationImpl {
    public Object value;
    public Channel item;
    public String label;
    public Object result;
    public int state;
    public final SubtitleRepository owner;

    public ResumableCall(SubtitleRepository subtitleRepository, ContinuationImpl completion) {
        super(completion);
        owner = subtitleRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Sets the sign bit of state before re-entering fetchSubtitles.
        this.state |= Integer.MIN_VALUE;
        return owner.fetchSubtitles(null, this);
    }
}
