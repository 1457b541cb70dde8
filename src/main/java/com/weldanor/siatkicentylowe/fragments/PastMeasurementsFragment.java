/*
 * Shows a header for the selected child and one row per measurement. The child is looked up once,
 * when the fragment is constructed, while rows are read from SingletonChildren each time the list
 * asks for them. Deleting a row takes three steps: the delete button reveals a confirm bar, cancel
 * hides it again, and delete removes the measurement from the database by child and formatted
 * date, updates the child's last data update, drops it from SingletonChildren and redraws.
 */
package com.weldanor.siatkicentylowe.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.weldanor.libadmob.NavigateActivity;
import com.weldanor.siatkicentylowe.R;
import com.weldanor.siatkicentylowe.databinding.FragmentPastMeasurementsBinding;
import com.weldanor.siatkicentylowe.databinding.FragmentPastMeasurementsRow2Binding;
import com.weldanor.siatkicentylowe.databinding.FragmentPastMeasurementsRowBinding;
import com.weldanor.siatkicentylowe.object.Child;
import com.weldanor.siatkicentylowe.object.Measurement;
import com.weldanor.siatkicentylowe.object.SingletonChildren;
import com.weldanor.siatkicentylowe.utils.InternalDBHelper;
import com.weldanor.utils.user_interface.fragments.BaseFragment;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Lists the selected child's measurements from SingletonChildren under a header with the child's
 * data. Each row can be deleted after a confirmation.
 */
public class PastMeasurementsFragment extends BaseFragment {
    private final SingletonChildren singletonChildren = SingletonChildren.getInstance();
    /**
     * Fixed at construction: the selected position must already be set when newInstance runs, and
     * a later change of selection does not reach this screen.
     */
    private final Child selectedChild = singletonChildren.getChildAt(singletonChildren.getSelectedChildPosition());
    /**
     * One pattern serves the header, the rows and the delete key, so the date passed to
     * deleteMeasurement is the same text the row shows. Locale.ENGLISH keeps ASCII digits whatever
     * the device locale.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.ENGLISH);

    public static PastMeasurementsFragment newInstance(Bundle args) {
        PastMeasurementsFragment fragment = new PastMeasurementsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        if (getActivity() != null)
            ((NavigateActivity) getActivity()).showNavigationAsArrow(true);
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentPastMeasurementsBinding binding = FragmentPastMeasurementsBinding.inflate(inflater, container, false);

        // Inflated against the list for its layout params but not attached; addHeaderView attaches
        // it.
        FragmentPastMeasurementsRow2Binding header = FragmentPastMeasurementsRow2Binding.inflate(inflater, binding.pastMeasurementsListView, false);
        header.firstLastNameTextView.setText(String.format("%s %s", selectedChild.getFirst_name(), selectedChild.getLast_name()));
        header.dateOfBirthTextView.setText(String.format("%s %s", getString(R.string.birthDate), dateFormat.format(selectedChild.getDate_of_birth())));
        header.sexImageView.setImageResource(selectedChild.getSex() == Child.Sex.BOY ? R.drawable.chlopiec_zaznaczone : R.drawable.dziewczynka_zaznaczone);
        // Without a stored photo, the header keeps whatever image its layout sets.
        if (!selectedChild.getPhoto().isEmpty())
            header.profilePictureImageView.setImageBitmap(singletonChildren.stringToBitmap(selectedChild.getPhoto()));
        // The header is added before setAdapter and cannot be selected. It shifts ListView
        // positions by one, but the adapter's own positions still start at 0 for the first
        // measurement.
        binding.pastMeasurementsListView.addHeaderView(header.getRoot(), null, false);

        binding.pastMeasurementsListView.setAdapter(new PastMeasurementsAdapter());
        return binding.getRoot();
    }

    /**
     * An empty value shows as a dash. Otherwise the value and unit are joined and trimmed, so
     * ("23.4", "") gives "23.4" and ("", "KG") gives "-".
     */
    private static String withUnit(String value, String unit) {
        return value.isEmpty() ? "-" : String.format("%s %s", value, unit).trim();
    }

    private class PastMeasurementsAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return singletonChildren.getMeasurementsSize();
        }

        @Override
        public Measurement getItem(int position) {
            return singletonChildren.getMeasurementForPosition(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions serve as ids; they shift after a delete, and the adapter does not declare
            // them stable.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh row on every call, ignoring convertView, so a confirm bar left open on one
            // row never shows up on another.
            FragmentPastMeasurementsRowBinding row = FragmentPastMeasurementsRowBinding.inflate(getLayoutInflater(), parent, false);
            Measurement measurement = getItem(position);
            // Formatted once here, shown in the row and captured by the delete listener as the
            // database key.
            String date = dateFormat.format(measurement.getDate());
            row.dateTextView.setText(date);
            row.heightTextView.setText(withUnit(measurement.getHeight(), "CM"));
            row.weightTextView.setText(withUnit(measurement.getWeight(), "KG"));
            row.headCircumferenceTextView.setText(withUnit(measurement.getHeadCircumference(), "CM"));
            row.bmiTextView.setText(withUnit(measurement.getBmi(), ""));

            row.deletePastMeasurementImageButton.setOnClickListener(v -> {
                row.confirmDeleteLinearLayout.setVisibility(View.VISIBLE);
                row.deletePastMeasurementImageButton.setVisibility(View.GONE);
            });
            row.cancelButton.setOnClickListener(v -> {
                row.confirmDeleteLinearLayout.setVisibility(View.GONE);
                row.deletePastMeasurementImageButton.setVisibility(View.VISIBLE);
            });
            // The order is: database row, then the child's last data update, then the in-memory
            // list by position, then redraw. The position is the one captured when this row was
            // bound.
            row.deleteButton.setOnClickListener(v -> {
                InternalDBHelper dbHelper = InternalDBHelper.getInstance(getActivity());
                dbHelper.deleteMeasurement(selectedChild, date);
                dbHelper.updateLastDataUpdateDelete(selectedChild);
                singletonChildren.deleteMeasurementForPosition(position);
                notifyDataSetChanged();
            });
            return row.getRoot();
        }
    }
}
