/*
 * A custom view that keeps a checked flag, redraws on each change and reports the change to one
 * optional listener. onDraw takes the outline and tick from the view's current size, so it draws
 * the same at any size.
 */
package com.app.statusdownloaderandwhatsappcleaner.CustomCheckBox;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.backsinfotech.statusdownloderpluscleaner.R;

/**
 * A square check box: an outline when unchecked, filled with a white tick when checked. A tap
 * toggles it until a caller sets its own OnClickListener.
 */
public class SmoothCheckBox extends View {
    private boolean checked;
    private OnCheckedChangeListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The default tap handler goes through setChecked, so a tap also redraws the box and
        // notifies the listener.
        setOnClickListener(view -> setChecked(!checked));
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean isChecked) {
        // Setting the current value again returns here. The listener only hears real changes, and
        // no redraw is queued.
        if (checked == isChecked) {
            return;
        }
        checked = isChecked;
        invalidate();
        if (listener != null) {
            listener.onCheckedChanged(this, isChecked);
        }
    }

    /**
     * Only one listener is kept. A later call replaces the earlier one, and null stops
     * notifications.
     */
    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        listener = onCheckedChangeListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is an eighth of the width, and the square is inset by it on every side. For
        // an 80-pixel view the stroke is 10 and the square spans 10 to 70.
        float stroke = getWidth() / 8f;
        paint.setStrokeWidth(stroke);
        paint.setColor(getResources().getColor(R.color.colorAccent));
        paint.setStyle(checked ? Paint.Style.FILL_AND_STROKE : Paint.Style.STROKE);
        canvas.drawRect(stroke, stroke, getWidth() - stroke, getHeight() - stroke, paint);
        if (checked) {
            // Opaque white, so the tick shows over the filled square.
            paint.setColor(0xFFFFFFFF);
            paint.setStyle(Paint.Style.STROKE);
            // The tick is two strokes at fixed fractions of the size. On 80 by 80 it runs from
            // (20,40) down to (36,56), then up to (60,24).
            canvas.drawLine(getWidth() * 0.25f, getHeight() * 0.5f, getWidth() * 0.45f, getHeight() * 0.7f, paint);
            canvas.drawLine(getWidth() * 0.45f, getHeight() * 0.7f, getWidth() * 0.75f, getHeight() * 0.3f, paint);
        }
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked);
    }
}
