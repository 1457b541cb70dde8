/*
 * Binds the fragment_children_list layout, rooted in a RelativeLayout, to three child views: a
 * DynamicListView, a TextView and an ImageView. inflate builds the tree and hands the root to
 * bind. bind looks up each view by id and either builds the binding or throws, naming the first
 * missing id.
 */
package com.weldanor.siatkicentylowe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldanor.siatkicentylowe.R;
import com.weldanor.siatkicentylowe.views.DynamicListView;

/**
 * An instance always holds all three views, since the private constructor is reached only after
 * every lookup succeeds.
 */
public final class FragmentChildrenListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final DynamicListView childrenList;

    @NonNull
    public final TextView noChildren;

    @NonNull
    public final ImageView plusImageView;

    private FragmentChildrenListBinding(@NonNull RelativeLayout rootView,
            @NonNull DynamicListView childrenList, @NonNull TextView noChildren,
            @NonNull ImageView plusImageView) {
        this.rootView = rootView;
        this.childrenList = childrenList;
        this.noChildren = noChildren;
        this.plusImageView = plusImageView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChildrenListBinding inflate(@NonNull LayoutInflater inflater) {
        // Attaches nothing; the caller adds getRoot to its own container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChildrenListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so that root is this layout's root even when a parent is given. The
        // manual addView below needs parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_children_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChildrenListBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.children_list;
            // The DynamicListView type is enforced at this assignment, so the layout must declare
            // this id with that class or a subclass, or ClassCastException is thrown.
            DynamicListView childrenList = ViewBindings.findChildViewById(rootView, id);
            if (childrenList == null) {
                break missingId;
            }

            id = R.id.no_children;
            TextView noChildren = ViewBindings.findChildViewById(rootView, id);
            if (noChildren == null) {
                break missingId;
            }

            id = R.id.plus_image_view;
            ImageView plusImageView = ViewBindings.findChildViewById(rootView, id);
            if (plusImageView == null) {
                break missingId;
            }

            // Reached only when all three views were found. The cast requires the layout root to
            // be a RelativeLayout.
            return new FragmentChildrenListBinding((RelativeLayout) rootView, childrenList,
                    noChildren, plusImageView);
        }
        // id still holds the id of the failed lookup. For example, if no_children is absent,
        // plus_image_view is not checked, and the message names no_children.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
