package com.telnemex.pptdaka.common.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * Picture check code made on the device: each getCaptchaBitmap draws a new random code, which
 * getCaptchaCode then returns. Codes are lower case, as the screens lower-case what is typed.
 */
public class CaptchaManager {
    // Letters and digits that are hard to mix up (no 0/o, 1/l/i).
    private static final char[] CHARS = "23456789abcdefghjkmnpqrstuvwxyz".toCharArray();
    private static final int CODE_LENGTH = 4;
    private static final int WIDTH = 200;
    private static final int HEIGHT = 70;
    private static final int NOISE_LINES = 4;

    private static CaptchaManager instance;

    private final Random random = new Random();
    private String code = "";

    private CaptchaManager() {
    }

    public static synchronized CaptchaManager getInstance() {
        if (instance == null) {
            instance = new CaptchaManager();
        }
        return instance;
    }

    /** Makes a new code and returns its picture. */
    public Bitmap getCaptchaBitmap() {
        StringBuilder sb = new StringBuilder(CODE_LENGTH);
        for (int i = 0; i < CODE_LENGTH; i++) {
            sb.append(CHARS[random.nextInt(CHARS.length)]);
        }
        code = sb.toString();

        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(238, 238, 238));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(HEIGHT * 0.6f);
        paint.setFakeBoldText(true);
        int step = WIDTH / (CODE_LENGTH + 1);
        for (int i = 0; i < CODE_LENGTH; i++) {
            paint.setColor(randomColor());
            paint.setTextSkewX(random.nextFloat() - 0.5f);
            float y = HEIGHT * 0.65f + random.nextInt(HEIGHT / 5) - HEIGHT / 10f;
            canvas.drawText(String.valueOf(code.charAt(i)), step * (i + 0.5f), y, paint);
        }
        paint.setStrokeWidth(2);
        for (int i = 0; i < NOISE_LINES; i++) {
            paint.setColor(randomColor());
            canvas.drawLine(random.nextInt(WIDTH), random.nextInt(HEIGHT),
                    random.nextInt(WIDTH), random.nextInt(HEIGHT), paint);
        }
        return bitmap;
    }

    /** The code of the picture last made ("" before any). */
    public String getCaptchaCode() {
        return code;
    }

    private int randomColor() {
        return Color.rgb(random.nextInt(160), random.nextInt(160), random.nextInt(160));
    }
}
