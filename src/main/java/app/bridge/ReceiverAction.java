/*
 * Gathers several unrelated callbacks into one class and selects behaviour from a kind code fixed
 * by the constructor (1 to 4). accept stores a holder's value in the current field of a search or
 * profile view model. onSuccess either opens a dynamic link from a base activity or registers an
 * SMS receiver for an auth fragment. invoke runs the target as one SQL statement on the database
 * it is given.
 */
package app.bridge;

import android.content.IntentFilter;
import android.net.Uri;

import app.auth.AuthFragment;
import app.base.BaseActivity;
import app.common.ShareHelper;
import providers.LazyValue;
import providers.ValueHolder;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ReceiverAction implements Function1<Object, Object>, LazyValue.ValueCallback, OnSuccessListener<Object> {

    /**
     * Each method casts target without checking its type, so the method called must fit the kind.
     * For accept, kind 1 means a search view model and any other kind means a profile view model.
     */
    public final int kind;
    public final Object target;

    public ReceiverAction(viewmodels.SearchViewModel target) {
        this.kind = 1;
        this.target = target;
    }

    public ReceiverAction(viewmodels.ProfileViewModel target) {
        this.kind = 2;
        this.target = target;
    }

    public ReceiverAction(BaseActivity target) {
        this.kind = 3;
        this.target = target;
    }

    public ReceiverAction(AuthFragment target) {
        this.kind = 4;
        this.target = target;
    }

    @Override
    public Object invoke(Object t) {
        // Runs target as a single SQL statement through execSQL and always returns null.
        String value = (String) target;
        ((SupportSQLiteDatabase) t).execSQL(value);
        return null;
    }

    @Override
    public void accept(ValueHolder t) {
        switch (kind) {
            case 1: {
                items.Item value = (items.Item) t.get();
                ((viewmodels.SearchViewModel) target).current.set(value);
                break;
            }
            // Serves kind 2 and every other kind not equal to 1, so target must be a
            // ProfileViewModel here.
            default: {
                models.Model value = (models.Model) t.get();
                ((viewmodels.ProfileViewModel) target).current.set(value);
                break;
            }
        }
    }

    @Override
    public void onSuccess(Object t) {
        switch (kind) {
            case 3: {
                BaseActivity activity = (BaseActivity) target;
                PendingDynamicLinkData deepLink = (PendingDynamicLinkData) t;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A null link result or a link without a Uri is ignored. Otherwise the link text
                // is parsed for a campaign id, and the activity opens the Uri with that id.
                if (deepLink != null) {
                    Uri deepLinkUri = deepLink.getLink();
                    if (deepLinkUri != null) {
                        ShareHelper helper = ShareHelper.INSTANCE;
                        String link = deepLinkUri.toString();
                        Intrinsics.checkNotNullExpressionValue(link, "deepLink.toString()");
                        String campaignId = helper.parseLink(link);
                        helper.openLink(activity, deepLinkUri, campaignId);
                    }
                }
                break;
            }
            // Reached for kind 4 and any kind other than 3, so target must be an AuthFragment.
            default: {
                AuthFragment fragment = (AuthFragment) target;
                // The Void result carries no data; a successful call is the only signal used here.
                Void response = (Void) t;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                try {
                    // Registers the fragment's smsReceiver for the SMS-retrieved action on the
                    // fragment's activity. Any failure, including a fragment not attached to an
                    // activity, is printed and not rethrown.
                    fragment.requireActivity().registerReceiver(fragment.smsReceiver, new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }
}
