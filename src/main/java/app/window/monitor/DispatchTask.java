/*
 * Wraps one of twelve kinds of deferred work in a Runnable so it can be handed to an executor or
 * handler and run later. Each constructor fixes a numeric type code and stores a target and an
 * argument. run() switches on that code, casts both fields back to the types that constructor
 * accepted, and performs the matching action: reporting or rethrowing a strict-mode violation,
 * providing a value to a deferred provider or result sink, dispatching an event or bus message,
 * answering, failing or timing out a request, tracking focus, or registering window and
 * frame-metrics callbacks for an activity.
 */
package app.window.monitor;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.PopupWindow;

import messaging.MessageBus;

import components.DeferredProvider;
import components.ResultSink;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import app.core.LogAspect;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.TimeoutException;

import app.paint.CoroutineUtilsKt;

import app.core.ActivityWindowSource;
import app.core.DefaultBuilder;
import app.core.EventFactory;
import app.core.EventTracker;
import app.core.FrameMetricsCollector;
import app.core.LogLevel;
import app.core.Logger;
import app.core.NetworkUtils;
import app.core.ReflectionHelper;
import app.core.RegistrationCallback;
import app.core.RegistrationResultsKt;
import app.core.RequestDispatcher;
import app.core.Tagged;
import app.core.TimeoutThreadPoolExecutor;
import app.core.TrackedEvent;
import app.core.ViewSource;
import app.core.ViewWindowFinder;
import app.core.ViewWindowPair;
import app.core.WindowEntry;
import app.core.WindowMetricsRegistry;

import kotlin.NoWhenBranchMatchedException;

import payloads.Message2;

import actions.ActivityAction;

import events.Event;
import events.EventHandler;


import inject.DeferredValue;
import inject.ValueHolder;

import kotlin.Result;

import kotlin.ResultKt;

/**
 * Because the constructors are the only writers of the three final fields, each type code always
 * arrives with the target and argument classes that run() casts them to.
 */
public final class DispatchTask implements Runnable {
    /**
     * Branch selector from 0 to 11, one value per constructor; run() tests it in a nested if/else
     * chain rather than in numeric order.
     */
    public final int type;
    public final Object target;
    public final Object argument;

    public DispatchTask(Activity activity, EventTracker tracker) {
        this.type = 11;
        this.target = activity;
        this.argument = tracker;
    }

    public DispatchTask(View view, EventTracker tracker) {
        this.type = 10;
        this.target = view;
        this.argument = tracker;
    }

    public DispatchTask(MessageBus.Subscriber subscriber, Message2 message2) {
        this.type = 5;
        this.target = subscriber;
        this.argument = message2;
    }

    public DispatchTask(ResultSink resultSink, ValueHolder valueHolder) {
        this.type = 3;
        this.target = resultSink;
        this.argument = valueHolder;
    }

    public DispatchTask(DeferredProvider deferredProvider, ValueHolder valueHolder) {
        this.type = 2;
        this.target = deferredProvider;
        this.argument = valueHolder;
    }

    /**
     * Type 1 rethrows the violation, so whichever thread runs this task is the one that fails.
     */
    public DispatchTask(String str, Violation violation) {
        this.type = 1;
        this.target = str;
        this.argument = violation;
    }

    public DispatchTask(Map.Entry entry, Event event) {
        this.type = 4;
        this.target = entry;
        this.argument = event;
    }

    /**
     * Type 9 acts as a watchdog: when it runs, it fails the handler only if the future has not
     * finished by then.
     */
    public DispatchTask(Future future, RequestDispatcher.ResponseHandler responseHandler) {
        this.type = 9;
        this.target = future;
        this.argument = responseHandler;
    }

    /**
     * The Exception overload (type 7) and the Tagged overload (type 6) share a target type and are
     * told apart only by the argument's static type.
     */
    public DispatchTask(RequestDispatcher.Controller controller, Exception exc) {
        this.type = 7;
        this.target = controller;
        this.argument = exc;
    }

    public DispatchTask(RequestDispatcher.Controller controller, Tagged tagged) {
        this.type = 6;
        this.target = controller;
        this.argument = tagged;
    }

    public DispatchTask(ActivityAction activityAction, Activity activity) {
        this.type = 8;
        this.target = activityAction;
        this.argument = activity;
    }

    /**
     * Type 0 passes the violation to the policy's listener and returns normally, unlike type 1.
     */
    public DispatchTask(FragmentStrictMode.Policy policy, Violation violation) {
        this.type = 0;
        this.target = policy;
        this.argument = violation;
    }

