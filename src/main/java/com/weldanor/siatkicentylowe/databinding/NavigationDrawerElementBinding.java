/*
 * Wraps a navigation drawer entry whose whole layout is a single TextView, so the binding holds
 * only that root and no child lookups occur. inflate creates it from the layout resource,
 * optionally attaches it, and bind wraps whichever view it is given.
 */
package com.weldanor.siatkicentylowe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weldanor.siatkicentylowe.R;

public final class NavigationDrawerElementBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private NavigationDrawerElementBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationDrawerElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationDrawerElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.navigation_drawer_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationDrawerElementBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check is the only null guard. A null root
    // throws a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException unless the root is a TextView.
    return new NavigationDrawerElementBinding((TextView) rootView);
  }
}
