/*
 * Draws a circular progress indicator that fits the smaller side of the view; ring and text sizes
 * are converted from dp at construction. setProgress stores the clamped percentage and a
 * preformatted lessons label, then requests a redraw from any thread through postInvalidate.
 * onDraw paints the grey ring, then a clockwise arc from the top proportional to the percentage,
 * then the centred label. The colour setters call invalidate and so belong on the UI thread.
 */
package com.alnevio.counselor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆形进度条: a grey ring, an arc in the progress colour for the percentage, and the progress as
 * text in the middle (lessons learnt / total lessons, or the percentage).
 */
public class RoundProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    private int cricleColor = Color.parseColor("#E5E5E5");
    private int cricleProgressColor = Color.parseColor("#D382BD");
    private int textColor = Color.parseColor("#D382BD");
    private float roundWidth;
    private float textSize;

    /** 0 to 100 */
    private int progress;
    private boolean showLessons;
    private String lessonsText = "";

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = context.getResources().getDisplayMetrics().density;
        // Stroke 4 dp and text 12 dp, converted to pixels once here. At density 3, for example,
        // the ring is 12 px and the text 36 px.
        roundWidth = 4 * density;
        textSize = 12 * density;
    }

    /**
     * @param progress     percentage, clamped to 0..100
     * @param showLessons  true shows "learnLessons/totalLessons" in the middle, false the percentage
     */
    public synchronized void setProgress(int progress, boolean showLessons, double learnLessons, double totalLessons) {
        this.progress = Math.max(0, Math.min(100, progress));
        this.showLessons = showLessons;
        this.lessonsText = number(learnLessons) + "/" + number(totalLessons);
        postInvalidate();
    }

    private static String number(double value) {
        // Whole numbers lose their ".0": 3.0 becomes "3" and 2.5 stays "2.5", so 3.0 of 12.0 reads
        // "3/12".
        return value == Math.floor(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    public void setCricleProgressColor(int cricleProgressColor) {
        this.cricleProgressColor = cricleProgressColor;
        invalidate();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centreX = getWidth() / 2f;
        float centreY = getHeight() / 2f;
        // Half the stroke is subtracted so the ring's outer edge touches the view's edge. A 100 px
        // square with a 12 px ring gives radius 50 - 6 = 44.
        float radius = Math.min(centreX, centreY) - roundWidth / 2;
        if (radius <= 0) {
            return;
        }

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(roundWidth);
        paint.setColor(cricleColor);
        canvas.drawCircle(centreX, centreY, radius, paint);

        oval.set(centreX - radius, centreY - radius, centreX + radius, centreY + radius);
        paint.setColor(cricleProgressColor);
        // -90 degrees starts the arc at the top, and the sweep runs clockwise; progress 25 gives
        // 360 * 25 / 100 = 90 degrees.
        canvas.drawArc(oval, -90, 360f * progress / 100, false, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        String text = showLessons ? lessonsText : progress + "%";
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Shifting the baseline by half of ascent plus descent centres the glyphs vertically. With
        // ascent -28 and descent 8, the baseline moves down by 10 from the centre.
        canvas.drawText(text, centreX, centreY - (fm.ascent + fm.descent) / 2, paint);
    }
}
