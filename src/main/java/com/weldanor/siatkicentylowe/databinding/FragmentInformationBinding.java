/*
 * Wraps an information layout whose ScrollView root holds a single TextView, exposing it as
 * infoTextView. inflate builds the layout detached, attaches it by hand when asked, and passes the
 * root to bind. bind either builds the binding or throws when the text view is absent.
 */
package com.weldanor.siatkicentylowe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldanor.siatkicentylowe.R;

public final class FragmentInformationBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextView infoTextView;

    /**
     * Only bind calls this constructor, after the text view was found, so infoTextView is never
     * null.
     */
    private FragmentInformationBinding(@NonNull ScrollView rootView,
            @NonNull TextView infoTextView) {
        this.rootView = rootView;
        this.infoTextView = infoTextView;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInformationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInformationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the inflated ScrollView, not the parent, reaches bind; the parent
        // only provides layout parameters.
        View root = inflater.inflate(R.layout.fragment_information, parent, false);
        if (attachToParent) {
            // Passing true with a null parent throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInformationBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.info_text_view;
            TextView infoTextView = ViewBindings.findChildViewById(rootView, id);
            if (infoTextView == null) {
                break missingId;
            }

            // The cast assumes the layout's top element is a ScrollView; otherwise a
            // ClassCastException follows after the text view was found.
            return new FragmentInformationBinding((ScrollView) rootView, infoTextView);
        }
        // Only info_text_view can be missing, so the message always names
        // "com.weldanor.siatkicentylowe:id/info_text_view".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
