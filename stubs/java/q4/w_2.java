// Stand-in for okhttp3.ResponseBody.BomAwareReader (scrambled name; a final class, so a Reader handing on to the real one).
package q4;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.Charset;

import okhttp3.ResponseBody;

public final class w_2 extends Reader {
    private final ResponseBody.BomAwareReader reader;

    public w_2(D4.j_2 source, Charset charset) {
        this.reader = new ResponseBody.BomAwareReader(source.source, charset);
    }

    @Override
    public int read(char[] buffer, int offset, int count) throws IOException {
        return reader.read(buffer, offset, count);
    }

    @Override
    public void close() throws IOException {
        reader.close();
    }
}
