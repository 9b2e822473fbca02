// Stand-in for okhttp3.Request.Builder (scrambled, R8-merged name): only ActionClickListener's leftover branch casts to it, reading q.
package I;

import okhttp3.Request;

public class c_2 extends Request.Builder {
    /** read only by ActionClickListener's leftover branch (a media3 dialog callback merged under this name) */
    public Object q;
}
