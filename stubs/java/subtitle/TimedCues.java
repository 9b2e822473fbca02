// Stand-in for androidx.media3.extractor.text.CuesWithTiming (made-up name).
package subtitle;

import androidx.media3.common.text.Cue;
import androidx.media3.extractor.text.CuesWithTiming;

import java.util.List;

public class TimedCues extends CuesWithTiming {
    public TimedCues(List<Cue> cues, long startTimeUs, long durationUs) {
        super(cues, startTimeUs, durationUs);
    }
}
