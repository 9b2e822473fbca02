// Stand-in for androidx.media3.extractor.ExtractorsFactory (scrambled name): an ExtractorsFactory handing every call on to the real one it holds (e.g. a DefaultExtractorsFactory, which is final).
package O0;

import android.net.Uri;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.text.SubtitleParser;

import java.util.List;
import java.util.Map;

public final class m_2 implements ExtractorsFactory {
    public final ExtractorsFactory wrapped;

    public m_2(ExtractorsFactory extractorsFactory) {
        this.wrapped = extractorsFactory;
    }

    @Override
    public Extractor[] createExtractors() {
        return wrapped.createExtractors();
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map<String, List<String>> responseHeaders) {
        return wrapped.createExtractors(uri, responseHeaders);
    }

    @Override
    public ExtractorsFactory experimentalSetTextTrackTranscodingEnabled(boolean textTrackTranscodingEnabled) {
        wrapped.experimentalSetTextTrackTranscodingEnabled(textTrackTranscodingEnabled);
        return this;
    }

    @Override
    public ExtractorsFactory setSubtitleParserFactory(SubtitleParser.Factory subtitleParserFactory) {
        wrapped.setSubtitleParserFactory(subtitleParserFactory);
        return this;
    }

    @Override
    public ExtractorsFactory experimentalSetCodecsToParseWithinGopSampleDependencies(int codecsToParse) {
        wrapped.experimentalSetCodecsToParseWithinGopSampleDependencies(codecsToParse);
        return this;
    }
}
