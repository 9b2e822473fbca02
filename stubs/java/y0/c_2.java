// Stand-in for androidx.media3.exoplayer.hls.DefaultHlsExtractorFactory (scrambled name; final): an HlsExtractorFactory handing every call on to the real one.
package y0;

import android.net.Uri;

import androidx.media3.common.Format;
import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.hls.DefaultHlsExtractorFactory;
import androidx.media3.exoplayer.hls.HlsExtractorFactory;
import androidx.media3.exoplayer.hls.HlsMediaChunkExtractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.text.SubtitleParser;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public final class c_2 implements HlsExtractorFactory {
    public final DefaultHlsExtractorFactory wrapped;

    /** DefaultHlsExtractorFactory(payloadReaderFactoryFlags, true) */
    public c_2(int payloadReaderFactoryFlags) {
        this.wrapped = new DefaultHlsExtractorFactory(payloadReaderFactoryFlags, true);
    }

    @Override
    public HlsMediaChunkExtractor createExtractor(Uri uri, Format format, List<Format> muxedCaptionFormats,
            TimestampAdjuster timestampAdjuster, Map<String, List<String>> responseHeaders,
            ExtractorInput sniffingExtractorInput, PlayerId playerId) throws IOException {
        return wrapped.createExtractor(uri, format, muxedCaptionFormats, timestampAdjuster, responseHeaders,
                sniffingExtractorInput, playerId);
    }

    @Override
    public HlsExtractorFactory setSubtitleParserFactory(SubtitleParser.Factory subtitleParserFactory) {
        wrapped.setSubtitleParserFactory(subtitleParserFactory);
        return this;
    }

    @Override
    public HlsExtractorFactory experimentalParseSubtitlesDuringExtraction(boolean parseSubtitlesDuringExtraction) {
        wrapped.experimentalParseSubtitlesDuringExtraction(parseSubtitlesDuringExtraction);
        return this;
    }

    @Override
    public HlsExtractorFactory experimentalSetCodecsToParseWithinGopSampleDependencies(int codecsToParse) {
        wrapped.experimentalSetCodecsToParseWithinGopSampleDependencies(codecsToParse);
        return this;
    }

    @Override
    public Format getOutputTextFormat(Format sourceFormat) {
        return wrapped.getOutputTextFormat(sourceFormat);
    }
}
