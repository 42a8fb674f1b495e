/*
 * A three-wheel date picker whose wheels are inner views of the picker. Each Wheel holds its own
 * min, max and live value and turns it on touch; every value change, whether from a drag or a
 * setter, runs the outer onWheelChanged. That method reads month and year first, shrinks or grows
 * the day range to fit them, then compares against the picker's stored date and notifies
 * listeners. The day, month and year fields therefore always hold the last date that was reported,
 * while each wheel's value is the current one.
 */
package vn.com.solnevel;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * A date picker of three wheels side by side: day, month and year. Dragging a wheel up or down
 * turns it one value per row; the day wheel holds the days of the chosen month and year. It
 * starts at today. Each change of the date, by a wheel or a setter, is reported to the listeners
 * with the old and the new date (months count from 1).
 */
public class WheelDatePicker extends LinearLayout {

    public interface IDateChangedListener {
        void onChanged(WheelDatePicker picker, int oldDay, int oldMonth, int oldYear,
                       int newDay, int newMonth, int newYear);
    }

    /**
     * Listeners are called in the order they were added, and there is no way to remove one.
     */
    private final List<IDateChangedListener> listeners = new ArrayList<>();
    private final Wheel dayWheel;
    private final Wheel monthWheel;
    private final Wheel yearWheel;
    /**
     * These three fields are what onWheelChanged compares with; they change only there, after the
     * initial values are set in the constructor.
     */
    private int day;
    private int month;
    private int year;

