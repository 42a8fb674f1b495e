/*
 * Declares an adapter for email rows that reports zero items, so RecyclerView never calls its
 * create or bind methods.
 */
package vn.com.solnevel.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class EmailAdapter extends RecyclerView.Adapter<EmailAdapter.EmailHolder> {

    @Override
    public EmailHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(EmailHolder emailHolder, int position) {

    }

    @Override
    public int getItemCount() {
        // Zero here keeps RecyclerView from asking for holders, so the null from
        // onCreateViewHolder is never reached.
        return 0;
    }

    public class EmailHolder extends RecyclerView.ViewHolder{

        public EmailHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
