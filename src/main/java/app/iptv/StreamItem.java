/*
 * A holder for one named entry with logo, group, id, plot and a mutable items list. The
 * constructor rejects null name, group, id and plot through Kotlin's null checks, while logo and
 * items may be null.
 */
package app.iptv;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class StreamItem {
    public final String group;

    public final String logo;
    public List items;
    public final String plot;

    public final String id;
    public final String name;

    public StreamItem(String name, String logo, String group, List items, String id, String plot) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(group, "group");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(plot, "plot");
        this.name = name;
        this.logo = logo;
        this.group = group;
        this.items = items;
        this.id = id;
        this.plot = plot;
    }
}
