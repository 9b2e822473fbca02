package screen;

import app.i18n.LocalizedStrings;
import data.AppSettings;

/** The licence details the playlists screen shows under the status. */
public final class LicenseInfo {
    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    private LicenseInfo() {
    }

    /** Whole days left until the licence expiry, rounded up; 0 when none is set or it has passed. */
    public static int daysLeft(AppSettings settings) {
        long left = settings.licenseExpiry() - System.currentTimeMillis();
        // The count rounds up. For example, 1 ms left gives 1, exactly 24 h gives 1, and 24 h plus
        // 1 ms gives 2.
        return left <= 0L ? 0 : (int) ((left + DAY_MS - 1) / DAY_MS);
    }

    /** The plan the backend reported (pref "plan"), translated; empty when there is none. */
    public static String planLabel(AppSettings settings) {
        // A missing pref reads as empty, and then no translation is attempted.
        String plan = settings.prefs.getString("plan", "");
        return plan == null || plan.isEmpty() ? "" : LocalizedStrings.translate(plan);
    }
}
