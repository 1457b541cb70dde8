/*
 * Binds a comparison screen with shared BMI, head circumference, height and weight charts and up
 * to four numbered name and rounded profile picture views. Thirteen views are required. Nine more,
 * including the third and fourth name and picture views, the two "Vs" text views and the extra
 * layout groups, may be absent from a given variant of the layout. inflate leads to bind, which
 * throws for the first missing required view and stores optional ones exactly as found. Callers
 * can use the required fields directly but must check each Nullable field for null first.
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

public final class FragmentGraphCompareBinding implements ViewBinding {
    /**
     * The root is a ScrollView, returned unchanged by getRoot.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final LineChart bmiChart;

    @NonNull
    public final ImageView bmiImageView;

    /**
     * Stays null when the inflated layout has no view with this id, so callers must check it
     * before use, as with every other Nullable field here.
     */
    @Nullable
    public final LinearLayout fourthChild;

    @NonNull
    public final LineChart headCircumferenceChart;

    @NonNull
    public final ImageView headCircumferenceImageView;

    @NonNull
    public final LineChart heightChart;

    @NonNull
    public final ImageView heightImageView;

    @NonNull
    public final TextView nameTextView;

    /**
     * The second name and picture views are required, so any layout variant must show at least two
     * entries.
     */
    @NonNull
    public final TextView nameTextView2;

    @Nullable
    public final TextView nameTextView3;

    @Nullable
    public final TextView nameTextView4;

    @NonNull
    public final RoundedImageView profilePictureImageView;

    @NonNull
    public final RoundedImageView profilePictureImageView2;

    @Nullable
    public final RoundedImageView profilePictureImageView3;

    @Nullable
    public final RoundedImageView profilePictureImageView4;

    @Nullable
    public final TextView secondVs;

    @Nullable
    public final LinearLayout thirdChild;

    @Nullable
    public final TextView thirdVs;

    @NonNull
    public final LinearLayout topLineLayout;

    @Nullable
    public final LinearLayout topLineLayout2;

    @NonNull
    public final LineChart weightChart;

    @NonNull
    public final ImageView weightImageView;

    /**
     * Only bind calls this. Required arguments have passed null checks, while Nullable ones arrive
     * exactly as their lookups returned them, possibly null.
     */
    private FragmentGraphCompareBinding(@NonNull ScrollView rootView, @NonNull LineChart bmiChart,
            @NonNull ImageView bmiImageView, @Nullable LinearLayout fourthChild,
            @NonNull LineChart headCircumferenceChart,
            @NonNull ImageView headCircumferenceImageView, @NonNull LineChart heightChart,
            @NonNull ImageView heightImageView, @NonNull TextView nameTextView,
            @NonNull TextView nameTextView2, @Nullable TextView nameTextView3,
            @Nullable TextView nameTextView4, @NonNull RoundedImageView profilePictureImageView,
            @NonNull RoundedImageView profilePictureImageView2,
            @Nullable RoundedImageView profilePictureImageView3,
            @Nullable RoundedImageView profilePictureImageView4, @Nullable TextView secondVs,
            @Nullable LinearLayout thirdChild, @Nullable TextView thirdVs,
            @NonNull LinearLayout topLineLayout, @Nullable LinearLayout topLineLayout2,
            @NonNull LineChart weightChart, @NonNull ImageView weightImageView) {
        this.rootView = rootView;
        this.bmiChart = bmiChart;
        this.bmiImageView = bmiImageView;
        this.fourthChild = fourthChild;
        this.headCircumferenceChart = headCircumferenceChart;
        this.headCircumferenceImageView = headCircumferenceImageView;
        this.heightChart = heightChart;
        this.heightImageView = heightImageView;
        this.nameTextView = nameTextView;
        this.nameTextView2 = nameTextView2;
        this.nameTextView3 = nameTextView3;
        this.nameTextView4 = nameTextView4;
        this.profilePictureImageView = profilePictureImageView;
        this.profilePictureImageView2 = profilePictureImageView2;
        this.profilePictureImageView3 = profilePictureImageView3;
        this.profilePictureImageView4 = profilePictureImageView4;
        this.secondVs = secondVs;
        this.thirdChild = thirdChild;
        this.thirdVs = thirdVs;
        this.topLineLayout = topLineLayout;
        this.topLineLayout2 = topLineLayout2;
        this.weightChart = weightChart;
        this.weightImageView = weightImageView;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGraphCompareBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root's layout_ attributes unapplied until the view is added
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGraphCompareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so root is the inflated ScrollView, which bind requires; the parent only
        // lends layout parameters.
        View root = inflater.inflate(R.layout.fragment_graph_compare, parent, false);
        if (attachToParent) {
            // attachToParent set to true with a null parent throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGraphCompareBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing;
        // views that only some layout variants contain may be null.
        int id;
        missingId: {
            id = R.id.bmi_chart;
            LineChart bmiChart = ViewBindings.findChildViewById(rootView, id);
            if (bmiChart == null) {
                break missingId;
            }

            id = R.id.bmi_image_view;
            ImageView bmiImageView = ViewBindings.findChildViewById(rootView, id);
            if (bmiImageView == null) {
                break missingId;
            }

            // Optional lookups pass the id straight in instead of storing it in id. A missing
            // fourthChild therefore never triggers the throw and never changes which id would be
            // reported.
            LinearLayout fourthChild = ViewBindings.findChildViewById(rootView, R.id.fourthChild);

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

            id = R.id.name_text_view;
            TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
            if (nameTextView == null) {
                break missingId;
            }

            id = R.id.name_text_view2;
            TextView nameTextView2 = ViewBindings.findChildViewById(rootView, id);
            if (nameTextView2 == null) {
                break missingId;
            }

            // Names three and four are optional while one and two are required. For example, a
            // variant with only two name views still binds, leaving nameTextView3 and
            // nameTextView4 null.
            TextView nameTextView3 = ViewBindings.findChildViewById(rootView, R.id.name_text_view3);

            TextView nameTextView4 = ViewBindings.findChildViewById(rootView, R.id.name_text_view4);

            id = R.id.profile_picture_image_view;
            RoundedImageView profilePictureImageView = ViewBindings.findChildViewById(rootView, id);
            if (profilePictureImageView == null) {
                break missingId;
            }

            id = R.id.profile_picture_image_view2;
            RoundedImageView profilePictureImageView2 = ViewBindings.findChildViewById(rootView, id);
            if (profilePictureImageView2 == null) {
                break missingId;
            }

            // Pictures three and four follow the same rule as names three and four. A variant
            // could hold a third name but no third picture, and both fields are stored
            // independently.
            RoundedImageView profilePictureImageView3 = ViewBindings.findChildViewById(rootView,
                    R.id.profile_picture_image_view3);

            RoundedImageView profilePictureImageView4 = ViewBindings.findChildViewById(rootView,
                    R.id.profile_picture_image_view4);

            // secondVs, thirdChild, thirdVs and topLineLayout2 behave the same way: an absent view
            // yields a null field, not an exception.
            TextView secondVs = ViewBindings.findChildViewById(rootView, R.id.secondVs);

            LinearLayout thirdChild = ViewBindings.findChildViewById(rootView, R.id.thirdChild);

            TextView thirdVs = ViewBindings.findChildViewById(rootView, R.id.thirdVs);

            // topLineLayout is required even though topLineLayout2 is not, so a variant lacking
            // the first line layout fails here.
            id = R.id.top_line_layout;
            LinearLayout topLineLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLineLayout == null) {
                break missingId;
            }

            LinearLayout topLineLayout2 = ViewBindings.findChildViewById(rootView, R.id.top_line_layout2);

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

            // The ScrollView cast runs only after all required lookups pass. A root of another
            // type throws a ClassCastException even though every view was found.
            return new FragmentGraphCompareBinding((ScrollView) rootView, bmiChart, bmiImageView,
                    fourthChild, headCircumferenceChart, headCircumferenceImageView, heightChart,
                    heightImageView, nameTextView, nameTextView2, nameTextView3, nameTextView4,
                    profilePictureImageView, profilePictureImageView2, profilePictureImageView3,
                    profilePictureImageView4, secondVs, thirdChild, thirdVs, topLineLayout,
                    topLineLayout2, weightChart, weightImageView);
        }
        // id only ever holds a required view's id here, e.g.
        // "com.weldanor.siatkicentylowe:id/top_line_layout" when that layout is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
