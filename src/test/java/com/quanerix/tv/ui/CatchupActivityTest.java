/*
 * Builds CatchupActivity for News One on the local server's Xtream playlist and checks the day
 * list, what each kind of programme row leads to, and the 12-hour time format. The channel goes
 * through the static pendingChannel before the activity is built, and open() polls the looper
 * until dayStarts is filled. The tests call CatchupHandler with a row index. They read the outcome
 * from slot 0 of PlaylistDownloader.playlist, from the next started activity or from the latest
 * toast.
 */
package com.quanerix.tv.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.quanerix.tv.StandInServer;

import app.iptv.Channel;
import app.iptv.ChannelType;
import app.iptv.EpgItem;
import app.iptv.PlaylistDownloader;
import app.ui.CatchupHandler;

/** The archive of channel 101 (three days of catch-up on the stand-in provider). */
@RunWith(RobolectricTestRunner.class)
public class CatchupActivityTest {

    private static CatchupActivity open() throws Exception {
        StandInServer.load(StandInServer.playlistUrl(true, "demo", "demo"));
        // The stream URL carries the user, the password and id 101, which must reappear in the
        // timeshift URL checked later.
        CatchupActivity.pendingChannel = new Channel("News One", StandInServer.url() + "/live/demo/demo/101.ts", "", "News",
                ChannelType.LIVE, "news1", "", "", "101", 3, 0L, "", "", 0, 0);
        CatchupActivity activity = Robolectric.buildActivity(CatchupActivity.class).setup().get();
        // Polls up to 750 rounds of 20 ms for the schedule, then idles once more so the rows built
        // from dayStarts are up to date.
        for (int i = 0; i < 750 && activity.dayStarts.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Returns the row airing at now (start inclusive, end exclusive), or -1 when none is.
     */
    private static int indexWhere(List<EpgItem> items, long now) {
        for (int i = 0; i < items.size(); i++) {
            EpgItem item = items.get(i);
            if (item.start <= now && item.end > now) return i;
        }
        return -1;
    }

    @Test
    public void daysAreListedNewestFirstWithTheirArchivedCounts() throws Exception {
        CatchupActivity activity = open();
        assertEquals(app.i18n.LocalizedStrings.translate("Danas"), activity.programAdapter.items.get(0).title);
        assertEquals(app.i18n.LocalizedStrings.translate("Jučer"), activity.programAdapter.items.get(1).title);
        Calendar calendar = Calendar.getInstance();
        // For each day, counts the archived programmes that start on that day and compares the
        // total with the row's count text; a day with 5 must show "5". Day starts must strictly
        // decrease, newest first.
        for (int day = 0; day < activity.dayStarts.size(); day++) {
            int archived = 0;
            for (EpgItem item : activity.programs) {
                if (CatchupActivity.startOfDay(calendar, item.start) == activity.dayStarts.get(day) && item.hasArchive) archived++;
            }
            assertEquals(String.valueOf(archived), activity.programAdapter.items.get(day).count);
            if (day > 0) assertTrue(activity.dayStarts.get(day) < activity.dayStarts.get(day - 1));
        }
        // After choosing day row 1, the number of matched programmes must equal that row's count.
        new CatchupHandler(activity, 0).b(1);
        assertEquals(activity.programAdapter.items.get(1).count, String.valueOf(activity.matchedPrograms.size()));
    }

    @Test
    public void eachProgrammeCaseDoesItsOwnThing() throws Exception {
        CatchupActivity activity = open();
        long now = System.currentTimeMillis();
        // Lists today; the programme airing now is found by time, since its row depends on the
        // clock.
        activity.showDay(0, false);
        int index = indexWhere(activity.matchedPrograms, now);
        EpgItem current = activity.matchedPrograms.get(index);
        // Choosing the current programme plays the live channel: News One must be in slot 0 and
        // PlayerActivity must start.
        new CatchupHandler(activity, 1).b(index);
        assertEquals("News One", ((Channel) PlaylistDownloader.playlist.get(0)).name);
        assertEquals(PlayerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // a programme that starts after now, whatever the time of day
        activity.matchedPrograms = List.of(new EpgItem(current.end, current.end + 1800_000L, "Next", false, current.startServer));
        new CatchupHandler(activity, 1).b(0);
        assertEquals(app.i18n.LocalizedStrings.translate("Emisija još nije emitovana."), ShadowToast.getTextOfLatestToast());

        // Yesterday's first programme is chosen, and slot 0 must then hold a MOVIE-typed channel
        // with a timeshift URL.
        activity.showDay(1, false);
        EpgItem past = activity.matchedPrograms.get(0);
        new CatchupHandler(activity, 1).b(0);
        Channel archive = (Channel) PlaylistDownloader.playlist.get(0);
        // Builds the expected start from startServer: characters 0 to 9, then 11 to 12, then 14 to
        // 15, so a value shaped yyyy-MM-dd HH:mm:ss becomes yyyy-MM-dd:HH-mm.
        String start = past.startServer.substring(0, 10) + ":" + past.startServer.substring(11, 13) + "-" + past.startServer.substring(14, 16);
        assertEquals(StandInServer.url() + "/timeshift/demo/demo/30/" + start + "/101.ts", archive.url);
        assertEquals(ChannelType.MOVIE, archive.type);

        // The same past times with false as the fourth argument, unlike the archived original,
        // must be refused with the not-in-archive toast.
        activity.matchedPrograms = List.of(new EpgItem(past.start, past.end, "Old", false, past.startServer));
        new CatchupHandler(activity, 1).b(0);
        assertEquals(app.i18n.LocalizedStrings.translate("Ova emisija nije u arhivi."), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void programmeRowsFollowThe12HourSetting() throws Exception {
        // 24h is committed as false before the screen opens, so rows use h:mm a in the default
        // locale; the expected text is built the same way from the first programme's start.
        com.quanerix.tv.App.instance.settings().prefs.edit().putBoolean("24h", false).commit();
        CatchupActivity activity = open();
        activity.showDay(1, false);
        assertEquals(new java.text.SimpleDateFormat("h:mm a", java.util.Locale.getDefault()).format(new java.util.Date(activity.matchedPrograms.get(0).start)),
                activity.matchAdapter.items.get(0).num);
    }
}
