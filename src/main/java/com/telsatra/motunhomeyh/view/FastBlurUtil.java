/*
 * Makes blurred backdrops from a picture on the net. GetUrlBitmap downloads and decodes it,
 * shrinks it and passes a mutable copy to blur, which runs a row pass and a column pass of a box
 * average twice over the pixel array.
 */
package com.telsatra.motunhomeyh.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Blurred backdrops made from a picture on the net. */
public class FastBlurUtil {

    /**
     * Downloads the picture (blocking: call off the main thread), shrinks it by scaleRatio and
     * blurs it. Null if it can't be had.
     */
    public static Bitmap GetUrlBitmap(String url, int scaleRatio) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            Bitmap src;
            try (InputStream in = conn.getInputStream()) {
                // A body that is not a decodable image gives null here, which is returned below.
                src = BitmapFactory.decodeStream(in);
            } finally {
                conn.disconnect();
            }
            if (src == null) {
                return null;
            }
            // Shrinking makes the blur cheaper and wider in effect; 800×600 with ratio 8 gives
            // 100×75, never smaller than 1×1. A scaleRatio of 0 throws and ends in the catch,
            // giving null.
            Bitmap small = Bitmap.createScaledBitmap(src, Math.max(1, src.getWidth() / scaleRatio),
                    Math.max(1, src.getHeight() / scaleRatio), false);
            // The copy is mutable and ARGB_8888 because setPixels needs a mutable bitmap and pass
            // works on four 8-bit channels.
            return blur(small.copy(Bitmap.Config.ARGB_8888, true), 8);
        } catch (Exception e) {
            return null;
        }
    }

    /** Box blur of the given radius, a row pass then a column pass, run twice. */
    private static Bitmap blur(Bitmap bmp, int radius) {
        int w = bmp.getWidth(), h = bmp.getHeight();
        int[] px = new int[w * h];
        bmp.getPixels(px, 0, w, 0, 0, w, h);
        for (int k = 0; k < 2; k++) {
            // Row pass: len is the width, lines is the height, pixels 1 apart, rows w apart; the
            // column pass swaps these.
            pass(px, w, h, 1, w, radius);
            pass(px, h, w, w, 1, radius);
        }
        bmp.setPixels(px, 0, w, 0, 0, w, h);
        return bmp;
    }

    /** Blurs each of `lines` lines of `len` pixels; step = distance between pixels of a line. */
    private static void pass(int[] px, int len, int lines, int step, int lineStep, int r) {
        // Averages go into out first, so each window reads the line's values from before this
        // pass.
        int[] out = new int[len];
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < len; i++) {
                long a = 0, red = 0, g = 0, b = 0;
                // The window is cut off at the ends; with r = 8, pixel 0 averages only pixels 0 to
                // 8, so n = 9.
                int from = Math.max(0, i - r), to = Math.min(len - 1, i + r);
                for (int j = from; j <= to; j++) {
                    int c = px[base + j * step];
                    // Alpha is taken with an unsigned shift so it stays in 0–255.
                    a += c >>> 24;
                    red += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                }
                int n = to - from + 1;
                out[i] = (int) (a / n) << 24 | (int) (red / n) << 16 | (int) (g / n) << 8 | (int) (b / n);
            }
            for (int i = 0; i < len; i++) {
                px[base + i * step] = out[i];
            }
        }
    }
}
