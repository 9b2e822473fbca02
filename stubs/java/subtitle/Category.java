// Stand-in for androidx.media3.extractor.text.SubtitleParser.OutputOptions (made-up name; private constructor): a wrapper holding the real options.
package subtitle;

import androidx.media3.extractor.text.SubtitleParser;

public final class Category {
    public final SubtitleParser.OutputOptions wrapped;
    /** startTimeUs */
    public final long startTime;
    /** outputAllCues */
    public final boolean includeAll;

    public Category(SubtitleParser.OutputOptions outputOptions) {
        this.wrapped = outputOptions;
        this.startTime = outputOptions.startTimeUs;
        this.includeAll = outputOptions.outputAllCues;
    }
}
