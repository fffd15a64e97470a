/*
 * Part of the backend stand-in (see StandInBackend): the product images that the share screens
 * download and save (GET /images/<itemId>_<n>.png, the n-th image of a product of the store), drawn
 * here as a plain square in a colour of the product and the image number, since no artwork exists.
 */
package com.fennonia.sugarmall.standin;

import static com.fennonia.sugarmall.standin.StandInBackend.fail;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

class ShareRoutes {
    static final int NOT_FOUND = 404;
    private static final int SIZE = 120;

    static void register(StandInBackend backend) {
        Store store = backend.store;
        backend.route("GET", "/images/{id}", call -> {
            String[] name = call.param("{id}").replace(".png", "").split("_");
            if (name.length != 2 || !name[1].matches("\\d{1,2}") || store.product(name[0]) == null) {
                return fail(NOT_FOUND, "no such image");
            }
            return png(new Color(name[0].hashCode() & 0xffffff), Integer.parseInt(name[1]));
        });
    }

    /** A square of the colour, with a white band whose height tells the image number. */
    static byte[] png(Color colour, int number) {
        BufferedImage image = new BufferedImage(SIZE, SIZE, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(colour);
        g.fillRect(0, 0, SIZE, SIZE);
        g.setColor(Color.WHITE);
        int band = Math.min(10 * (number + 1), SIZE);
        g.fillRect(0, SIZE - band, SIZE, band / 2);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
