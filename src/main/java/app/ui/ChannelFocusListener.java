/*
 * Reacts to a row's focus change. Rows of one layout scale to 1.06 while focused and back to 1.0
 * when focus leaves, and gaining focus sends the row's adapter position to the adapter's onFocus
 * callback.
 */
package app.ui;

import android.view.View;

/**
 * A focus-change listener adapter.
 */
public final class ChannelFocusListener implements View.OnFocusChangeListener {
    public final ChannelAdapter adapter;
    public final ItemViewHolder holder;

    public ChannelFocusListener(ChannelAdapter adapter, ItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        ChannelAdapter channelAdapter = adapter;
        if (adapter.layoutRes == 2131558480) {
            float scale = hasFocus ? 1.06f : 1.0f;
            view.animate().scaleX(scale).scaleY(scale).setDuration(100L).start();
        }
        if (hasFocus) {
            int pos = holder.getBindingAdapterPosition();
            // A holder that is not bound has a negative position, and then nothing is sent.
            Integer safePos = pos >= 0 ? pos : null;
            if (safePos != null) {
                Z3.l_2 onFocus = channelAdapter.onFocus;
                if (onFocus != null) {
                    onFocus.b(Integer.valueOf(safePos.intValue()));
                }
            }
        }
    }
}
