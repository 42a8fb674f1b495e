/*
 * Declares an adapter for birthday rows that reports zero items, so RecyclerView never calls its
 * create or bind methods.
 */
package vn.com.solnevel.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class BirthdayAdapter extends RecyclerView.Adapter<BirthdayAdapter.BirthdayHolder>{
    @Override
    public BirthdayHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(BirthdayHolder birthdayHolder, int position) {

    }

    @Override
    public int getItemCount() {
        // Zero here keeps RecyclerView from asking for holders, so the null from
        // onCreateViewHolder is never reached.
        return 0;
    }

    public class BirthdayHolder extends RecyclerView.ViewHolder{

        public BirthdayHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
