/*
 * Suspension state for AppState.downloadAndInstall, keeping the updater, activity, dialog and
 * target file across suspensions. invokeSuspend stores the resume value, sets the top bit of state
 * and re-enters downloadAndInstall with null arguments and itself.
 */
package app.ui;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;
import java.io.File;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FileDownloadContinuation extends ContinuationImpl {
    public AppState updater;
    public Activity activity;
    public AlertDialog dialog;
    public File file;
    public Object result;
    public int state;
    public final AppState this$0;

    public FileDownloadContinuation(AppState appState, ContinuationImpl completion) {
        super(completion);
        this.this$0 = appState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.this$0.downloadAndInstall(null, null, this);
    }
}
