/*
 * Suspension state for AppState.promptForUpdate, keeping the updater, the activity and the last
 * resume result across suspensions.
 */
package app.ui;

import android.app.Activity;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AutoUpdateContinuation extends ContinuationImpl {
    public AppState updater;
    public Activity activity;
    public Object result;
    public int state;
    public final AppState this$0;

    public AutoUpdateContinuation(AppState appState, ContinuationImpl completion) {
        super(completion);
        this.this$0 = appState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of state while keeping the low bits, then re-enters promptForUpdate
        // with this object.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.promptForUpdate(null, this);
    }
}
