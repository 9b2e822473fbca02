// Stand-in for okhttp3.MediaType (made-up name; its constructor and patterns are private, so a wrapper holding MediaType.get(text), with the library's two patterns).
package http;

import java.util.regex.Pattern;

import okhttp3.MediaType;

public final class ContentType {
    private static final String TOKEN = "([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)";
    private static final String QUOTED = "\"([^\"]*)\"";
    /** MediaType's TYPE_SUBTYPE pattern */
    public static final Pattern TYPE_SUBTYPE = Pattern.compile(TOKEN + "/" + TOKEN);
    /** MediaType's PARAMETER pattern */
    public static final Pattern PARAMETER = Pattern.compile(";\\s*(?:" + TOKEN + "=(?:" + TOKEN + "|" + QUOTED + "))?");

    public final MediaType mediaType;

    /** the private MediaType(mediaType, type, subtype, parameterNamesAndValues) constructor, i.e. MediaType.get(mediaType) */
    public ContentType(String mediaType, String[] parameterNamesAndValues) {
        // The parameter array is ignored and the string is parsed again, so text MediaType cannot
        // parse throws.
        this.mediaType = MediaType.get(mediaType);
    }
}
