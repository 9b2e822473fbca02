/*
 * Search box watcher for BrowseActivity that acts only after each edit, scheduling a category
 * reload on the activity's main handler.
 */
package app.ui;

import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;

import com.quanerix.tv.ui.BrowseActivity;

public final class SearchTextWatcher implements TextWatcher {

    public final BrowseActivity activity;

    public SearchTextWatcher(BrowseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Debounces the search: reloads items 300 ms after the last change.
        BrowseActivity activity = this.activity;
        Handler mainHandler = activity.mainHandler;
        Object obj = BrowseActivity.tokenSecond;
        // Removing callbacks by the shared tokenSecond token cancels any pending reload. Typing
        // three characters quickly therefore triggers one reload, 300 ms after the last character,
        // not three.
        mainHandler.removeCallbacksAndMessages(obj);
        FocusOrRefreshTask task = new FocusOrRefreshTask(activity, 1);
        // postAtTime takes a time on the uptimeMillis clock that the handler uses. The task is
        // tagged with the same token, so the next edit can cancel it.
        activity.mainHandler.postAtTime(task, obj, SystemClock.uptimeMillis() + 300);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

}
