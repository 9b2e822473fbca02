// Stand-in for okio.ByteString's companion (made-up name): decode(text) = ByteString.decodeBase64(text), null when the text is not Base64.
package codec;

import bytes.DecodedBytes;
import okio.ByteString;

public final class TextDecoder {
    private TextDecoder() {
    }

    /** ByteString.decodeBase64(text) */
    public static DecodedBytes decode(String text) {
        ByteString bytes = ByteString.decodeBase64(text);
        return bytes == null ? null : new DecodedBytes(bytes);
    }
}
