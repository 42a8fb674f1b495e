package vn.com.solnevel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The letter bar beside the list of fragment_contact; layouts inflate it through the
 * (Context, AttributeSet) constructor.
 */
public class SideBar extends View {

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
