/*
 * Binds the fragment_add_child layout to typed fields. inflate turns the layout into a view tree
 * and hands its root to bind. bind finds seventeen child views by id and passes them, with the
 * root, to the private constructor. Callers then read the public final fields instead of calling
 * findViewById again and again. Because bind is the only place an instance is made, an instance
 * exists only when every required view was found and the root is a RelativeLayout.
 */
package com.weldanor.siatkicentylowe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldanor.siatkicentylowe.R;

/**
 * Holds one reference per required view plus the root. All are final and set once in the
 * constructor, so a binding stays tied to one view tree and must be made again if the layout is
 * inflated again.
 */
public final class FragmentAddChildBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, whose return type narrows ViewBinding's View to
     * RelativeLayout so callers need no cast.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText bmiEditText;

    @NonNull
    public final ImageView boyImageView;

    @NonNull
    public final ScrollView contentScrollView;

    @NonNull
    public final EditText dateOfBirthEditText;

    @NonNull
    public final TextView dateOfBirthErrorTextView;

    /**
     * Declared as plain View, so the layout may use any view class for this id, and callers get
     * only View methods on it.
     */
    @NonNull
    public final View dateOfBirthErrorTextViewLine;

    @NonNull
    public final EditText firstNameEditText;

    @NonNull
    public final TextView firstNameErrorTextView;

    @NonNull
    public final View firstNameErrorTextViewLine;

    @NonNull
    public final ImageView girlImageView;

    @NonNull
    public final EditText headCircumferenceEditText;

    @NonNull
    public final EditText heightEditText;

    @NonNull
    public final EditText lastNameEditText;

    @NonNull
    public final ImageView photoImageView;

    @NonNull
    public final ImageButton pytajnikButton;

    @NonNull
    public final Button saveButton;

    @NonNull
    public final EditText weightEditText;

    /**
     * Private, so bind is the only way in. The arguments arrive in the order bind looks them up
     * and are stored without further checks.
     */
    private FragmentAddChildBinding(@NonNull RelativeLayout rootView,
            @NonNull EditText bmiEditText, @NonNull ImageView boyImageView,
            @NonNull ScrollView contentScrollView, @NonNull EditText dateOfBirthEditText,
            @NonNull TextView dateOfBirthErrorTextView, @NonNull View dateOfBirthErrorTextViewLine,
            @NonNull EditText firstNameEditText, @NonNull TextView firstNameErrorTextView,
            @NonNull View firstNameErrorTextViewLine, @NonNull ImageView girlImageView,
            @NonNull EditText headCircumferenceEditText, @NonNull EditText heightEditText,
            @NonNull EditText lastNameEditText, @NonNull ImageView photoImageView,
            @NonNull ImageButton pytajnikButton, @NonNull Button saveButton,
            @NonNull EditText weightEditText) {
        this.rootView = rootView;
        this.bmiEditText = bmiEditText;
        this.boyImageView = boyImageView;
        this.contentScrollView = contentScrollView;
        this.dateOfBirthEditText = dateOfBirthEditText;
        this.dateOfBirthErrorTextView = dateOfBirthErrorTextView;
        this.dateOfBirthErrorTextViewLine = dateOfBirthErrorTextViewLine;
        this.firstNameEditText = firstNameEditText;
        this.firstNameErrorTextView = firstNameErrorTextView;
        this.firstNameErrorTextViewLine = firstNameErrorTextViewLine;
        this.girlImageView = girlImageView;
        this.headCircumferenceEditText = headCircumferenceEditText;
        this.heightEditText = heightEditText;
        this.lastNameEditText = lastNameEditText;
        this.photoImageView = photoImageView;
        this.pytajnikButton = pytajnikButton;
        this.saveButton = saveButton;
        this.weightEditText = weightEditText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAddChildBinding inflate(@NonNull LayoutInflater inflater) {
        // Calls the three-argument form with no parent and no attaching, so the root is not placed
        // in any container and the caller must add getRoot somewhere itself.
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, because parent.addView is called on it
     * directly.
     */
    @NonNull
    public static FragmentAddChildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false and adds the view by hand below.
        // LayoutInflater.inflate with attach true would return the parent instead of the layout
        // root, and bind needs the layout root.
        View root = inflater.inflate(R.layout.fragment_add_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also works on a tree inflated elsewhere from this layout: every id must be found under
     * rootView, and rootView itself must be a RelativeLayout.
     */
    @NonNull
    public static FragmentAddChildBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // Finishing the block returns the binding. Breaking out jumps to the error lines below,
        // with id still holding the id that was not found. The label and the later String share a
        // name, which Java allows because labels have their own namespace.
        missingId: {
            id = R.id.bmi_edit_text;
            // findChildViewById is generic in its result type, so the cast to EditText happens at
            // this assignment. A view with this id of another class throws ClassCastException
            // instead of breaking out.
            EditText bmiEditText = ViewBindings.findChildViewById(rootView, id);
            if (bmiEditText == null) {
                break missingId;
            }

            // Lookups stop at the first null, so only the earliest missing view in this order is
            // reported. For example, if boy_image_view is absent, girl_image_view is never
            // checked.
            id = R.id.boy_image_view;
            ImageView boyImageView = ViewBindings.findChildViewById(rootView, id);
            if (boyImageView == null) {
                break missingId;
            }

            id = R.id.content_scroll_view;
            ScrollView contentScrollView = ViewBindings.findChildViewById(rootView, id);
            if (contentScrollView == null) {
                break missingId;
            }

            id = R.id.date_of_birth_edit_text;
            EditText dateOfBirthEditText = ViewBindings.findChildViewById(rootView, id);
            if (dateOfBirthEditText == null) {
                break missingId;
            }

            id = R.id.date_of_birth_error_text_view;
            TextView dateOfBirthErrorTextView = ViewBindings.findChildViewById(rootView, id);
            if (dateOfBirthErrorTextView == null) {
                break missingId;
            }

            id = R.id.date_of_birth_error_text_view_line;
            View dateOfBirthErrorTextViewLine = ViewBindings.findChildViewById(rootView, id);
            if (dateOfBirthErrorTextViewLine == null) {
                break missingId;
            }

            id = R.id.first_name_edit_text;
            EditText firstNameEditText = ViewBindings.findChildViewById(rootView, id);
            if (firstNameEditText == null) {
                break missingId;
            }

            id = R.id.first_name_error_text_view;
            TextView firstNameErrorTextView = ViewBindings.findChildViewById(rootView, id);
            if (firstNameErrorTextView == null) {
                break missingId;
            }

            id = R.id.first_name_error_text_view_line;
            View firstNameErrorTextViewLine = ViewBindings.findChildViewById(rootView, id);
            if (firstNameErrorTextViewLine == null) {
                break missingId;
            }

            id = R.id.girl_image_view;
            ImageView girlImageView = ViewBindings.findChildViewById(rootView, id);
            if (girlImageView == null) {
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

            id = R.id.last_name_edit_text;
            EditText lastNameEditText = ViewBindings.findChildViewById(rootView, id);
            if (lastNameEditText == null) {
                break missingId;
            }

            id = R.id.photo_image_view;
            ImageView photoImageView = ViewBindings.findChildViewById(rootView, id);
            if (photoImageView == null) {
                break missingId;
            }

            id = R.id.pytajnikButton;
            ImageButton pytajnikButton = ViewBindings.findChildViewById(rootView, id);
            if (pytajnikButton == null) {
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

            // Reached only when all seventeen lookups succeeded. The cast throws
            // ClassCastException if the root is not a RelativeLayout.
            return new FragmentAddChildBinding((RelativeLayout) rootView, bmiEditText, boyImageView,
                    contentScrollView, dateOfBirthEditText, dateOfBirthErrorTextView,
                    dateOfBirthErrorTextViewLine, firstNameEditText, firstNameErrorTextView,
                    firstNameErrorTextViewLine, girlImageView, headCircumferenceEditText,
                    heightEditText, lastNameEditText, photoImageView, pytajnikButton, saveButton,
                    weightEditText);
        }
        // getResourceName returns the package:type/entry form, so a missing boy_image_view gives a
        // message ending in id/boy_image_view.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, which is what lets every field be declared non-null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
