/*
 * Holds typed references to the five views of a past-measurements row: three TextViews for name,
 * birth date and measurements, and two ImageViews for profile picture and sex. inflate creates the
 * row from its layout resource, optionally adds it to a parent, and passes the root to bind. bind
 * looks up each view by id in a fixed order. Either all five are found and the binding is built
 * around the RelativeLayout root, or bind throws a NullPointerException naming the first id it
 * could not find.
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

public final class FragmentPastMeasurementsRow2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dateOfBirthTextView;

  @NonNull
  public final TextView firstLastNameTextView;

  @NonNull
  public final TextView measurementsTextView;

  @NonNull
  public final ImageView profilePictureImageView;

  @NonNull
  public final ImageView sexImageView;

  private FragmentPastMeasurementsRow2Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView dateOfBirthTextView, @NonNull TextView firstLastNameTextView,
      @NonNull TextView measurementsTextView, @NonNull ImageView profilePictureImageView,
      @NonNull ImageView sexImageView) {
    this.rootView = rootView;
    this.dateOfBirthTextView = dateOfBirthTextView;
    this.firstLastNameTextView = firstLastNameTextView;
    this.measurementsTextView = measurementsTextView;
    this.profilePictureImageView = profilePictureImageView;
    this.sexImageView = sexImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPastMeasurementsRow2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPastMeasurementsRow2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root get parent-derived layout params.
    // The explicit addView below then does the attaching, and it needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_past_measurements_row2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPastMeasurementsRow2Binding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a break leaves it holding the id that just failed.
    // For example, if date_of_birth_text_view is found and first_last_name_text_view is not, the
    // exception names first_last_name_text_view. The remaining three ids are then never searched.
    missingId: {
      id = R.id.date_of_birth_text_view;
      TextView dateOfBirthTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirthTextView == null) {
        break missingId;
      }

      id = R.id.first_last_name_text_view;
      TextView firstLastNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstLastNameTextView == null) {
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

      // Reached only after all five lookups return non-null. Casting the root means a root of any
      // type other than RelativeLayout throws ClassCastException here.
      return new FragmentPastMeasurementsRow2Binding((RelativeLayout) rootView, dateOfBirthTextView,
          firstLastNameTextView, measurementsTextView, profilePictureImageView, sexImageView);
    }
    // getResourceName turns the numeric id into its full resource name for the message. It throws
    // Resources.NotFoundException instead if that id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
