// Stand-in for androidx.core.provider.FontRequest (made-up name; a final class, so a wrapper holding the real request).
package font;

import java.util.List;

import androidx.core.provider.FontRequest;

public final class FontSpec {
    public final FontRequest request;

    /** FontRequest(providerAuthority, providerPackage, query, certificates) */
    public FontSpec(String providerAuthority, String providerPackage, String query, List<List<byte[]>> certificates) {
        this.request = new FontRequest(providerAuthority, providerPackage, query, certificates);
    }
}
