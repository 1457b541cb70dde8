/*
 * Binds the menu layout, a ScrollView root holding six buttons (info, other apps, rate, settings,
 * update, child list), two logo images and a version text. The root also holds two RelativeLayout
 * containers and seven separator views. inflate creates the layout from its resource and passes
 * the root to bind. bind resolves all eighteen children by id one by one and builds the binding
 * only when every lookup succeeds. A single absent id makes bind throw a NullPointerException
 * naming that id, so the layout and this class must carry the same ids.
 */
package com.weldanor.siatkicentylowe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldanor.siatkicentylowe.R;

public final class MenuLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The separator fields are typed as plain View, so bind checks only that a view with the id
   * exists, not its class.
   */
  @NonNull
  public final View authorsSeparator;

  @NonNull
  public final Button bInfo;

  @NonNull
  public final Button bOtherApps;

  @NonNull
  public final Button bRate;

  @NonNull
  public final Button bSettings;

  @NonNull
  public final Button bUpdate;

  @NonNull
  public final ImageView centyleLogo;

  @NonNull
  public final Button childList;

  @NonNull
  public final View childListSeparator;

  @NonNull
  public final View infosSeparator;

  @NonNull
  public final ImageView weldanorLogo;

  /**
   * Unlike the root, this container and settingsLayout are searched for as descendants and must
   * carry their ids. findChildViewById's generic result is cast to RelativeLayout on assignment,
   * so a different view type with the id throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout mainMenuLayout;

  @NonNull
  public final View rateSeparator;

  @NonNull
  public final View regulationSeparator;

  @NonNull
  public final RelativeLayout settingsLayout;

  @NonNull
  public final View settingsSeparator;

  @NonNull
  public final View startSeparator;

  @NonNull
  public final TextView versionText;

  private MenuLayoutBinding(@NonNull ScrollView rootView, @NonNull View authorsSeparator,
      @NonNull Button bInfo, @NonNull Button bOtherApps, @NonNull Button bRate,
      @NonNull Button bSettings, @NonNull Button bUpdate, @NonNull ImageView centyleLogo,
      @NonNull Button childList, @NonNull View childListSeparator, @NonNull View infosSeparator,
      @NonNull ImageView weldanorLogo, @NonNull RelativeLayout mainMenuLayout,
      @NonNull View rateSeparator, @NonNull View regulationSeparator,
      @NonNull RelativeLayout settingsLayout, @NonNull View settingsSeparator,
      @NonNull View startSeparator, @NonNull TextView versionText) {
    this.rootView = rootView;
    this.authorsSeparator = authorsSeparator;
    this.bInfo = bInfo;
    this.bOtherApps = bOtherApps;
    this.bRate = bRate;
    this.bSettings = bSettings;
    this.bUpdate = bUpdate;
    this.centyleLogo = centyleLogo;
    this.childList = childList;
    this.childListSeparator = childListSeparator;
    this.infosSeparator = infosSeparator;
    this.weldanorLogo = weldanorLogo;
    this.mainMenuLayout = mainMenuLayout;
    this.rateSeparator = rateSeparator;
    this.regulationSeparator = regulationSeparator;
    this.settingsLayout = settingsLayout;
    this.settingsSeparator = settingsSeparator;
    this.startSeparator = startSeparator;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, but the view is added only through the
    // addView call below. That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The eighteen lookups run in the order written, and each one first stores its id. For
    // example, if bInfo and bOtherApps are found but bRate is missing, id is left as R.id.bRate.
    // The lookups after it never run, and the message names rate's id.
    missingId: {
      id = R.id.authors_separator;
      View authorsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (authorsSeparator == null) {
        break missingId;
      }

      // R.id constants are resolved from the layout's android:id values, so renaming an id in the
      // layout requires the matching change here.
      id = R.id.bInfo;
      Button bInfo = ViewBindings.findChildViewById(rootView, id);
      if (bInfo == null) {
        break missingId;
      }

      id = R.id.bOtherApps;
      Button bOtherApps = ViewBindings.findChildViewById(rootView, id);
      if (bOtherApps == null) {
        break missingId;
      }

      id = R.id.bRate;
      Button bRate = ViewBindings.findChildViewById(rootView, id);
      if (bRate == null) {
        break missingId;
      }

      id = R.id.bSettings;
      Button bSettings = ViewBindings.findChildViewById(rootView, id);
      if (bSettings == null) {
        break missingId;
      }

      id = R.id.bUpdate;
      Button bUpdate = ViewBindings.findChildViewById(rootView, id);
      if (bUpdate == null) {
        break missingId;
      }

      id = R.id.centyle_logo;
      ImageView centyleLogo = ViewBindings.findChildViewById(rootView, id);
      if (centyleLogo == null) {
        break missingId;
      }

      id = R.id.childList;
      Button childList = ViewBindings.findChildViewById(rootView, id);
      if (childList == null) {
        break missingId;
      }

      id = R.id.childListSeparator;
      View childListSeparator = ViewBindings.findChildViewById(rootView, id);
      if (childListSeparator == null) {
        break missingId;
      }

      id = R.id.infos_separator;
      View infosSeparator = ViewBindings.findChildViewById(rootView, id);
      if (infosSeparator == null) {
        break missingId;
      }

      id = R.id.weldanor_logo;
      ImageView weldanorLogo = ViewBindings.findChildViewById(rootView, id);
      if (weldanorLogo == null) {
        break missingId;
      }

      id = R.id.main_menu_layout;
      RelativeLayout mainMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuLayout == null) {
        break missingId;
      }

      id = R.id.rate_separator;
      View rateSeparator = ViewBindings.findChildViewById(rootView, id);
      if (rateSeparator == null) {
        break missingId;
      }

      id = R.id.regulation_separator;
      View regulationSeparator = ViewBindings.findChildViewById(rootView, id);
      if (regulationSeparator == null) {
        break missingId;
      }

      id = R.id.settings_layout;
      RelativeLayout settingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsLayout == null) {
        break missingId;
      }

      id = R.id.settings_separator;
      View settingsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (settingsSeparator == null) {
        break missingId;
      }

      id = R.id.start_separator;
      View startSeparator = ViewBindings.findChildViewById(rootView, id);
      if (startSeparator == null) {
        break missingId;
      }

      id = R.id.version_text;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      // Reached only when every child was found. The root is cast to ScrollView, so a root of
      // another type throws ClassCastException rather than the missing-view exception.
      return new MenuLayoutBinding((ScrollView) rootView, authorsSeparator, bInfo, bOtherApps,
          bRate, bSettings, bUpdate, centyleLogo, childList, childListSeparator, infosSeparator,
          weldanorLogo, mainMenuLayout, rateSeparator, regulationSeparator, settingsLayout,
          settingsSeparator, startSeparator, versionText);
    }
    // getResourceName expands the numeric id held in id into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
