/*
 * Holds typed references to a scrolling screen with four measurement sections: BMI, head
 * circumference, height and weight. Each section has a LineChart from the MPAndroidChart library,
 * an ImageView and a TextView, and the screen also has name, age and profile picture views plus
 * two LinearLayout groups named first and second. inflate builds the layout detached, optionally
 * attaches it by hand and calls bind. bind looks up all seventeen child views in the alphabetical
 * order of their ids and builds the object only when every one exists. The first absent view ends
 * the search and is named in a NullPointerException, so later views are never looked up.
 */
package com.weldanor.siatkicentylowe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.weldanor.libroundedimageview.RoundedImageView;
import com.weldanor.siatkicentylowe.R;

public final class FragmentGraphBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot, which returns exactly this ScrollView as
     * received by bind.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final LineChart bmiChart;

    @NonNull
    public final ImageView bmiImageView;

    @NonNull
    public final TextView bmiTextView;

    @NonNull
    public final TextView childAgeTextView;

    /**
     * Only the LinearLayout itself is bound; other fields may sit inside it, but the binding keeps
     * no record of that nesting.
     */
    @NonNull
    public final LinearLayout first;

    @NonNull
    public final LineChart headCircumferenceChart;

    @NonNull
    public final ImageView headCircumferenceImageView;

    @NonNull
    public final TextView headCircumferenceTextView;

    @NonNull
    public final LineChart heightChart;

    @NonNull
    public final ImageView heightImageView;

    @NonNull
    public final TextView heightTextView;

    @NonNull
    public final TextView nameTextView;

    @NonNull
    public final RoundedImageView profilePictureImageView;

    @NonNull
    public final LinearLayout second;

    @NonNull
    public final LineChart weightChart;

    @NonNull
    public final ImageView weightImageView;

    @NonNull
    public final TextView weightTextView;

    /**
     * Private, so bind is the only path to an instance; every one of the seventeen parameters has
     * been null-checked before the call, matching the NonNull annotations on the fields.
     */
    private FragmentGraphBinding(@NonNull ScrollView rootView, @NonNull LineChart bmiChart,
            @NonNull ImageView bmiImageView, @NonNull TextView bmiTextView,
            @NonNull TextView childAgeTextView, @NonNull LinearLayout first,
            @NonNull LineChart headCircumferenceChart,
            @NonNull ImageView headCircumferenceImageView,
            @NonNull TextView headCircumferenceTextView, @NonNull LineChart heightChart,
            @NonNull ImageView heightImageView, @NonNull TextView heightTextView,
            @NonNull TextView nameTextView, @NonNull RoundedImageView profilePictureImageView,
            @NonNull LinearLayout second, @NonNull LineChart weightChart,
            @NonNull ImageView weightImageView, @NonNull TextView weightTextView) {
        this.rootView = rootView;
        this.bmiChart = bmiChart;
        this.bmiImageView = bmiImageView;
        this.bmiTextView = bmiTextView;
        this.childAgeTextView = childAgeTextView;
        this.first = first;
        this.headCircumferenceChart = headCircumferenceChart;
        this.headCircumferenceImageView = headCircumferenceImageView;
        this.headCircumferenceTextView = headCircumferenceTextView;
        this.heightChart = heightChart;
        this.heightImageView = heightImageView;
        this.heightTextView = heightTextView;
        this.nameTextView = nameTextView;
        this.profilePictureImageView = profilePictureImageView;
        this.second = second;
        this.weightChart = weightChart;
        this.weightImageView = weightImageView;
        this.weightTextView = weightTextView;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        // The return type is narrowed to ScrollView, so callers need no cast to scroll the screen.
        return rootView;
    }

    @NonNull
    public static FragmentGraphBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the layout_ attributes of the ScrollView root are not applied until
        // it receives parameters from wherever it is added.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGraphBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false so root is the ScrollView and not the parent; attaching happens
        // by hand below, after inflation.
        View root = inflater.inflate(R.layout.fragment_graph, parent, false);
        if (attachToParent) {
            // Passing true with a null parent throws a NullPointerException here, before any view
            // lookup.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGraphBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.bmi_chart;
            // Every lookup is a separate search under rootView, so a complete bind performs
            // seventeen searches before the binding exists.
            LineChart bmiChart = ViewBindings.findChildViewById(rootView, id);
            if (bmiChart == null) {
                break missingId;
            }

            id = R.id.bmi_image_view;
            ImageView bmiImageView = ViewBindings.findChildViewById(rootView, id);
            if (bmiImageView == null) {
                break missingId;
            }

            id = R.id.bmi_text_view;
            TextView bmiTextView = ViewBindings.findChildViewById(rootView, id);
            if (bmiTextView == null) {
                break missingId;
            }

            id = R.id.child_age_text_view;
            TextView childAgeTextView = ViewBindings.findChildViewById(rootView, id);
            if (childAgeTextView == null) {
                break missingId;
            }

            // Layout groups are checked like any other view: a layout missing the first group
            // fails here with that id even when every later view exists, because those later views
            // are never searched.
            id = R.id.first;
            LinearLayout first = ViewBindings.findChildViewById(rootView, id);
            if (first == null) {
                break missingId;
            }

            id = R.id.head_circumference_chart;
            LineChart headCircumferenceChart = ViewBindings.findChildViewById(rootView, id);
            if (headCircumferenceChart == null) {
                break missingId;
            }

            id = R.id.head_circumference_image_view;
            ImageView headCircumferenceImageView = ViewBindings.findChildViewById(rootView, id);
            if (headCircumferenceImageView == null) {
                break missingId;
            }

            id = R.id.head_circumference_text_view;
            TextView headCircumferenceTextView = ViewBindings.findChildViewById(rootView, id);
            if (headCircumferenceTextView == null) {
                break missingId;
            }

            id = R.id.height_chart;
            LineChart heightChart = ViewBindings.findChildViewById(rootView, id);
            if (heightChart == null) {
                break missingId;
            }

            id = R.id.height_image_view;
            ImageView heightImageView = ViewBindings.findChildViewById(rootView, id);
            if (heightImageView == null) {
                break missingId;
            }

            id = R.id.height_text_view;
            TextView heightTextView = ViewBindings.findChildViewById(rootView, id);
            if (heightTextView == null) {
                break missingId;
            }

            id = R.id.name_text_view;
            TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
            if (nameTextView == null) {
                break missingId;
            }

            id = R.id.profile_picture_image_view;
            RoundedImageView profilePictureImageView = ViewBindings.findChildViewById(rootView, id);
            if (profilePictureImageView == null) {
                break missingId;
            }

            // The second group is required too; losing it fails binding although no chart depends
            // on it in this code.
            id = R.id.second;
            LinearLayout second = ViewBindings.findChildViewById(rootView, id);
            if (second == null) {
                break missingId;
            }

            id = R.id.weight_chart;
            LineChart weightChart = ViewBindings.findChildViewById(rootView, id);
            if (weightChart == null) {
                break missingId;
            }

            id = R.id.weight_image_view;
            ImageView weightImageView = ViewBindings.findChildViewById(rootView, id);
            if (weightImageView == null) {
                break missingId;
            }

            id = R.id.weight_text_view;
            TextView weightTextView = ViewBindings.findChildViewById(rootView, id);
            if (weightTextView == null) {
                break missingId;
            }

            // Casting to ScrollView happens only after all lookups pass. A layout whose top
            // element has another type gets past every check and then throws a ClassCastException
            // here.
            return new FragmentGraphBinding((ScrollView) rootView, bmiChart, bmiImageView,
                    bmiTextView, childAgeTextView, first, headCircumferenceChart,
                    headCircumferenceImageView, headCircumferenceTextView, heightChart,
                    heightImageView, heightTextView, nameTextView, profilePictureImageView, second,
                    weightChart, weightImageView, weightTextView);
        }
        // Each lookup sets id before its check, so this is always the id that failed, e.g.
        // "com.weldanor.siatkicentylowe:id/weight_text_view".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
