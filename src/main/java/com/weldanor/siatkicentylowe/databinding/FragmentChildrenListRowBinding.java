/*
 * Inflates or wraps a list-row layout and exposes its name, last-update and rounded image views as
 * typed final fields alongside a LinearLayout root. Both inflate overloads lead into bind, which
 * looks up each child by resource id in a fixed order. It then either builds the object through
 * the private constructor or throws, naming the first view it could not find. Each instance only
 * holds references to the views of one row.
 */
package com.weldanor.siatkicentylowe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldanor.libroundedimageview.RoundedImageView;
import com.weldanor.siatkicentylowe.R;

public final class FragmentChildrenListRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView firstLastNameTextView;

    @NonNull
    public final TextView lastUpdateTextView;

    @NonNull
    public final RoundedImageView sexImageView;

    /**
     * Only bind calls this, and only after every lookup succeeded, so the three view fields are
     * non-null for the binding's whole life.
     */
    private FragmentChildrenListRowBinding(@NonNull LinearLayout rootView,
            @NonNull TextView firstLastNameTextView, @NonNull TextView lastUpdateTextView,
            @NonNull RoundedImageView sexImageView) {
        this.rootView = rootView;
        this.firstLastNameTextView = firstLastNameTextView;
        this.lastUpdateTextView = lastUpdateTextView;
        this.sexImageView = sexImageView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that was handed to bind, not a copy.
        return rootView;
    }

    @NonNull
    public static FragmentChildrenListRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChildrenListRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, because with attachment it would return the
        // parent instead of the row. A given parent only supplies layout parameters, and attaching
        // is done by hand below so bind still receives the row itself.
        View root = inflater.inflate(R.layout.fragment_children_list_row, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent; a null parent with true throws a
            // NullPointerException here before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChildrenListRowBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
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

            // The cast assumes the layout's top element is a LinearLayout; any other root type
            // passes every lookup and then raises a ClassCastException here.
            return new FragmentChildrenListRowBinding((LinearLayout) rootView, firstLastNameTextView,
                    lastUpdateTextView, sexImageView);
        }
        // Produces a package-qualified name for the message, such as
        // "com.weldanor.siatkicentylowe:id/sex_image_view".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
