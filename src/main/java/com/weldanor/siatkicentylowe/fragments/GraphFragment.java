/*
 * Shows one child's growth data: the name, an age text, the newest measurement values, a profile
 * picture and four line charts for height, weight, BMI and head circumference. The child is read
 * once from SingletonChildren at the selected position when the fragment is constructed. Each
 * chart takes its date labels from the singleton, gets one filled band per centile from ExternalDB
 * plus the child's own measurement line, and is drawn 10 ms after the view is built. The drawing
 * runs on the UI thread through a Timer that onDestroyView cancels.
 */
package com.weldanor.siatkicentylowe.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.weldanor.libadmob.NavigateActivity;
import com.weldanor.siatkicentylowe.R;
import com.weldanor.siatkicentylowe.object.Child;
import com.weldanor.siatkicentylowe.object.Graph;
import com.weldanor.siatkicentylowe.object.Measurement;
import com.weldanor.siatkicentylowe.object.SingletonChildren;
import com.weldanor.siatkicentylowe.utils.ExternalDB;
import com.weldanor.siatkicentylowe.utils.InternalDBHelper;
import com.weldanor.utils.Utils;
import com.weldanor.utils.user_interface.fragments.BaseFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;

public class GraphFragment extends BaseFragment {
    private final SingletonChildren singletonChildren = SingletonChildren.getInstance();
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.ENGLISH);
    /**
     * Highest to lowest. setLineChart turns each value into one filled data set in this order and
     * then adds the measurement set last.
     */
    private final float[] centiles = new float[]{99.9f, 99f, 97f, 75f, 25f, 3f, 1f, .1f};
    private LineChart weightChart;
    private LineChart heightChart;
    private LineChart bmiChart;
    private TextView ageTV;
    private TextView weight;
    private TextView height;
    private TextView bmi;
    private TextView headCircumference;
    private ImageView profilePicture;
    private LineChart headCircumferenceChart;
    /**
     * Taken from the singleton's selected position when the instance is built, so a later change
     * of selection is not seen unless setSelectedChild replaces it.
     */
    private Child selectedChild = singletonChildren.getChildAt(singletonChildren.getSelectedChildPosition());
    /**
     * Created anew in every onCreateView, because a cancelled Timer cannot schedule again, and
     * cancelled in onDestroyView.
     */
    private Timer timer;

    public static GraphFragment newInstance(Bundle args) {
        GraphFragment graphFragment = new GraphFragment();
        graphFragment.setArguments(args);
        return graphFragment;
    }

    @Override
    public void onResume() {
        NavigateActivity navigateActivity = (NavigateActivity) getActivity();
        // Turns the navigation control into an arrow before the base resume runs.
        if (navigateActivity != null) navigateActivity.showNavigationAsArrow(true);

        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_graph, container, false);

        TextView name = view.findViewById(R.id.name_text_view);
        name.setText(String.format("%s %s", selectedChild.getFirst_name(), selectedChild.getLast_name()));

        weight = view.findViewById(R.id.weight_text_view);
        height = view.findViewById(R.id.height_text_view);
        bmi = view.findViewById(R.id.bmi_text_view);
        headCircumference = view.findViewById(R.id.head_circumference_text_view);
        ageTV = view.findViewById(R.id.child_age_text_view);
        // The text views must be assigned before setAgeText and setMeasurements run, since both
        // write into them.
        setAgeText();
        setMeasurements();

        profilePicture = view.findViewById(R.id.profile_picture_image_view);
        setProfilePicture();

        heightChart = view.findViewById(R.id.height_chart);
        weightChart = view.findViewById(R.id.weight_chart);
        bmiChart = view.findViewById(R.id.bmi_chart);
        headCircumferenceChart = view.findViewById(R.id.head_circumference_chart);
        // Must exist before setCharts, which schedules on it.
        timer = new Timer();
        setCharts();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Ends the timer's thread, which would otherwise outlive this view.
        timer.cancel();
        super.onDestroyView();
    }

    private void setCharts() {
        // The task waits 10 ms on the timer's thread and then posts every chart update to the UI
        // thread, where chart views may be touched. It is skipped if the fragment has no activity
        // by then.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        // chart types: 1 height, 2 weight, 3 BMI, 4 head circumference
                        setLineChart(1, heightChart);
                        setLineChart(2, weightChart);
                        setLineChart(3, bmiChart);
                        setLineChart(4, headCircumferenceChart);
                    });
                }
            }
        }, 10);
    }

    /**
     * Builds one centile band over the x-axis date labels. The first and last labels become ages,
     * and ExternalDB returns the rows for that age range. The first row only seeds lastGraph. Each
     * later row adds an entry at dateIndex with the previous value plus 29 interpolated entries,
     * then moves dateIndex on by 30. Entries past the last label are skipped, and rows arriving
     * after dateIndex reaches the label count are ignored. Empty labels or a parse failure give an
     * empty band.
     */
    private LineDataSet loadCentiles(ArrayList<String> strings, int chartType, float centile, Child.Sex sex) {
        ArrayList<Graph> allGraphObjects = new ArrayList<>();
        if (!strings.isEmpty()) {
            try {
                long startDate = singletonChildren.ageForDate(dateFormat.parse(strings.get(0)));
                long endDate = singletonChildren.ageForDate(dateFormat.parse(strings.get(strings.size() - 1)));
                allGraphObjects = ExternalDB.getInstance(getActivity()).getBetweenAgesForCentile(getActivity(), startDate, endDate, centile, chartType, sex);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        ArrayList<Entry> entries = new ArrayList<>();
        boolean first = false;
        // Placeholder only; the first loop pass replaces it before any entry uses its value.
        Graph lastGraph = new Graph(0, 0, 0);
        int dateIndex = 0;
        for (Graph currentGraph : allGraphObjects) {
            if (dateIndex < strings.size()) {
                if (first) {
                    entries.add(new Entry((float) lastGraph.getValue(), dateIndex));
                    // interpolate linearly across the 30 days between two centile points
                    for (int i = 1; i < 30; i++) {
                        if ((dateIndex + i) < strings.size())
                            entries.add(new Entry((float) (((i * currentGraph.getValue()) + ((30 - i) * lastGraph.getValue())) / (30.0)), dateIndex + i));
                    }
                    dateIndex += 30;
                    lastGraph = currentGraph;
                } else {
                    lastGraph = currentGraph;
                    first = true;
                }
            }

        }
        LineDataSet lineDataSet = new LineDataSet(entries, String.valueOf(centile));
        lineDataSet.setCircleSize(0f);
        lineDataSet.setDrawValues(false);
        lineDataSet.setDrawCubic(true);
        lineDataSet.setLineWidth(0f);
        // Colours are set only while attached; a detached fragment leaves the library's default
        // colours.
        if (getActivity() != null) {
            int centileColor;
            // Centiles 97 and 25 get edge green, 75 gets middle green, and every other centile,
            // including unmatched values, gets white.
            if (centile == 99.9) {
                centileColor = ContextCompat.getColor(getActivity(), R.color.white);
            } else if (centile == 99) {
                centileColor = ContextCompat.getColor(getActivity(), R.color.white);
            } else if (centile == 97) {
                centileColor = ContextCompat.getColor(getActivity(), R.color.edge_green);
            } else if (centile == 75) {
                centileColor = ContextCompat.getColor(getActivity(), R.color.middle_green);
            } else if (centile == 25) {
                centileColor = ContextCompat.getColor(getActivity(), R.color.edge_green);
            } else if (centile == 3) {
                centileColor = ContextCompat.getColor(getActivity(), R.color.white);
            } else if (centile == 1) {
                centileColor = ContextCompat.getColor(getActivity(), R.color.white);
            } else if (centile == 0.1) {
                centileColor = ContextCompat.getColor(getActivity(), R.color.white);
            } else {
                centileColor = ContextCompat.getColor(getActivity(), R.color.white);
            }
            lineDataSet.setColor(centileColor);
            lineDataSet.setFillColor(centileColor);
        }
        lineDataSet.setDrawFilled(true);
        return lineDataSet;
    }

    /**
     * Builds the child's own measurement line for the same date labels. If there are no labels or
     * the first one fails to parse, the start date stays the current moment.
     */
    private LineDataSet loadMeasurements(ArrayList<String> strings, int chartType) {
        Date fromDate = new Date();
        try {
            if (!strings.isEmpty())
                fromDate = dateFormat.parse(strings.get(0));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // TreeMap keys come back in ascending order, so entries are added in x order.
        TreeMap<Long, Float> entries = singletonChildren.getMeasurementsForGraph(fromDate, chartType);
        ArrayList<Entry> chartEntries = new ArrayList<>();
        for (Map.Entry<Long, Float> measurementEntry : entries.entrySet()) {
            // The key is narrowed to int and shifted by one to give the x index, and the map value
            // is the y value.
            chartEntries.add(new Entry(measurementEntry.getValue(), measurementEntry.getKey().intValue() + 1));
        }

        LineDataSet lineDataSet = new LineDataSet(chartEntries, "DataSet");
        lineDataSet.setCircleColor(Color.WHITE);
        lineDataSet.setCircleColorHole(Color.RED);
        lineDataSet.setCircleSize(5f);
        lineDataSet.setDrawValues(false);
        lineDataSet.setDrawCubic(true);
        if (getActivity() != null)
            lineDataSet.setColor(ContextCompat.getColor(getActivity(), R.color.white));
        lineDataSet.setDrawFilled(false);
        lineDataSet.setLineWidth(0f);
        return lineDataSet;
    }

    /**
     * measureCode picks the chart type (1 height, 2 weight, 3 BMI, 4 head circumference). It
     * selects both the date labels and the centile rows, so one chart never mixes types.
     */
    private void setLineChart(int measureCode, LineChart lineChart) {
        lineChart.getAxisLeft().setStartAtZero(false);
        lineChart.setDrawGridBackground(false);
        lineChart.setDescription("");

        lineChart.setHighlightEnabled(true);

        lineChart.setTouchEnabled(true);
        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(true);

        // scale both axes together with the pinch gesture
        lineChart.setPinchZoom(true);

        // These labels set the x axis for the centile bands, the measurement line and the LineData
        // alike.
        ArrayList<String> xVals = singletonChildren.getDatesBetweenEdgeMeasurements(measureCode);

        ArrayList<LineDataSet> lineDataSets = new ArrayList<>();
        for (float centile : centiles) {
            lineDataSets.add(loadCentiles(xVals, measureCode, centile, selectedChild.getSex()));
        }
        lineDataSets.add(loadMeasurements(xVals, measureCode));

        // Eight centile sets followed by one measurement set, all indexed against xVals.
        LineData data = new LineData(xVals, lineDataSets);
        lineChart.setData(data);
        Legend legend = lineChart.getLegend();
        legend.setEnabled(false);
        lineChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTH_SIDED);
        // Forces a redraw with the new data.
        lineChart.invalidate();
    }

    private void setAgeText() {
        Calendar dateOfBirth = Calendar.getInstance();
        dateOfBirth.setTime(selectedChild.getDate_of_birth());
        Calendar today = Calendar.getInstance();

        // Whole years, minus one if this year's birthday has not come yet. Born 15.06.2020 and
        // today 10.06.2023 gives 3 − 1 = 2.
        int age = today.get(Calendar.YEAR) - dateOfBirth.get(Calendar.YEAR);
        if (today.get(Calendar.MONTH) < dateOfBirth.get(Calendar.MONTH) ||
                (today.get(Calendar.MONTH) == dateOfBirth.get(Calendar.MONTH) && today.get(Calendar.DAY_OF_MONTH) < dateOfBirth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        // Ages of one year or more are shown in years, with a different suffix for exactly one.
        // Otherwise the code falls through to months, then weeks, then days.
        if (age > 0) {
            if (age == 1) {
                ageTV.setText(String.format(Utils.PL, "%s %d r.", getString(R.string.age), age));
            } else {
                ageTV.setText(String.format(Utils.PL, "%s %d l.", getString(R.string.age), age));
            }
        } else {
            // Born 20.11.2022 and today 05.02.2023: 1 − 10 = −9, plus 12 gives 3, and then the day
            // 5 < 20 gives 2 months.
            int months = today.get(Calendar.MONTH) - dateOfBirth.get(Calendar.MONTH);
            // born in the previous calendar year
            if (months < 0)
                months += 12;
            if (today.get(Calendar.DAY_OF_MONTH) < dateOfBirth.get(Calendar.DAY_OF_MONTH) ||
                    (today.get(Calendar.MONTH) == dateOfBirth.get(Calendar.MONTH) && today.get(Calendar.DAY_OF_MONTH) < dateOfBirth.get(Calendar.DAY_OF_MONTH)))
                months--;
            if (months > 0) {
                ageTV.setText(String.format(Utils.PL, "%s %d m.", getString(R.string.age), months));
            } else {
                // Calendar weeks apart, wrapped by the number of weeks in the birth year, minus
                // one if today's weekday is earlier than the birth weekday.
                int weeks = today.get(Calendar.WEEK_OF_YEAR) - dateOfBirth.get(Calendar.WEEK_OF_YEAR);
                // born in the previous calendar year
                if (weeks < 0)
                    weeks += dateOfBirth.getActualMaximum(Calendar.WEEK_OF_YEAR);
                if (today.get(Calendar.DAY_OF_WEEK) < dateOfBirth.get(Calendar.DAY_OF_WEEK) ||
                        (today.get(Calendar.MONTH) == dateOfBirth.get(Calendar.MONTH) && today.get(Calendar.DAY_OF_WEEK) < dateOfBirth.get(Calendar.DAY_OF_WEEK)))
                    weeks--;
                if (weeks > 0) {
                    ageTV.setText(String.format(Utils.PL, "%s %d t.", getString(R.string.age), weeks));
                } else {
                    // Days apart by day of year, wrapped by the length of the birth year when the
                    // birth was in the previous year.
                    int days = today.get(Calendar.DAY_OF_YEAR) - dateOfBirth.get(Calendar.DAY_OF_YEAR);
                    // born in the previous calendar year
                    if (days < 0)
                        days += dateOfBirth.getActualMaximum(Calendar.DAY_OF_YEAR);
                    ageTV.setText(String.format(Utils.PL, "%s %d d.", getString(R.string.age), days));
                }
            }
        }
    }

    private void setMeasurements() {
        // Reads the newest stored measurement for the child. An empty value shows only its label,
        // and height and head circumference get CM, weight gets KG, and BMI gets no unit.
        Measurement lastMeasurement = InternalDBHelper.getInstance(getActivity()).getNewestMeasurement(selectedChild);

        height.setText(String.format("%s %s", getString(R.string.height),
                lastMeasurement.getHeight().isEmpty() ? "" : String.format("%s CM", lastMeasurement.getHeight())));
        weight.setText(String.format("%s %s", getString(R.string.weight),
                lastMeasurement.getWeight().isEmpty() ? "" : String.format("%s KG", lastMeasurement.getWeight())));
        headCircumference.setText(String.format("%s %s", getString(R.string.headCircuit),
                lastMeasurement.getHeadCircumference().isEmpty() ? "" : String.format("%s CM", lastMeasurement.getHeadCircumference())));
        bmi.setText(String.format("%s %s", getString(R.string.bmi),
                lastMeasurement.getBmi().isEmpty() ? "" : lastMeasurement.getBmi()));
    }

    public void setProfilePicture() {
        // A non-empty photo string is turned into a bitmap. With no photo only a girl gets a
        // different image, and any other child keeps the layout's image.
        if (!selectedChild.getPhoto().isEmpty()) {
            profilePicture.setImageBitmap(singletonChildren.stringToBitmap(selectedChild.getPhoto()));
        } else {
            if (selectedChild.getSex() == Child.Sex.GIRL && getActivity() != null)
                profilePicture.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.dziewczynka_zaznaczone));
        }
    }

    public Child getSelectedChild() {
        return selectedChild;
    }

    /**
     * Only replaces the field; views and charts already built are not updated.
     */
    public void setSelectedChild(Child selectedChild) {
        this.selectedChild = selectedChild;
    }
}
