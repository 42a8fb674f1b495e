/*
 * Declares an adapter for phone rows that reports zero items, so RecyclerView never calls its
 * create or bind methods.
 */
package vn.com.solnevel.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class PhoneApdater extends RecyclerView.Adapter<PhoneApdater.PhoneHolder> {
    @Override
    public PhoneHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(PhoneHolder phoneHolder, int position) {

    }

    @Override
    public int getItemCount() {
        // Zero here keeps RecyclerView from asking for holders, so the null from
        // onCreateViewHolder is never reached.
        return 0;
    }

    public class PhoneHolder extends RecyclerView.ViewHolder{

        public PhoneHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