    public WheelDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        Calendar today = Calendar.getInstance();
        day = today.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH counts from 0, while the picker and its listeners count from 1.
        month = today.get(Calendar.MONTH) + 1;
        year = today.get(Calendar.YEAR);
        // The wheels are added in the order day, month, year, which sets their order left to right
        // in the horizontal layout.
        dayWheel = addWheel(1, daysInMonth(month, year), day, false);
        monthWheel = addWheel(1, 12, month, true);
        yearWheel = addWheel(1900, 2100, year, false);
    }

    private Wheel addWheel(int min, int max, int value, boolean months) {
        Wheel wheel = new Wheel(getContext(), min, max, value, months);
        // A width of 0 with weight 1 gives each of the three wheels an equal share of the picker's
        // width.
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private static int daysInMonth(int month, int year) {
        // GregorianCalendar takes a month counted from 0, so month - 1; for example, month 2 gives
        // 29 in 2024 and 28 in 2023.
        return new GregorianCalendar(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * The wheel clamps the value to its current range, so setDay(31) while April is chosen ends at
     * 30. Listeners hear only about a real change.
     */
    public void setDay(int day) {
        dayWheel.setValue(day);
        onWheelChanged();
    }

    /**
     * A month change can shrink the day. From 31 January 2023, setMonth(2) clamps the day wheel to
     * 28, and listeners get (31, 1, 2023) → (28, 2, 2023).
     */
    public void setMonth(int month) {
        monthWheel.setValue(month);
        onWheelChanged();
    }

    public void setYear(int year) {
        yearWheel.setValue(year);
        onWheelChanged();
    }

    /**
     * The current year is clamped into the new range, and the day is fitted again in case the year
     * changed.
     */
    public void setMinMaxYears(int minYear, int maxYear) {
        yearWheel.setRange(minYear, maxYear);
        onWheelChanged();
    }

    /**
     * The number of rows each wheel shows, the chosen one in the middle.
     */
    public void setVisibleItems(int count) {
        // Both the measured height and the number of drawn rows follow visible, so each wheel is
        // laid out again.
        for (Wheel wheel : new Wheel[]{dayWheel, monthWheel, yearWheel}) {
            wheel.visible = count;
            wheel.requestLayout();
        }
    }

    public void addDateChangedListener(IDateChangedListener listener) {
        listeners.add(listener);
    }

    /**
     * Reads the wheels, fits the day wheel to the month, and reports a changed date.
     */
    private void onWheelChanged() {
        // Month and year must be read before the day, because setRange clamps the day wheel's
        // value against the month they select.
        int oldDay = day, oldMonth = month, oldYear = year;
        month = monthWheel.value;
        year = yearWheel.value;
        dayWheel.setRange(1, daysInMonth(month, year));
        day = dayWheel.value;
        if (day != oldDay || month != oldMonth || year != oldYear) {
            for (IDateChangedListener listener : listeners) {
                listener.onChanged(this, oldDay, oldMonth, oldYear, day, month, year);
            }
        }
    }

    /**
     * A single scrolling column. Its offset is the part of a drag that has not yet been turned
     * into whole value steps; after each move it stays within half a row, except at the ends,
     * where it is reset to 0.
     */
    private class Wheel extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final boolean months;
        private final float rowHeight;
        private final int textColor;
        private int min;
        private int max;
        private int value;
        /**
         * This default of 5 shows two rows above and two below the chosen row.
         */
        private int visible = 5;
        private float offset;
        private float lastY;

        Wheel(Context context, int min, int max, int value, boolean months) {
            super(context);
            this.min = min;
            this.max = max;
            this.value = value;
            this.months = months;
            float density = getResources().getDisplayMetrics().density;
            // Row height and text size are in dp, so the wheel keeps the same physical size at any
            // screen density.
            rowHeight = 36 * density;
            paint.setTextSize(18 * density);
            paint.setTextAlign(Paint.Align.CENTER);
            // Uses the theme's primary text color for the chosen row, with black when the theme
            // does not define it.
            TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.textColorPrimary});
            textColor = a.getColor(0, Color.BLACK);
            a.recycle();
        }

        /**
         * The current value is clamped again into the new range.
         */
        void setRange(int min, int max) {
            this.min = min;
            this.max = max;
            setValue(value);
        }

        void setValue(int value) {
            // Clamps to min..max; for example, min 1, max 28 and value 31 give 28.
            this.value = Math.max(min, Math.min(max, value));
            invalidate();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The width comes from the parent's spec, which here is set by the layout weight; the
            // height asks for visible rows but stays within the parent's limits.
            setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                    resolveSize((int) (rowHeight * visible), heightMeasureSpec));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float centerY = getHeight() / 2f;
            // Draws one extra row on each side so that rows sliding in during a drag are already
            // painted. With visible 5, i runs from -3 to 3, giving seven rows.
            for (int i = -visible / 2 - 1; i <= visible / 2 + 1; i++) {
                int v = value + i;
                if (v < min || v > max) {
                    continue;
                }
                // Month values 1 to 12 index the short names 0 to 11 of the default locale.
                String text = months ? DateFormatSymbols.getInstance().getShortMonths()[v - 1] : String.valueOf(v);
                paint.setColor(i == 0 ? textColor : Color.GRAY);
                // Subtracting half of (descent + ascent) centers the glyphs on the row's center
                // line, and offset shifts every row with the finger.
                float y = centerY + i * rowHeight + offset - (paint.descent() + paint.ascent()) / 2;
                canvas.drawText(text, getWidth() / 2f, y, paint);
            }
            paint.setColor(Color.GRAY);
            // The two lines mark the top and bottom of the middle row, which holds the chosen
            // value.
            canvas.drawLine(0, centerY - rowHeight / 2, getWidth(), centerY - rowHeight / 2, paint);
            canvas.drawLine(0, centerY + rowHeight / 2, getWidth(), centerY + rowHeight / 2, paint);
        }

        /**
         * Moving the finger up by one row brings the next value into the middle.
         */
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // The sheet around the picker must not take the drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    lastY = event.getY();
                    return true;
                case MotionEvent.ACTION_MOVE:
                    // Dragging down makes offset positive. With a 36dp row, a 20dp move passes
                    // half a row (18dp), so value drops by one and offset becomes -16dp.
                    offset += event.getY() - lastY;
                    lastY = event.getY();
                    int old = value;
                    // The loops step past several rows when one move event covers more than a row,
                    // and they stop at min or max.
                    while (offset > rowHeight / 2 && value > min) {
                        value--;
                        offset -= rowHeight;
                    }
                    while (offset < -rowHeight / 2 && value < max) {
                        value++;
                        offset += rowHeight;
                    }
                    // At either end, any pull past the limit is discarded so the last row does not
                    // drift away from the center.
                    if ((value == min && offset > 0) || (value == max && offset < 0)) {
                        offset = 0;
                    }
                    invalidate();
                    // Only a change of whole rows counts as a change; smaller drags only redraw
                    // the wheel.
                    if (value != old) {
                        onWheelChanged();
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // On release the rows snap back to center, and the value reached during the
                    // drag is kept.
                    offset = 0;
                    invalidate();
                    return true;
                default:
                    return super.onTouchEvent(event);
            }
        }
    }
}
