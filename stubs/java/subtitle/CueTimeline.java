// Stand-in for androidx.media3.extractor.text.Subtitle (made-up name): two of its methods are called under other names.
package subtitle;

import androidx.media3.extractor.text.Subtitle;

public interface CueTimeline extends Subtitle {
    /** getNextEventTimeIndex(timeUs) */
    default int findEventIndex(long timeUs) {
        return getNextEventTimeIndex(timeUs);
    }

    /** getEventTimeCount() */
    default int getEventCount() {
        return getEventTimeCount();
    }
}
