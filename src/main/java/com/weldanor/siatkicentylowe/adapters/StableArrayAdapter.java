package com.weldanor.siatkicentylowe.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.weldanor.siatkicentylowe.R;
import com.weldanor.siatkicentylowe.databinding.FragmentChildrenListRowBinding;
import com.weldanor.siatkicentylowe.object.Child;
import com.weldanor.siatkicentylowe.utils.DecodePhoto;

import java.util.ArrayList;

/**
 * Rows of the children list. Ids are the children's database ids, so a row keeps its id when
 * the children are reordered.
 */
public class StableArrayAdapter extends ArrayAdapter<Child> {

    public StableArrayAdapter(Context context, ArrayList<Child> children) {
        super(context, R.layout.fragment_children_list_row, children);
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).getId();
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FragmentChildrenListRowBinding binding = convertView == null
                ? FragmentChildrenListRowBinding.inflate(LayoutInflater.from(getContext()), parent, false)
                : FragmentChildrenListRowBinding.bind(convertView);
        Child child = getItem(position);
        binding.firstLastNameTextView.setText(String.format("%s %s", child.getFirst_name(), child.getLast_name()));
        // A child without measurements shows its creation date.
        String lastUpdate = child.getLast_data_update().isEmpty() ? child.getCreation_date() : child.getLast_data_update();
        binding.lastUpdateTextView.setText(String.format("%s %s", getContext().getString(R.string.lastUpdate), lastUpdate));
        binding.sexImageView.setImageResource(child.getSex() == Child.Sex.BOY ? R.drawable.chlopiec_zaznaczone : R.drawable.dziewczynka_zaznaczone);
        if (!child.getPhoto().isEmpty())
            new DecodePhoto(binding.sexImageView).execute(child.getPhoto());
        return binding.getRoot();
    }
}
