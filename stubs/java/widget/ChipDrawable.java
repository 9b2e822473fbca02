// Stand-in for androidx.media3.common.util.Consumer<CuesWithTiming> (made-up name), the output of Media3's subtitle parsing.
package widget;

import androidx.media3.common.util.Consumer;
import androidx.media3.extractor.text.CuesWithTiming;

public interface ChipDrawable extends Consumer<CuesWithTiming> {
}
