// Stand-in for okhttp3.RequestBody's companion (scrambled name): c(content, type) = RequestBody.create(content, type).
package q4;

import okhttp3.RequestBody;

public final class b_2 {
    private b_2() {
    }

    /** RequestBody.create(content, contentType) */
    public static RequestBody c(String content, p_2 contentType) {
        return RequestBody.create(content, contentType == null ? null : contentType.mediaType);
    }
}
