/*
 * Renders text as a square QR bitmap with ZXing. QRCodeWriter yields a SIZE-by-SIZE bit matrix,
 * which is copied cell by cell into an ARGB pixel array and wrapped in a Bitmap.
 */
package com.fennonia.sugarmall.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

public class ZxingUtils {

    /** Side of the generated QR code in pixels. */
    private static final int SIZE = 400;

    /**
     * QR code of the text, black on white; null when the text cannot be encoded.
     */
    public static Bitmap createBitmap(String content) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // A margin of 1 keeps a one-module quiet zone, narrower than the writer's default border.
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, SIZE, SIZE, hints);
            int[] pixels = new int[SIZE * SIZE];
            for (int y = 0; y < SIZE; y++) {
                for (int x = 0; x < SIZE; x++) {
                    // Pixels are stored row-major, so cell (x=3, y=2) lands at 2 * 400 + 3 = 803.
                    pixels[y * SIZE + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, SIZE, SIZE, Bitmap.Config.ARGB_8888);
        } catch (WriterException | IllegalArgumentException e) {
            // This also covers empty content, which QRCodeWriter refuses with an
            // IllegalArgumentException.
            return null;
        }
    }
}
