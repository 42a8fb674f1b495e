/*
 * Declares an adapter for address rows that reports zero items, so RecyclerView never calls its
 * create or bind methods.
 */
package vn.com.solnevel.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.AddressHolder>{
    @Override
    public AddressHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(AddressHolder addressHolder, int position) {

    }

    @Override
    public int getItemCount() {
        // Zero here keeps RecyclerView from asking for holders, so the null from
        // onCreateViewHolder is never reached.
        return 0;
    }

    public class AddressHolder extends RecyclerView.ViewHolder{

        public AddressHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
