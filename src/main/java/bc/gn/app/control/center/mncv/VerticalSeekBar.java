/*
 * Reuses SeekBar's own layout and drawing by swapping width and height on the way in and turning
 * the canvas, and replaces touch handling with a direct mapping from touch height to progress.
 */
package bc.gn.app.control.center.mncv;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/**
 * An upright SeekBar: drawn turned a quarter, its maximum at the top, and set by the height of a
 * touch.
 */
public class VerticalSeekBar extends SeekBar {
    public VerticalSeekBar(Context context) {
        super(context);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        // Passing the height as the width lets the base class lay its track along the view's long
        // side.
        super.onSizeChanged(height, width, oldHeight, oldWidth);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        // The bar is measured with the specs swapped, then the result is swapped back.
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        canvas.rotate(-90);
        // After the turn of -90 degrees the drawing lies above the view; moving it by the height
        // brings it back in.
        canvas.translate(-getHeight(), 0);
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // With a height of 200, a touch at y 50 gives 0.75; with min 0 and max 255 the
                // progress becomes 191. Touches outside the bar are clamped to its ends.
                float fromBottom = 1f - Math.max(0f, Math.min(1f, event.getY() / getHeight()));
                setProgress(getMin() + Math.round((getMax() - getMin()) * fromBottom));
                onSizeChanged(getWidth(), getHeight(), 0, 0);
                break;
            default:
                break;
        }
        return true;
    }
}
