/*
 * Lists SettingsActivity's SettingsItem rows with one text-row layout. Each row shows a title, a
 * subtitle and a value that is hidden when empty. Each row gets a ScaleFocusListener built with
 * 1.04, and its clicks go to a NavigationClickListener holding this adapter and the holder.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.quanerix.tv.ui.SettingsActivity;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * The settings adapter.
 */
public final class SettingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final SettingsActivity activity;
    /**
     * Declared as Object but cast to List in both getItemCount and onBindViewHolder, so anything
     * else assigned here fails on the next count or bind.
     */
    public Object items;

    public SettingsAdapter(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
        this.items = CollectionsKt.emptyList();
    }

    @Override
    public final int getItemCount() {
        return ((List) this.items).size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        TextRowViewHolder textRowViewHolder = (TextRowViewHolder) viewHolder;
        SettingsItem settingsItem = (SettingsItem) ((List) this.items).get(i);
        textRowViewHolder.primaryText.setText(settingsItem.title);
        textRowViewHolder.secondaryText.setText(settingsItem.subtitle);
        TextView tertiaryText = textRowViewHolder.tertiaryText;
        tertiaryText.setText(settingsItem.value);
        // An empty value is set to GONE rather than left blank, so it takes no space in the row.
        tertiaryText.setVisibility(settingsItem.value.length() == 0 ? 8 : 0);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        SettingsActivity settingsActivity = this.activity;
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params and leaves attaching it to RecyclerView.
        View view = settingsActivity.getLayoutInflater().inflate(2131558483, viewGroup, false);
        Intrinsics.checkNotNull(view);
        TextRowViewHolder textRowViewHolder = new TextRowViewHolder(view);
        view.setOnClickListener(new NavigationClickListener(this, 3, textRowViewHolder));
        view.setOnFocusChangeListener(new ScaleFocusListener(1.04f));
        return textRowViewHolder;
    }
}
