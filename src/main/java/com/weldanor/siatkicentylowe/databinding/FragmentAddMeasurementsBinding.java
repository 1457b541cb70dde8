/*
 * Binds the fragment_add_measurements layout, whose root must be a ScrollView, to eight typed
 * child views. Both inflate methods end in bind, which looks up each view by id in a fixed order.
 * If all eight are found, bind passes them to the private constructor. If one is missing, it
 * throws a NullPointerException naming the first absent id.
 */
package com.weldanor.siatkicentylowe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldanor.siatkicentylowe.R;

/**
 * Every field is final and non-null, so an instance always holds a complete set of views from one
 * inflation.
 */
public final class FragmentAddMeasurementsBinding implements ViewBinding {
    /**
     * getRoot returns this typed as ScrollView instead of the plain View declared by ViewBinding.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final EditText bmiEditText;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final TextView dateOfMeasurementsTextView;

    @NonNull
    public final LinearLayout headCircLayout;

    @NonNull
    public final EditText headCircumferenceEditText;

    @NonNull
    public final EditText heightEditText;

    @NonNull
    public final Button saveButton;

    @NonNull
    public final EditText weightEditText;

    /**
     * Reachable only through bind, which passes the views in its lookup order.
     */
    private FragmentAddMeasurementsBinding(@NonNull ScrollView rootView,
            @NonNull EditText bmiEditText, @NonNull Button cancelButton,
            @NonNull TextView dateOfMeasurementsTextView, @NonNull LinearLayout headCircLayout,
            @NonNull EditText headCircumferenceEditText, @NonNull EditText heightEditText,
            @NonNull Button saveButton, @NonNull EditText weightEditText) {
        this.rootView = rootView;
        this.bmiEditText = bmiEditText;
        this.cancelButton = cancelButton;
        this.dateOfMeasurementsTextView = dateOfMeasurementsTextView;
        this.headCircLayout = headCircLayout;
        this.headCircumferenceEditText = headCircumferenceEditText;
        this.heightEditText = heightEditText;
        this.saveButton = saveButton;
        this.weightEditText = weightEditText;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAddMeasurementsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, nothing is attached, and the caller places getRoot into its
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAddMeasurementsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so that root is the layout's own root; adding it to parent
        // afterwards needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_add_measurements, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAddMeasurementsBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // A null lookup breaks out of this block with id still set, and the code after the block
        // turns that id into the exception message.
        missingId: {
            id = R.id.bmi_edit_text;
            EditText bmiEditText = ViewBindings.findChildViewById(rootView, id);
            if (bmiEditText == null) {
                break missingId;
            }

            id = R.id.cancel_button;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.date_of_measurements_text_view;
            TextView dateOfMeasurementsTextView = ViewBindings.findChildViewById(rootView, id);
            if (dateOfMeasurementsTextView == null) {
                break missingId;
            }

            id = R.id.headCircLayout;
            // The LinearLayout type is enforced at this assignment, so a view with this id of
            // another class throws ClassCastException, not the missing-view error.
            LinearLayout headCircLayout = ViewBindings.findChildViewById(rootView, id);
            if (headCircLayout == null) {
                break missingId;
            }

            id = R.id.head_circumference_edit_text;
            EditText headCircumferenceEditText = ViewBindings.findChildViewById(rootView, id);
            if (headCircumferenceEditText == null) {
                break missingId;
            }

            id = R.id.height_edit_text;
            EditText heightEditText = ViewBindings.findChildViewById(rootView, id);
            if (heightEditText == null) {
                break missingId;
            }

            id = R.id.save_button;
            Button saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.weight_edit_text;
            EditText weightEditText = ViewBindings.findChildViewById(rootView, id);
            if (weightEditText == null) {
                break missingId;
            }

            // Runs only after all eight lookups returned non-null. The ScrollView cast fails if
            // the layout root has another type.
            return new FragmentAddMeasurementsBinding((ScrollView) rootView, bmiEditText,
                    cancelButton, dateOfMeasurementsTextView, headCircLayout,
                    headCircumferenceEditText, heightEditText, saveButton, weightEditText);
        }
        // Only the first missing id in lookup order is named; later views are not checked once one
        // is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
