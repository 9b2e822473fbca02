/*
 * Immutable data for one settings row: a title, a subtitle, a value that must not be null (a null
 * throws at construction), and a Z3.a_2 action such as a SettingsAction.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsItem {
    public final String title;
    public final String subtitle;
    public final String value;
    public final Z3.a_2 action;

    public SettingsItem(String title, String subtitle, String value, Z3.a_2 action) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.title = title;
        this.subtitle = subtitle;
        this.value = value;
        this.action = action;
    }
}
