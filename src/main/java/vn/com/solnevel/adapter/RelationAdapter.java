/*
 * Declares an adapter for relation rows that reports zero items, so RecyclerView never calls its
 * create or bind methods.
 */
package vn.com.solnevel.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class RelationAdapter extends RecyclerView.Adapter<RelationAdapter.RelationHolder> {
    @Override
    public RelationHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(RelationHolder relationHolder, int position) {

    }

    @Override
    public int getItemCount() {
        // Zero here keeps RecyclerView from asking for holders, so the null from
        // onCreateViewHolder is never reached.
        return 0;
    }

    public class RelationHolder extends RecyclerView.ViewHolder{

        public RelationHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
