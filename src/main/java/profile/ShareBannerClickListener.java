/*
 * Handles taps on the profile share buttons. onClick reads the fragment's activity and share text
 * and, depending on shareTarget, either calls a ShareHelper method directly or launches a
 * coroutine that shares the banner image with the text. Each coroutine path carries a fallback
 * that sends plain text through an intent instead. That fallback runs if launching throws or,
 * through the exception handler, if the coroutine fails. With no activity, a tap does nothing.
 */
package profile;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.common.ShareAllTask;
import app.common.ShareHelper;
import app.common.ShareInstagramTask;
import app.common.ShareItemWhatsAppKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public final class ShareBannerClickListener implements View.OnClickListener {
    // Selects which share button this listener serves
    public final int shareTarget;
    public final ProfileShareFragment fragment;

    public ShareBannerClickListener(ProfileShareFragment profileShareFragment, int shareTarget) {
        this.shareTarget = shareTarget;
        this.fragment = profileShareFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Value 0 shares to any app through ShareAllTask, 1 calls shareOnFacebook, 2 runs
        // shareItemWhatsApp and 3 uses ShareInstagramTask. Every other value falls to
        // shareToTwitter.
        switch (this.shareTarget) {
            case 1: {
                ProfileShareFragment fragment = this.fragment;
                int defaultValue = ProfileShareFragment.DEFAULT_VALUE;
                FragmentActivity activity = fragment.getActivity();
                // A detached fragment has no activity, so the tap is ignored.
                if (activity != null) {
                    ShareHelper shareHelper = ShareHelper.INSTANCE;
                    String shareText = fragment.shareText;
                    // In every branch, a null shareText throws here, before anything is shared.
                    Intrinsics.checkNotNull(shareText);
                    shareHelper.shareOnFacebook(activity, shareText, "https://assets.example/uploads/banners/join_banner.png");
                    return;
                }
                return;
            }
            case 2: {
                ProfileShareFragment fragment = this.fragment;
                int defaultValue = ProfileShareFragment.DEFAULT_VALUE;
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    String shareText = fragment.shareText;
                    Intrinsics.checkNotNull(shareText);
                    try {
                        // The same fallback is wired in twice: into the coroutine context for
                        // failures while sharing, and into this catch for a failure to launch.
                        BuildersKt.launch(GlobalScope.INSTANCE, onIoWithFallback(activity, () -> shareWhatsAppFallback(activity, shareText)), CoroutineStart.DEFAULT, (scope, cont) -> ShareItemWhatsAppKt.shareItemWhatsApp(scope, activity, "https://assets.example/uploads/banners/join_banner.png", shareText, cont));
                        return;
                    } catch (Exception e) {
                        shareWhatsAppFallback(activity, shareText);
                        return;
                    }
                }
                return;
            }
            case 0: {
                ProfileShareFragment fragment = this.fragment;
                int defaultValue = ProfileShareFragment.DEFAULT_VALUE;
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    String shareText = fragment.shareText;
                    Intrinsics.checkNotNull(shareText);
                    try {
                        // The task is created and its share() run on the IO dispatcher, with the
                        // chooser fallback covering any failure.
                        BuildersKt.launch(GlobalScope.INSTANCE, onIoWithFallback(activity, () -> shareAllFallback(activity, shareText)), CoroutineStart.DEFAULT, (scope, cont) -> { new ShareAllTask(scope, activity, "https://assets.example/uploads/banners/join_banner.png", shareText).share(); return Unit.INSTANCE; });
                        return;
                    } catch (Exception e) {
                        shareAllFallback(activity, shareText);
                        return;
                    }
                }
                return;
            }
            case 3: {
                ProfileShareFragment fragment = this.fragment;
                int defaultValue = ProfileShareFragment.DEFAULT_VALUE;
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    String shareText = fragment.shareText;
                    Intrinsics.checkNotNull(shareText);
                    try {
                        // Mirrors the share-all branch, but with ShareInstagramTask and the
                        // package-specific fallback.
                        BuildersKt.launch(GlobalScope.INSTANCE, onIoWithFallback(activity, () -> shareInstagramFallback(activity, shareText)), CoroutineStart.DEFAULT, (scope, cont) -> { new ShareInstagramTask(scope, activity, "https://assets.example/uploads/banners/join_banner.png", shareText).share(); return Unit.INSTANCE; });
                        return;
                    } catch (Exception e) {
                        shareInstagramFallback(activity, shareText);
                        return;
                    }
                }
                return;
            }
            default: {
                ProfileShareFragment fragment = this.fragment;
                int defaultValue = ProfileShareFragment.DEFAULT_VALUE;
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    ShareHelper shareHelper = ShareHelper.INSTANCE;
                    String shareText = fragment.shareText;
                    Intrinsics.checkNotNull(shareText);
                    shareHelper.shareToTwitter(activity, shareText, "https://assets.example/uploads/banners/join_banner.png");
                    return;
                }
                return;
            }
        }
    }

    /**
     * The IO dispatcher, with a handler that runs fallback on the main thread if the share fails:
     * a failure inside the coroutine never reaches the caller's catch.
     */
    private static CoroutineContext onIoWithFallback(Activity activity, Runnable fallback) {
        // The IO dispatcher and the handler go in one context, so sharing runs off the main thread
        // while the fallback, which starts activities, is sent back to the UI thread.
        return Dispatchers.getIO().plus(CoroutineExceptionHandlerKt.CoroutineExceptionHandler((context, error) -> {
            activity.runOnUiThread(fallback);
            return Unit.INSTANCE;
        }));
    }

    /**
     * Sends the text straight to the messaging app's package. If no activity handles that, it
     * opens the app's store listing instead, and if that also fails it only prints the trace.
     * Every other exception is swallowed, so this fallback never throws.
     */
    private static void shareWhatsAppFallback(Activity activity, String shareText) {
        try {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.TEXT", shareText);
            intent.setPackage("com.whatsapp");
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException notInstalled) {
                try {
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.whatsapp")));
                } catch (ActivityNotFoundException storeMissing) {
                    storeMissing.printStackTrace();
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Opens the system chooser for plain text; any failure is silently dropped.
     */
    private static void shareAllFallback(Activity activity, String shareText) {
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.putExtra("android.intent.extra.TEXT", shareText);
            intent.setType("text/plain");
            activity.startActivity(Intent.createChooser(intent, "..."));
        } catch (Exception ignored) {
        }
    }

    /**
     * Targets the photo app's package first. When that is not installed, it opens a web URI built
     * by appending the share text, and both package-lookup outcomes open the same URI. Unlike the
     * other fallbacks, a failure to start that VIEW intent is not caught here and reaches the
     * caller.
     */
    private static void shareInstagramFallback(Activity activity, String shareText) {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.setPackage("com.instagram.android");
        intent.putExtra("android.intent.extra.TEXT", shareText);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException notInstalled) {
            // For example, share text abc becomes the path abc under the site root.
            Uri parse = Uri.parse("https://www.instagram.com/" + shareText);
            try {
                ApplicationInfo applicationInfo = activity.getPackageManager().getApplicationInfo("com.instagram.android", 0);
                if (applicationInfo.enabled) {
                    parse = Uri.parse("https://www.instagram.com/" + shareText);
                }
                activity.startActivity(new Intent("android.intent.action.VIEW", parse));
            } catch (PackageManager.NameNotFoundException nameNotFound) {
                activity.startActivity(new Intent("android.intent.action.VIEW", parse));
            }
        }
    }
}
