/*
 * Carries out the actions attached to an in-app campaign's widgets. performAction is the entry
 * point: it switches on the ordinal of the action's type and hands off to one perform method per
 * kind. Each of those first checks the action's runtime class and logs and returns on a mismatch;
 * most then reject empty required fields before starting an intent, copying, tracking or notifying
 * the listener. Condition and user-input actions read a rating widget from the given view and feed
 * their nested actions back into performAction, so actions can nest. Any exception thrown below
 * performAction is caught and logged there rather than reaching its caller.
 */
package app.inapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.logging.AppLog;
import app.navigation.ActionType;
import app.navigation.LandingType;

import actions.CallAction;
import actions.ConditionAction;
import actions.ConditionGroup;
import actions.CopyAction;
import actions.ShareAction;
import actions.SmsAction;
import actions.TrackAction;
import actions.UserInputAction;
import analytics.AnalyticsEvent;
import attributes.AttributeType;
import attributes.DeviceAttribute;
import attributes.FilterEvaluator;
import auth.rpc.InAppCampaignData;
import base.ColorConfig;
import campaign.InAppCampaign;
import core.CoreUtils;
import inappsdk.InAppManager;
import listeners.InAppListener;
import model.CustomAction;
import model.InAppAction;
import model.NavigationAction;
import tracker.AttributeTracker;
import tracking.AttributeTrackerHolder;

import com.moe.pushlibrary.MoEHelper;
import com.moe.pushlibrary.activities.MoEActivity;
import com.moengage.inapp.internal.InAppController;
import com.moengage.widgets.MoERatingBar;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * isValidNumber, dialNumber and shareText are called below without being declared here, so they
 * come from the ColorConfig hierarchy.
 */
public class InAppActionHandler extends ColorConfig {
    public InAppActionHandler() {
        super(6);
    }

