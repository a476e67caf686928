/*
 * Binds the form's nineteen views, found by ID under a ScrollView root, to typed fields. bind
 * looks up each ID in IDS in order, throws at the first one that is absent, and passes the found
 * views as an array to the private constructor, which casts them by index. So an ID's place in IDS
 * decides which field it fills. The getters at the end hand out the same views under other names.
 */
package com.quameno.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mukesh.OtpView;
import com.quameno.R;

/**
 * View binding of activity_login_signup (sign-in / sign-up / code entry form of AuthFragment).
 */
public final class ActivityLoginSignupBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given, so a root that is not a ScrollView fails
   * with ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;
  @NonNull
  public final TextView signupText;
  @NonNull
  public final TextView authDescription;
  @NonNull
  public final TextView fullNameText;
  @NonNull
  public final EditText fullNameEditText;
  @NonNull
  public final TextView phoneText;
  @NonNull
  public final TextView flagAndCode;
  @NonNull
  public final EditText phoneEditText;
  @NonNull
  public final TextView stateText;
  @NonNull
  public final Spinner stateSelection;
  @NonNull
  public final TextView enterOtpText;
  @NonNull
  public final OtpView enterOtpEditText;
  @NonNull
  public final TextView errorText;
  @NonNull
  public final TextView resendCodeText;
  @NonNull
  public final TextView resendCode;
  @NonNull
  public final Button signupButton;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final TextView alreadyHaveAccountText;
  @NonNull
  public final TextView signintext;
  @NonNull
  public final TextView signInTnC;

  /**
   * v must follow IDS order: v[3] is whatever R.id.fullNameEditText found, and the cast to
   * EditText fails if that view is of another type. Adding a view means adding its ID to IDS and
   * reading the matching index here.
   */
  private ActivityLoginSignupBinding(@NonNull ScrollView rootView, @NonNull View[] v) {
    this.rootView = rootView;
    this.signupText = (TextView) v[0];
    this.authDescription = (TextView) v[1];
    this.fullNameText = (TextView) v[2];
    this.fullNameEditText = (EditText) v[3];
    this.phoneText = (TextView) v[4];
    this.flagAndCode = (TextView) v[5];
    this.phoneEditText = (EditText) v[6];
    this.stateText = (TextView) v[7];
    this.stateSelection = (Spinner) v[8];
    this.enterOtpText = (TextView) v[9];
    this.enterOtpEditText = (OtpView) v[10];
    this.errorText = (TextView) v[11];
    this.resendCodeText = (TextView) v[12];
    this.resendCode = (TextView) v[13];
    this.signupButton = (Button) v[14];
    this.progressBar = (ProgressBar) v[15];
    this.alreadyHaveAccountText = (TextView) v[16];
    this.signintext = (TextView) v[17];
    this.signInTnC = (TextView) v[18];
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * bind looks these up in this order and the constructor reads the result index by index, so
   * reordering entries puts views in the wrong fields.
   */
  private static final int[] IDS = {
      R.id.signupText, R.id.authDescription, R.id.fullNameText, R.id.fullNameEditText,
      R.id.phoneText, R.id.flagAndCode, R.id.phoneEditText, R.id.stateText, R.id.stateSelection,
      R.id.enterOtpText, R.id.enterOtpEditText, R.id.errorText, R.id.resendCodeText,
      R.id.resendCode, R.id.signupButton, R.id.progressBar, R.id.alreadyHaveAccountText,
      R.id.signintext, R.id.signInTnC};

  @NonNull
  public static ActivityLoginSignupBinding bind(@NonNull View rootView) {
    View[] views = new View[IDS.length];
    for (int i = 0; i < IDS.length; i++) {
      // Null here means no view under the root carries that ID.
      views[i] = ViewBindings.findChildViewById(rootView, IDS[i]);
      if (views[i] == null) {
        // getResourceName gives the package-qualified name of the first missing ID, so the message
        // says which view the layout lacks; IDs after it are not checked.
        String missingId = rootView.getResources().getResourceName(IDS[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    return new ActivityLoginSignupBinding((ScrollView) rootView, views);
  }

  // The form's views under the names AuthClickListener, AuthResultObserver, OtpCountDownTimer and
  // StateListObserver read them by.
  public TextView getSevenDayTitle() { return signupText; }
  /**
   * The getter names do not follow the views: getDownloadTitle is authDescription,
   * getThirtyDayIcon the sign-up Button and getReferralIcon the OtpView, so go by the returned
   * field when changing a caller. signInTnC has no getter and is reached only through its field.
   */
  public TextView getDownloadTitle() { return authDescription; }
  public Button getThirtyDayIcon() { return signupButton; }
  public TextView getDownloadScore() { return alreadyHaveAccountText; }
  public TextView getSevenDayScore() { return signintext; }
  public TextView getFifteenDayScore() { return enterOtpText; }
  public OtpView getReferralIcon() { return enterOtpEditText; }
  public EditText getSevenDayIcon() { return fullNameEditText; }
  public EditText getShareIcon() { return phoneEditText; }
  public Spinner getThirtyDayScore() { return stateSelection; }
  public TextView getShareScore() { return stateText; }
  public TextView getGreetingsTitle() { return phoneText; }
  public TextView getPerformanceScore() { return flagAndCode; }
  public TextView getGreetingsScore() { return fullNameText; }
  public TextView getReferralScore() { return resendCodeText; }
  public TextView getPerformanceTitle() { return resendCode; }
  public TextView getFifteenDayTitle() { return errorText; }
  public ProgressBar getShareTitle() { return progressBar; }
}
