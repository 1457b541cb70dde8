/*
 * Wraps a past-measurement row whose LinearLayout root holds date, weight, height, head
 * circumference and BMI texts, plus a delete image button. The row also holds a confirm-delete
 * section with delete and cancel buttons. inflate creates the row from its layout resource and
 * defers to bind, which fetches each child by id in a fixed sequence. bind stops at the first
 * child that is missing and throws a NullPointerException with that id's resource name.
 * measurementsLinearLayout is never searched for: bind takes it from the root itself, so it and
 * getRoot() return the same object.
 */
package com.weldanor.siatkicentylowe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldanor.siatkicentylowe.R;

public final class FragmentPastMeasurementsRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bmiTextView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final LinearLayout confirmDeleteLinearLayout;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final ImageButton deletePastMeasurementImageButton;

  @NonNull
  public final TextView headCircumferenceTextView;

  @NonNull
  public final TextView heightTextView;

  /**
   * Same object as rootView, because bind assigns the cast root here instead of looking up a
   * child. Anything done to this field, such as hiding it, applies to the whole row.
   */
  @NonNull
  public final LinearLayout measurementsLinearLayout;

  @NonNull
  public final TextView weightTextView;

  private FragmentPastMeasurementsRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bmiTextView, @NonNull Button cancelButton,
      @NonNull LinearLayout confirmDeleteLinearLayout, @NonNull TextView dateTextView,
      @NonNull Button deleteButton, @NonNull ImageButton deletePastMeasurementImageButton,
      @NonNull TextView headCircumferenceTextView, @NonNull TextView heightTextView,
      @NonNull LinearLayout measurementsLinearLayout, @NonNull TextView weightTextView) {
    this.rootView = rootView;
    this.bmiTextView = bmiTextView;
    this.cancelButton = cancelButton;
    this.confirmDeleteLinearLayout = confirmDeleteLinearLayout;
    this.dateTextView = dateTextView;
    this.deleteButton = deleteButton;
    this.deletePastMeasurementImageButton = deletePastMeasurementImageButton;
    this.headCircumferenceTextView = headCircumferenceTextView;
    this.heightTextView = heightTextView;
    this.measurementsLinearLayout = measurementsLinearLayout;
    this.weightTextView = weightTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPastMeasurementsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPastMeasurementsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; attaching is left to the addView
    // call below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_past_measurements_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPastMeasurementsRowBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so breaking out of this block leaves id naming the
    // view that was not found. The lookups run in written order, and the first failure ends the
    // search.
    missingId: {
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

      id = R.id.confirm_delete_linear_layout;
      LinearLayout confirmDeleteLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmDeleteLinearLayout == null) {
        break missingId;
      }

      id = R.id.date_text_view;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.delete_button;
      Button deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.delete_past_measurement_image_button;
      ImageButton deletePastMeasurementImageButton = ViewBindings.findChildViewById(rootView, id);
      if (deletePastMeasurementImageButton == null) {
        break missingId;
      }

      id = R.id.head_circumference_text_view;
      TextView headCircumferenceTextView = ViewBindings.findChildViewById(rootView, id);
      if (headCircumferenceTextView == null) {
        break missingId;
      }

      id = R.id.height_text_view;
      TextView heightTextView = ViewBindings.findChildViewById(rootView, id);
      if (heightTextView == null) {
        break missingId;
      }

      // No lookup and no null check here. If rootView is not a LinearLayout, this cast throws
      // ClassCastException before weight_text_view is even searched.
      LinearLayout measurementsLinearLayout = (LinearLayout) rootView;

      id = R.id.weight_text_view;
      TextView weightTextView = ViewBindings.findChildViewById(rootView, id);
      if (weightTextView == null) {
        break missingId;
      }

      // The root and measurementsLinearLayout are passed as two arguments but refer to one view.
      return new FragmentPastMeasurementsRowBinding((LinearLayout) rootView, bmiTextView,
          cancelButton, confirmDeleteLinearLayout, dateTextView, deleteButton,
          deletePastMeasurementImageButton, headCircumferenceTextView, heightTextView,
          measurementsLinearLayout, weightTextView);
    }
    // With, for example, delete_button absent, id still holds R.id.delete_button. getResourceName
    // then expands it into the full resource name shown in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
