/*
 * Wraps a layout holding a single ListView so callers get that list and the LinearLayout root as
 * typed references. inflate builds the layout without attaching it, adds it to the parent by hand
 * when asked, and hands the root to bind. bind succeeds only when the list is found and otherwise
 * throws, giving the list's resource name.
 */
package com.weldanor.siatkicentylowe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldanor.siatkicentylowe.R;

public final class FragmentCompareChildrenListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListView compareListView;

    private FragmentCompareChildrenListBinding(@NonNull LinearLayout rootView,
            @NonNull ListView compareListView) {
        this.rootView = rootView;
        this.compareListView = compareListView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCompareChildrenListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCompareChildrenListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false so the returned view is the layout's own root, which bind needs.
        // A non-null parent still shapes its layout parameters.
        View root = inflater.inflate(R.layout.fragment_compare_children_list, parent, false);
        if (attachToParent) {
            // Passing true with a null parent throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCompareChildrenListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.compare_list_view;
            ListView compareListView = ViewBindings.findChildViewById(rootView, id);
            // No other view is required, so this is the only branch that can reach the throw
            // below.
            if (compareListView == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other top element gives a ClassCastException
            // after the list was found.
            return new FragmentCompareChildrenListBinding((LinearLayout) rootView,
                    compareListView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
