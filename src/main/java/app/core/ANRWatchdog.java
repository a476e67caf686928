/*
 * Runs as a background thread that posts a tick action to the main thread's Handler, sleeps for
 * the timeout, and then checks whether the shared volatile tickCounter is still nonzero. If it is,
 * no report is pending, and no debugger is attached (unless ignoreDebugger is set), it builds an
 * AnrEvent. The event holds the main thread's stack trace and the current activity name, and goes
 * to the tracker's event handler through the host. This class only ever raises tickCounter and
 * only ever sets anrReported to true. New ticks and new reports therefore depend on other code
 * clearing them. Call start() once after construction; an interrupt ends the loop.
 */
package app.core;

import android.app.Activity;
import android.os.Debug;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.bridge.DeferredAction;
import java.util.concurrent.TimeUnit;

/**
 * A watchdog timer thread that detects when the UI thread has frozen.
 * 
 * <p> When an ANR is detected, the stack trace of the main thread is reported
 * together with the name of the current activity. </p>
 */
public final class ANRWatchdog extends Thread {
    
    /**
     * Five seconds, that is 5000 ms, used when the constructor's mask has the 2 bit set.
     */
    public static final long DEFAULT_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(5);
    
    /**
     * AnrListener declares no methods here, so this instance does nothing; every new watchdog
     * starts with it as its listener.
     */
    public static final AnrListener SILENT_LISTENER = new AnrListener() { };
    
    public final Handler mainHandler;
    
    public final Runnable tickRunnable;
    
    public final long timeoutMs;
    
    public final AnrHost host;
    
    // these variables are volatile, because reads/writes to them are the synchronization points
    public volatile long tickCounter = 0L;
    
    /**
     * Set to true after a report or a debugger skip; while it is true every wake-up skips
     * detection.
     */
    public volatile boolean anrReported = false;
    
    public AnrListener listener;
    
    /**
     * Defaults to false, so an attached or awaited debugger suppresses reporting unless this is
     * set.
     */
    public boolean ignoreDebugger;
    
    /**
     * Example: i = 2 gives 5000 ms whatever timeoutMs is, while i = 0 keeps timeoutMs.
     */
    public ANRWatchdog(AnrHost host, long timeoutMs, int i) {
        // bit 2 of the mask selects the default timeout
        long interval = (i & 2) != 0 ? DEFAULT_TIMEOUT_MS : timeoutMs;
        this.host = host;
        this.timeoutMs = interval;
        listener = SILENT_LISTENER;
        // Bound to the main looper so the posted tick runs on the UI thread whichever thread
        // builds the watchdog.
        mainHandler = new Handler(Looper.getMainLooper());
        tickRunnable = new DeferredAction(this);
    }
    
    
    @Override
    public void run() {
        setName("|Smartlook_ANR_WatchDog|");
        
        long interval = timeoutMs;
        while (!isInterrupted()) {
            // A tick is posted only when the counter is zero; while it stays nonzero the counter
            // just grows by interval each loop and no second tick is queued.
            boolean needPost = tickCounter == 0L;
            tickCounter += interval;
            
            if (needPost) {
                mainHandler.post(tickRunnable);
            }
            
            try {
                Thread.sleep(interval);
            } catch (InterruptedException e) {
                Log.w("ANRWatchdog", "Interrupted: " + e.getMessage());
                return;
            }
            
            // A counter still nonzero after the sleep means nothing has cleared it since the post,
            // which is treated as a frozen main thread.
            if (tickCounter == 0L || anrReported) {
                continue;
            }
            
            if (!ignoreDebugger && ( Debug.isDebuggerConnected() || Debug.waitingForDebugger() )) {
                Log.w("ANRWatchdog", "An ANR was detected but ignored because the debugger is connected (you can prevent this with setIgnoreDebugger(true))");
                anrReported = true;
                continue;
            }
            
            // host must be an ANRTrackingHandler, or this cast throws ClassCastException and ends
            // the thread.
            ANRTrackingHandler trackingHandler = (ANRTrackingHandler) host;
            Logger logger = Logger.INSTANCE;
            LogLevel severity = LogLevel.DEBUG;
            // The debug line is written only when the logger allows aspect 65536 at DEBUG.
            switch (logger.decide(65536L, true, severity)) {
                case ALLOWED:
                    logger.log(65536L, severity, "ANRTrackingHandler",
                            "onAppNotResponding() called" + ", [logAspect: " + 65536L + ']');
                    break;
                default:
                    break;
            }
            
            StringBuilder builder = new StringBuilder();
            StackTraceElement[] stackTrace = Looper.getMainLooper().getThread().getStackTrace();
            for (StackTraceElement element : stackTrace) {
                builder.append(element.toString());
                builder.append("\n");
            }
            String stackTraceText = builder.toString();
            
            Activity activity = trackingHandler.tracker.activityProvider.getCurrentActivity();
            // With no current activity the name is "unknown".
            String activityName = activity == null ? "unknown" : activity.getClass().getSimpleName();
            EventBase eventBase = new EventBase(null, 0L, null, null, 15);
            AnrEvent event = new AnrEvent(stackTraceText, activityName, eventBase);
            trackingHandler.tracker.eventHandler.handleEvent(event);
            
            // Restarting interval
            interval = timeoutMs;
            // Without this, every later wake-up would report the same freeze again.
            anrReported = true;
        }
    }
    
    /** Static holder for the watchdog's shared values, as Kotlin's companion object. */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }

    public interface AnrListener {}
    
    public interface AnrHost {}
    
}
