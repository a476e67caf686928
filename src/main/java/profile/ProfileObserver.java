/*
 * Turns the profile view model's Result2 values into screen updates on one ProfileFragment. The
 * type given at construction picks the branch: 0 for the user profile, 1 for the state list, 2 for
 * the result of a profile update, 3 for the assembly list, and any other value for the district
 * list. The branches share state only through the fragment's public fields and its view binding.
 * Both the profile branch and the state-list branch select the spinner entry for selectedStateId,
 * so whichever result arrives second sets the final selection. After filling the profile, the
 * profile branch asks the view model for assembly and district lists for the chosen state.
 */
package profile;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.quameno.R;
import com.quameno.business.domain.model.Assembly;
import com.quameno.business.domain.model.AssemblyModel;
import com.quameno.business.domain.model.LoggedInUserData;
import com.quameno.business.domain.model.LoggedInUserSesssion;
import com.quameno.business.domain.model.UserProfile;
import com.quameno.framework.datasource.network.model.ProfileStateEvent;
import com.quameno.framework.datasource.network.model.state.State;
import com.quameno.framework.datasource.network.model.state.StateListResponce;
import com.quameno.framework.presentation.ui.profile.ProfileFragment;
import com.quameno.framework.presentation.ui.profile.ProfileViewModel;
import com.moe.pushlibrary.MoEHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;
import java.util.regex.Pattern;

import analytics.UserPreferences;
import app.auth.StateSpinnerAdapter;
import app.common.Analytics;
import app.common.MediaHelper;
import core.CoreApp;
import analytics.AnalyticsEvent;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import links.LinkBuilder;
import links.LinkService;
import network.NetworkChecker;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Dispatchers;
import app.result.Result2;
import validation.LinkValidator;

/**
 * Observes the profile view model's results; {@code type} selects which result is handled.
 */
public final class ProfileObserver implements Observer {

    /**
     * Fixed for the observer's life, so one instance handles one kind of result; any value other
     * than 0 to 3 goes to the district-list branch.
     */
    public final int type;
    /**
     * Every branch reads and writes this fragment directly, including its binding, lists and
     * selected ids.
     */
    public final ProfileFragment fragment;

