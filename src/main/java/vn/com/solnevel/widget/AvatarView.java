package vn.com.solnevel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * A contact's round photo, or while there is none its initials on a coloured disc.
 */
public class AvatarView extends ImageView {
    private static final int[] COLORS = {0xFF5C6BC0, 0xFF26A69A, 0xFFEF6C00, 0xFF8D6E63, 0xFFAB47BC};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String initials;
    private int color;

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Loads the photo (any URI Glide reads) when there is one. The initials are the first letters
     * of the name's first two words, "#" without a name; the disc's colour follows name and number.
     */
    public void loadAvatar(String photo, String name, String number) {
        initials = "";
        for (String word : (name == null ? "" : name).trim().split("\\s+")) {
            if (!word.isEmpty() && initials.length() < 2) initials += word.substring(0, 1).toUpperCase();
        }
        if (initials.isEmpty()) initials = "#";
        color = COLORS[Math.abs((name + number).hashCode() % COLORS.length)];
        Glide.with(this).clear(this);
        setImageDrawable(null);
        if (!TextUtils.isEmpty(photo)) Glide.with(this).load(photo).circleCrop().into(this);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A drawable (the photo, or one set by a caller) covers the initials.
        if (getDrawable() != null || initials == null) {
            super.onDraw(canvas);
            return;
        }
        float x = getWidth() / 2f, y = getHeight() / 2f;
        paint.setColor(color);
        canvas.drawCircle(x, y, Math.min(x, y), paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(Math.min(x, y) * 0.8f);
        canvas.drawText(initials, x, y - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
