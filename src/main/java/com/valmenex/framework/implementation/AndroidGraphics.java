/*
 * Draws everything into one off-screen frame buffer through a Canvas bound to it at construction,
 * so getWidth and getHeight report the buffer's size, not the display's. Images are decoded from
 * the APK's assets and wrapped as AndroidImage; both drawImage methods cast back to AndroidImage,
 * so any other Image type throws ClassCastException. The Paint and the two Rects are reused by
 * every call instead of being allocated per draw.
 */
package com.valmenex.framework.implementation;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Rect;

import com.valmenex.framework.Graphics;
import com.valmenex.framework.Image;

import java.io.IOException;
import java.io.InputStream;

public class AndroidGraphics implements Graphics {
    AssetManager assets;
    Bitmap frameBuffer;
    Canvas canvas;
    Paint paint;
    Rect srcRect = new Rect();
    Rect dstRect = new Rect();

    public AndroidGraphics(AssetManager assets, Bitmap frameBuffer) {
        this.assets = assets;
        this.frameBuffer = frameBuffer;
        this.canvas = new Canvas(frameBuffer);
        this.paint = new Paint();
    }

    @Override
    public Image newImage(String fileName, ImageFormat format) {
        Options options = new Options();
        // RGB_565 drops alpha and uses 2 bytes per pixel; the format argument is only recorded on
        // the AndroidImage.
        options.inPreferredConfig = Config.RGB_565;

        InputStream in = null;
        Bitmap bitmap;
        try {
            in = assets.open(fileName);
            bitmap = BitmapFactory.decodeStream(in, null, options);
            // decodeStream returns null rather than throwing when the data cannot be decoded.
            if (bitmap == null)
                throw new RuntimeException("Couldn't load bitmap from asset '" + fileName + "'");
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load bitmap from asset '" + fileName + "'", e);
        } finally {
            // A failure to close is ignored, since the bitmap is already decoded.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
        }
        return new AndroidImage(bitmap, format);
    }

    @Override
    public void clearScreen(int color) {
        // Splits 0xRRGGBB into channels and ignores any alpha byte: 0x336699 gives r 51, g 102, b
        // 153.
        canvas.drawRGB((color & 0xff0000) >> 16, (color & 0xff00) >> 8, (color & 0xff));
    }

    @Override
    public void drawRect(int x, int y, int width, int height, int color) {
        paint.setColor(color);
        paint.setStyle(Style.FILL);
        // Right and bottom are passed as x+width-1 and y+height-1, so x 10 with width 20 gives a
        // right edge of 29.
        canvas.drawRect(x, y, x + width - 1, y + height - 1, paint);
    }

    @Override
    public void drawARGB(int a, int r, int g, int b) {
        canvas.drawARGB(a, r, g, b);
    }

    @Override
    public void drawString(String text, int x, int y, Paint paint) {
        canvas.drawText(text, x, y, paint);
    }

    // The text turned half a turn about (x, y): for P2 on the far side of the phone.
    @Override
    public void drawString180(String text, int x, int y, Paint paint) {
        // save and restore bracket the rotation so later draws are not turned.
        canvas.save();
        canvas.rotate(180, x, y);
        canvas.drawText(text, x, y, paint);
        canvas.restore();
    }

    @Override
    public void drawImage(Image image, int x, int y, int srcX, int srcY, int srcWidth, int srcHeight) {
        // Copies the srcWidth by srcHeight piece at (srcX, srcY) unscaled to (x, y): srcX 40,
        // srcWidth 20 and x 100 map columns 40 to 59 onto 100 to 119.
        srcRect.set(srcX, srcY, srcX + srcWidth, srcY + srcHeight);
        dstRect.set(x, y, x + srcWidth, y + srcHeight);
        canvas.drawBitmap(((AndroidImage) image).bitmap, srcRect, dstRect, null);
    }

    @Override
    public void drawImage(Image image, int x, int y) {
        canvas.drawBitmap(((AndroidImage) image).bitmap, x, y, null);
    }

    @Override
    public int getWidth() {
        return frameBuffer.getWidth();
    }

    @Override
    public int getHeight() {
        return frameBuffer.getHeight();
    }
}
