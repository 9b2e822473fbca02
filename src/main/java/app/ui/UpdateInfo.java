/*
 * Immutable record of an available update: version code, version name, download URL and release
 * notes. getName and getNotes serve as alternate accessors, and equality compares all four fields
 * by value.
 */
package app.ui;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateInfo {
    public final int versionCode;
    public final String versionName;
    public final String downloadUrl;
    public final String releaseNotes;

    public UpdateInfo(int versionCode, String versionName, String downloadUrl, String releaseNotes) {
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.downloadUrl = downloadUrl;
        this.releaseNotes = releaseNotes;
    }

    /** The name UpdateChecker reads it by (`update.name`). */
    public String getName() {
        return versionName;
    }

    /** The name UpdateChecker reads them by (`update.notes`). */
    public String getNotes() {
        return releaseNotes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof UpdateInfo)) return false;
        UpdateInfo other = (UpdateInfo) obj;
        return this.versionCode == other.versionCode && Intrinsics.areEqual(this.versionName, other.versionName) && Intrinsics.areEqual(this.downloadUrl, other.downloadUrl) && Intrinsics.areEqual(this.releaseNotes, other.releaseNotes);
    }

    @Override
    public final int hashCode() {
        // Combines the fields as ((versionCode*31 + hash(name))*31 + hash(url))*31 +
        // notes.hashCode(). Name and URL may be null, but releaseNotes must be non-null here or
        // hashCode throws.
        return this.releaseNotes.hashCode() + (Objects.hashCode(this.downloadUrl) + (Objects.hashCode(this.versionName) + this.versionCode * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        // Wraps the fields in Info(...) and labels the URL apkUrl, so the text uses those labels
        // rather than the field names.
        return "Info(code=" + this.versionCode + ", name=" + this.versionName + ", apkUrl=" + this.downloadUrl + ", notes=" + this.releaseNotes + ")";
    }
}
