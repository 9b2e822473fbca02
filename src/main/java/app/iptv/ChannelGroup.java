/*
 * Mutable named group of playlist items with an id and an expanded flag. The item list is stored
 * as passed and is not copied, so the caller and the group share it.
 */
package app.iptv;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ChannelGroup {

    public final String name;
    public final String id;

    public boolean expanded;

    public List items;

    public ChannelGroup(String str, List list) {
        // Defaults to an empty id, with expanded set to true.
        this(str, list, "", true);
    }

    public ChannelGroup(String str, List list, String str2, boolean z3) {
        Intrinsics.checkNotNullParameter(str, "name");
        Intrinsics.checkNotNullParameter(list, "items");
        Intrinsics.checkNotNullParameter(str2, "id");
        this.name = str;
        this.id = str2;
        this.expanded = z3;
        this.items = list;
    }

    /** Kotlin callers' name for {@link #expanded}: the items are loaded. */
    public boolean getSelected() {
        return expanded;
    }

    /**
     * Writes the same flag that getSelected reads.
     */
    public void setSelected(boolean selected) {
        expanded = selected;
    }

    /** Kotlin callers' name for {@link #items}. */
    public List getChannels() {
        return items;
    }
}
