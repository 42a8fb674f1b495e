/*
 * Adapter for the ringtone list. Each bind reads the stored ringtone name again and shows the
 * check mark only on the row whose name matches it. A tap passes the row's position to the Update
 * callback and then rebinds every row, so the mark follows whatever the callback has stored.
 */
package vn.com.solnevel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torteren.contact.thecontact.databinding.ItemSoundIosBinding;

import java.util.List;

import vn.com.solnevel.utils.SharedPreferencesGlobalUtil;

/**
 * The ringtone list. The stored ringtone (by name) carries the check mark; a tap hands the
 * position to Update, which stores it, and then moves the mark.
 */
public class SongApdater extends RecyclerView.Adapter<SongApdater.SongHolder> {

    public interface Update {
        void onUpdate(int position);
    }

    private final List<SongIos> list;
    private final Context context;
    private final Update update;

    public SongApdater(List<SongIos> list, Context context, Update update) {
        this.list = list;
        this.context = context;
        this.update = update;
    }

    @NonNull
    @Override
    public SongHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with the RecyclerView as parent but not attached, because the RecyclerView adds
        // the row itself.
        return new SongHolder(ItemSoundIosBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SongHolder holder, int position) {
        String name = list.get(position).getName();
        holder.binding.tvTitleSong.setText(name);
        // The match is on name text, so two entries with the same name would both show the mark.
        holder.binding.check.setVisibility(name.equals(SharedPreferencesGlobalUtil.getdefaultNameSong(context)) ? View.VISIBLE : View.INVISIBLE);
        holder.binding.rlSystem.setOnClickListener(v -> {
            // The position is read at click time rather than taken from the bind, because a
            // recycled or shifted row may no longer be at the position it was bound with.
            update.onUpdate(holder.getAdapterPosition());
            // Rebinding all rows is what hides the old mark; it works only if onUpdate has already
            // stored the new name before this line runs.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class SongHolder extends RecyclerView.ViewHolder {
        final ItemSoundIosBinding binding;

        SongHolder(ItemSoundIosBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
