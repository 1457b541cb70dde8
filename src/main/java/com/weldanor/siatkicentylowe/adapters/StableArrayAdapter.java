package com.weldanor.siatkicentylowe.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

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
        showChild(getContext(), getItem(position), binding.firstLastNameTextView, binding.lastUpdateTextView, binding.sexImageView);
        return binding.getRoot();
    }

    /**
     * Fills a child's row: the name, the last data update (the creation date while there is
     * none) and the photo, or the boy or girl placeholder.
     */
    public static void showChild(Context context, Child child, TextView name, TextView lastUpdate, ImageView photo) {
        name.setText(String.format("%s %s", child.getFirst_name(), child.getLast_name()));
        String lastUpdateDate = child.getLast_data_update().isEmpty() ? child.getCreation_date() : child.getLast_data_update();
        lastUpdate.setText(String.format("%s %s", context.getString(R.string.lastUpdate), lastUpdateDate));
        photo.setImageResource(child.getSex() == Child.Sex.BOY ? R.drawable.chlopiec_zaznaczone : R.drawable.dziewczynka_zaznaczone);
        if (!child.getPhoto().isEmpty())
            new DecodePhoto(photo).execute(child.getPhoto());
    }
}
