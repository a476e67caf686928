/*
 * Dispatches clicks from the navigation screen's views to actions on one NavigationActivity, so a
 * single class serves many buttons. The action is picked by the kind number fixed at construction.
 * Kinds 0 to 10 each have their own branch, and every other value closes the drawer. Branches read
 * the activity's lateinit mBinding or the static analytics holders directly, so clicks must only
 * arrive after those are set. Otherwise the Kotlin checks throw
 * UninitializedPropertyAccessException out of onClick.
 */
package app.navigation.listeners;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import app.binding.MainLayoutBinding;
import app.binding.ToolbarScreenBinding;
import app.common.Analytics;
import app.common.AnalyticsHelper;
import app.common.MediaHelper;
import app.network.BackendSettings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.quameno.R;
import com.quameno.framework.presentation.ui.navigation.NavigationActivity;
import com.moe.pushlibrary.MoEHelper;
import com.moengage.core.Properties;

import kotlin.jvm.internal.Intrinsics;

public final class NavigationClickListener implements View.OnClickListener {
    public final NavigationActivity activity;

    /**
     * Selects the branch in onClick. It is never changed after construction, so each instance
     * always performs the same action.
     */
    public final int kind;

    public NavigationClickListener(NavigationActivity navigationActivity, int kind) {
        this.kind = kind;
        switch (kind) {
            default:
                this.activity = navigationActivity;
                return;
        }
    }

