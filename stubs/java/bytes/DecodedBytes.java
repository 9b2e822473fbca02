// Stand-in for okio.ByteString (made-up name): a wrapper holding the real bytes; asText() = utf8().
package bytes;

import okio.ByteString;

public final class DecodedBytes {
    public final ByteString bytes;

    public DecodedBytes(ByteString bytes) {
        this.bytes = bytes;
    }

    /** utf8() */
    public String asText() {
        return bytes.utf8();
    }
}
