/*
 * Binds the past-measurements layout to a typed holder. inflate creates that layout from its
 * resource and hands the root to bind. bind looks up the single required ListView by id and pairs
 * it with the LinearLayout root. If the list view is absent, bind throws a NullPointerException
 * naming the id, so a caller gets either a complete binding or an exception.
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

public final class FragmentPastMeasurementsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView pastMeasurementsListView;

  private FragmentPastMeasurementsBinding(@NonNull LinearLayout rootView,
      @NonNull ListView pastMeasurementsListView) {
    this.rootView = rootView;
    this.pastMeasurementsListView = pastMeasurementsListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPastMeasurementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPastMeasurementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false, so the inflater can build the root's layout params
    // from it without adding it. Adding happens only in the branch below, which calls addView on
    // parent, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_past_measurements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPastMeasurementsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.past_measurements_list_view;
      ListView pastMeasurementsListView = ViewBindings.findChildViewById(rootView, id);
      if (pastMeasurementsListView == null) {
        break missingId;
      }

      // The root is cast, so bind accepts only a LinearLayout root; any other root type ends in a
      // ClassCastException.
      return new FragmentPastMeasurementsBinding((LinearLayout) rootView, pastMeasurementsListView
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
