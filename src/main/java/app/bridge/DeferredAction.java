/*
 * Wraps one target object and a kind code into a Runnable, so that small UI, SDK and logging steps
 * can be handed to anything that runs Runnables and executed later. Each constructor fixes the
 * kind from its parameter type (2 through 15). run() switches on that kind and casts target back
 * to the matching type. Kind 15, and any value without its own case, reaches the default branch,
 * which treats target as a TaskQueueHandler. The action keeps no mutable state of its own. The
 * branches change state on their targets, such as a pager position, a watchdog's counters or a
 * latch count.
 */
package app.bridge;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.banner.BannerFragment;
import app.binding.FeedBinding;
import app.binding.MainLayoutBinding;
import feed.FeedFragment;
import app.logging.AppLog;
import app.paint.CoroutineUtilsKt;
import kotlin.jvm.internal.Reflection;
import app.core.LogAspect;
import kotlin.jvm.internal.Intrinsics;
import com.quameno.business.domain.model.HomePageMappedData;
import com.quameno.framework.presentation.onbording.MainActivity;
import com.quameno.framework.presentation.onbording.SplashScreen;
import com.moe.pushlibrary.MoEHelper;
import com.moengage.core.internal.lifecycle.MoELifeCycleObserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.CountDownLatch;

import auth.rpc.CampaignEvent;
import messaging.campaign.SelfHandledCampaign;

import app.core.ANRWatchdog;
import app.core.BaseLogStorage;
import app.core.CallbackRegistry;
import app.core.FolderSize;
import app.core.IdentificationHandler;
import app.core.LogLevel;
import recorder.Logger2;
import app.core.NativeScreenshotHandler;
import recorder.SdkLifecycleHandler;
import app.core.SessionCloser;
import app.core.SessionHandler;
import app.core.Stoppable;
import app.core.TaskQueueHandler;

public final class DeferredAction implements Runnable {

    /**
     * Selects the branch run() takes and is fixed by whichever constructor built the action; for
     * example, a FeedFragment gives 5 and a CountDownLatch gives 14.
     */
    public final int kind;
    /**
     * Stored as Object and cast in run() by kind without a type check, so kind and target must
     * always stay paired as the constructors set them.
     */
    public final Object target;

    public DeferredAction(workers.Worker target) {
        this.kind = 2;
        this.target = target;
    }

    public DeferredAction(SplashScreen target) {
        this.kind = 3;
        this.target = target;
    }

    public DeferredAction(BannerFragment target) {
        this.kind = 4;
        this.target = target;
    }

    public DeferredAction(FeedFragment target) {
        this.kind = 5;
        this.target = target;
    }

    public DeferredAction(MoEHelper target) {
        this.kind = 6;
        this.target = target;
    }

    public DeferredAction(campaigns.CampaignData target) {
        this.kind = 7;
        this.target = target;
    }

    public DeferredAction(Activity target) {
        this.kind = 8;
        this.target = target;
    }

    public DeferredAction(AlertDialog.Builder target) {
        this.kind = 9;
        this.target = target;
    }

    public DeferredAction(ANRWatchdog target) {
        this.kind = 10;
        this.target = target;
    }

    public DeferredAction(IdentificationHandler.Listener target) {
        this.kind = 11;
        this.target = target;
    }

    public DeferredAction(SdkLifecycleHandler target) {
        this.kind = 12;
        this.target = target;
    }

    public DeferredAction(BaseLogStorage.Writer target) {
        this.kind = 13;
        this.target = target;
    }

    public DeferredAction(CountDownLatch target) {
        this.kind = 14;
        this.target = target;
    }

