/*
 * A final IOException subtype holding only a message; IOException handlers catch it too.
 */
package app.iptv;

import java.io.IOException;

public final class ApiException extends IOException {

    public ApiException(String message) {
        super(message);
    }
}
