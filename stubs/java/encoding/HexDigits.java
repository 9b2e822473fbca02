// Stand-in for okio's HEX_DIGIT_CHARS (made-up name; the okio class holding it, okio.internal.-ByteString, has no Java-legal name).
package encoding;

public final class HexDigits {
    /** okio HEX_DIGIT_CHARS */
    public static final char[] CHARS = "0123456789abcdef".toCharArray();

    private HexDigits() {
    }
}
