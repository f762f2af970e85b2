package com.evravio.driver.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.evravio.driver.R;

/**
 * The new-request countdown wheel: a grey ring with an arc over it whose sweep is the progress
 * (0 to 360 degrees, clockwise from the top), and a text in the middle (the time left).
 */
public class ProgressWheel extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();

    private String text = "";
    private float progress;

    public ProgressWheel(Context context) {
        this(context, null);
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        float strokeWidth = 6 * getResources().getDisplayMetrics().density;

        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(strokeWidth);
        ringPaint.setColor(ContextCompat.getColor(context, R.color.colorMainGrayLight));

        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(strokeWidth);
        arcPaint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));

        textPaint.setColor(ContextCompat.getColor(context, R.color.colorBlack));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(getResources().getDimension(R.dimen.text_size_big));
    }

    /**
     * The text drawn in the middle of the wheel.
     */
    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    /**
     * The arc's sweep in degrees, 0 (none) to 360 (the whole ring).
     */
    public void setProgress(float degrees) {
        progress = degrees;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = ringPaint.getStrokeWidth() / 2;
        arcBounds.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);

        canvas.drawOval(arcBounds, ringPaint);
        canvas.drawArc(arcBounds, -90, progress, false, arcPaint);

        // Centred vertically: the baseline sits half the text's height below the middle.
        float textY = arcBounds.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(text, arcBounds.centerX(), textY, textPaint);
    }
}
