/*
 * Handles buttons on the subscription screen, chosen by kind. Kind 0 starts a subscription check,
 * kind 2 closes only this activity, and kind 1 and any other kind close the whole task with
 * finishAffinity.
 */
package app.ui;

import android.view.View;

import app.databinding.ListBinding;

import com.quanerix.tv.ui.SubscriptionActivity;

/**
 * A click listener adapter.
 */
public final class SubscriptionClickListener implements View.OnClickListener {
    public final int kind;
    public final SubscriptionActivity activity;

    public SubscriptionClickListener(SubscriptionActivity subscriptionactivity, int kind) {
        this.kind = kind;
        this.activity = subscriptionactivity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                SubscriptionActivity this_ = activity;
                ListBinding listBinding = this_.binding;
                // Kind 0 needs the binding to be set; otherwise this branch ends by throwing.
                if (listBinding == null) {
                    a4.g_2.h("b");
                    throw null;
                }
                // The check button is disabled before SubscriptionCheckTask is launched, so
                // another tap cannot start a second check; nothing here enables it again.
                listBinding.checkButton.setEnabled(false);
                i4.w_2.p(androidx.lifecycle.L_2.c(this_), null, new SubscriptionCheckTask(this_, null), 3);
                return;
            }
            case 1: {
                activity.finishAffinity();
                return;
            }
            case 2: {
                activity.finish();
                return;
            }
            default: {
                activity.finishAffinity();
                return;
            }
        }
    }
}
