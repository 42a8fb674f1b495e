/*
 * Binds each Language to an item_spinner view binding, setting the flag image resource and the
 * name text. getDropDownView delegates to getView, so the closed spinner and the open list share
 * one binding and recycling path.
 */
package vn.com.solnevel.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;

import com.torteren.contact.thecontact.databinding.ItemSpinnerBinding;

import java.util.List;

import vn.com.solnevel.model.Language;

/**
 * Spinner adapter showing each language's flag and name, in the closed spinner and in its list.
 */
public class CustomSpiner extends ArrayAdapter<Language> {

    public CustomSpiner(Context context, int resource, List<Language> languages) {
        super(context, resource, languages);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // A recycled row is rebound in place; otherwise a new row is inflated without being
        // attached to parent, as an adapter row must be.
        ItemSpinnerBinding binding = convertView == null
                ? ItemSpinnerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
                : ItemSpinnerBinding.bind(convertView);
        // getItem reads from the list given to the constructor, so position indexes that list.
        Language language = getItem(position);
        binding.flagImageView.setImageResource(language.getFlag());
        binding.languageTextView.setText(language.getName());
        return binding.getRoot();
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        return getView(position, convertView, parent);
    }
}