    @Override
    public final void run() {
        int taskType = this.type;
        if (taskType == 0) {
            FragmentStrictMode.Policy policy = (FragmentStrictMode.Policy) this.target;
            Violation violation = (Violation) this.argument;
            policy.listener.onViolation(violation);
        } else if (taskType == 1) {
            String tag = (String) this.target;
            Violation violation2 = (Violation) this.argument;
            Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + tag, violation2);
            // The log line runs first so the tag is recorded before the throw unwinds the running
            // thread.
            throw violation2;
        } else if (taskType != 2) {
            if (taskType != 3) {
                if (taskType == 4) {
                    ((EventHandler) ((Map.Entry) this.target).getKey()).handle((Event) this.argument);
                } else if (taskType == 5) {
                    ((MessageBus.Subscriber) this.target).onMessage(((Message2) this.argument).content);
                } else if (taskType == 6) {
                    RequestDispatcher.Controller controller = (RequestDispatcher.Controller) this.target;
                    Tagged response = (Tagged) this.argument;
                    RequestDispatcher.ResponseHandler responseHandler = controller.responseHandler;
                    Objects.requireNonNull(responseHandler);
                    // Reading and then setting the flag lets only the first type-6 task for a
                    // handler reach the listener; any later one sees true and drops its response.
                    if (!responseHandler.delivered.get()) {
                        responseHandler.delivered.set(true);
                        responseHandler.listener.onResponse(response);
                    }
                } else if (taskType == 7) {
                    RequestDispatcher.Controller controller2 = (RequestDispatcher.Controller) this.target;
                    Exception exception = (Exception) this.argument;
                    controller2.responseHandler.onError(exception);
                } else if (taskType == 8) {
                    ActivityAction toRun = (ActivityAction) this.target;
                    Activity it = (Activity) this.argument;
                    toRun.invoke(it);
                } else if (taskType != 9) {
                    if (taskType == 10) {
                        View view = (View) this.target;
                        EventTracker eventTracker = (EventTracker) this.argument;
                        // The event is created with -1L; when the factory returns null, nothing is
                        // queued and the task ends quietly.
                        TrackedEvent focusEvent = EventFactory.create(eventTracker.eventContext, view, "focus_start", -1L);
                        if (focusEvent != null) {
                            eventTracker.eventQueue.enqueue(focusEvent);
                        }
                    } else {
                        Activity activity = (Activity) this.target;
                        EventTracker eventTracker2 = (EventTracker) this.argument;
                        // Collect the shown root views of the window manager via reflection
                        Collection roots;
                        // Any exception while reading the global window manager by reflection
                        // gives an empty root list, so the activity's own window is still handled
                        // further down.
                        try {
                            Object windowManager = ReflectionHelper.getGlobal(activity);
                            if (windowManager == null) {
                                roots = EmptyList.INSTANCE;
                            } else {
                                Object[] rootImpls = ReflectionHelper.getRoots(windowManager);
                                if (rootImpls == null) {
                                    roots = EmptyList.INSTANCE;
                                } else {
                                    ArrayList shownViews = new ArrayList();
                                    for (Object rootImpl : rootImpls) {
                                        Object rootObject;
                                        try {
                                            // A failure reading one root is wrapped as a
                                            // Result.Failure and then turned into null, so one
                                            // unreadable root is skipped rather than ending the
                                            // loop.
                                            rootObject = ReflectionHelper.getView(rootImpl);
                                        } catch (Throwable e) {
                                            rootObject = ResultKt.createFailure(e);
                                        }
                                        if (rootObject instanceof Result.Failure) {
                                            rootObject = null;
                                        }
                                        View shownView = (View) rootObject;
                                        // Only non-null roots that are currently shown are kept.
                                        if (shownView != null && shownView.isShown()) {
                                            shownViews.add(shownView);
                                        }
                                    }
                                    roots = shownViews;
                                }
                            }
                        } catch (Exception e) {
                            roots = EmptyList.INSTANCE;
                        }
                        // A mutable copy is needed because the decor view is removed from it
                        // below.
                        List list = CollectionsKt.toMutableList(roots);
                        // peekDecorView does not create a decor view and may return null; since
                        // every collected root is non-null, a null decor matches nothing and
                        // nothing is removed.
                        View decorView = activity.getWindow().peekDecorView();
                        Iterator rootIterator = ((ArrayList) list).iterator();
                        Object decorMatch;
                        while (true) {
                            if (!rootIterator.hasNext()) {
                                decorMatch = null;
                                break;
                            }
                            Object candidate = rootIterator.next();
                            if (Objects.equals(decorView, (View) candidate)) {
                                decorMatch = candidate;
                                break;
                            }
                        }
                        View decorRoot = (View) decorMatch;
                        // The activity's own decor root is dropped here because it is put back at
                        // index 0, paired with the activity's window, further down.
                        if (decorRoot != null) {
                            ((ArrayList) list).remove(decorRoot);
                        }
                        ArrayList pairs = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                        for (View rootView : (ArrayList<View>) list) {
                            // Both lists are passed together, one entry in each for every lookup
                            // attempt, with Window as the type sought.
                            List phoneWinStringArray = CoroutineUtilsKt.asList(new String[]{null, "com.android.internal.policy.PhoneWindow$DecorView", "com.android.internal.policy.impl.PhoneWindow$DecorView"});
                            List phoneWinFieldNameArray = CoroutineUtilsKt.asList(new String[]{"mWindow", "this$0", "this$0"});
                            ViewWindowFinder viewWindowFinder = ViewWindowFinder.INSTANCE;
                            Object window = viewWindowFinder.find(rootView, phoneWinStringArray, phoneWinFieldNameArray, Window.class);
                            // When no Window is found, the root is tried as a popup container; if
                            // that also fails, the pair keeps a null window.
                            if (window == null) {
                                window = viewWindowFinder.find(rootView, CoroutineUtilsKt.asList(new String[]{"android.widget.PopupWindow$PopupDecorView", "android.widget.PopupWindow$PopupViewContainer"}), CoroutineUtilsKt.asList(new String[]{"this$0", "this$0"}), PopupWindow.class);
                            }
                            pairs.add(new ViewWindowPair(rootView, window));
                        }
                        List pairList = CollectionsKt.toMutableList(pairs);
                        // windowObjects lists each pair's window in the same order as the pairs,
                        // nulls included.
                        ArrayList windowObjects = new ArrayList(CollectionsKt.collectionSizeOrDefault(pairList, 10));
                        ArrayList<ViewWindowPair> cachedPairs = (ArrayList<ViewWindowPair>) pairList;
                        for (ViewWindowPair pair : cachedPairs) {
                            windowObjects.add(pair.window);
                        }
                        // addOnFrameMetricsAvailableListener exists only from API 24, so frame
                        // metrics are skipped entirely on older devices.
                        if (Build.VERSION.SDK_INT >= 24) {
                            ArrayList<Window> windows = new ArrayList<>();
                            for (Object windowObject : windowObjects) {
                                Window candidateWindow;
                                // Popup windows and nulls are dropped, since only Window supports
                                // frame metrics listeners.
                                if (windowObject instanceof Window) {
                                    candidateWindow = (Window) windowObject;
                                } else {
                                    candidateWindow = null;
                                }
                                if (candidateWindow != null) {
                                    windows.add(candidateWindow);
                                }
                            }
                            // Only windows without a registered frame metrics listener
                            ArrayList<Window> unregisteredWindows = new ArrayList<>();
                            for (Window checkedWindow : windows) {
                                WeakHashMap<Window, Window.OnFrameMetricsAvailableListener> listeners = WindowMetricsRegistry.listeners;
                                // A null registry map counts as "no listener", so every window is
                                // treated as unregistered.
                                if ((listeners == null ? null : listeners.get(checkedWindow)) == null) {
                                    unregisteredWindows.add(checkedWindow);
                                }
                            }
                            for (Window unregisteredWindow : unregisteredWindows) {
                                FrameMetricsCollector collector = FrameMetricsCollector.INSTANCE;
                                WeakHashMap<Window, Long> registrationTimes = WindowMetricsRegistry.registrationTimes;
                                if (registrationTimes != null) {
                                    // The registration time is stored before the listener is
                                    // added, so it is recorded even if adding the listener then
                                    // throws.
                                    registrationTimes.put(unregisteredWindow, System.currentTimeMillis());
                                }
                                try {
                                    // Frame metrics are delivered on the main looper. A window is
                                    // recorded in the listener map only after a successful add, so
                                    // a window whose add threw stays unregistered and is tried
                                    // again on the next run.
                                    unregisteredWindow.addOnFrameMetricsAvailableListener(collector, new Handler(Looper.getMainLooper()));
                                    WeakHashMap<Window, Window.OnFrameMetricsAvailableListener> registeredListeners = WindowMetricsRegistry.listeners;
                                    if (registeredListeners == null) {
                                        // With no listener map there is nothing to record, so the
                                        // loop moves on to the next window.
                                        continue;
                                    }
                                    registeredListeners.put(unregisteredWindow, collector);
                                } catch (Exception e2) {
                                }
                            }
                        }
                        // Putting the activity pair first means index 0 of both cachedPairs and
                        // callbacks always refers to the activity's root view and window.
                        cachedPairs.add(0, new ViewWindowPair(NetworkUtils.getRootView(activity), activity.getWindow()));
                        ArrayList<RegistrationCallback> callbacks = new ArrayList<>();
                        // Callbacks are built in the same order as cachedPairs so the index in the
                        // loop below can look up the matching root view for logging.
                        for (ViewWindowPair pair : cachedPairs) {
                            Object pairWindow = pair.window;
                            if (pairWindow instanceof Window) {
                                callbacks.add(new WindowEntry((Window) pairWindow, pair.view));
                            } else if (pairWindow instanceof PopupWindow) {
                                callbacks.add(new WindowEntry((PopupWindow) pairWindow, pair.view));
                            } else {
                                // A null placeholder keeps the two lists aligned when a root has
                                // no Window or PopupWindow.
                                callbacks.add(null);
                            }
                        }
                        int size = callbacks.size();
                        for (int index = 0; index < size; index++) {
                            // Null placeholders keep this default, so a root with no known window
                            // is reported as an unsupported view without calling register.
                            RegistrationCallback.RegistrationResult result = RegistrationCallback.RegistrationResult.CALLBACK_REGISTER_UNSUPPORTED_VIEW;
                            RegistrationCallback callback = callbacks.get(index);
                            if (callback != null) {
                                result = callback.register(new ActivityWindowSource(eventTracker2), new ViewSource(eventTracker2), new DefaultBuilder());
                            }
                            // Repeat registrations are logged at VERBOSE and every other result at
                            // DEBUG, which keeps the quieter case out of debug output.
                            LogLevel logLevel = result == RegistrationCallback.RegistrationResult.CALLBACK_ALREADY_REGISTERED ? LogLevel.VERBOSE : LogLevel.DEBUG;
                            Logger logger = Logger.INSTANCE;
                            Logger.Decision decision = logger.decide(32L, true, logLevel);
                            // Only the decision that maps to case 1 produces a log line; the view
                            // description and message text are built only in that case.
                            switch (Logger.LogDecisionMap.SWITCH_MAP[decision.ordinal()]) {
                                case 1: {
                                    View loggedRoot = cachedPairs.get(index).view;
                                    String viewDescription;
                                    if (loggedRoot == null) {
                                        viewDescription = "null";
                                    } else {
                                        viewDescription = String.format("View(class = %s, resourceName = %s)", loggedRoot.getClass().getSimpleName(), NetworkUtils.resourceNameOf(loggedRoot));
                                    }
                                    String state;
                                    // Each registration result is mapped to a short state word; an
                                    // ordinal outside the four mapped results throws
                                    // NoWhenBranchMatchedException.
                                    switch (RegistrationResultsKt.WhenMappings.SWITCH_MAP[result.ordinal()]) {
                                        case 1:
                                            state = "already registered";
                                            break;
                                        case 2:
                                            state = "registered successfully";
                                            break;
                                        case 3:
                                            state = "register failed";
                                            break;
                                        case 4:
                                            state = "unsupported view";
                                            break;
                                        default:
                                            throw new NoWhenBranchMatchedException();
                                    }
                                    logger.log(32L, logLevel, "AutomaticEventDetectionHandler", "registerEventCallbacks() registering window event callbacks rootView = " + viewDescription + ", state = " + state + ", [logAspect: " + LogAspect.toTag(32L) + ']');
                                    break;
                                }
                                default:
                                    break;
                            }
                        }
                    }
                } else {
                    Future<?> future = (Future) this.target;
                    RequestDispatcher.ResponseHandler responseHandler2 = (RequestDispatcher.ResponseHandler) this.argument;
                    int defaultFlags = TimeoutThreadPoolExecutor.DEFAULT_FLAGS;
                    // A future that has already finished is left alone. Otherwise the handler is
                    // failed with a TimeoutException before cancel(true) interrupts the running
                    // work.
                    if (!future.isDone()) {
                        responseHandler2.onError(new TimeoutException());
                        future.cancel(true);
                    }
                }
            } else {
                ResultSink sink = (ResultSink) this.target;
                ValueHolder pendingValue = (ValueHolder) this.argument;
                // Locking on the sink keeps the null check and the add together. While values is
                // null the holder itself is queued, to be resolved later; once values exists, the
                // holder is resolved at once with get().
                synchronized (sink) {
                    if (sink.values == null) {
                        sink.pending.add(pendingValue);
                    } else {
                        sink.values.add(pendingValue.get());
                    }
                }
            }
        } else {
            DeferredProvider provider = (DeferredProvider) this.target;
            ValueHolder value = (ValueHolder) this.argument;
            // The check runs before the lock, so a second provide on an already provided instance
            // throws IllegalStateException without touching the handler.
            if (provider.delegate != DeferredProvider.NOT_PROVIDED) {
                throw new IllegalStateException("provide() can be called only once.");
            }
            DeferredValue.ValueCallback valueCallback;
            // The handler is taken and cleared, and the delegate is set, under one lock. The
            // callback is then invoked outside the lock, so it runs without holding the provider's
            // monitor.
            synchronized (provider) {
                valueCallback = provider.handler;
                provider.handler = null;
                provider.delegate = value;
            }
            valueCallback.handle(value);
        }
    }
}
