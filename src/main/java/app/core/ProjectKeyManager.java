/*
 * Validates a label as a project key and stores it once, and exposes the activity and fragment
 * class sets taken from the configuration. logScreen runs three key rules, sorted by KeyRuleOrder,
 * and logs a warning for each failure it meets. Only when none fails does it write the label into
 * the stored key state, and only if no key is set yet. Every call ends by recording an event with
 * the outcome in the metrics collector.
 */
package app.core;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import app.sorting.KeyRuleOrder;

import app.validation.InvalidLengthCause;
import app.validation.InvalidSymbolsCause;
import app.validation.KeyRule;
import app.validation.KeyRules;
import app.validation.MissingKeyCause;
import app.validation.NotNullRule;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

public final class ProjectKeyManager implements ScreenRegistry {

    public final ConfigurationHandler configurationHandler;

    public final MetricsCollector metricsHandler;


    public final Set<Class<? extends Activity>> activityClasses;

    public final Set<Class<? extends Fragment>> fragmentClasses;

    public ProjectKeyManager(ConfigurationHandler configurationHandler, MetricsCollector metricsHandler) {
        Intrinsics.checkNotNullParameter(configurationHandler, "configurationHandler");
        Intrinsics.checkNotNullParameter(metricsHandler, "metricsHandler");
        this.configurationHandler = configurationHandler;
        this.metricsHandler = metricsHandler;
        // The handler must be a FeatureProvider or this cast throws ClassCastException; the two
        // class sets are read once here and kept by reference.
        FeatureProvider featureProvider = (FeatureProvider) configurationHandler;
        this.activityClasses = featureProvider.activityClassSet.classes;
        this.fragmentClasses = featureProvider.fragmentClassSet.classes;
    }

    @Override
    public Set<Class<? extends Activity>> getActivityClasses() {
        return activityClasses;
    }

    @Override
    public Set<Class<? extends Fragment>> getFragmentClasses() {
        return fragmentClasses;
    }

    @Override
    public void logScreen(String label) {
        LogLevel logLevel = LogLevel.WARN;
        // The rules are a non-null check, a LengthRule built with 40 and a pattern allowing only
        // lowercase letters and digits.
        KeyRule[] elements = new KeyRule[]{new NotNullRule.Impl<>(), new KeyRules.LengthRule(40), new KeyRules.PatternRule("[a-z0-9]*")};
        boolean isValid = true;
        Iterator iterator = CollectionsKt.sortedWith(kotlin.collections.ArraysKt.asList(elements), new KeyRuleOrder<>()).iterator();

        while (iterator.hasNext()) {
            KeyRule rule = (KeyRule) iterator.next();
            KeyRule.Result result = rule.validate(label);
            if (result instanceof KeyRule.Result.Failure) {
                KeyRule.Cause cause = ((KeyRule.Result.Failure) result).cause;
                Intrinsics.checkNotNullParameter(cause, "cause");
                String message;
                // Only these three cause types produce a message; any other failure cause is not
                // logged but still makes the key invalid.
                if (cause instanceof MissingKeyCause) {
                    Logger logger = Logger.INSTANCE;
                    message = "Project key cannot be null. Recording will continue, but the records will not be uploaded.";
                    String tag = "API";
                    logger.log(134217728L, logLevel, tag, message);
                } else if (cause instanceof InvalidSymbolsCause) {
                    message = "Project key: " + ((InvalidSymbolsCause) cause).key + ", contains invalid symbols. Recording will continue, but the records will not be uploaded.";
                    Logger.INSTANCE.log(134217728L, logLevel, "API", message);
                } else if (cause instanceof InvalidLengthCause) {
                    message = "Project key: " + ((InvalidLengthCause) cause).key + ", must have exact length of 40 characters. Recording will continue, but the records will not be uploaded.";
                    Logger.INSTANCE.log(134217728L, logLevel, "API", message);
                }
                // A rule that stops on failure ends the loop, so later rules are not checked and
                // their warnings never appear.
                if (rule.stopOnFailure) {
                    isValid = false;
                    break;
                }

                isValid = false;
            }
        }

        if (isValid) {
            String currentKey = ((FeatureProvider) configurationHandler).projectKey.key;
            // An empty stored key counts as unset: with stored key "" the label is saved and
            // committed, while a stored non-empty key is left alone and only a warning is logged.
            if (currentKey == null || currentKey.length() == 0) {
                FeatureProvider.ProjectKeyState state = ((FeatureProvider) configurationHandler).projectKey;
                Objects.requireNonNull(state);
                state.key = label;
                state.commit();
            } else {

                Logger.INSTANCE.log(134217728L, LogLevel.WARN, "API", "Project Key cannot be changed once set. Use reset() to clean Smartlook instance for setting it up with a different project.");
            }
        }

        // Recorded for valid and invalid labels alike; isValid is false as soon as any rule has
        // failed.
        this.metricsHandler.record(new AnalyticsEvent.SetProjectKeyPreferenceEvent(isValid));
    }


}
