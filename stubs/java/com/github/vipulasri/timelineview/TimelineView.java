/*
 * Stand-in for TimelineView of the timelineview library (com.github.vipulasri), which no registry
 * here serves: a marker with a line above and a line below it, the line left out before the first
 * row and after the last.
 */
package com.github.vipulasri.timelineview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public class TimelineView extends View {
    /** Line types: the row's place in the list. */
    public static final int NORMAL = 0, BEGIN = 1, END = 2, ONLYONE = 3;

    private final Paint linePaint = new Paint();
    private Drawable marker;
    private boolean startLine = true, endLine = true;

    /**
     * This stub ignores the XML attributes, unlike the library, which reads the marker and line
     * settings from them.
     */
    public TimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(Color.GRAY);
        linePaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public static int getTimeLineViewType(int position, int total) {
        if (total == 1) {
            return ONLYONE;
        }
        if (position == 0) {
            return BEGIN;
        }
        return position == total - 1 ? END : NORMAL;
    }

    public void setMarker(Drawable marker) {
        this.marker = marker;
        invalidate();
    }

    public void initLine(int viewType) {
        startLine = viewType == NORMAL || viewType == END;
        endLine = viewType == NORMAL || viewType == BEGIN;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int center = getWidth() / 2, radius = getWidth() / 4;
        if (startLine) {
            canvas.drawLine(center, 0, center, center - radius, linePaint);
        }
        if (endLine) {
            canvas.drawLine(center, center + radius, center, getHeight(), linePaint);
        }
        if (marker != null) {
            marker.setBounds(center - radius, center - radius, center + radius, center + radius);
            marker.draw(canvas);
        }
    }
}
