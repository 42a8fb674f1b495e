package vn.com.solnevel.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torteren.contact.thecontact.R;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import vn.com.solnevel.model.contact.Contact;

/**
 * The letter index beside the contact list: an arrow for the top, then the first letters of the
 * contacts in list order. Touching a row, or sliding over it, tells the listener.
 */
public class FastScrollView extends LinearLayout {

    public interface FastScrollViewListener {
        void scrollTo(String s);

        void scrollToTop();
    }

    private FastScrollViewListener fastScrollViewListener;

    public FastScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFastScrollViewListener(FastScrollViewListener fastScrollViewListener) {
        this.fastScrollViewListener = fastScrollViewListener;
    }

    /**
     * Rebuilds the rows from the contacts' first letters, each letter once.
     */
    public void initView(List<Contact> list) {
        removeAllViews();
        Set<String> letters = new LinkedHashSet<>();
        letters.add(getContext().getString(R.string.list_top));
        for (Contact contact : list) {
            letters.add(contact.getFirstChar());
        }
        int padding = (int) (6 * getResources().getDisplayMetrics().density);
        for (String letter : letters) {
            TextView row = new TextView(getContext());
            row.setText(letter);
            row.setTextSize(11);
            row.setTextColor(Color.rgb(0, 122, 255));
            row.setGravity(Gravity.CENTER);
            row.setPadding(padding, 0, padding, 0);
            // Equal shares of the height, so every row fits however many letters there are.
            addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, 0, 1));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        for (int i = 0; i < getChildCount(); i++) {
            View row = getChildAt(i);
            if (event.getY() >= row.getTop() && event.getY() < row.getBottom()) {
                if (fastScrollViewListener != null) {
                    if (i == 0) {
                        fastScrollViewListener.scrollToTop();
                    } else {
                        fastScrollViewListener.scrollTo(((TextView) row).getText().toString());
                    }
                }
                break;
            }
        }
        return true;
    }
}