    @Override
    public final void onClick(View view) {
        // Each case returns on its own, so no branch falls through into the next.
        switch (kind) {
            // Kinds 10 and 6 both open the login fragment and differ only in the argument: 0 here
            // and 1 in kind 6.
            case 10: {
                NavigationActivity activity = this.activity;
                int state = NavigationActivity.INITIAL_STATE2;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.showLoginFragment(0);
                return;
            }
            // Kind 0 fetches the report PDF through DownloadManager and then sends an analytics
            // event. The two parts are independent because the download has its own try block.
            case 0: {
                Activity activity = this.activity;
                int state = NavigationActivity.INITIAL_STATE2;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                try {
                    // A null DownloadManager skips the request silently, and nothing in this block
                    // reports that to the user.
                    DownloadManager downloadManager = (DownloadManager) activity.getSystemService("download");
                    // Spaces in the rebased address are encoded before parsing, e.g. "a b.pdf"
                    // becomes "a%20b.pdf". Other characters are passed to Uri.parse unchanged.
                    Uri uri = Uri.parse(BackendSettings.INSTANCE.rebase("https://reports.example/static/media/report-card-main.6ae6c492.pdf")
                            .replace(" ", "%20"));
                    Intrinsics.checkNotNullExpressionValue(uri, "parse(downloadUrlOfImage.replace(\" \", \"%20\"))");
                    if (downloadManager != null) {
                        DownloadManager.Request request = new DownloadManager.Request(uri);
                        // The request allows mobile and Wi-Fi but not roaming, shows a
                        // notification when it completes, and stores the file under the app's own
                        // external Pictures directory.
                        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI).setAllowedOverRoaming(false).setTitle("report-card-main")
                                .setMimeType("application/pdf").setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                                .setDestinationInExternalFilesDir(activity, Environment.DIRECTORY_PICTURES,
                                        "report-card-main.pdf");
                        // MediaHelper keeps the id and activity, so each new download
                        // replaces the previous pair.
                        long downloadId = downloadManager.enqueue(request);
                        MediaHelper.trackReportDownload(activity, downloadId);
                    }
                } catch (Exception e) {
                    // Any exception from the lookup, parse or enqueue is only printed. The click
                    // gives no feedback, and execution continues to the analytics event.
                    e.printStackTrace();
                }
                // Runs whether or not the download was enqueued. If Analytics.appAnalytics was never
                // initialised, this throws UninitializedPropertyAccessException, which is outside
                // the try block.
                Properties properties = new Properties();
                // Both MoE events in this listener carry the same two attributes: the SDK level
                // and a fixed version string.
                properties.addAttribute("OS version", Build.VERSION.SDK_INT);
                properties.addAttribute("app_version", "2.7.2");
                MoEHelper moEHelper = Analytics.appAnalytics;
                if (moEHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appAnalytics");
                    throw null;
                }
                moEHelper.trackEvent("Floating Report Download", properties);
                return;
            }
            case 1: {
                NavigationActivity activity = this.activity;
                int state = NavigationActivity.INITIAL_STATE2;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Kind 1 toggles playback. A click while isAudioPlaying() is true only hides the
                // player; otherwise the click sets up and starts the remote audio.
                if (activity.isAudioPlaying()) {
                    activity.hideAudioPlayer();
                } else {
                    try {
                        MainLayoutBinding mainLayoutBinding = activity.mBinding;
                        if (mainLayoutBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        ((FloatingActionButton) ((ToolbarScreenBinding) mainLayoutBinding.secondary).listView).setVisibility(8);
                        MainLayoutBinding mainLayoutBinding2 = activity.mBinding;
                        if (mainLayoutBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        ((RelativeLayout) ((ToolbarScreenBinding) mainLayoutBinding2.secondary).statusView).setVisibility(8);
                        // Both the view model's playingState and the activity's own flag are set.
                        // The prepared and error listeners below read only the activity flag.
                        activity.getNavigationViewModel().getPlayingState().setValue(Boolean.TRUE);
                        activity.setAudioPlaying(true);
                        MainLayoutBinding mainLayoutBinding3 = activity.mBinding;
                        if (mainLayoutBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        ((FloatingActionButton) ((ToolbarScreenBinding) mainLayoutBinding3.secondary).listView).setImageDrawable(activity.getDrawable(R.drawable.ic_stop));
                        // getMediaPlayer() is read again before each step, and each null check is
                        // separate. If it returns null, all player steps are skipped while the
                        // views and flags stay in the playing state.
                        MediaPlayer mediaPlayer = activity.getMediaPlayer();
                        if (mediaPlayer != null) {
                            // reset returns the player to the idle state, so setDataSource is
                            // accepted even when the player was playing or prepared from an
                            // earlier click.
                            mediaPlayer.reset();
                        }
                        MediaPlayer mediaPlayer2 = activity.getMediaPlayer();
                        if (mediaPlayer2 != null) {
                            // The data source is the rebased audio address parsed as a Uri. Unlike
                            // the report download, spaces are not encoded before parsing.
                            mediaPlayer2.setDataSource(activity, Uri.parse(BackendSettings.INSTANCE.rebase("https://media.example/default/Complete+Report+Card_AudioBook_v1.1.mp3")));
                        }
                        MediaPlayer mediaPlayer3 = activity.getMediaPlayer();
                        if (mediaPlayer3 != null) {
                            // Returning true marks the error as handled, so MediaPlayer does not
                            // also call its completion listener.
                            mediaPlayer3.setOnErrorListener((mp, what, extra) -> {
                                if (activity.isAudioPlaying()) {
                                    activity.hideAudioPlayer();
                                }
                                return true;
                            });
                            // Playback starts only if isAudioPlaying() is still true when the
                            // asynchronous preparation finishes. If the flag has turned false by
                            // then, the prepared player is left unstarted.
                            mediaPlayer3.setOnPreparedListener(mp -> {
                                if (activity.isAudioPlaying()) {
                                    mp.start();
                                }
                            });
                        }
                        MediaPlayer mediaPlayer4 = activity.getMediaPlayer();
                        if (mediaPlayer4 != null) {
                            // prepareAsync returns at once, and the prepared or error listener
                            // above runs later, so those listeners must be set before this call.
                            mediaPlayer4.prepareAsync();
                        }
                    } catch (Exception e) {
                        // Any failure during setup is printed and the player is hidden again.
                        e.printStackTrace();
                        // This branch starts with isAudioPlaying() false, so hideAudioPlayer runs
                        // only when the failure came after setAudioPlaying(true). An earlier
                        // failure, such as an unassigned binding, is only printed.
                        if (activity.isAudioPlaying()) {
                            activity.hideAudioPlayer();
                        }
                    }
                }
                // The play event is sent on every kind 1 click, including clicks that stop the
                // player.
                Properties properties = new Properties();
                properties.addAttribute("OS version", Build.VERSION.SDK_INT);
                properties.addAttribute("app_version", "2.7.2");
                MoEHelper moEHelper = Analytics.appAnalytics;
                if (moEHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appAnalytics");
                    throw null;
                }
                moEHelper.trackEvent("Floating Audio Play", properties);
                return;
            }
            // Kind 2 records a Navigation event naming the button and then opens the channel
            // address with a VIEW intent.
            case 2: {
                Activity activity = this.activity;
                int state = NavigationActivity.INITIAL_STATE2;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Bundle bundle = new Bundle();
                bundle.putString("app_version", "2.7.2");
                bundle.putString("Navigation", "Telegram Button");
                // The Firebase event is logged before the link opens, so an uninitialised
                // AnalyticsHelper.appAnalytics throws here and nothing is opened.
                FirebaseAnalytics firebaseAnalytics = AnalyticsHelper.appAnalytics;
                if (firebaseAnalytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appAnalytics");
                    throw null;
                }
                firebaseAnalytics.logEvent("Navigation", bundle);
                // The address is set before the package lookup, so the catch branch can still open
                // it.
                Uri uri = Uri.parse("https://t.me/ExampleChannel");
                try {
                    activity.getPackageManager();
                    // Both outcomes of the package lookup end in a VIEW intent for uri. Only
                    // NameNotFoundException is caught, so an exception from startActivity reaches
                    // the caller.
                    ApplicationInfo applicationInfo = activity.getPackageManager().getApplicationInfo("org.telegram.messenger", 0);
                    Intrinsics.checkNotNullExpressionValue(applicationInfo, "activity.packageManager.…TELEGRAM_PACKAGE_NAME, 0)");
                    if (applicationInfo.enabled) {
                        uri = Uri.parse("https://t.me/ExampleChannel");
                    }
                    activity.startActivity(new Intent("android.intent.action.VIEW", uri));
                    return;
                } catch (PackageManager.NameNotFoundException e) {
                    activity.startActivity(new Intent("android.intent.action.VIEW", uri));
                    return;
                }
            }
            case 3: {
                NavigationActivity activity = this.activity;
                int state = NavigationActivity.INITIAL_STATE2;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Kinds 3 and 4 follow one pattern on different toolbar views: hide one field,
                // give a text view the dark purple search-box background, then hide iconView.
                MainLayoutBinding mainLayoutBinding4 = activity.mBinding;
                if (mainLayoutBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                ((EditText) ((ToolbarScreenBinding) mainLayoutBinding4.secondary).inputField).setVisibility(8);
                MainLayoutBinding mainLayoutBinding5 = activity.mBinding;
                if (mainLayoutBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                TextView textView = ((ToolbarScreenBinding) mainLayoutBinding5.secondary).subtitleView;
                textView.setBackground(activity.getDrawable(R.drawable.edit_search_box_dark_purple));
                MainLayoutBinding mainLayoutBinding6 = activity.mBinding;
                // This last check is inverted compared with the ones above but behaves the same:
                // an assigned binding hides iconView, and an unassigned one throws.
                if (mainLayoutBinding6 != null) {
                    ((ToolbarScreenBinding) mainLayoutBinding6.secondary).iconView.setVisibility(8);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            }
            case 4: {
                NavigationActivity activity = this.activity;
                int state = NavigationActivity.INITIAL_STATE2;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                MainLayoutBinding mainLayoutBinding7 = activity.mBinding;
                if (mainLayoutBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                ((EditText) ((ToolbarScreenBinding) mainLayoutBinding7.secondary).bottomLayout).setVisibility(8);
                MainLayoutBinding mainLayoutBinding8 = activity.mBinding;
                if (mainLayoutBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // Kind 4 restyles messageView where kind 3 restyles subtitleView, using the same
                // background drawable.
                TextView textView2 = ((ToolbarScreenBinding) mainLayoutBinding8.secondary).messageView;
                textView2.setBackground(activity.getDrawable(R.drawable.edit_search_box_dark_purple));
                MainLayoutBinding mainLayoutBinding9 = activity.mBinding;
                if (mainLayoutBinding9 != null) {
                    ((ToolbarScreenBinding) mainLayoutBinding9.secondary).iconView.setVisibility(8);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            }
            case 5: {
                NavigationActivity activity = this.activity;
                int state = NavigationActivity.INITIAL_STATE2;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Kind 5 delegates entirely to the activity, with no analytics or binding access
                // here.
                activity.navigateToProfile();
                return;
            }
            case 6: {
                NavigationActivity activity = this.activity;
                int state = NavigationActivity.INITIAL_STATE2;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.showLoginFragment(1);
                return;
            }
            case 7: {
                Activity activity = this.activity;
                int state = NavigationActivity.INITIAL_STATE2;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Uri uri = Uri.parse("https://www.facebook.com/ExamplePage/");
                try {
                    ApplicationInfo applicationInfo = activity.getPackageManager().getApplicationInfo("com.facebook.katana", 0);
                    Intrinsics.checkNotNullExpressionValue(applicationInfo, "activity.packageManager.…FACEBOOK_PACKAGE_NAME, 0)");
                    if (applicationInfo.enabled) {
                        uri = Uri.parse("fb://facewebmodal/f?href=https://www.facebook.com/ExamplePage/");
                    }
                    activity.startActivity(new Intent("android.intent.action.VIEW", uri));
                    return;
                } catch (PackageManager.NameNotFoundException e) {
                    // A missing package falls back to the web address set above.
                    activity.startActivity(new Intent("android.intent.action.VIEW", uri));
                    return;
                }
            }
            // Kind 8 opens Instagram. If the package is missing, the web address is opened.
            case 8: {
                Activity activity = this.activity;
                int state = NavigationActivity.INITIAL_STATE2;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Uri uri = Uri.parse("https://www.instagram.com/");
                try {
                    activity.getPackageManager();
                    ApplicationInfo applicationInfo = activity.getPackageManager().getApplicationInfo("com.instagram.android", 0);
                    Intrinsics.checkNotNullExpressionValue(applicationInfo, "activity.packageManager.…NSTAGRAM_PACKAGE_NAME, 0)");
                    if (applicationInfo.enabled) {
                        uri = Uri.parse("https://www.instagram.com/");
                    }
                    activity.startActivity(new Intent("android.intent.action.VIEW", uri));
                    return;
                } catch (PackageManager.NameNotFoundException e) {
                    activity.startActivity(new Intent("android.intent.action.VIEW", uri));
                    return;
                }
            }
            case 9: {
                Activity activity = this.activity;
                int state = NavigationActivity.INITIAL_STATE2;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Kind 9 opens the same address as kind 2 with the same lookup, but sends no
                // analytics event first.
                Uri uri = Uri.parse("https://t.me/ExampleChannel");
                try {
                    activity.getPackageManager();
                    ApplicationInfo applicationInfo = activity.getPackageManager().getApplicationInfo("org.telegram.messenger", 0);
                    Intrinsics.checkNotNullExpressionValue(applicationInfo, "activity.packageManager.…TELEGRAM_PACKAGE_NAME, 0)");
                    if (applicationInfo.enabled) {
                        uri = Uri.parse("https://t.me/ExampleChannel");
                    }
                    activity.startActivity(new Intent("android.intent.action.VIEW", uri));
                    return;
                } catch (PackageManager.NameNotFoundException e) {
                    activity.startActivity(new Intent("android.intent.action.VIEW", uri));
                    return;
                }
            }
            // Every kind not matched above lands here and closes the drawer.
            default: {
                NavigationActivity activity = this.activity;
                int state = NavigationActivity.INITIAL_STATE2;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                MainLayoutBinding mainLayoutBinding10 = activity.mBinding;
                if (mainLayoutBinding10 != null) {
                    ((DrawerLayout) mainLayoutBinding10.primary).closeDrawers();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            }
        }
    }
}
