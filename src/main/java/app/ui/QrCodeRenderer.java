/*
 * Encodes the text with ZXing's QRCodeWriter into a fixed 512×512 bit matrix. Each bit is copied
 * into an ARGB pixel array, which becomes the returned bitmap.
 */
package app.ui;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/** Draws a text (the manage link) as a black-on-white QR code bitmap. */
public final class QrCodeRenderer {
    private static final int SIZE = 512;

    private QrCodeRenderer() {
    }

    public static Bitmap render(String text) {
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, SIZE, SIZE);
        } catch (WriterException e) {
            // An encoding failure, such as text too long for a QR code, surfaces as an unchecked
            // IllegalArgumentException.
            throw new IllegalArgumentException(e);
        }
        int[] pixels = new int[SIZE * SIZE];
        for (int y = 0; y < SIZE; y++) {
            for (int x = 0; x < SIZE; x++) {
                // Row-major order puts the pixel at (x, y) at index y*512+x; for example, (3, 1)
                // lands at 515.
                pixels[y * SIZE + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        return Bitmap.createBitmap(pixels, SIZE, SIZE, Bitmap.Config.ARGB_8888);
    }
}