    /**
     * Parses target and appends each params entry as a query parameter, stringifying values with
     * String.valueOf, so a null value becomes the text null. For example, params {id=5} on target
     * page gives page?id=5. With params null the parsed target is returned untouched, and
     * parameter order follows the map's own iteration order.
     */
    public final Uri buildUriWithParams(NavigationAction navigationAction) {
        Uri parse = Uri.parse(navigationAction.target);
        Map<String, Object> map = navigationAction.params;
        if (map == null) {
            return parse;
        }
        Uri.Builder buildUpon = parse.buildUpon();
        for (Map.Entry<String, Object> entry : navigationAction.params.entrySet()) {
            buildUpon.appendQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return buildUpon.build();
    }

    /**
     * Dials only when the action is a CallAction whose phoneNumber is non-empty and accepted by
     * isValidNumber; str is the campaign id and appears only in log lines.
     */
    public final void performCall(Context context, InAppAction inAppAction, String str) {
        AppLog.verbose("InApp_5.1.00_ActionManager callAction() : will try to trigger call intent");
        if (!(inAppAction instanceof CallAction)) {
            AppLog.verbose("InApp_5.1.00_ActionManager callAction() : Not a valid call action. Campaign-id: " + str);
            return;
        }
        CallAction callAction = (CallAction) inAppAction;
        AppLog.verbose("InApp_5.1.00_ActionManager callAction() : Call Action: " + callAction);
        // The || short-circuits, so isValidNumber never receives a null or empty number.
        if (CoreUtils.isNullOrEmpty(callAction.phoneNumber) || !isValidNumber(callAction.phoneNumber)) {
            AppLog.verbose("InApp_5.1.00_ActionManager callAction() : Phone number is empty, aborting action. Campaign-id: " + str);
            return;
        }
        dialNumber(context, callAction.phoneNumber);
    }

    /**
     * Evaluates each condition group against the current rating of the widget named by widgetId
     * and runs the actions of every group that matches, in list order. Matching one group does not
     * stop the later groups from being checked.
     */
    public final void performCondition(Activity activity, View view, InAppAction inAppAction, InAppCampaign inAppCampaign) {
        try {
            AppLog.verbose("InApp_5.1.00_ActionManager conditionAction() : Will try to perform actionType based on condition.");
            if (!(inAppAction instanceof ConditionAction)) {
                AppLog.verbose("InApp_5.1.00_ActionManager conditionAction() : Not a valid Condition actionType. Will return. Campaign-id: " + inAppCampaign.campaignId);
                return;
            }
            ConditionAction conditionAction = (ConditionAction) inAppAction;
            AppLog.verbose("InApp_5.1.00_ActionManager conditionAction() : Condition Action: " + conditionAction);
            // Widget views are looked up with their id offset by 30000
            int viewId = conditionAction.widgetId + 30000;
            View findViewById = view.findViewById(viewId);
            if (findViewById == null) {
                AppLog.verbose("InApp_5.1.00_ActionManager userInputAction() : Did not find widget with the given id.");
                return;
            }
            if (!(findViewById instanceof MoERatingBar)) {
                AppLog.verbose("InApp_5.1.00_ActionManager userInputAction() : Given view is not a rating widget.");
                return;
            }
            MoERatingBar moERatingBar = (MoERatingBar) findViewById;
            float rating = moERatingBar.getRating();
            // The widget's rating is wrapped under the key rating and passed as the data object to
            // every FilterEvaluator below.
            JSONObject ratingPayload = new JSONObject();
            ratingPayload.put("rating", rating);
            Iterator<ConditionGroup> it = conditionAction.conditions.iterator();
            while (it.hasNext()) {
                ConditionGroup next = it.next();
                JSONObject filter = next.filter;
                // Each group's single filter is wrapped as an and-combined list holding just that
                // filter, which is the shape handed to FilterEvaluator here.
                JSONObject filterPayload = new JSONObject();
                filterPayload.put("filter_operator", "and");
                JSONArray filters = new JSONArray();
                filters.put(filter);
                filterPayload.put("filters", filters);
                FilterEvaluator filterEvaluator = new FilterEvaluator(filterPayload, ratingPayload, 1);
                if (filterEvaluator.matches()) {
                    Iterator<InAppAction> actions = next.actions.iterator();
                    while (actions.hasNext()) {
                        // Nested actions go back through performAction, which catches their
                        // exceptions itself, so one failing action does not stop the rest of the
                        // group.
                        performAction(activity, view, actions.next(), inAppCampaign);
                    }
                }
            }
        } catch (Exception e) {
            // An exception while building a payload or evaluating a filter ends the whole method,
            // so any later groups are skipped.
            AppLog.errorWithThrowable("InApp_5.1.00_ActionManager conditionAction() : ", e);
        }
    }

    /**
     * Copies only a non-empty text; the label is passed through unchecked.
     */
    public final void performCopy(Context context, InAppAction inAppAction, String str) {
        AppLog.verbose("InApp_5.1.00_ActionManager copyAction() : will try to copy text on clipboard");
        if (!(inAppAction instanceof CopyAction)) {
            AppLog.verbose("InApp_5.1.00_ActionManager copyAction() : Not a valid copy action. Campaign-id: " + str);
            return;
        }
        CopyAction copyAction = (CopyAction) inAppAction;
        AppLog.verbose("InApp_5.1.00_ActionManager copyAction() : Copy Action: " + copyAction);
        if (CoreUtils.isNullOrEmpty(copyAction.text)) {
            AppLog.verbose("InApp_5.1.00_ActionManager copyAction() : Text to copy is empty, aborting action. Campaign id: " + str);
            return;
        }
        CoreUtils.copyText(context, copyAction.text, copyAction.label);
    }

    /**
     * Notifies the in-app listener of a custom action. The listener is read at call time, but the
     * campaign data is built and logged only when the posted Runnable runs.
     */
    public final void performCustom(InAppAction inAppAction, InAppCampaign inAppCampaign) {
        AppLog.verbose("InApp_5.1.00_ActionManager customAction() : will try to trigger a custom action callback");
        if (!(inAppAction instanceof CustomAction)) {
            AppLog.verbose(new StringBuilder("InApp_5.1.00_ActionManager customAction() : Not a valid custom action. Camapaign-id: ")
                    .append(inAppCampaign.campaignId).toString());
        } else {
            final CustomAction customAction = (CustomAction) inAppAction;
            final InAppListener inAppListener = InAppManager.getInstance().listener;
            // The Runnable is passed to post() on InAppController.g().g. campaignId and
            // campaignName are read from inAppCampaign when it runs, not when it is posted.
            InAppController.g().g.post(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    InAppListener listener = inAppListener;
                    InAppCampaignData campaignData = new InAppCampaignData(inAppCampaign.campaignId, inAppCampaign.campaignName, customAction);
                    Objects.requireNonNull(listener);
                    AppLog.verbose(listener.tag + " onCustomAction() : InApp Click custom action triggered. Campaign: " + campaignData);
                }
            });
        }
    }

    /**
     * Starts the activity chosen by landingType. Ordinal 0 treats target as a class name for an
     * explicit intent with params as string extras. Ordinal 1 opens target plus params as a VIEW
     * intent. Ordinal 2 loads it in the given activity class flagged as an embedded web view. Any
     * other ordinal leaves intent null and starts nothing.
     */
    public final void performNavigate(Activity activity, InAppAction inAppAction, InAppCampaign inAppCampaign) throws ClassNotFoundException {
        AppLog.verbose("InApp_5.1.00_ActionManager navigateAction() : Will try to navigate user");
        if (!(inAppAction instanceof NavigationAction)) {
            AppLog.verbose(new StringBuilder("InApp_5.1.00_ActionManager navigateAction() : Not a valid navigation action. Campaign-id: ")
                    .append(inAppCampaign.campaignId).toString());
            return;
        }
        NavigationAction navigationAction = (NavigationAction) inAppAction;
        AppLog.verbose(new StringBuilder("InApp_5.1.00_ActionManager navigateAction() : Navigation Action: ")
                .append(navigationAction.toString()).toString());
        if (CoreUtils.isNullOrEmpty(navigationAction.target)) {
            AppLog.verbose(new StringBuilder("InApp_5.1.00_ActionManager navigateAction() : Navigation url empty, aborting action. Campaign id: ")
                    .append(inAppCampaign.campaignId).toString());
            return;
        }
        InAppListener inAppListener = InAppManager.getInstance().listener;
        // The navigation callback is logged for every landing type except RICH_LANDING, and only
        // after target has passed the empty check.
        if (navigationAction.landingType != LandingType.RICH_LANDING) {
            InAppCampaignData campaignData = new InAppCampaignData(inAppCampaign.campaignId, inAppCampaign.campaignName, navigationAction);
            // A missing listener throws here, before any intent is built, and performAction
            // catches it.
            Objects.requireNonNull(inAppListener);
            AppLog.verbose(" onNavigation() : InApp Click navigation callback triggered. Campaign: " + campaignData);
        }
        Intent intent = null;
        // Branches are picked by ordinal, so reordering LandingType changes which branch each
        // constant takes.
        int ordinal = navigationAction.landingType.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                intent = new Intent("android.intent.action.VIEW", buildUriWithParams(navigationAction));
            } else if (ordinal == 2) {
                intent = new Intent(activity, MoEActivity.class);
                // The full URL including its query params travels as the gcm_webUrl string extra.
                intent.putExtra("gcm_webUrl", buildUriWithParams(navigationAction).toString());
                intent.putExtra("isEmbeddedWebView", true);
            }
        } else {
            // Class.forName throws ClassNotFoundException when target is not a loadable class
            // name; the throws clause lets it reach performAction's catch.
            intent = new Intent(activity, Class.forName(navigationAction.target));
            Bundle bundle = new Bundle();
            Map<String, Object> map = navigationAction.params;
            if (map != null) {
                for (Map.Entry<String, Object> entry : map.entrySet()) {
                    bundle.putString(entry.getKey(), String.valueOf(entry.getValue()));
                }
                // Extras are attached only when at least one param exists. Values are stringified,
                // so a param value of 5 arrives as the string 5.
                if (!bundle.isEmpty()) {
                    intent.putExtras(bundle);
                }
            }
        }
        if (intent != null) {
            activity.startActivity(intent);
        }
    }

    /**
     * Shares only a non-empty text; str is the campaign id and appears only in log lines.
     */
    public final void performShare(Context context, InAppAction inAppAction, String str) {
        AppLog.verbose("InApp_5.1.00_ActionManager shareAction() : will try to share text");
        if (!(inAppAction instanceof ShareAction)) {
            AppLog.verbose("InApp_5.1.00_ActionManager shareAction() : Not a valid share action. Campaign-id: " + str);
            return;
        }
        ShareAction shareAction = (ShareAction) inAppAction;
        AppLog.verbose("InApp_5.1.00_ActionManager shareAction() : Share Action: " + shareAction);
        if (CoreUtils.isNullOrEmpty(shareAction.text)) {
            AppLog.verbose("InApp_5.1.00_ActionManager shareAction() : Text to share is empty, aborting action. Campaign id: " + str);
            return;
        }
        shareText(context, shareAction.text);
    }

    public final void performSms(Context context, InAppAction inAppAction, String str) {
        AppLog.verbose("InApp_5.1.00_ActionManager smsAction() : will try to trigger sms intent");
        if (!(inAppAction instanceof SmsAction)) {
            AppLog.verbose("InApp_5.1.00_ActionManager smsAction() : Not a valid sms action returning. Campaign-id: " + str);
            return;
        }
        SmsAction smsAction = (SmsAction) inAppAction;
        AppLog.verbose("InApp_5.1.00_ActionManager smsAction() : Sms Action: " + smsAction);
        // Both number and body must be non-empty. For example, number 12345 yields the URI
        // smsto:12345, with the body added as the sms_body extra.
        if (CoreUtils.isNullOrEmpty(smsAction.phoneNumber) || CoreUtils.isNullOrEmpty(smsAction.body)) {
            AppLog.verbose("InApp_5.1.00_ActionManager smsAction() : Either number or body is null Campaign id: " + str);
            return;
        }
        Intent intent = new Intent("android.intent.action.SENDTO", Uri.parse("smsto:" + smsAction.phoneNumber));
        intent.putExtra("sms_body", smsAction.body);
        // Throws ActivityNotFoundException if no app handles SENDTO; when reached through
        // performAction, that exception is caught and logged.
        context.startActivity(intent);
    }

    /**
     * Dispatches by trackType ordinal. Ordinal 0 records an event via trackEvent2, and ordinal 1
     * passes the trimmed name and the action's value to d on the helper from MoEHelper.a. Any
     * other ordinal does nothing.
     */
    public final void performTrack(Context context, InAppAction inAppAction, String str) {
        AppLog.verbose("InApp_5.1.00_ActionManager trackAction() : Will try to track data.");
        if (!(inAppAction instanceof TrackAction)) {
            AppLog.verbose("InApp_5.1.00_ActionManager trackAction() : Not a valid track action. Campaign-id: " + str);
            return;
        }
        TrackAction trackAction = (TrackAction) inAppAction;
        int ordinal = trackAction.trackType.ordinal();
        if (ordinal == 0) {
            trackEvent2(context, trackAction, str);
        } else if (ordinal == 1) {
            AppLog.verbose("InApp_5.1.00_ActionManager trackUserAttribute() : Will try to track user attribute");
            // name must be non-null, because trim runs before the emptiness check; this also means
            // whitespace-only names are rejected.
            if (CoreUtils.isNullOrEmpty(trackAction.name.trim())) {
                AppLog.verbose("InApp_5.1.00_ActionManager trackUserAttribute() : Cannot track user attribute with empty name. Campaign id: " + str);
            } else {
                MoEHelper.a(context).d(trackAction.name.trim(), trackAction.value);
            }
        }
    }

    /**
     * Uses the trimmed action name, so " signup " is sent as signup. Every entry of attributes is
     * copied into a fresh AnalyticsEvent, and the name and event are passed to e on the helper. A
     * null attributes map sends an event with no attributes.
     */
    public final void trackEvent2(Context context, TrackAction trackAction, String str) {
        AppLog.verbose("InApp_5.1.00_ActionManager trackEvent() : Will try to track event");
        if (CoreUtils.isNullOrEmpty(trackAction.name.trim())) {
            AppLog.verbose("InApp_5.1.00_ActionManager trackEvent() : Event name is empty cannot track event. Campaign id: " + str);
            return;
        }
        AnalyticsEvent properties = new AnalyticsEvent();
        Map<String, Object> attributes = trackAction.attributes;
        if (attributes != null) {
            for (Map.Entry<String, Object> entry : attributes.entrySet()) {
                properties.addAttribute(entry.getKey(), entry.getValue());
            }
        }
        MoEHelper.a(context).e(trackAction.name.trim(), properties);
    }

    /**
     * Handles rating input only: inputType ordinal 0 proceeds and any other ordinal returns
     * silently. The widget's current rating is injected into each TRACK_DATA child action, while
     * other children run unchanged through performAction.
     */
    public final void performUserInput(Activity activity, View view, InAppAction inAppAction, InAppCampaign inAppCampaign) {
        AppLog.verbose("InApp_5.1.00_ActionManager userInputAction() : Will try to capture user input.");
        if (!(inAppAction instanceof UserInputAction)) {
            AppLog.verbose("InApp_5.1.00_ActionManager userInputAction() : Not a valid User-Input action returning. Campaign-id:" + inAppCampaign);
            return;
        }
        UserInputAction userInputAction = (UserInputAction) inAppAction;
        AppLog.verbose("InApp_5.1.00_ActionManager userInputAction() : User Input Action: " + userInputAction);
        if (userInputAction.inputType.ordinal() != 0) {
            return;
        }
        int viewId = userInputAction.widgetId + 30000;
        View findViewById = view.findViewById(viewId);
        if (findViewById == null) {
            AppLog.verbose("InApp_5.1.00_ActionManager userInputAction() : Did not find widget with the given id.");
            return;
        }
        if (!(findViewById instanceof MoERatingBar)) {
            AppLog.verbose("InApp_5.1.00_ActionManager userInputAction() : Given view is not a rating widget.");
            return;
        }
        MoERatingBar moERatingBar = (MoERatingBar) findViewById;
        float rating = moERatingBar.getRating();
        Iterator<InAppAction> it = userInputAction.actions.iterator();
        while (it.hasNext()) {
            InAppAction next = it.next();
            // An action typed TRACK_DATA must be a TrackAction, or the cast throws
            // ClassCastException and the remaining children are skipped.
            if (next.type == ActionType.TRACK_DATA) {
                TrackAction trackAction = (TrackAction) next;
                // Track types other than ordinals 0 and 1 are ignored for rating input.
                int ordinal = trackAction.trackType.ordinal();
                if (ordinal == 0) {
                    // The rating is written into the action's own attributes map, which is created
                    // if absent. The value therefore stays on that action object, and a later run
                    // overwrites the same key.
                    if (trackAction.attributes == null) {
                        trackAction.attributes = new HashMap<>();
                    }
                    trackAction.attributes.put("rating", Float.valueOf(rating));
                    trackEvent2(activity, trackAction, inAppCampaign.campaignId);
                } else if (ordinal == 1) {
                    MoEHelper helper = MoEHelper.a(activity);
                    String name = trackAction.name.trim();
                    Objects.requireNonNull(helper);
                    // Failures while storing the attribute are caught here, so they do not stop
                    // the remaining child actions.
                    try {
                        if (name == null) {
                            AppLog.warn("Core_MoEHelper User attribute value cannot be null");
                        } else {
                            Context helperContext = helper.b;
                            // Lazily create the shared attribute tracker
                            AttributeTracker tracker = AttributeTrackerHolder.tracker;
                            // The holder field is re-read under the class lock so that concurrent
                            // callers end up sharing one tracker. Once set, the tracker keeps the
                            // context of whichever call created it.
                            if (tracker == null) {
                                synchronized (AttributeTrackerHolder.class) {
                                    tracker = AttributeTrackerHolder.tracker;
                                    if (tracker == null) {
                                        tracker = new AttributeTracker(helperContext);
                                    }
                                    AttributeTrackerHolder.tracker = tracker;
                                }
                            }
                            // The rating float is stored as a GENERAL attribute under the trimmed
                            // action name.
                            tracker.trackAttribute(new DeviceAttribute(name, rating, AttributeType.GENERAL));
                        }
                    } catch (Exception e) {
                        AppLog.errorWithThrowable("Core_MoEHelper setUserAttribute", e);
                    }
                }
            } else {
                performAction(activity, view, next, inAppCampaign);
            }
        }
    }

    /**
     * Any exception from the chosen handler is caught and logged, so callers never see it; an
     * action whose type ordinal is outside 0 to 9 is only logged.
     */
    public void performAction(Activity activity, View view, InAppAction inAppAction, InAppCampaign inAppCampaign) {
        try {
            // Cases match by ordinal, so the order of the action type constants decides the
            // handler. 0 dismisses, 1 tracks, 2 navigates, 3 shares, 4 copies, 5 calls, 6 sends
            // SMS, 7 notifies a custom action, 8 evaluates conditions and 9 captures input.
            switch (inAppAction.type.ordinal()) {
                case 0:
                    AppLog.verbose("InApp_5.1.00_ActionManager dismissAction() : Will try to dismiss in-app");
                    InAppController controller = InAppController.g();
                    controller.m(inAppCampaign, activity.getApplicationContext(), view);
                    InAppController.g().h(inAppCampaign);
                    return;
                case 1:
                    performTrack(activity, inAppAction, inAppCampaign.campaignId);
                    return;
                case 2:
                    performNavigate(activity, inAppAction, inAppCampaign);
                    return;
                case 3:
                    performShare(activity, inAppAction, inAppCampaign.campaignId);
                    return;
                case 4:
                    performCopy(activity, inAppAction, inAppCampaign.campaignId);
                    return;
                case 5:
                    performCall(activity, inAppAction, inAppCampaign.campaignId);
                    return;
                case 6:
                    performSms(activity, inAppAction, inAppCampaign.campaignId);
                    return;
                case 7:
                    performCustom(inAppAction, inAppCampaign);
                    return;
                case 8:
                    performCondition(activity, view, inAppAction, inAppCampaign);
                    return;
                case 9:
                    performUserInput(activity, view, inAppAction, inAppCampaign);
                    return;
                default:
                    AppLog.verbose("InApp_5.1.00_ActionManager onActionPerformed() : Not a valid action.");
                    return;
            }
        } catch (Exception e) {
            AppLog.errorWithThrowable("InApp_5.1.00_ActionManager onActionPerformed() : ", e);
        }
    }
}
