/*
 * Background task for the push and analytics SDK. It runs one of three jobs, chosen by which
 * constructor built it. Activity start records the screen with the tracker and then, through
 * trackActivity, sends an activity-start event once per class name unless the name is on the
 * allowed list. Trigger jobs show an in-app trigger for an event payload. Click jobs check the
 * click intent for a campaign id, log the click and pass the intent to the click handler.
 * execute() always returns the same taskResult inherited from BaseTask.
 */
package push.tasks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import model.EventPayload;

import com.moe.pushlibrary.MoEHelper;

import inapptrigger.InAppTrigger;

import java.util.Set;

import app.util.CoreUtils;

import core.async.BaseTask;
import core.async.TaskResult;

import analytics.AnalyticsEvent;

import inapp.sdk.SdkInstanceProvider;

import events.registry.SdkConfig;

import app.logging.AppLog;

import tracker.MoEngageTracker;

import pushclick.PushClickHandler;
import pushclick.PushMessage;

/**
 * kind is fixed by the constructor and picks both the work and the name: 0 is activity start, 1 is
 * in-app trigger, 2 is notification click. payloadObj's type must match kind for the casts in
 * execute.
 */
public class MoEngageTask extends BaseTask {
	public final int kind;
	/**
	 * Holds an Activity, EventPayload or Intent, set by the constructor that also sets kind.
	 */
	public Object payloadObj;

	public MoEngageTask(Context context, EventPayload payload) {
		super(context);
		this.kind = 1;
		this.payloadObj = payload;
	}

	public MoEngageTask(Context context, Intent intent) {
		super(context);
		this.kind = 2;
		this.payloadObj = intent;
	}

	public MoEngageTask(Activity payloadObj) {
		super(payloadObj.getApplicationContext());
		this.kind = 0;
		this.payloadObj = payloadObj;
	}

	/**
	 * Sends the activity-start event for className unless it has already been recorded or the
	 * allowed-activities config lists it.
	 */
	public void trackActivity(String className) {
		boolean isActivityTracked = false;

		try {
			Set<String> trackedActivities = SdkInstanceProvider.getInstance().initializedKeys;
			// A null set counts as not tracked.
			if (trackedActivities != null && trackedActivities.contains(className)) {
				isActivityTracked = true;
			}
		} catch (Exception e) {
			// Failures reading the recorded names are logged and treated as not tracked.
			AppLog.errorWithThrowable("Core_ActivityStartTask isActivityTracked() : ", e);
		}

		if (!isActivityTracked) {
			Set<String> filteredActivities = SdkConfig.getConfig().activityConfig.allowedActivities;
			// Example: with allowedActivities {"A"}, name "A" sends nothing and is not recorded,
			// while "B" sends the event and is recorded, so a second start of B sends nothing.
			if (filteredActivities == null || filteredActivities.isEmpty() || !filteredActivities.contains(className)) {
				Context context = this.context;
				char[] chars = CoreUtils.CHARS;
				try {
					AnalyticsEvent event = new AnalyticsEvent();
					event.addAttribute("ACTIVITY_NAME", className);
					MoEHelper.getInstance(context).trackEvent("EVENT_ACTION_ACTIVITY_START", event);
				} catch (Exception e) {
					AppLog.errorWithThrowable("MoEUtils :trackActivityStates", e);
				}
				// Recorded even when trackEvent threw, so that name is not sent again.
				SdkInstanceProvider.getInstance().initializedKeys.add(className);
			}
		}

	}

	@Override
	public TaskResult execute() {
		// Each branch catches exceptions and still returns taskResult. isSuccess turns true only
		// when a branch runs to the end.
		switch (kind) {
			case 0:
				try {
					AppLog.verbose("Core_ActivityStartTask started execution");
					// A payload of the wrong type throws ClassCastException, which the catch below
					// logs, leaving isSuccess false.
					Activity activity = (Activity) payloadObj;
					String activityName = activity.getClass().getName();
					MoEngageTracker.getInstance(this.context).trackActivityStart(activity);
					// The tracker call runs before trackActivity, so an exception from the tracker
					// skips the event for this activity.
					trackActivity(activityName);
					this.taskResult.isSuccess = true;
					AppLog.verbose("Core_ActivityStartTask completed execution");
				} catch (Exception e) {
					AppLog.errorWithThrowable("Core_ActivityStartTask execute() : Exception: ", e);
				}
				return this.taskResult;

			case 1:
				AppLog.verbose("InApp_5.1.00_ShowTriggerInAppTask execute() : started execution");
				try {
					EventPayload eventPayload = (EventPayload) payloadObj;
					// This branch never sets isSuccess, even when the trigger is shown.
					InAppTrigger trigger = new InAppTrigger(1);
					trigger.show(this.context, eventPayload);
					AppLog.verbose("InApp_5.1.00_ShowTriggerInAppTask execute() : execution completed");
				} catch (Exception e) {
					AppLog.errorWithThrowable("InApp_5.1.00_ShowTriggerInAppTask execute() : ", e);
				}
				return this.taskResult;

			default:
				try {
					AppLog.verbose("PushBase_5.2.00_LogNotificationClickTask execute() : Started Execution.");
					Intent intent = (Intent) payloadObj;
					// Each early return leaves isSuccess false.
					if (intent == null) {
						return this.taskResult;
					}

					Bundle clickDataBundle = intent.getExtras();
					if (clickDataBundle == null) {
						return this.taskResult;
					}

					// Defaults to an empty string, so a missing campaign id counts as blank and
					// ends the task.
					String campaignId = clickDataBundle.getString("gcm_campaign_id", "");
					if (CoreUtils.isBlank(campaignId)) {
						return this.taskResult;
					}

					PushMessage pushMessage = new PushMessage(clickDataBundle);
					MoEngageTracker.getInstance(this.context).trackPushClick(this.context, pushMessage.toPayload());
					// payloadObj is the same intent checked above, passed whole so the handler
					// sees every extra.
					PushClickHandler.handleClick(this.context, (Intent) payloadObj);
					this.taskResult.isSuccess = true;
					AppLog.verbose("PushBase_5.2.00_LogNotificationClickTask execute() : Completed Execution.");
				} catch (Exception e) {
					AppLog.errorWithThrowable("PushBase_5.2.00_LogNotificationClickTask execute() : Exception ", e);
				}
				return this.taskResult;
		}
	}

	@Override
	public boolean isSynchronous() {
		return false;
	}

	@Override
	public String getTaskTag() {
		// Uses the same kind mapping as execute(), so each job reports the tag of the work it
		// runs.
		switch (kind) {
			case 0:
				return "START_ACTIVITY";

			case 1:
				return "CHECK_AND_SHOW_TRIGGER_BASED_IN_APP_TASK";

			default:
				return "LOG_NOTIFICATION_CLICK";
		}
	}
}
