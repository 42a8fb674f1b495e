package vn.com.solnevel.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The RecyclerView that the list layouts declare; layouts inflate it through the
 * (Context, AttributeSet) constructor.
 */
public class FabBottomRecyclerView extends RecyclerView {

    public FabBottomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
