// Stand-in for eightbitlab's BlurView library (com.github.Dimezis:BlurView), which no served repository carries:
// the blur algorithm the app hands to BlurView. RenderScript is gone from current Android, so this blurs in plain
// Java: three box-blur passes, close to a Gaussian blur of the given radius.
package com.blurview;

import android.content.Context;
import android.graphics.Bitmap;

public class RenderScriptBlur {

    public RenderScriptBlur(Context context) {
    }

    /** Blurs the bitmap in place and returns it. */
    public Bitmap blur(Bitmap bitmap, float blurRadius) {
        int radius = Math.max(1, Math.round(blurRadius / 3f));
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        int[] line = new int[Math.max(width, height)];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int pass = 0; pass < 3; pass++) {
            for (int y = 0; y < height; y++) boxBlur(pixels, line, y * width, 1, width, radius);
            for (int x = 0; x < width; x++) boxBlur(pixels, line, x, width, height, radius);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    private static void boxBlur(int[] pixels, int[] line, int start, int step, int length, int radius) {
        for (int i = 0; i < length; i++) {
            int a = 0, r = 0, g = 0, b = 0, n = 0;
            for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                int p = pixels[start + k * step];
                a += p >>> 24;
                r += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
                n++;
            }
            line[i] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
        }
        for (int i = 0; i < length; i++) pixels[start + i * step] = line[i];
    }
}
