/*
 * Binds the fragment_child_profile layout to twenty-three typed child views under a ScrollView
 * root. inflate builds the view tree and passes its root to bind. bind resolves every view by id,
 * stopping at the first one it cannot find. On success, the views go to the private constructor
 * and end up in public final fields. On failure, bind throws a NullPointerException that carries
 * the resource name of the missing id, so no partly filled binding is ever returned.
 */
package com.weldanor.siatkicentylowe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldanor.siatkicentylowe.R;

/**
 * Fields are public, final and non-null. Code that holds a binding can use any of them without
 * null checks, but only for the view tree it was bound to.
 */
public final class FragmentChildProfileBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, which is typed as ScrollView so callers can scroll or add it
     * to a container without casting.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ImageButton addMeasurementsImageButton;

    @NonNull
    public final TextView bmiDate;

    @NonNull
    public final TextView bmiTextView;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final ImageButton chooseAPictureImageButton;

    @NonNull
    public final LinearLayout confirmDeleteLinearLayout;

    @NonNull
    public final TextView dateOfBirthTextView;

    @NonNull
    public final Button deleteButton;

    @NonNull
    public final ImageButton deleteChildImageButton;

    /**
     * Typed as View, so callers can change only what View offers, such as visibility or click
     * handling, on this element.
     */
    @NonNull
    public final View deleteChildView;

    @NonNull
    public final TextView firstLastNameTextView;

    @NonNull
    public final TextView headCircumferenceTextView;

    @NonNull
    public final TextView headDate;

    @NonNull
    public final TextView heightTextView;

    @NonNull
    public final TextView heigthDate;

    /**
     * Another plain View field, which the layout may back with any view class.
     */
    @NonNull
    public final View horizontalLineView;

    @NonNull
    public final TextView lastUpdateTextView;

    @NonNull
    public final LinearLayout measurementsLinearLayout;

    @NonNull
    public final TextView measurementsTextView;

    @NonNull
    public final ImageView profilePictureImageView;

    @NonNull
    public final ImageView sexImageView;

    @NonNull
    public final TextView weightTextView;

    @NonNull
    public final TextView weigthDate;

    /**
     * Private: bind is the only caller. The parameter order matches bind's lookup order, which is
     * alphabetical by id, and the constructor just copies each argument into its field.
     */
    private FragmentChildProfileBinding(@NonNull ScrollView rootView,
            @NonNull ImageButton addMeasurementsImageButton, @NonNull TextView bmiDate,
            @NonNull TextView bmiTextView, @NonNull Button cancelButton,
            @NonNull ImageButton chooseAPictureImageButton,
            @NonNull LinearLayout confirmDeleteLinearLayout, @NonNull TextView dateOfBirthTextView,
            @NonNull Button deleteButton, @NonNull ImageButton deleteChildImageButton,
            @NonNull View deleteChildView, @NonNull TextView firstLastNameTextView,
            @NonNull TextView headCircumferenceTextView, @NonNull TextView headDate,
            @NonNull TextView heightTextView, @NonNull TextView heigthDate,
            @NonNull View horizontalLineView, @NonNull TextView lastUpdateTextView,
            @NonNull LinearLayout measurementsLinearLayout, @NonNull TextView measurementsTextView,
            @NonNull ImageView profilePictureImageView, @NonNull ImageView sexImageView,
            @NonNull TextView weightTextView, @NonNull TextView weigthDate) {
        this.rootView = rootView;
        this.addMeasurementsImageButton = addMeasurementsImageButton;
        this.bmiDate = bmiDate;
        this.bmiTextView = bmiTextView;
        this.cancelButton = cancelButton;
        this.chooseAPictureImageButton = chooseAPictureImageButton;
        this.confirmDeleteLinearLayout = confirmDeleteLinearLayout;
        this.dateOfBirthTextView = dateOfBirthTextView;
        this.deleteButton = deleteButton;
        this.deleteChildImageButton = deleteChildImageButton;
        this.deleteChildView = deleteChildView;
        this.firstLastNameTextView = firstLastNameTextView;
        this.headCircumferenceTextView = headCircumferenceTextView;
        this.headDate = headDate;
        this.heightTextView = heightTextView;
        this.heigthDate = heigthDate;
        this.horizontalLineView = horizontalLineView;
        this.lastUpdateTextView = lastUpdateTextView;
        this.measurementsLinearLayout = measurementsLinearLayout;
        this.measurementsTextView = measurementsTextView;
        this.profilePictureImageView = profilePictureImageView;
        this.sexImageView = sexImageView;
        this.weightTextView = weightTextView;
        this.weigthDate = weigthDate;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChildProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the result is detached and has no parent container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChildProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps root pointing at this layout's root. Attaching here
        // instead would make inflate return the parent, and bind would then fail its ScrollView
        // cast or its lookups.
        View root = inflater.inflate(R.layout.fragment_child_profile, parent, false);
        if (attachToParent) {
            // parent must be non-null on this path, since addView is called on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Can be used on any view known to be the root of this layout. Passing a different root fails
     * either on a missing id or on the ScrollView cast.
     */
    @NonNull
    public static FragmentChildProfileBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // Each null check breaks out of this labeled block. Only a return from inside it avoids
        // the error path after it, so the method never returns null.
        missingId: {
            id = R.id.add_measurements_image_button;
            // The generic result of findChildViewById is checked against ImageButton at this
            // assignment. A wrong view class here gives ClassCastException instead of the
            // missing-view message.
            ImageButton addMeasurementsImageButton = ViewBindings.findChildViewById(rootView, id);
            if (addMeasurementsImageButton == null) {
                break missingId;
            }

            // Ids are referenced exactly as declared in the layout resources, mixing camelCase and
            // snake_case names. Renaming an id there means changing it here and in the field that
            // mirrors it.
            id = R.id.bmiDate;
            TextView bmiDate = ViewBindings.findChildViewById(rootView, id);
            if (bmiDate == null) {
                break missingId;
            }

            id = R.id.bmi_text_view;
            TextView bmiTextView = ViewBindings.findChildViewById(rootView, id);
            if (bmiTextView == null) {
                break missingId;
            }

            id = R.id.cancel_button;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.choose_a_picture_image_button;
            ImageButton chooseAPictureImageButton = ViewBindings.findChildViewById(rootView, id);
            if (chooseAPictureImageButton == null) {
                break missingId;
            }

            id = R.id.confirm_delete_linear_layout;
            LinearLayout confirmDeleteLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (confirmDeleteLinearLayout == null) {
                break missingId;
            }

            id = R.id.date_of_birth_text_view;
            TextView dateOfBirthTextView = ViewBindings.findChildViewById(rootView, id);
            if (dateOfBirthTextView == null) {
                break missingId;
            }

            id = R.id.delete_button;
            Button deleteButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteButton == null) {
                break missingId;
            }

            id = R.id.delete_child_image_button;
            ImageButton deleteChildImageButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteChildImageButton == null) {
                break missingId;
            }

            // As with the other lookups, reaching the next step requires this one to be non-null.
            // With three views missing, only the first of them in this order is reported.
            id = R.id.delete_child_view;
            View deleteChildView = ViewBindings.findChildViewById(rootView, id);
            if (deleteChildView == null) {
                break missingId;
            }

            id = R.id.first_last_name_text_view;
            TextView firstLastNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (firstLastNameTextView == null) {
                break missingId;
            }

            id = R.id.head_circumference_text_view;
            TextView headCircumferenceTextView = ViewBindings.findChildViewById(rootView, id);
            if (headCircumferenceTextView == null) {
                break missingId;
            }

            id = R.id.headDate;
            TextView headDate = ViewBindings.findChildViewById(rootView, id);
            if (headDate == null) {
                break missingId;
            }

            id = R.id.height_text_view;
            TextView heightTextView = ViewBindings.findChildViewById(rootView, id);
            if (heightTextView == null) {
                break missingId;
            }

            id = R.id.heigthDate;
            TextView heigthDate = ViewBindings.findChildViewById(rootView, id);
            if (heigthDate == null) {
                break missingId;
            }

            id = R.id.horizontal_line_view;
            View horizontalLineView = ViewBindings.findChildViewById(rootView, id);
            if (horizontalLineView == null) {
                break missingId;
            }

            id = R.id.last_update_text_view;
            TextView lastUpdateTextView = ViewBindings.findChildViewById(rootView, id);
            if (lastUpdateTextView == null) {
                break missingId;
            }

            id = R.id.measurements_linear_layout;
            LinearLayout measurementsLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (measurementsLinearLayout == null) {
                break missingId;
            }

            id = R.id.measurements_text_view;
            TextView measurementsTextView = ViewBindings.findChildViewById(rootView, id);
            if (measurementsTextView == null) {
                break missingId;
            }

            id = R.id.profile_picture_image_view;
            ImageView profilePictureImageView = ViewBindings.findChildViewById(rootView, id);
            if (profilePictureImageView == null) {
                break missingId;
            }

            id = R.id.sex_image_view;
            ImageView sexImageView = ViewBindings.findChildViewById(rootView, id);
            if (sexImageView == null) {
                break missingId;
            }

            id = R.id.weight_text_view;
            TextView weightTextView = ViewBindings.findChildViewById(rootView, id);
            if (weightTextView == null) {
                break missingId;
            }

            id = R.id.weigthDate;
            TextView weigthDate = ViewBindings.findChildViewById(rootView, id);
            if (weigthDate == null) {
                break missingId;
            }

            // Reached only when all twenty-three views were found. The cast throws
            // ClassCastException if the root is not a ScrollView, even though every child was
            // present.
            return new FragmentChildProfileBinding((ScrollView) rootView, addMeasurementsImageButton,
                    bmiDate, bmiTextView, cancelButton, chooseAPictureImageButton,
                    confirmDeleteLinearLayout, dateOfBirthTextView, deleteButton,
                    deleteChildImageButton, deleteChildView, firstLastNameTextView,
                    headCircumferenceTextView, headDate, heightTextView, heigthDate,
                    horizontalLineView, lastUpdateTextView, measurementsLinearLayout,
                    measurementsTextView, profilePictureImageView, sexImageView, weightTextView,
                    weigthDate);
        }
        // The local String may share the label's name because Java keeps labels in a separate
        // namespace. getResourceName yields package:type/entry, such as a name ending in
        // id/delete_button when that view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is used for the missing view, so callers that want to recover
        // must catch that type, not a resources exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
