package app.bridge;

import android.net.Uri;
import android.util.Log;

import com.quameno.framework.presentation.ui.navigation.NavigationActivity;

import app.auth.AuthFragment;
import app.base.BaseActivity;
import app.cache.CacheKeys;
import checks.NullChecks;
import deferred.DeferredProvider;
import dispatch.Dispatcher;
import functions.Invoker;
import media.LogBuffer;
import providers.LazyValue;
import providers.ValueHolder;
import recorder.Logger2;
import registry.ResultRegistry;
import tasks.Converter;
import tasks.ValueTransformer;

import java.util.List;

/**
 * One class serves several single-method callback interfaces. The int kind picks the behavior
 * inside each method, and any kind a method does not list falls to that method's default branch.
 */
public final class SwitchedAction implements Invoker, Dispatcher.Listener, LazyValue.ValueCallback,
        ResultRegistry.Entry.ResultSink, Converter, ValueTransformer, Logger2.Sink {

    /**
     * The same number means different things in different methods. For example, kind 4 in invoke
     * returns the database path, and kind 17 in describe returns the start message.
     */
    public final int kind;

    public static final SwitchedAction NOOP = new SwitchedAction(0);
    public static final SwitchedAction RELEASE_RESOURCE = new SwitchedAction(4);
    public static final SwitchedAction CONFIG_SEED = new SwitchedAction(7);
    public static final SwitchedAction GET_TRANSACTION = new SwitchedAction(8);
    public static final SwitchedAction CHECK_OPEN = new SwitchedAction(9);
    public static final SwitchedAction CLOSE_CURSOR = new SwitchedAction(10);
    public static final SwitchedAction GET_VERSION = new SwitchedAction(11);
    public static final SwitchedAction IS_READ_ONLY = new SwitchedAction(12);
    public static final SwitchedAction BEGIN_TX = new SwitchedAction(13);
    public static final SwitchedAction END_TX = new SwitchedAction(14);
    public static final SwitchedAction CLEAR_CACHE = new SwitchedAction(15);
    public static final SwitchedAction GET_PATH = new SwitchedAction(16);
    public static final SwitchedAction RESET = new SwitchedAction(17);
    public static final SwitchedAction FIND_ENCODER_START = new SwitchedAction(18);
    public static final SwitchedAction FIND_ENCODER_FIRST = new SwitchedAction(19);

    public SwitchedAction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object t) {
        // Kinds 0 to 4 expect a SupportDb, while kind 5 and every other kind expect a Query. An
        // argument of the other type fails with ClassCastException.
        switch (kind) {
            // Kind 0 only casts the argument and returns null, so a null argument also passes.
            case 0: {
                sqlite.SupportDb database = (sqlite.SupportDb) t;
                return null;
            }
            case 1: {
                return ((sqlite.SupportDb) t).attachedDatabases();
            }
            case 2: {
                return ((sqlite.SupportDb) t).isIntegrityOk();
            }
            case 3: {
                return ((sqlite.SupportDb) t).isReadOnly();
            }
            case 4: {
                return ((sqlite.SupportDb) t).getPath();
            }
            case 5: {
                return ((sqlite.Query) t).executeInsert();
            }
            default: {
                sqlite.Query query = (sqlite.Query) t;
                return query.executeUpdateDelete();
            }
        }
    }

    @Override
    public void onResult(Object t) {
        // This method has no switch, so every kind copies the same three utm query parameters from
        // the link into CacheKeys.
        links.DeepLink link = (links.DeepLink) t;
        int initialState = NavigationActivity.INITIAL_STATE2;
        String campaign = null;
        Uri requestUri;
        String tempSource;
        if (link != null && (requestUri = link.getUri()) != null) {
            tempSource = requestUri.getQueryParameter("utm_source");
        } else {
            tempSource = null;
        }
        // An absent link, URI or parameter stores "" instead of null. Each call overwrites all
        // three fields, so a link without utm_campaign clears a campaign stored earlier.
        String tempCampaign = "";
        if (tempSource == null) {
            tempSource = "";
        }
        NullChecks.requireParameter(tempSource, "<set-?>");
        CacheKeys.utmSource = tempSource;
        Uri tempUri;
        String tempMedium;
        if (link != null && (tempUri = link.getUri()) != null) {
            tempMedium = tempUri.getQueryParameter("utm_medium");
        } else {
            tempMedium = null;
        }
        if (tempMedium == null) {
            tempMedium = "";
        }
        NullChecks.requireParameter(tempMedium, "<set-?>");
        CacheKeys.utmMedium = tempMedium;
        if (link != null) {
            Uri campaignUri = link.getUri();
            if (campaignUri != null) {
                campaign = campaignUri.getQueryParameter("utm_campaign");
            }
        }
        if (campaign != null) {
            tempCampaign = campaign;
        }
        NullChecks.requireParameter(tempCampaign, "<set-?>");
        CacheKeys.utmCampaign = tempCampaign;
    }

    @Override
    public String describe() {
        // Only kinds 17 and 18 get their own messages. Every other kind, including 19, reports
        // that nothing was found.
        switch (kind) {
            case 17: {
                List<String> entries = LogBuffer.entries;
                return "Starting findAvcEncoder() ";
            }
            case 18: {
                List<String> entries = LogBuffer.entries;
                return "Find avc encoder: encoder null -> find first";
            }
            default: {
                List<String> entries = LogBuffer.entries;
                return "Find avc encoder: encoder null -> did not find anything";
            }
        }
    }

    @Override
    public void onError(Exception t) {
        // Kind 14 only checks that the exception is non-null. Other kinds also write a fixed log
        // line. No kind logs or rethrows the exception itself.
        switch (kind) {
            case 14:
            {
                int initialState = BaseActivity.INITIAL_STATE;
                NullChecks.requireParameter(t, "it");
                break;
            }
            default:
            {
                int initialStep = AuthFragment.INITIAL_STEP;
                NullChecks.requireParameter(t, "it");
                Log.e("--", "--");
                break;
            }
        }
    }

    @Override
    public void accept(ValueHolder t) {
        // The fallback is read and nothing else happens, so the holder's value is never consumed.
        LazyValue.ValueCallback<Object> fallback = DeferredProvider.fallback;
    }
}
