/*
 * Stand-in for Slidr (com.r0adkll:slidr, not served): swipe an activity to the right to close it.
 * attach wraps the window's content in a panel that follows a sideways drag; let go past the
 * configured distance or speed, the activity finishes, otherwise the screen springs back.
 */
package com.r0adkll.slidr;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.r0adkll.slidr.model.SlidrConfig;

public final class Slidr {

    private Slidr() {
    }

    /**
     * Returns nothing in this stub, while the library's attach returns a SlidrInterface whose lock
     * and unlock can turn the swipe off and on again; here the swipe always stays active. Only a
     * drag from left to right closes the activity, whereas the library can also be set to close on
     * drags from other edges or directions.
     */
    public static void attach(Activity activity, SlidrConfig config) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View content = decor.getChildAt(0);
        decor.removeViewAt(0);
        SliderPanel panel = new SliderPanel(activity, config);
        panel.addView(content);
        decor.addView(panel, 0);
    }

    static class SliderPanel extends FrameLayout {
        private final Activity activity;
        private final SlidrConfig config;
        private final float touchSlop;
        private final Paint scrim = new Paint();
        private final VelocityTracker tracker = VelocityTracker.obtain();
        private float downX;
        private float downY;
        private boolean dragging;

        SliderPanel(Activity activity, SlidrConfig config) {
            super(activity);
            this.activity = activity;
            this.config = config;
            touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop() / config.getSensitivity();
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent ev) {
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                tracker.clear();
            }
            tracker.addMovement(ev);
            return super.dispatchTouchEvent(ev);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            return isDragging(ev);
        }

        /**
         * A drag starts once the finger has moved right past the slop, more sideways than down.
         */
        private boolean isDragging(MotionEvent ev) {
            float dx = ev.getX() - downX;
            if (!dragging && ev.getActionMasked() == MotionEvent.ACTION_MOVE
                    && dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
                dragging = true;
            }
            return dragging;
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            View content = getChildAt(0);
            if (isDragging(ev)) {
                content.setTranslationX(Math.max(0, ev.getX() - downX));
            }
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                tracker.computeCurrentVelocity(1000);
                if (dragging && action == MotionEvent.ACTION_UP
                        && (content.getTranslationX() > getWidth() * config.getDistanceThreshold()
                        || tracker.getXVelocity() > config.getVelocityThreshold())) {
                    activity.finish();
                    activity.overridePendingTransition(0, 0);
                } else {
                    content.setTranslationX(0);
                }
                dragging = false;
            }
            invalidate();
            return true;
        }

        /**
         * The scrim fills the strip that the moved screen uncovers.
         */
        @Override
        protected void dispatchDraw(Canvas canvas) {
            float left = getChildAt(0).getTranslationX();
            if (left > 0) {
                float progress = left / getWidth();
                float alpha = config.getScrimStartAlpha()
                        + (config.getScrimEndAlpha() - config.getScrimStartAlpha()) * progress;
                scrim.setColor(config.getScrimColor());
                scrim.setAlpha((int) (alpha * 255));
                canvas.drawRect(0, 0, left, getHeight(), scrim);
            }
            super.dispatchDraw(canvas);
        }
    }
}
