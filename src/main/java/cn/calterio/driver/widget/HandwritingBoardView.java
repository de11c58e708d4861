/*
 * Records finger strokes into a single Path and paints it. onTouchEvent extends the path on every
 * touch event and keeps the last point. onDraw and getBitmap draw that same path with the same
 * black, round-capped paint, and clear empties it. Each move curves through the previous point to
 * a midpoint, which smooths the drawn line.
 */
package cn.calterio.driver.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A board the finger writes on, used for the signature.
 */
public class HandwritingBoardView extends View {

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path path = new Path();
    private float lastX;
    private float lastY;

    public HandwritingBoardView(Context context) {
        this(context, null);
    }

    public HandwritingBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        // Sets a 4dp stroke, converted to pixels for the screen's density.
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                // Uses the previous point as the control and the midpoint to the new point as the
                // end, so curves join smoothly; last (0,0) and now (10,20) end at (5,10).
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                break;
            case MotionEvent.ACTION_UP:
                // Moves stop at midpoints, so lifting the finger draws the last stretch to the
                // actual lift point.
                path.lineTo(x, y);
                break;
        }
        // Stored after every action, so the next ACTION_MOVE has its control point.
        lastX = x;
        lastY = y;
        invalidate();
        // Returning true claims the gesture, so the moves and the lift after ACTION_DOWN reach
        // this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }

    public void clear() {
        path.reset();
        invalidate();
    }

    /**
     * The strokes drawn so far on a white background, at the view's size.
     */
    public Bitmap getBitmap() {
        // Needs a laid-out view; a width or height of 0 makes createBitmap throw an
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Fills the bitmap white first, because a new ARGB_8888 bitmap is transparent.
        canvas.drawColor(Color.WHITE);
        canvas.drawPath(path, paint);
        return bitmap;
    }
}
