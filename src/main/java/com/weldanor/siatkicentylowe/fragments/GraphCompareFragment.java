/*
 * Compares growth data for the children whose positions MainActivity reports as checked, on four
 * charts: height, weight, BMI and head circumference. onCreateView resolves those positions to
 * Child objects and loads each child's measurements from InternalDBHelper into a parallel list. It
 * then fills in names and pictures and builds the charts, and setLineChart and loadMeasurements
 * rely on both lists already being filled. Each chart uses one shared date axis and puts eight
 * filled centile curves from ExternalDB, based on the first child's sex, ahead of one point series
 * per child. Indexes 0 and 1 are read unconditionally, so at least two children must be checked;
 * names and pictures cover up to four.
 */
package com.weldanor.siatkicentylowe.fragments;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.weldanor.libadmob.NavigateActivity;
import com.weldanor.siatkicentylowe.R;
import com.weldanor.siatkicentylowe.activities.MainActivity;
import com.weldanor.siatkicentylowe.databinding.FragmentGraphCompareBinding;
import com.weldanor.siatkicentylowe.object.Child;
import com.weldanor.siatkicentylowe.object.Graph;
import com.weldanor.siatkicentylowe.object.Measurement;
import com.weldanor.siatkicentylowe.object.SingletonChildren;
import com.weldanor.siatkicentylowe.utils.ExternalDB;
import com.weldanor.siatkicentylowe.utils.InternalDBHelper;
import com.weldanor.utils.Utils;
import com.weldanor.utils.user_interface.fragments.BaseFragment;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class GraphCompareFragment extends BaseFragment {
    private final SingletonChildren singletonChildren = SingletonChildren.getInstance();
    
    public GraphCompareFragment() { /* Required empty public constructor */ }

    /**
     * Set in onCreateView; setProfilePictures and setCharts read it, so they may only run after
     * inflation.
     */
    private FragmentGraphCompareBinding binding;

    public static GraphCompareFragment newInstance(Bundle args) {
        GraphCompareFragment fragment = new GraphCompareFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        if (getActivity() != null)
            ((NavigateActivity) getActivity()).showNavigationAsArrow(true);
        super.onResume();
    }

    /**
     * Each value becomes one centile dataset, added to the chart in this descending order and
     * before any child series.
     */
    private final float[] centiles={99.9F, 99.0F, 97.0F, 75.0F, 25.0F, 3.0F, 1.0F, 0.1F};
    /**
     * compared and comparedM are parallel: index i in both refers to the same child, and that
     * index also picks the child's marker colour.
     */
    private final ArrayList<Child> compared= new ArrayList<>();
    private final ArrayList<ArrayList<Measurement>> comparedM= new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentGraphCompareBinding.inflate(inflater, container, false);
        ScrollView view=binding.getRoot();

        // Positions index into the singleton's children list; their order decides which child
        // becomes first, second and so on.
        for (int n : ((MainActivity) getActivity()).getChecked_positions())
            compared.add(singletonChildren.getChildAt(n));

        for (Child child : compared){
            // One measurement list per child, kept in the same order as compared.
            comparedM.add(InternalDBHelper.getInstance(getActivity()).getMeasurementsForChild(child));
        }

        // Indexes 0 and 1 are read without a size check, which is why two children are the
        // minimum.
        binding.nameTextView.setText(String.format("%s %s", compared.get(0).getFirst_name(), compared.get(0).getLast_name()));
        binding.nameTextView2.setText(String.format("%s %s", compared.get(1).getFirst_name(), compared.get(1).getLast_name()));
        if(compared.size()>2)
        {
            binding.nameTextView3.setText(String.format("%s %s", compared.get(2).getFirst_name(), compared.get(2).getLast_name()));
            if(compared.size()>3)
                binding.nameTextView4.setText(String.format("%s %s", compared.get(3).getFirst_name(), compared.get(3).getLast_name()));
        }

        setProfilePictures();

        setCharts();

        return view;
    }

    private void setCharts(){
        // graph types: 1 height, 2 weight, 3 BMI, 4 head circumference
        setLineChart(1, binding.heightChart);
        setLineChart(2, binding.weightChart);
        setLineChart(3, binding.bmiChart);
        setLineChart(4, binding.headCircumferenceChart);
    }

    private void setLineChart(int graphType, LineChart lineChart)
    {
        YAxis leftAxis = lineChart.getAxisLeft();       // Set ranges on y axis
        // The y axis is not forced to start at zero, so the range can fit the plotted values.
        leftAxis.setStartAtZero(false);

        lineChart.setDrawGridBackground(false);
        lineChart.setDescription("");
        lineChart.setHighlightEnabled(true);
        lineChart.setTouchEnabled(true);
        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(true);
        lineChart.setPinchZoom(true);

        // This list is the shared x axis for the whole chart. Its first and last strings are
        // parsed as epoch longs further down, and every entry's x index counts positions in it.
        ArrayList<String> graph_dates = singletonChildren.getDatesBetweenEdgeMeasurements(graphType, compared, comparedM);

        ArrayList<LineDataSet> sets = new ArrayList<>();    // All datasets on chart
        // Every centile curve uses the first child's sex, even when the compared children differ.
        for(float n : centiles)
            sets.add(loadCentiles(graph_dates, graphType, n, compared.get(0).getSex()));

        for(int i=0; i<compared.size(); i++){
            // Child series come after all eight centile sets, and the loop index selects each
            // child's hole colour.
            sets.add(loadMeasurements(graph_dates, graphType, comparedM.get(i),i));
        }

        LineData data = new LineData(graph_dates, sets);
        lineChart.setData(data);

        Legend l = lineChart.getLegend();   // get legend instance
        l.setEnabled(false);                // and hide it (to hide datasets)

        XAxis xAxis = lineChart.getXAxis();
        // BOTH_SIDED puts x labels at the top and bottom of the chart.
        xAxis.setPosition(XAxis.XAxisPosition.BOTH_SIDED);
        lineChart.invalidate();
    }

    private LineDataSet loadMeasurements(ArrayList<String> graph_dates, int type, ArrayList<Measurement> measurements, int childIndex)
    {
        // Stays 0 when there are no dates on the axis.
        long graphStartEpoch = 0;

        if (!graph_dates.isEmpty())
            graphStartEpoch = Long.parseLong(graph_dates.get(0));      // graph start is the first date on the chart

        // load this child's measurements
        TreeMap<Long, Float> child_measurements = singletonChildren.getMeasurementsForGraph(type, measurements, graphStartEpoch, compared.get(childIndex));

        ArrayList<Entry> entries = new ArrayList<>();
        int day;

        for (Map.Entry<Long, Float> entry : child_measurements.entrySet()) {
            // The map key becomes an int x index shifted by one; for example, key 0 is plotted at
            // x index 1.
            day = entry.getKey().intValue() + 1;    // X values start at 1
            entries.add(new Entry(entry.getValue(), day));
        }

        LineDataSet lineDataSet = new LineDataSet(entries, String.format(Utils.PL, "DataSeta %d%d", type, type));

        // Every child gets the same white circle fill; only the hole colour below tells the
        // children apart.
        lineDataSet.setCircleColor(Color.WHITE);        //Set white circle fill color for all

        // Only indexes 0–3 have colours; any later child keeps the library's default hole colour.
        switch (childIndex){
            case 0:
                lineDataSet.setCircleColorHole(Color.RED);        //Set red circle hole color for first
                break;
            case 1:
                lineDataSet.setCircleColorHole(Color.BLUE);        //Set blue circle hole color for second
                break;
            case 2:
                lineDataSet.setCircleColorHole(Color.GREEN);        //Set green circle hole color for third
                break;
            case 3:
                lineDataSet.setCircleColorHole(Color.MAGENTA);        //Set magenta circle hole color for fourth
                break;
        }

        lineDataSet.setCircleSize(5f);

        lineDataSet.setDrawValues(false);
        lineDataSet.setDrawCubic(true);                      // Make it smooth
        lineDataSet.setColor(ContextCompat.getColor(getActivity(), R.color.white));

        lineDataSet.setDrawFilled(false);
        lineDataSet.setLineWidth(0f);
        return lineDataSet;
    }

    private LineDataSet loadCentiles(ArrayList<String> graph_dates, int type, float centile, Child.Sex sex) {
        // Both epochs are set only when dates exist; otherwise graphVals stays empty and no
        // entries are produced.
        long graphStartEpoch, graphEndEpoch;
        ArrayList<Graph> graphVals = new ArrayList<>();

        if (!graph_dates.isEmpty()) {
            graphStartEpoch = Long.parseLong(graph_dates.get(0));      // graph start is the first date on the chart

            graphEndEpoch = Long.parseLong(graph_dates.get(graph_dates.size() - 1));      // graph end is the last date on the chart

            // Centile values are fetched only for the span between the first and last date on the
            // axis.
            graphVals = ExternalDB.getInstance(getActivity()).getBetweenAgesForCentile(getActivity(), graphStartEpoch, graphEndEpoch, centile, type, sex);
        }


        int day_iterator, tempDay;
        Graph oldMeas;

        ArrayList<Entry> entries = new ArrayList<>();

        day_iterator=0;

        // This placeholder is always replaced by the first real value before it is used.
        oldMeas = new Graph(0,0,0);
        boolean first = false;
        // every centile value covers 30 days; the days in between
        // are filled by linear interpolation

        for(Graph tempVal : graphVals) {    // for every value in centile list
            // Values stop being used once day_iterator reaches the end of the date axis.
            if (day_iterator < graph_dates.size()) {

                // The first value produces no entry itself; it only primes oldMeas as the start of
                // the first segment.
                if (!first) {
                    oldMeas = tempVal;
                    first = true;
                } else {
                    // if we have a used value
                    entries.add(new Entry((float) oldMeas.getValue(), day_iterator));

                    // let's widen it to every day
                    // and use soft smoothing to fill in the gaps

                    for (int smooth_iterator = 1; smooth_iterator < 30; smooth_iterator++) {
                        // Each segment covers days day_iterator+1 to day_iterator+29 after the
                        // point written at day_iterator.
                        tempDay = day_iterator + smooth_iterator;
                        // Days past the last axis date are dropped, which clips the final segment.
                        if (tempDay < graph_dates.size()) {
                            // set the value as linear smoothing between last and most recent
                            entries.add(new Entry((float) ((smooth_iterator * (tempVal.getValue()) + (30 - smooth_iterator) * (oldMeas.getValue())) / 30.0), tempDay));
                        }
                    }

                    oldMeas = tempVal;

                    // The step is 30, so the next segment starts where this one ended. The final
                    // value from graphVals therefore only serves as the end of the last
                    // interpolation and is never written as its own point.
                    day_iterator += 30;
                }
            }
        }


        // The label is the centile number; the legend is hidden, so it does not appear on screen.
        LineDataSet lineDataSet = new LineDataSet(entries, String.valueOf(centile));

        // Centile curves get no point markers; only the child series show circles.
        lineDataSet.setCircleSize(0f);
        lineDataSet.setDrawValues(false);
        lineDataSet.setDrawCubic(true);

        int circle_color=Color.WHITE;

        // Without an activity no colour is set, and the library defaults remain.
        if (getActivity() != null) {
            // 97 and 25 get edge_green and 75 gets middle_green; every other branch yields white.
            if (centile == 99.90)
                circle_color=ContextCompat.getColor(getActivity(), R.color.white);
            else if (centile == 99.0F)
                circle_color=ContextCompat.getColor(getActivity(), R.color.white);
            else if (centile == 97.0F)
                circle_color=ContextCompat.getColor(getActivity(), R.color.edge_green);
            else if (centile == 75.0F)
                circle_color=ContextCompat.getColor(getActivity(), R.color.middle_green);
            else if (centile == 25.0F)
                circle_color=ContextCompat.getColor(getActivity(), R.color.edge_green);
            else if (centile == 3.0F)
                circle_color=ContextCompat.getColor(getActivity(), R.color.white);
            else if (centile == 1.0F)
                circle_color=ContextCompat.getColor(getActivity(), R.color.white);
            else if (centile == 0.10)
                circle_color=ContextCompat.getColor(getActivity(), R.color.white);
            else
                circle_color=ContextCompat.getColor(getActivity(), R.color.white);

            lineDataSet.setColor(circle_color);
            lineDataSet.setFillColor(circle_color);
        }

        lineDataSet.setLineWidth(0f);

        // Fill is on for centile curves and off for child series, so only the centile curves
        // appear as shaded areas.
        lineDataSet.setDrawFilled(true);

        return lineDataSet;
    }

    private void setProfilePictures() {
        // An empty photo string falls back to a symbol, and only GIRL gets a drawable; any other
        // sex keeps whatever the layout shows.
        if (!compared.get(0).getPhoto().isEmpty()) {
            Bitmap bitmap = singletonChildren.stringToBitmap(compared.get(0).getPhoto());
            binding.profilePictureImageView.setImageBitmap(bitmap);
        }
        else if (compared.get(0).getSex() == Child.Sex.GIRL) {   //Set symbol for girl
            if (getActivity() != null)
                binding.profilePictureImageView.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.dziewczynka_zaznaczone));
        }

        if (!compared.get(1).getPhoto().isEmpty()) {
            Bitmap bitmap = singletonChildren.stringToBitmap(compared.get(1).getPhoto());
            binding.profilePictureImageView2.setImageBitmap(bitmap);
        }
        else if (compared.get(1).getSex() == Child.Sex.GIRL) {   //Set symbol for girl
            if (getActivity() != null) {
                binding.profilePictureImageView2.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.dziewczynka_zaznaczone));
            }
        }
        // The third and fourth slots are filled only when that many children were checked.
        if(compared.size()>2)
        {
            if (!compared.get(2).getPhoto().isEmpty()) {
                Bitmap bitmap = singletonChildren.stringToBitmap(compared.get(2).getPhoto());
                binding.profilePictureImageView3.setImageBitmap(bitmap);
            }
            else if (compared.get(2).getSex() == Child.Sex.GIRL) {   //Set symbol for girl
                if (getActivity() != null) {
                    binding.profilePictureImageView3.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.dziewczynka_zaznaczone));
                }
            }
            if(compared.size()>3)
            {
                if (!compared.get(3).getPhoto().isEmpty()) {
                    Bitmap bitmap = singletonChildren.stringToBitmap(compared.get(3).getPhoto());
                    binding.profilePictureImageView4.setImageBitmap(bitmap);
                }
                else if (compared.get(3).getSex() == Child.Sex.GIRL) {   //Set symbol for girl
                    if (getActivity() != null) {
                        binding.profilePictureImageView4.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.dziewczynka_zaznaczone));
                    }
                }
            }
            else
            {
                // With exactly three children, the fourth slot and its divider are made INVISIBLE,
                // so they still take up layout space.
                binding.thirdVs.setVisibility(View.INVISIBLE);
                binding.fourthChild.setVisibility(View.INVISIBLE);
            }
        }
        else
        {
            // topLineLayout2 is null in layout variants that lack it; in that case the third and
            // fourth slots and their dividers are hidden one by one.
            if(binding.topLineLayout2!=null){
                binding.topLineLayout2.setVisibility(View.GONE);
            }
            else{
                binding.thirdChild.setVisibility(View.GONE);
                binding.fourthChild.setVisibility(View.GONE);
            if(binding.secondVs!=null)
                    binding.secondVs.setVisibility(View.GONE);
                binding.thirdVs.setVisibility(View.GONE);
            }
        }
    }
}
