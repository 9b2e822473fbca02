package app.ui;

import android.app.Activity;

public final class UpdateCheckContinuation extends T3.c_2 {
    public AppState updater;
    public Activity activity;
    public long timestamp;
    public Object result;
    public int state;
    public final AppState this$0;

    public UpdateCheckContinuation(AppState appState, T3.c_2 completion) {
        super(completion);
        this.this$0 = appState;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.this$0.checkForUpdate(null, this);
    }
}
