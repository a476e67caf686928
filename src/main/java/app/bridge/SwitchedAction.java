/*
 * Provides one stateless action type whose kind code selects what each callback method does, with
 * shared static instances for common kinds. invoke runs a query or execution on a database or
 * compiled statement. onSuccess copies the utm parameters of a dynamic link into CacheKeys
 * whatever the kind. describe returns fixed log messages, and onFailure logs a fixed error line
 * for most kinds. The constant names do not decide behaviour; only the numeric kind does.
 */
package app.bridge;

import android.net.Uri;
import android.util.Log;

import app.cache.CacheKeys;
import providers.LazyValue;
import providers.ValueHolder;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;


public final class SwitchedAction implements Function1<Object, Object>, OnFailureListener,
        LazyValue.ValueCallback, OnSuccessListener<Object> {

    public final int kind;

    /**
     * Each constant behaves only as its kind dictates. For example, RELEASE_RESOURCE has kind 4,
     * so invoke returns the database path. GET_PATH has kind 16 and falls into the default branch,
     * which runs executeUpdateDelete.
     */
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
        // Kind 0 ignores the database and returns null, and kinds 1 to 4 query the database. Kind
        // 5 returns the row id of an insert. Every other kind, including most named constants,
        // treats the argument as a statement and returns the affected row count.
        switch (kind) {
            case 0: {
                SupportSQLiteDatabase database = (SupportSQLiteDatabase) t;
                return null;
            }
            case 1: {
                return ((SupportSQLiteDatabase) t).getAttachedDbs();
            }
            case 2: {
                return ((SupportSQLiteDatabase) t).isDatabaseIntegrityOk();
            }
            case 3: {
                return ((SupportSQLiteDatabase) t).isReadOnly();
            }
            case 4: {
                return ((SupportSQLiteDatabase) t).getPath();
            }
            case 5: {
                return ((SupportSQLiteStatement) t).executeInsert();
            }
            default: {
                SupportSQLiteStatement query = (SupportSQLiteStatement) t;
                return query.executeUpdateDelete();
            }
        }
    }

    @Override
    public void onSuccess(Object t) {
        PendingDynamicLinkData link = (PendingDynamicLinkData) t;
        String campaign = null;
        Uri requestUri;
        String tempSource;
        // Each utm parameter is read separately, and a missing link, Uri or parameter becomes an
        // empty string. The three CacheKeys fields are therefore always overwritten. For example,
        // a link with only utm_source=a stores "a", "" and "".
        if (link != null && (requestUri = link.getLink()) != null) {
            tempSource = requestUri.getQueryParameter("utm_source");
        } else {
            tempSource = null;
        }
        String tempCampaign = "";
        if (tempSource == null) {
            tempSource = "";
        }
        Intrinsics.checkNotNullParameter(tempSource, "<set-?>");
        CacheKeys.utmSource = tempSource;
        Uri tempUri;
        String tempMedium;
        if (link != null && (tempUri = link.getLink()) != null) {
            tempMedium = tempUri.getQueryParameter("utm_medium");
        } else {
            tempMedium = null;
        }
        if (tempMedium == null) {
            tempMedium = "";
        }
        Intrinsics.checkNotNullParameter(tempMedium, "<set-?>");
        CacheKeys.utmMedium = tempMedium;
        if (link != null) {
            Uri campaignUri = link.getLink();
            if (campaignUri != null) {
                campaign = campaignUri.getQueryParameter("utm_campaign");
            }
        }
        if (campaign != null) {
            tempCampaign = campaign;
        }
        Intrinsics.checkNotNullParameter(tempCampaign, "<set-?>");
        CacheKeys.utmCampaign = tempCampaign;
    }

    public String describe() {
        // Kind 17 (RESET) gives the start message and kind 18 (FIND_ENCODER_START) the find-first
        // message. Every other kind, such as FIND_ENCODER_FIRST with kind 19, gives the not-found
        // message.
        switch (kind) {
            case 17: {
                return "Starting findAvcEncoder() ";
            }
            case 18: {
                return "Find avc encoder: encoder null -> find first";
            }
            default: {
                return "Find avc encoder: encoder null -> did not find anything";
            }
        }
    }

    @Override
    public void onFailure(Exception t) {
        // checkNotNullParameter throws if the exception is null. Kind 14 (END_TX) does nothing
        // more, while every other kind also writes a fixed error line to the log.
        switch (kind) {
            case 14:
            {
                Intrinsics.checkNotNullParameter(t, "it");
                break;
            }
            default:
            {
                Intrinsics.checkNotNullParameter(t, "it");
                Log.e("--", "--");
                break;
            }
        }
    }

    @Override
    public void accept(ValueHolder t) {
        // Nothing happens here, so the holder's value is never consumed.
    }
}
