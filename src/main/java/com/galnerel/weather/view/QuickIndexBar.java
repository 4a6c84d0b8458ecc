/*
 * Draws the 26 letters A to Z in equal-height cells stacked down the view and turns touches into
 * letter events. onDraw and onTouchEvent split the height the same way, so the highlighted cell is
 * always the one last reported. mIndex, shared by both methods, holds the touched cell or -1, and
 * the listener set through setOnLetterChangeListener gets each new letter and then the reset on
 * lift or cancel.
 */
package com.galnerel.weather.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical A-Z letter bar. Touching or dragging over it reports the letter under the finger, and
 * lifting the finger reports a reset.
 */
public class QuickIndexBar extends View {
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 when nothing is touched; otherwise 0 to 25, the cell drawn in blue.
     */
    private int mIndex = -1;
    private OnLetterChangeListen mListener;

    public QuickIndexBar(Context context) {
        this(context, null);
    }

    public QuickIndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuickIndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setTextAlign(Paint.Align.CENTER);
        // 12sp converted to pixels for the current display density.
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: a 520-pixel-high bar gives 20-pixel cells, so C fills 40 to 60.
        float cellHeight = getHeight() / (float) LETTERS.length;
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        for (int i = 0; i < LETTERS.length; i++) {
            mPaint.setColor(i == mIndex ? Color.BLUE : Color.DKGRAY);
            // Baseline that centres the text vertically in its cell.
            float y = cellHeight * i + cellHeight / 2 - (fm.ascent + fm.descent) / 2;
            canvas.drawText(LETTERS[i], getWidth() / 2f, y, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float cellHeight = getHeight() / (float) LETTERS.length;
                // With 20-pixel cells, y = 45 gives cell 2, letter C; a finger dragged above or
                // below the bar gives a value outside 0 to 25, which the clamp pulls back to A or
                // Z.
                int index = (int) (event.getY() / cellHeight);
                index = Math.max(0, Math.min(LETTERS.length - 1, index));
                // The listener fires and the bar redraws only when the cell changes, not on every
                // move inside one cell.
                if (index != mIndex) {
                    mIndex = index;
                    if (mListener != null) {
                        mListener.onLetterChange(LETTERS[index]);
                    }
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIndex = -1;
                invalidate();
                if (mListener != null) {
                    mListener.onResert();
                }
                break;
        }
        // Returning true for every event keeps the gesture on this view, so the later moves and
        // the lift also arrive here.
        return true;
    }

    public void setOnLetterChangeListener(OnLetterChangeListen listener) {
        mListener = listener;
    }

    public interface OnLetterChangeListen {
        /** Called with the upper-case letter now under the finger. */
        void onLetterChange(String letter);

        /** Called when the finger is lifted. */
        void onResert();
    }
}