    /**
     * Kind 15 has no case of its own in run() and is served by the default branch.
     */
    public DeferredAction(TaskQueueHandler target) {
        this.kind = 15;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // Takes the tracker's lock before the lock of its table states, and always in that
                // order. It clears the initialized flag, resets every trigger flag to false and
                // marks the table states as needing a sync, all while both locks are held.
                androidx.room.TrackerState tracker = (androidx.room.TrackerState) target;
                synchronized (tracker) {
                    tracker.initialized = false;
                    androidx.room.TrackerState.TableStates stateFlags = tracker.observedTables;
                    synchronized (stateFlags) {
                        Arrays.fill(stateFlags.triggerStates, false);
                        stateFlags.needsSync = true;
                    }
                }
                break;
            }
            case 2: {
                workers.Worker worker = (workers.Worker) target;
                Object lock = workers.Worker.LOCK;
                // The LOCK value read just above is not taken here; the worker is only flagged as
                // inactive.
                worker.setActive(false);
                break;
            }
            case 3: {
                SplashScreen screen = (SplashScreen) target;
                int i = SplashScreen.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(screen, "this$0");
                // finish() runs only after startActivity returns. If the launch throws, the
                // exception is printed and swallowed, and the splash screen stays open.
                try {
                    screen.startActivity(new Intent(screen, MainActivity.class));
                    screen.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 4: {
                BannerFragment bannerFragment = (BannerFragment) target;
                int i = BannerFragment.INITIAL_POSITION;
                Intrinsics.checkNotNullParameter(bannerFragment, "this$0");
                MainLayoutBinding mainLayoutBinding = bannerFragment.mBinding;
                // Each of the three binding reads re-checks mBinding and throws if it was never
                // assigned, so this must run only while the fragment's view binding exists.
                if (mainLayoutBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                if ((ViewPager2) mainLayoutBinding.secondary != null) {
                    HomePageMappedData homePageData = bannerFragment.homePageData;
                    ArrayList arrayList;
                    // A missing page model or section list counts as an empty list, which makes
                    // size 0 and sends the pager to item 0.
                    if (homePageData == null) {
                        arrayList = null;
                    } else {
                        arrayList = homePageData.getSectionItem();
                    }
                    if (arrayList == null) {
                        arrayList = new ArrayList();
                    }
                    int size = arrayList.size();
                    MainLayoutBinding mainLayoutBinding2 = bannerFragment.mBinding;
                    if (mainLayoutBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    int currentItem = ((ViewPager2) mainLayoutBinding2.secondary).getCurrentItem();
                    int i2 = 0;
                    // The pager advances by one and wraps at the end. With 3 items, current 1
                    // moves to 2, and current 2 wraps to 0. With 0 items the target stays 0.
                    if (size != 0 && currentItem != size - 1) {
                        i2 = currentItem + 1;
                    }
                    MainLayoutBinding mainLayoutBinding3 = bannerFragment.mBinding;
                    if (mainLayoutBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((ViewPager2) mainLayoutBinding3.secondary).setCurrentItem(i2, true);
                    break;
                }
                break;
            }
            case 5: {
                FeedFragment feedFragment = (FeedFragment) target;
                FeedFragment.Companion companion = FeedFragment.Companion;
                Intrinsics.checkNotNullParameter(feedFragment, "this$0");
                FeedBinding feedBinding = feedFragment.mBinding;
                if (feedBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                ((SwipeRefreshLayout) feedBinding.feedSwipeRl).setRefreshing(false);
                break;
            }
            case 6: {
                MoEHelper moEHelper = (MoEHelper) target;
                Objects.requireNonNull(moEHelper);
                // Registers the helper's lifecycle observer with the process-wide lifecycle only
                // when one exists. Any exception is logged and not rethrown.
                try {
                    MoELifeCycleObserver moELifeCycleObserver = moEHelper.getLifeCycleObserver();
                    if (moELifeCycleObserver != null) {
                        ProcessLifecycleOwner.get().getLifecycle().addObserver(moELifeCycleObserver);
                    }
                } catch (Exception exception) {
                    AppLog.errorWithThrowable("Core_MoEHelper addObserver() : ", exception);
                }
                break;
            }
            case 7: {
                campaigns.CampaignData campaignData = (campaigns.CampaignData) target;
                inapplogging.InAppLogger instance = inappsdk.InAppManager.getInstance().logger;
                // Builds the self-handled campaign event from the campaign id, name, payload,
                // dismiss interval and cancellable flag. The requireNonNull call below throws if
                // the in-app manager has no logger.
                CampaignEvent callback = new CampaignEvent(campaignData.campaignId, campaignData.campaignName, new SelfHandledCampaign(campaignData.payload, campaignData.dismissInterval, campaignData.cancellable));
                Objects.requireNonNull(instance);
                AppLog.verbose(instance.tag + " onSelfHandledAvailable() : Self-Handled InApp Callback triggered." + "Campaign: " + callback);
                break;
            }
            case 8: {
                ((Activity) target).getWindow().getDecorView().setSystemUiVisibility(4);
                break;
            }
            case 9: {
                ((AlertDialog.Builder) target).create().show();
                break;
            }
            case 10: {
                ANRWatchdog watchdog = (ANRWatchdog) target;
                ANRWatchdog.Companion companion = ANRWatchdog.Companion;
                Intrinsics.checkNotNullParameter(watchdog, "this$0");
                // Both watchdog fields are reset together by this action.
                watchdog.tickCounter = 0L;
                watchdog.anrReported = false;
                break;
            }
            case 11: {
                IdentificationHandler.Listener listener = (IdentificationHandler.Listener) target;
                Intrinsics.checkNotNullParameter(listener, "this$0");
                listener.handle();
                break;
            }
            case 12: {
                SdkLifecycleHandler lifecycleHandler = (SdkLifecycleHandler) target;
                Intrinsics.checkNotNullParameter(lifecycleHandler, "this$0");
                Logger2 logger = Logger2.INSTANCE;
                LogLevel level = LogLevel.DEBUG;
                // The debug line is written only when the logger's decision for aspect 16 at DEBUG
                // maps to case 1. The listener notification below runs whatever that decision is.
                Logger2.LogAspectLevel aspectLevel = logger.aspectLevel(16, false, level);
                switch (Logger2.LogDecisionMap.$SwitchMap$recorder$Logger2$LogAspectLevel[aspectLevel.ordinal()]) {
                    case 1: {
                        logger.log(16L, level, "SDKLifecycleHandler", "letApplicationSettle(): application is settled and its closed, [logAspect: " + LogAspect.format(16L) + ']');
                    }
                }
                // Notifies the handler's listeners in order, passing the SessionHandler class as
                // the one-element list together with the SessionCloser instance.
                CallbackRegistry.notifyOrdered(lifecycleHandler.listeners, null, CoroutineUtilsKt.listOf(Reflection.getOrCreateKotlinClass(SessionHandler.class)), SessionCloser.INSTANCE, 1, null);
                break;
            }
            case 13: {
                BaseLogStorage.Writer writer = (BaseLogStorage.Writer) target;
                int defaultSize = BaseLogStorage.Writer.DEFAULT_SIZE;
                Intrinsics.checkNotNullParameter(writer, "this$0");
                // Passes the writer to its own currentSize and wraps the result in a FolderSize
                // before writing it back through the same writer.
                writer.write(new FolderSize(writer.currentSize(writer), 0L, 2));
                break;
            }
            case 14: {
                CountDownLatch countDownLatch = (CountDownLatch) target;
                WeakHashMap<View, Bitmap> weakHashMap = NativeScreenshotHandler.viewBitmaps;
                Intrinsics.checkNotNullParameter(countDownLatch, "$drawLatch");
                Logger2 logger = Logger2.INSTANCE;
                LogLevel level = LogLevel.VERBOSE;
                // The timeout message is logged only when aspect 262144 at VERBOSE is enabled. The
                // latch is counted down in every case, so a thread waiting on it resumes even when
                // nothing is logged.
                Logger2.LogAspectLevel aspectLevel = logger.aspectLevel(262144, true, level);
                switch (Logger2.LogDecisionMap.$SwitchMap$recorder$Logger2$LogAspectLevel[aspectLevel.ordinal()]) {
                    case 1: {
                        logger.log(262144L, level, "NativeScreenshotHandler", "createDrawViewAwaitTimeout() [FALLBACK] view post has timed out, [logAspect: " + LogAspect.format(262144L) + ']');
                    }
                }
                countDownLatch.countDown();
                break;
            }
            default: {
                TaskQueueHandler taskQueueHandler = (TaskQueueHandler) target;
                Intrinsics.checkNotNullParameter(taskQueueHandler, "this$0");
                // peek() reads the head of the queue without removing it. An empty queue yields
                // null, and nothing is released.
                Stoppable stoppable = taskQueueHandler.queue.peek();
                if (stoppable != null) {
                    stoppable.release();
                    break;
                }
                break;
            }
        }
    }
}