    public ProfileObserver(ProfileFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    /**
     * Runs once per emitted value, and every branch casts the value to Result2, so any other type
     * throws ClassCastException before anything is shown.
     */
    @Override
    public void onChanged(Object value) {
        ProfileFragment func = null;
        switch (this.type) {
            case 0: {
                func = fragment;
                Result2 it = (Result2) value;
                int defaultIndex1 = ProfileFragment.DEFAULT_INDEX;
                if (it instanceof Result2.Success) {
                    Result2.Success success = (Result2.Success) it;
                    // A Success whose profile has a null name is ignored entirely: content stays
                    // hidden and no lists are requested.
                    if (((UserProfile) success.data).getName() != null) {
                        func.showContent(true);
                        UserProfile userProfile = (UserProfile) success.data;
                        // The profile also goes to a coroutine on the IO dispatcher in the global
                        // scope, so that work is not bound to the fragment's lifecycle.
                        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new UpdateUserProfileUiSuspend(userProfile, null));
                        Analytics analytics = Analytics.INSTANCE;
                        LoggedInUserSesssion session = LoggedInUserSesssion.Companion.newInstance();
                        LoggedInUserData userData = session != null ? session.getLoggedInUserData() : null;

                        // "Profile Page clicked" is tracked only when a session with user data
                        // exists, with user properties added before the common ones.
                        if (userData != null) {
                            AnalyticsEvent event = new AnalyticsEvent();
                            event = analytics.addUserProperties(userData,event);
                            analytics.addCommonProperties(event);
                            analytics.getAppAnalytics().trackEvent("Profile Page clicked",event);

                        }

                        // The checks short-circuit in this order because requireContext throws
                        // IllegalStateException on a fragment that is not attached, so the network
                        // check only runs once the fragment is added and attached.
                        boolean isConnected = func.getContext() != null &&
                                !func.isDetached() && func.isAdded() &&
                                new NetworkChecker(func.requireContext()).isConnected();
                        LoggedInUserSesssion session1 = LoggedInUserSesssion.Companion.newInstance();
                        LoggedInUserData loggedInUserData = session1 != null ?
                                session1.getLoggedInUserData() : null;

                        // Online with session data shows the stats and hides the offline layout,
                        // online without session data changes neither view, and offline shows the
                        // offline layout in place of the stats.
                        if (isConnected) {
                            if (loggedInUserData != null) {
                                func.mBinding.statsLayout.statsContainer.setVisibility(View.VISIBLE);
                                func.mBinding.statsLayout.offlineLayout.setVisibility(View.GONE);
                                LoggedInUserSesssion session2 = LoggedInUserSesssion.Companion.newInstance();
                                LoggedInUserData loggedInUserData1 = session2 != null ?
                                        session2.getLoggedInUserData() : null;

                                if (loggedInUserData1 != null) {
                                    // Each stat is turned into text with String.valueOf, so a
                                    // score of 42 shows as "42".
                                    func.mBinding.statsLayout.scoreText.setText(String.valueOf(loggedInUserData1.getScore()));
                                    func.mBinding.statsLayout.weeklyScoreText.setText(String.valueOf(loggedInUserData1.getWeekly_score()));
                                    func.mBinding.statsLayout.rankText.setText(String.valueOf(loggedInUserData1.getRank()));
                                    func.mBinding.statsLayout.referralCountText.setText(String.valueOf(loggedInUserData1.getReferral_count()));
                                }
                            }
                        } else {
                            func.mBinding.statsLayout.statsContainer.setVisibility(View.GONE);
                            func.mBinding.statsLayout.offlineLayout.setVisibility(View.VISIBLE);
                        }

                        String link = userProfile.getReferral_link();
                        // Without a referral link no share fragment is attached, but the rest of
                        // the profile is still filled in.
                        if (link != null) {
                            // Build the referral share link and hand it to the share fragment
                            FragmentManager childFragmentManager = func.getChildFragmentManager();
                            FragmentTransaction transaction = childFragmentManager.beginTransaction();
                            ProfileShareFragment shareFragment = new ProfileShareFragment();
                            // The parameters go into two bundles: linkParams carries the target
                            // link and the app identifiers, while params carries the domain
                            // settings that later build the share URI.
                            LinkBuilder builder = LinkService.getInstance().createLink();
                            Uri uri = Uri.parse(link);
                            builder.linkParams.putParcelable("link", uri);
                            if (Pattern.matches("(https:\\/\\/)?[a-z0-9]{3,}\\.app\\.goo\\.gl$", "https://share.example")
                                    || Pattern.matches("(https:\\/\\/)?[a-z0-9]{3,}\\.page\\.link$", "https://share.example")) {
                                builder.params.putString("domain", "https://share.example".replace("https://", ""));
                            }

                            builder.params.putString("domainUriPrefix", "https://share.example");
                            CoreApp.getInstance();
                            Bundle androidParams = new Bundle();
                            CoreApp coreApp = CoreApp.getInstance();
                            coreApp.ensureActive();
                            String packageName = func.requireContext().getPackageName();
                            // The Android parameter is the running app's own package name, read
                            // from the context rather than fixed in code.
                            androidParams.putString("apn", packageName);
                            builder.linkParams.putAll(androidParams);
                            Bundle iosParams = new Bundle();
                            iosParams.putString("ibi", "com.example.ios");
                            builder.linkParams.putAll(iosParams);
                            LinkValidator.verify(builder.params);
                            Bundle params = builder.params;
                            LinkValidator.verify(params);

                            // A prebuilt "dynamicLink" in params is used as is, and a URI is
                            // assembled by hand only when it is absent.
                            Uri dynamicLink = (Uri) params.getParcelable("dynamicLink");
                            if (dynamicLink == null) {
                                // No ready link: assemble it from the domain prefix and the query parameters
                                Uri.Builder uriBuilder = new Uri.Builder();
                                Uri prefix = Uri.parse(params.getString("domainUriPrefix"));
                                uriBuilder.scheme(prefix.getScheme());
                                uriBuilder.authority(prefix.getAuthority());
                                uriBuilder.path(prefix.getPath());
                                // Each non-null entry of the "parameters" bundle becomes a query
                                // parameter through toString, and null values are skipped; if the
                                // bundle itself is absent, keySet throws NullPointerException.
                                Bundle parameters = params.getBundle("parameters");
                                Iterator<String> keys = parameters.keySet().iterator();
                                while (keys.hasNext()) {
                                    String key = keys.next();
                                    Object parameter = parameters.get(key);
                                    if (parameter != null) {
                                        uriBuilder.appendQueryParameter(key, parameter.toString());
                                    }
                                }
                                dynamicLink = uriBuilder.build();
                            }

                            String shareLink = dynamicLink.toString();
                            // The share fragment gets its text before the transaction, and replace
                            // puts it in referel_container in place of any share fragment from an
                            // earlier profile result.
                            shareFragment.shareText = shareLink;
                            transaction.replace(R.id.referel_container, shareFragment);
                            transaction.commit();
                        }

                        func.mBinding.nameText.setText(userProfile.getName());
                        func.mBinding.mobileText.setText(userProfile.getMobile());
                        func.mBinding.emailText.setText(userProfile.getEmail());
                        // The state id is narrowed with intValue and then widened to long. A
                        // profile without a state or state id keeps the previous selectedStateId.
                        Long stateId = userProfile.getState() != null && userProfile.getState().getId() != null ?
                                (long) userProfile.getState().getId().intValue() : null;
                        if (stateId != null) {
                            func.selectedStateId = stateId;
                        }
                        // A match needs func.states to be filled already by the state-list branch,
                        // and while it is empty nothing is selected here. The profile's Integer id
                        // is compared with the state's id cast to int, so a profile without a
                        // state never matches.
                        for (State state : func.states) {
                            if (Objects.equals(userProfile.getState() != null ? userProfile.getState().getId() : null,
                                    (int) state.getId())) {
                                func.mBinding.stateSpinner.setSelection(func.states.indexOf(state));
                            }
                        }
                        // userEmail is updated only when the profile has an email, so a missing
                        // email keeps the earlier value.
                        if (userProfile.getEmail() != null) {
                            String email = userProfile.getEmail();
                            Objects.requireNonNull(email);
                            func.userEmail = email;
                        }
                        if (userProfile.getEpic_no() != null) {
                            Objects.requireNonNull(userProfile.getEpic_no());
                        }
                        func.mBinding.epicNoText.setText(userProfile.getEpic_no());
                        func.mBinding.dobText.setText(userProfile.getDob());
                        func.mBinding.searchInput.setText(userProfile.getName());

                        // A null percentage leaves progress at 0, which shows "0%" and the
                        // complete-profile prompt.
                        int progress = 0;
                        if (userProfile.getPercentage_filled() != null) {
                            Integer percentageFilled = userProfile.getPercentage_filled();
                            Objects.requireNonNull(percentageFilled);
                            progress = percentageFilled.intValue();
                        }
                        func.mBinding.profileProgress.setProgress(progress);
                        // Only exactly 100 counts as complete and fires "Profile Completed"; 80,
                        // for example, shows "80%" with the prompt text. When there is no session,
                        // addUserProperties receives null user data.
                        if (progress == 100) {
                            Analytics analytics1 = Analytics.INSTANCE;
                            LoggedInUserSesssion session3 = LoggedInUserSesssion.Companion.newInstance();
                            AnalyticsEvent event1 = analytics1.addUserProperties(
                                    session3 != null ? session3.getLoggedInUserData() : null,
                                    new AnalyticsEvent());
                            analytics1.addCommonProperties(event1);
                            analytics1.getAppAnalytics().trackEvent("Profile Completed",event1);
                            func.mBinding.profileStatusText.setText(func.getString(R.string.your_profile_is_complete));
                        } else {
                            func.mBinding.profileStatusText.setText(func.getString(R.string.complete_profile_text));
                        }

                        func.mBinding.progressPercentText.setText(progress + "%");

                        MediaHelper.INSTANCE.loadImage(func.requireActivity(),
                                userProfile.getProfile(), func.mBinding.profileImage);

                        // An assembly or district that is present must have a non-null id, because
                        // requireNonNull throws NullPointerException otherwise, after the fields
                        // above are already set.
                        if (userProfile.getAssembly() != null) {
                            Integer assemblyId = userProfile.getAssembly().getId();
                            Objects.requireNonNull(assemblyId);
                            func.selectedAssemblyId = assemblyId;
                            func.mBinding.assemblyText.setText(userProfile.getAssembly().getName());
                        }
                        if (userProfile.getDistrict() != null) {
                            Integer districtId = userProfile.getDistrict().getId();
                            Objects.requireNonNull(districtId);
                            func.selectedDistrictId = districtId;
                            func.mBinding.districtText.setText(userProfile.getDistrict().getName());
                        }

                        // The name and image URL are saved to preferences only when non-null, so a
                        // missing value leaves the stored one in place.
                        if(userProfile.getName() != null){
                            String name = userProfile.getName();
                            UserPreferences.PreferenceKey.NAME.putString(name);
                        }

                        if(userProfile.getProfile() != null){
                            String imageUrl = userProfile.getProfile();
                            UserPreferences.PreferenceKey.PROFILE_IMAGE.putString(imageUrl);
                        }


                        // Both list requests use selectedStateId, which the state handling above
                        // may have just changed, so they must come after it.
                        func.onProfileLoaded();
                        ProfileViewModel viewModel = func.getViewModel();
                        ProfileStateEvent.GetAssemblyList getAssemblyList = ProfileStateEvent.GetAssemblyList.INSTANCE;
                        viewModel.setStateEvent(getAssemblyList, new HashMap(), func.selectedStateId);

                        ProfileViewModel viewModel2 = func.getViewModel();
                        ProfileStateEvent.GetDistrictList getDistrictList = ProfileStateEvent.GetDistrictList.INSTANCE;
                        viewModel2.setStateEvent(getDistrictList, new HashMap(), func.selectedStateId);

                    }
                } else if (it instanceof Result2.Error) {
                    func.showContent(false);

                } else if (it instanceof Result2.Loading) {
                    func.showLoading();

                }
                return;
            }
            case 1: {
                func = fragment;
                Result2 it = (Result2) value;
                int defaultIndex = ProfileFragment.DEFAULT_INDEX;
                if (it instanceof Result2.Success) {
                    Result2.Success success = (Result2.Success) it;
                    // A Success without data or without a state list throws NullPointerException
                    // here, before func.states is replaced.
                    Object data = success.data;
                    Objects.requireNonNull(data);
                    ArrayList<State> arrayList = ((StateListResponce) data).getStates();
                    Objects.requireNonNull(arrayList);
                    func.states = arrayList;
                    // getActivity returns null for a detached fragment; the adapter then stays
                    // null and requireNonNull below throws NullPointerException, so this branch
                    // needs an attached fragment.
                    FragmentActivity requireActivity = func.getActivity();
                    StateSpinnerAdapter f;
                    if (requireActivity != null) {
                        StateListResponce response = (StateListResponce) success.data;
                        ArrayList<State> responseStates = response != null ? response.getStates() : null;
                        Objects.requireNonNull(responseStates);
                        f = new StateSpinnerAdapter(requireActivity, R.layout.drop_down_item, R.id.item_txt, responseStates);
                    } else {
                        f = null;
                    }
                    Objects.requireNonNull(f);
                    // The listener is given the fragment and this result, and it is set before the
                    // adapter and before the selection below.
                    func.mBinding.stateSpinner.setOnItemSelectedListener(new StateSpinnerListener( func, it));
                    func.mBinding.stateSpinner.setAdapter(f);
                    // A new adapter starts at the first state: the profile's state is chosen again.
                    for (State state : func.states) {
                        // The state whose id equals selectedStateId is selected, so if the profile
                        // set id 7, the spinner moves to the index of the state with id 7.
                        if (state.getId() == func.selectedStateId) {
                            func.mBinding.stateSpinner.setSelection(func.states.indexOf(state));
                        }
                    }
                }
                return;
            }
            case 2: {
                func = fragment;
                Result2 it = (Result2) value;
                int defaultIndex3 = ProfileFragment.DEFAULT_INDEX;
                // Only Success restarts the app; Error hides the content and Loading shows the
                // loading view, as in the profile branch.
                if (it instanceof Result2.Success) {
                    // Restart the app from its launch activity
                    Context context = func.getContext();
                    Objects.requireNonNull(context);
                    // The package's launcher intent gives the component to restart, and
                    // requireNonNull throws if there is none. makeRestartActivityTask builds an
                    // intent that clears the task and starts that component as its root.
                    PackageManager pm = context.getPackageManager();
                    Intent intent = pm.getLaunchIntentForPackage(context.getPackageName());
                    Objects.requireNonNull(intent);
                    ComponentName com = intent.getComponent();
                    Intent mainIntent = Intent.makeRestartActivityTask(com);
                    context.startActivity(mainIntent);
                    // The profile refresh request and the "Profile Updated" event, carrying the
                    // SDK level and app version, are issued before the process ends.
                    func.getViewModel().setStateEvent(ProfileStateEvent.GetUserProfileData.INSTANCE);
                    AnalyticsEvent event3 = new AnalyticsEvent();
                    event3.addAttribute("OS version", Build.VERSION.SDK_INT);
                    event3.addAttribute("app_version", "2.7.2");
                    MoEHelper appAnalytics = Analytics.appAnalytics;
                    appAnalytics.trackEvent("Profile Updated",event3);
                    // Ends the whole process at once with status 0, so nothing scheduled after
                    // this line runs; the activity started above is left to relaunch the app.
                    Runtime.getRuntime().exit(0);
                } else if (it instanceof Result2.Error) {

                    func.showContent(false);
                } else if (it instanceof Result2.Loading) {
                    func.showLoading();
                }
                return;
            }
            case 3: {
                func = fragment;
                Result2 it = (Result2) value;
                int defaultIndex4 = ProfileFragment.DEFAULT_INDEX;

                if (it instanceof Result2.Success) {
                    // The fragment's list is cleared on every Success, so a response without an
                    // assembly list leaves it empty and updateAssemblies is not called.
                    func.assemblies.clear();
                    Result2.Success success = (Result2.Success) it;
                    ArrayList<Assembly> arrayList1 = ((AssemblyModel) success.data).getAssemblyList();
                    if (arrayList1 != null) {
                        func.assemblies.addAll(arrayList1);
                    }
                    AssemblyModel response = (AssemblyModel) success.data;
                    // The adapter is attached again each time, and updateAssemblies then gets the
                    // activity, the new list and the fragment as selection listener.
                    func.mBinding.assemblyListView.setAdapter(func.assemblyAdapter);
                    ArrayList<Assembly> assemblyList = response.getAssemblyList();
                    if (assemblyList != null) {
                        FragmentActivity activity = func.requireActivity();
                        func.assemblyAdapter.updateAssemblies(activity, assemblyList,  func);
                    }

                } else if (!(it instanceof Result2.Error)) {
                    boolean isLoading = it instanceof Result2.Loading;
                }
                return;
            }

            // Reached for any type other than 0 to 3. It reads the district list into
            // func.districts in the same way the assembly branch fills its list.
            default: {
                func = fragment;
                Result2 it = (Result2) value;
                int defaultIndex5 = ProfileFragment.DEFAULT_INDEX;

                if (it instanceof Result2.Success) {
                    func.districts.clear();
                    Result2.Success success = (Result2.Success) it;
                    ArrayList<Assembly> arrayList1 = ((AssemblyModel) success.data).getDistrictList();
                    if (arrayList1 != null) {
                        func.districts.addAll(arrayList1);
                    }
                    AssemblyModel response = (AssemblyModel) success.data;
                    func.mBinding.districtListView.setAdapter(func.districtAdapter);
                    ArrayList<Assembly> districtList = response.getDistrictList();
                    if (districtList != null) {
                        FragmentActivity activity = func.requireActivity();
                        // Selections here go through an AssemblySelectionListener that wraps the
                        // fragment, whereas the assembly branch passes the fragment itself.
                        func.districtAdapter.updateAssemblies(activity, districtList,  new AssemblySelectionListener(func));
                    }
                } else if (!(it instanceof Result2.Error)) {
                    boolean isLoading = it instanceof Result2.Loading;
                }
                return;
            }
        }
    }
}
