/*
 * Shows a form for one dated measurement of the child selected in SingletonChildren, and stores
 * the measurement through InternalDBHelper. onCreateView binds the views and puts today's date in
 * the date label. It also wires a watcher that recomputes BMI from height and weight, an input
 * filter that limits the shape of each number, and a date picker limited to the range from birth
 * to now. The head circumference row is shown or hidden by comparing the child's age at the chosen
 * date with AddChildFragment.SIXTY_MONTH. The save listener validates the input, writes the
 * measurement, may advance the child's last update date, refreshes MainActivity's profile and
 * navigates back to the third level.
 */
package com.weldanor.siatkicentylowe.fragments;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldanor.libadmob.NavigateActivity;
import com.weldanor.siatkicentylowe.R;
import com.weldanor.siatkicentylowe.activities.MainActivity;
import com.weldanor.siatkicentylowe.object.Child;
import com.weldanor.siatkicentylowe.object.Measurement;
import com.weldanor.siatkicentylowe.object.SingletonChildren;
import com.weldanor.siatkicentylowe.utils.BmiUtils;
import com.weldanor.siatkicentylowe.utils.InternalDBHelper;
import com.weldanor.utils.Utils;
import com.weldanor.utils.user_interface.enums.NavigationLevel;
import com.weldanor.utils.user_interface.fragments.BaseFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class AddMeasurementsFragment extends BaseFragment {
    private final SingletonChildren singletonChildren = SingletonChildren.getInstance();
    /**
     * Starts at the current moment. The picker opens at this date, and the date listener
     * overwrites it, so reopening the picker shows the last picked day.
     */
    private final Calendar c = Calendar.getInstance();
    /**
     * The date label is always written in this pattern, both here and by the picker listener, so
     * the save listener can parse the label text back into a Date.
     */
    private final SimpleDateFormat dateFormat =
            new SimpleDateFormat("dd.MM.yyyy", Locale.ENGLISH);
    private TextView dateOfMeasurements;
    private EditText height;
    private EditText weight;
    private EditText headCircumference;
    private EditText bmi;
    private Button saveButton;
    private Button cancelButton;

    public AddMeasurementsFragment() {
    }

    public static AddMeasurementsFragment newInstance(Bundle args) {
        AddMeasurementsFragment fragment = new AddMeasurementsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        if (getActivity() != null) {
            ((NavigateActivity) getActivity()).showNavigationAsArrow(true);
        }
        super.onResume();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        menu.findItem(R.id.past_measurements).setVisible(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_add_measurements, container, false);
        this.dateOfMeasurements = v.findViewById(R.id.date_of_measurements_text_view);
        this.height = v.findViewById(R.id.height_edit_text);
        this.weight = v.findViewById(R.id.weight_edit_text);
        this.headCircumference = v.findViewById(R.id.head_circumference_edit_text);
        this.bmi = v.findViewById(R.id.bmi_edit_text);
        this.saveButton = v.findViewById(R.id.save_button);
        this.cancelButton = v.findViewById(R.id.cancel_button);

        setSaveOnClickListener();
        setCancelOnClickListener();


        String today = getTodayString();
        dateOfMeasurements.setText(today);


        LinearLayout layout = v.findViewById(R.id.headCircLayout);
        int position = singletonChildren.getSelectedChildPosition();
        // The child is read once here and captured by the lambdas below. The first visibility
        // check uses the current time because the label starts at today.
        Child child = singletonChildren.getChildAt(position);
        // jesli dziecko ma wiecej niz 5 lat
        if (System.currentTimeMillis() -
                child.getDate_of_birth().getTime() > AddChildFragment.SIXTY_MONTH) {
            layout.setVisibility(View.GONE);
        } else {
            layout.setVisibility(View.VISIBLE);
        }

        TextWatcher textWatcher = new TextWatcher() {

            public void afterTextChanged(Editable s) {
                // Runs after every edit of height or weight, so the BMI field always reflects the
                // latest pair. The BMI field gets no input filter.
                bmi.setText(BmiUtils.getTextForBMI(height, weight));

            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }
        };
        height.addTextChangedListener(textWatcher);
        weight.addTextChangedListener(textWatcher);

        // Accepts numbers with at most three characters before a '.' or ',' and at most two after
        // it. Returning "" rejects the edit, and returning null keeps the typed text unchanged.
        // Edits to an empty field skip all checks, so the first insertion always passes.
        InputFilter filter = (source, start, end, dest, dstart, dend) -> {

            if (dest.length() > 0) {

                // Rejects a second separator: the field already has one and the new text brings
                // another.
                if ((dest.toString().contains(".") || dest.toString().contains(",")) &&
                        (source.toString().contains(".") || source.toString().contains(",")))
                    return "";

                // Rebuilds the text as it would look after the edit: the part before dstart, the
                // inserted source, then the part after dend. For example, "12.5" with "3" typed at
                // the end gives "12.53".
                String result = String.format("%s%s", dest.toString().substring(0, dstart), source);

                if (dend < dest.length()) {
                    result += dest.toString().substring(dend, dest.length());
                }

                // Without a separator, more than three characters is rejected, so "123" plus "4"
                // gives "1234" and is refused.
                if (!(result.contains(".") || result.contains(",")) && result.length() > 3) {
                    return "";
                }
                // These checks are skipped while the text ends with a separator, so "123." is
                // accepted before any decimals are typed.
                if (!(result.endsWith(".") || result.endsWith(","))) {
                    if (result.contains(".") &&
                            result.substring(0, result.indexOf(".")).length() > 3) {
                        return "";
                    }
                    if (result.contains(",") &&
                            result.substring(0, result.indexOf(",")).length() > 3) {
                        return "";
                    }
                    // The substring starts at the separator itself, so a length above 3 means more
                    // than two decimals: ".53" passes, but ".534" is rejected.
                    if (result.contains(".") &&
                            result.substring(result.indexOf(".")).length() > 3) {
                        return "";
                    }
                    if (result.contains(",") &&
                            result.substring(result.indexOf(",")).length() > 3) {
                        return "";
                    }
                }

                // Reached only by text that passed the checks above, which is then accepted as
                // typed.
                if ((result.contains(".") || result.contains(",")) || result.length() <= 3) {
                    return null;
                }


                return "";
            }
            return null;

        };


        height.setFilters(new InputFilter[]{filter});
        weight.setFilters(new InputFilter[]{filter});
        headCircumference.setFilters(new InputFilter[]{filter});

        DatePickerDialog.OnDateSetListener date = (view, year, month, day) -> {

            // DatePicker months are 0-based. The branches below pad day and month to two digits,
            // so day 5 with month index 2 becomes "05.03." followed by the year. This matches
            // dateFormat and lets save parse the label.
            int monthText = month + 1;
            if ((monthText < 10) && (day < 10)) {
                dateOfMeasurements.setText(String.format(Utils.PL,
                        "0%d.0%d.%d", day, monthText, year));
            } else {
                if (day < 10)
                    dateOfMeasurements.setText(String.format(Utils.PL,
                            "0%d.%d.%d", day, monthText, year));
                else {
                    if (monthText < 10) {
                        dateOfMeasurements.setText(String.format(Utils.PL,
                                "%d.0%d.%d", day, monthText, year));
                    } else {
                        dateOfMeasurements.setText(String.format(Utils.PL,
                                "%d.%d.%d", day, monthText, year));
                    }
                }
            }
            // Keeps the picked day in c, with the time of day unchanged, and then re-checks the
            // head circumference row against the child's age on that day.
            c.set(year, monthText - 1, day);

            // jesli dziecko ma wiecej niz 5 lat
            if (c.getTimeInMillis() -
                    child.getDate_of_birth().getTime() > AddChildFragment.SIXTY_MONTH) {
                layout.setVisibility(View.GONE);
            } else {
                layout.setVisibility(View.VISIBLE);
            }
        };


        dateOfMeasurements.setOnClickListener(v1 -> {
            DatePickerDialog dialog = new DatePickerDialog(getActivity(), date, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));

            // Limits the picker to the span from birth to now, the same span the save listener
            // checks.
            dialog.getDatePicker().setMinDate(child.getDate_of_birth().getTime());
            dialog.getDatePicker().setMaxDate(System.currentTimeMillis());

            dialog.show();
        });
        return v;
    }

    private void setSaveOnClickListener() {
        saveButton.setOnClickListener(v -> {

            // Hides the soft keyboard from whichever view has focus before validating.
            View view = getActivity().getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }

            int position = singletonChildren.getSelectedChildPosition();
            Child child = singletonChildren.getChildAt(position);
            String measurementDate = dateOfMeasurements.getText().toString();

            // Duplicates are detected by the formatted date string, so a child gets at most one
            // measurement per day from this form.
            if (InternalDBHelper.getInstance(getActivity()).
                    containsMeasurement(child, measurementDate)) {
                Toast.makeText(getActivity().getApplicationContext(),
                        getString(R.string.youAddedTodayMeasuresYet),
                        Toast.LENGTH_SHORT).show();
                return;
            }

            // If parsing fails, the exception is only printed and date stays null. The measurement
            // is still built with null, and the last-update block below is skipped.
            Date date = null;
            try {
                date = dateFormat.parse(measurementDate);
                // A parsed date falls at midnight, so any day up to today passes this check.
                if (date.after(new Date())) {
                    Toast.makeText(getActivity().getApplicationContext(),
                            getString(R.string.dateLaterThanToday), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (date.before(child.getDate_of_birth())) {
                    Toast.makeText(getActivity().getApplicationContext(),
                            getString(R.string.dateBeforeChildBorn), Toast.LENGTH_SHORT).show();
                    return;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }


            // The empty check below treats an empty returned string as a field the user left
            // blank.
            String heightValue = BmiUtils.getStringWithFloatFormat(height);
            String weightValue = BmiUtils.getStringWithFloatFormat(weight);
            String headCircumferenceValue =
                    BmiUtils.getStringWithFloatFormat(headCircumference);
            String bmiValue = BmiUtils.getStringWithFloatFormat(bmi);
            Measurement measurement =
                    new Measurement(heightValue, weightValue, headCircumferenceValue, bmiValue,
                            date, child);
            // The measurement is already built, but it is stored only if at least one of the four
            // values is non-empty.
            if (heightValue.isEmpty() && weightValue.isEmpty() &&
                    headCircumferenceValue.isEmpty() && bmiValue.isEmpty()) {
                Toast.makeText(getActivity().getApplicationContext(),
                        getString(R.string.youHaveToAddMinOneMeasure),
                        Toast.LENGTH_SHORT).show();
                return;
            }

            InternalDBHelper.getInstance(getActivity()).addMeasurement(measurement);
            InternalDBHelper.getInstance(getActivity()).updateLastDataUpdate(child, date);

            if (date != null) {
                try {
                    // The last update date moves only when none is set or the new date is strictly
                    // later. A backdated measurement leaves it unchanged.
                    if (child.getLast_data_update().isEmpty() ||
                            date.after(dateFormat.parse(child.getLast_data_update()))) {
                        child.setLast_data_update(measurementDate);
                        InternalDBHelper.getInstance(getActivity()).
                                updateLastDataUpdate(child, date);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            ((MainActivity) getActivity()).refreshChildProfile();
            Toast.makeText(getActivity().getApplicationContext(),
                    getString(R.string.measureAdded),
                    Toast.LENGTH_SHORT).show();
            ((NavigateActivity) getActivity()).backToLevel(NavigationLevel.THIRD);
        });
    }

    /**
     * Leaves without saving, going back to the same navigation level that a successful save
     * returns to.
     */
    private void setCancelOnClickListener() {
        cancelButton.setOnClickListener(v -> {
            if (getActivity() != null) {
                ((NavigateActivity) getActivity()).backToLevel(NavigationLevel.THIRD);
            }
        });
    }


    /**
     * Formats today with dateFormat, giving the label its default in the same pattern the picker
     * writes.
     */
    private String getTodayString() {
        Date today = Calendar.getInstance().getTime();
        return dateFormat.format(today);
    }
}
