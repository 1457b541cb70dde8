/*
 * Binds a list row made of a compare checkbox image, name and last-update text views, and a
 * rounded image view, each held as a public final field. inflate produces the row from its layout
 * and passes it to bind. bind finds the four children in a fixed order and stops at the first one
 * that is absent, reporting it. Otherwise it constructs the binding with the root cast to
 * LinearLayout. Callers reach the row itself through getRoot.
 */
package com.weldanor.siatkicentylowe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldanor.libroundedimageview.RoundedImageView;
import com.weldanor.siatkicentylowe.R;

public final class FragmentCompareChildrenListRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView compareCheckbox;

    @NonNull
    public final TextView firstLastNameTextView;

    @NonNull
    public final TextView lastUpdateTextView;

    @NonNull
    public final RoundedImageView sexImageView;

    /**
     * Private, so bind is the only way to obtain an instance, and each argument has passed a null
     * check before arriving here.
     */
    private FragmentCompareChildrenListRowBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView compareCheckbox, @NonNull TextView firstLastNameTextView,
            @NonNull TextView lastUpdateTextView, @NonNull RoundedImageView sexImageView) {
        this.rootView = rootView;
        this.compareCheckbox = compareCheckbox;
        this.firstLastNameTextView = firstLastNameTextView;
        this.lastUpdateTextView = lastUpdateTextView;
        this.sexImageView = sexImageView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCompareChildrenListRowBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With a null parent, the layout_ attributes on the row's root element are not applied
        // until the row is given parameters when it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCompareChildrenListRowBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches through the inflater, so root is the row and not the parent; the parent,
        // if any, only supplies layout parameters.
        View root = inflater.inflate(R.layout.fragment_compare_children_list_row, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true; a null parent with true
            // throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCompareChildrenListRowBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.compare_checkbox;
            // The checkbox is checked first, so a layout lacking both the checkbox and a text view
            // reports the checkbox.
            ImageView compareCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (compareCheckbox == null) {
                break missingId;
            }

            id = R.id.first_last_name_text_view;
            TextView firstLastNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (firstLastNameTextView == null) {
                break missingId;
            }

            id = R.id.last_update_text_view;
            TextView lastUpdateTextView = ViewBindings.findChildViewById(rootView, id);
            if (lastUpdateTextView == null) {
                break missingId;
            }

            id = R.id.sex_image_view;
            RoundedImageView sexImageView = ViewBindings.findChildViewById(rootView, id);
            if (sexImageView == null) {
                break missingId;
            }

            // Argument order must match the constructor's parameter order; swapping the two
            // TextViews would still compile yet exchange the name and update fields.
            return new FragmentCompareChildrenListRowBinding((LinearLayout) rootView,
                    compareCheckbox, firstLastNameTextView, lastUpdateTextView, sexImageView);
        }
        // Gives a qualified name like "com.weldanor.siatkicentylowe:id/compare_checkbox".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
