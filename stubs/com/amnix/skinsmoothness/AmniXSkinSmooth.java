// Small working replacement for the skin-smoothing library, which no registry here serves: each
// pixel is drawn toward the mean of its 3x3 neighbours, then lifted toward white.
package com.amnix.skinsmoothness;

import android.graphics.Bitmap;

public class AmniXSkinSmooth {

    public static AmniXSkinSmooth a_3;

    // smoothing 0 (none) to 800 (the full mean); brightness 0 to 20, in percent toward white
    public Bitmap smooth(Bitmap bitmap, int smoothing, float brightness) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] in = new int[width * height];
        int[] out = new int[width * height];
        bitmap.getPixels(in, 0, width, 0, 0, width, height);
        float amount = smoothing / 800f;
        float lift = brightness / 100f;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int pixel = in[y * width + x];
                int result = pixel & 0xFF000000;
                for (int shift = 0; shift < 24; shift += 8) {
                    int sum = 0;
                    int count = 0;
                    for (int ny = Math.max(0, y - 1); ny <= Math.min(height - 1, y + 1); ny++) {
                        for (int nx = Math.max(0, x - 1); nx <= Math.min(width - 1, x + 1); nx++) {
                            sum += (in[ny * width + nx] >> shift) & 0xFF;
                            count++;
                        }
                    }
                    float value = (pixel >> shift) & 0xFF;
                    value += (sum / (float) count - value) * amount;
                    value += (255 - value) * lift;
                    result |= Math.round(value) << shift;
                }
                out[y * width + x] = result;
            }
        }
        return Bitmap.createBitmap(out, width, height, Bitmap.Config.ARGB_8888);
    }
}
