/*
 * Static helpers used across the app: size estimates for node trees, argument and null checks,
 * mapping of sign-in credentials to one request type, Bundle and JSON conversions, app version
 * lookup, text and thread checks, and HTTP retry classification. The methods keep no state apart
 * from a constant table. Several of the Bundle, JSON and package helpers catch their own
 * exceptions, log them through AppLog and return an empty or default value instead of throwing.
 * estimateTreeSize walks child entries recursively and hands leaves and priorities to
 * estimateNodeSize.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import app.logging.AppLog;
import app.paint.CoroutineUtilsKt;
import auth.rpc.AuthCredential;
import credentials.Credential;
import credentials.EmailCredential;
import credentials.FacebookCredential;
import credentials.GithubCredential;
import credentials.GoogleCredential;
import credentials.PlayGamesCredential;
import credentials.TwitterCredential;
import model.AppVersionMeta;
import nodes.BooleanNode;
import nodes.ChildEntry;
import nodes.ChildrenNode;
import nodes.Node;
import nodes.NodeCollection;
import nodes.NullNode;
import nodes.NumberNode;
import nodes.StringNode;
import serialization.JsonConvertible;
import kotlin.reflect.KClass;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CoreUtils {
    /**
     * Gives a fixed leaf cost by type: 8 for booleans and numbers, 4 for null, and 2 plus the
     * length for strings, so "abc" costs 5. When the node has children it adds 24 and their
     * estimate. Any other node type throws before the children are looked at.
     */
    public static long estimateNodeSize(Node<?> node) {
        long leafSize;
        if (node instanceof BooleanNode || node instanceof NumberNode) {
            // we assume a fixed size for numbers and booleans
            leafSize = 8;
        } else if (node instanceof NullNode) {
            leafSize = 4;
        } else if (node instanceof StringNode) {
            String asString = (String) node.getValue();
            // 2 bytes plus one per character
            leafSize = 2 + asString.length();
        } else {
            throw new IllegalArgumentException("Unknown leaf node type: " + node.getClass());
        }
        if (node.children.isEmpty()) {
            return leafSize;
        } else {
            long childrenSize = estimateNodeSize((Node<?>) node.children);
            int overhead = 24;// we assume 24 bytes of overhead per child
            return leafSize + overhead + childrenSize;
        }
    }

    /**
     * An empty collection counts 4, a leaf goes to estimateNodeSize, and anything else must be a
     * ChildrenNode. Each entry adds its key length plus 4 plus its own size to a base of 1, so one
     * entry "a" whose boolean leaf is sized 8 gives 1 + 1 + 4 + 8 = 14. A non-empty priority adds
     * 12 plus its leaf size.
     */
    public static long estimateTreeSize(NodeCollection node) {
        long overhead = 1;
        if (node.isEmpty()) {
            return 4;
        } else if (node.isLeafNode()) {
            return estimateNodeSize((Node<?>) node);
        } else {
            if (!(node instanceof ChildrenNode)) throw new IllegalStateException("Unexpected node type: " + node.getClass());
            for (ChildEntry entry : node) {
                String key = entry.key.name;
                NodeCollection child = entry.value;
                overhead += key.length() + 4 + estimateTreeSize(child);
            }
            if (!node.getPriority().isEmpty()) {
                overhead += 12;// estimated overhead for a priority
                overhead += estimateNodeSize((Node<?>) node.getPriority());
            }
            return overhead;
        }
    }

    /**
     * Returns the checked object so the call can sit inline in an assignment.
     */
    public static <T> T requireNonNull(T obj, Object message) {
        Objects.requireNonNull(obj, ((String) message));
        return obj;
    }

    public static void checkArgument(boolean value) {
        if (!value) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * The class only names the missing value in the message: a null checked against String.class
     * gives "java.lang.String must be set".
     */
    public static <T> void requireSet(T obj, Class<T> clazz) {
        if (obj == null) {
            throw new IllegalStateException(clazz.getCanonicalName() + " must be set");
        }
    }

    /**
     * Tests the runtime class against each credential kind in order, so a subclass takes its
     * parent's branch and the first match wins. Each branch copies only the tokens that kind
     * carries and passes str in the same argument position. An email credential returns its stored
     * AuthCredential if it has one. Any other kind throws IllegalArgumentException.
     */
    public static AuthCredential toAuthCredential(Credential credential, String str) {
        if (GoogleCredential.class.isAssignableFrom(credential.getClass())) {
            GoogleCredential googleCredential = (GoogleCredential) credential;
            return new AuthCredential(googleCredential.idToken, googleCredential.accessToken, "google.com", null, null, str, null, null);
        } else if (FacebookCredential.class.isAssignableFrom(credential.getClass())) {
            FacebookCredential facebookCredential = (FacebookCredential) credential;
            return new AuthCredential(null, facebookCredential.accessToken, "facebook.com", null, null, str, null, null);
        } else if (TwitterCredential.class.isAssignableFrom(credential.getClass())) {
            TwitterCredential twitterCredential = (TwitterCredential) credential;
            return new AuthCredential(null, twitterCredential.accessToken, "twitter.com", twitterCredential.secret, null, str, null, null);
        } else if (GithubCredential.class.isAssignableFrom(credential.getClass())) {
            GithubCredential githubCredential = (GithubCredential) credential;
            return new AuthCredential(null, githubCredential.accessToken, "github.com", null, null, str, null, null);
        } else if (PlayGamesCredential.class.isAssignableFrom(credential.getClass())) {
            PlayGamesCredential playGamesCredential = (PlayGamesCredential) credential;
            return new AuthCredential(null, null, "playgames.google.com", null, playGamesCredential.serverAuthCode, str, null, null);
        } else if (EmailCredential.class.isAssignableFrom(credential.getClass())) {
            EmailCredential emailCredential = (EmailCredential) credential;
            AuthCredential authCredential = emailCredential.authCredential;
            return authCredential == null ? new AuthCredential(emailCredential.idToken, emailCredential.accessToken,
                    emailCredential.providerId, emailCredential.secret, null, str, emailCredential.nonce, emailCredential.pendingToken) : authCredential;
        } else {
            throw new IllegalArgumentException("Unsupported credential type.");
        }
    }

    /**
     * Each entry with a non-null value becomes a query parameter in its toString form. Errors are
     * logged, not thrown, so parameters added before a failure stay on the builder.
     */
    public static final void appendBundleToUri(Uri.Builder sb, Bundle bundle) {
        try {
            if (bundle.isEmpty()) {
                return;
            }
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value != null) {
                    sb.appendQueryParameter(key, value.toString());
                }
            }
        } catch (Exception e) {
            AppLog.errorWithThrowable("PushBase_5.2.00_Utils addPayloadToUri() : ", e);
        }
    }


    /**
     * Starts at the parent argument's class and walks up getSuperclass, counting steps until it
     * reaches clazz. For parent ArrayList and clazz AbstractList the result is 1, and equal
     * classes give 0. It returns null once the chain runs past Object.
     */
    public static final Integer getSuperclassDepth(KClass<?> clazz, KClass<?> parent) {
        Class<?> parentClass = CoroutineUtilsKt.getJavaClass(parent);
        int i = 0;

        do {
            if (parentClass.equals(CoroutineUtilsKt.getJavaClass(clazz))) {
                return i;
            }
            ++i;
            parentClass = parentClass.getSuperclass();
        } while (parentClass != null);

        return null;
    }


    /**
     * A missing "moe_action" string, malformed JSON and a missing "actions" key all end in an
     * empty array, so callers cannot tell these cases apart.
     */
    public static final JSONArray getActionsFromBundle2(Bundle bundle) {
        try {
            String string = bundle.getString("moe_action", null);
            if (string == null) {
                return new JSONArray();
            } else {
                return (new JSONObject(string)).getJSONArray("actions");
            }
        } catch (Exception e) {
            AppLog.errorWithThrowable("PushBase_5.2.00_Utils getActionsFromBundle() : ", e);
            return new JSONArray();
        }
    }

    /**
     * Looks up this app's own package. If the lookup fails, it logs the error and returns an empty
     * name with code 0.
     */
    public static final AppVersionMeta getAppVersionMeta2(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            String packageVersionName = packageInfo.versionName;

            int packageVersionCode = packageInfo.versionCode;

            return new AppVersionMeta(packageVersionName, packageVersionCode);
        } catch (Exception exception) {
            AppLog.errorWithThrowable("Core_Utils getAppVersionMeta() : ", exception);
            return new AppVersionMeta("", 0);
        }
    }

    /**
     * Keeps at most the first 23 characters. An anonymous class has an empty simple name, so it
     * yields an empty string.
     */
    public static final String getSimpleClassName(Object object) {
        String name = object.getClass().getSimpleName();
        if (name.length() > 23) {
            name = name.substring(0, 23);
        }

        return name;
    }


    /**
     * Logs each element indented by four spaces. The first element that is not an object throws a
     * JSONException, which stops the loop; elements before it have already been logged.
     */
    public static final void logJsonArray2(String tag, JSONArray jsonArray) {
        try {
            for (int index = 0; index < jsonArray.length(); index++) {
                JSONObject jsonObject = jsonArray.getJSONObject(index);

                AppLog.verbose(tag + " \n " + jsonObject.toString(4));

            }
        } catch (JSONException exception) {

            AppLog.errorWithThrowable(tag + " logJsonArray() : ", exception);

        }
    }

    public static final void setVisible(View view, boolean visible) {
        // 0 and 8 are View.VISIBLE and View.GONE, so a hidden view also gives up its layout space.
        view.setVisibility(visible ? 0 : 8);
    }


    /**
     * A thread without a Looper gets null from myLooper and so reports false.
     */
    public static final boolean isMainThread2() {
        try {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                return true;
            } else {
                return false;
            }
        } catch (Exception exception) {
            AppLog.errorWithThrowable("Core_Utils isMainThread() : ", exception);
            return false;
        }
    }

    /**
     * Treats every char with a code of 32 or lower as blank and trims such chars from both ends.
     * The result is true when nothing remains: for " \t\n" the first loop reaches 3, and 3 - 3 =
     * 0. For "  a " the bounds stop at 2 and 3, so it is not blank. Chars above 32, such as a
     * non-breaking space, count as content.
     */
    public static final boolean isBlank(CharSequence charSequence) {

        if (charSequence != null && charSequence.length() != 0) {

            int len = charSequence.length();
            int i = 0;

            while(i < len) {

                if (charSequence.charAt(i) > 32) {
                    break;
                }
                ++i;

            }

            while(len > i && charSequence.charAt(len - 1) <= 32) {
                --len;
            }

            return len-i == 0;
        } else {
            return true;
        }
    }

    /**
     * Starts from the parsed "EVENT_ATTRS" string, or an empty object. For each object in the
     * "timestamp" array of "EVENT_ATTRS_CUST", it overwrites every key with its epoch-millis value
     * formatted in GMT, so 0 becomes "1970-01-01T00:00:00". On a JSONException it returns whatever
     * has been built so far, which may be only partly converted.
     */
    public static final JSONObject transformEventAttributes(JSONObject payload) {

        JSONObject transformedAttributesObject = new JSONObject();
        try {
            if (payload.has("EVENT_ATTRS"))
                transformedAttributesObject = new JSONObject(payload.getString("EVENT_ATTRS"));

            if (payload.has("EVENT_ATTRS_CUST")) {
                JSONObject custAttributesObject = new JSONObject(payload.getString("EVENT_ATTRS_CUST"));

                if (custAttributesObject.has("timestamp")) {
                    JSONArray tsJsonArray = custAttributesObject.getJSONArray("timestamp");
                    int length = tsJsonArray.length();
                    for (int i = 0; i < length; i++) {
                        JSONObject attributeObject = tsJsonArray.getJSONObject(i);
                        Iterator<String> keysIterator = attributeObject.keys();
                        while (keysIterator.hasNext()) {
                            String key = keysIterator.next();
                            Date timestamp = new Date();// java.util.Date
                            timestamp.setTime(attributeObject.getLong(key));
                            // Fixing the English locale and the GMT zone keeps the output
                            // independent of the device's settings.
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
                            sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
                            transformedAttributesObject.put(key, sdf.format(timestamp));
                        }
                    }
                }
            }
        } catch (JSONException exception) {
            AppLog.errorWithThrowable("Core_EventUtil transformEventAttributesForEvaluationPackage() : " , exception);
        }
        return transformedAttributesObject;
    }

    /**
     * optJSONObject drops elements that are not objects instead of throwing, and a null array
     * gives an empty list.
     */
    public static final List<JSONObject> toJsonObjectList(JSONArray jsonArray) {
        List list;
        if (jsonArray == null) {
            list = CollectionsKt.emptyList();
        } else {
            IntRange range = RangesKt.until(0, jsonArray.length());
            List<JSONObject> objects = new ArrayList<>();
            IntIterator iterator = range.iterator();
            while (iterator.hasNext()) {
                JSONObject object = jsonArray.optJSONObject(iterator.nextInt());
                if (object != null) {
                    objects.add(object);
                }
            }
            list = objects;
        }
        return list;
    }

    /**
     * Elements implementing JsonConvertible are replaced by their toJson result; all other
     * elements are put into the array as they are.
     */
    public static final <T> JSONArray toJsonArray(List<? extends T> list) {
        JSONArray jsonArray = new JSONArray();
        Iterator iterator = list.iterator();
        while (true) {
            Object next;
            if (iterator.hasNext()) {
                Object element = iterator.next();
                if (element instanceof JsonConvertible)
                    next = ((JsonConvertible) element).toJson();
                else
                    next = element;
                jsonArray.put(next);
                continue;
            }
            return jsonArray;
        }
    }

    /**
     * Same as mapJsonObjects, but it returns the result of Kotlin's toList instead of the
     * ArrayList it filled.
     */
    public static final <T> List<T> mapJsonObjectsToList(JSONArray jsonArray, Function1<? super JSONObject, ? extends T> transform) {
        Iterable<JSONObject> jsonObjects = toJsonObjectList(jsonArray);
        List<T> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(jsonObjects, 10));

        for (JSONObject item : jsonObjects) {
            destination.add(transform.invoke(item));
        }

        return CollectionsKt.toList(destination);
    }

    /**
     * Non-object elements never reach transform, because toJsonObjectList drops them first.
     */
    public static final <T> List<T> mapJsonObjects(JSONArray jsonArray, Function1<? super JSONObject, ? extends T> transform) {
        Iterable<JSONObject> jsonObjects = toJsonObjectList(jsonArray);
        List<T> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(jsonObjects, 10));
        Iterator<JSONObject> iterator = jsonObjects.iterator();

        while(iterator.hasNext()) {
            JSONObject item = iterator.next();
            T transformed = transform.invoke(item);
            destination.add(transformed);
        }

        return destination;
    }

    /**
     * optDouble gives NaN for a missing or non-numeric value, and that NaN maps to null. Other
     * values are narrowed to float.
     */
    public static final Float optFloat(JSONObject jsonObject, String key) {
        double optDouble = jsonObject.optDouble(key);
        Float asFloat = Double.isNaN(optDouble) ? null : (float) optDouble;
        return asFloat;
    }

    public static final String optStringOrNull(JSONObject jsonObject, String key) {
        String asString = jsonObject.optString(key, null);
        return asString;
    }

    /**
     * 2xx and 4xx mean no retry (0). 3xx and everything outside 200 to 499 mean retry (1), so 404
     * gives 0 and both 503 and 100 give 1.
     */
    public static int getHttpErrorType(int responseCode) {
        final int RETRY_NETWORK_CALL = 1;
        final int NO_RETRY = 0;

        if (responseCode >= 200 && responseCode <= 299) {
            return NO_RETRY;
        } else if (responseCode >= 300 && responseCode <= 399) {
            return RETRY_NETWORK_CALL;
        } else if (responseCode >= 400 && responseCode <= 499) {
            return NO_RETRY;
        } else {
            return RETRY_NETWORK_CALL;
        }
    }

    /**
     * The casts truncate toward zero, so a left edge of -1.7 becomes -1 and a right edge of 10.9
     * becomes 10.
     */
    public static final Rect toRect(RectF rectF) {
        return new Rect((int)rectF.left, (int)rectF.top, (int)rectF.right, (int)rectF.bottom);
    }
    /** Now, in milliseconds since the epoch. */
    public static long currentTime() {
        return System.currentTimeMillis();
    }

    /** The given epoch milliseconds as a date and time in the device's zone. */
    public static String formatDate(long millis) {
        // A new formatter is built on every call, so no formatter state is shared between threads.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date(millis));
    }

    /** Whether the app holds the given permission. */
    public static boolean hasPermission(Context context, String permission) {
        // While handling an IPC from another process, this reports the caller's permission;
        // otherwise it reports this app's own.
        return context.checkCallingOrSelfPermission(permission) == android.content.pm.PackageManager.PERMISSION_GRANTED;
    }
    /** The hexadecimal digits, lower case. */
    public static final char[] CHARS = "0123456789abcdef".toCharArray();

    /** Whether the text is null or empty. */
    public static boolean isEmptyString(String text) {
        return text == null || text.isEmpty();
    }

    /** The unique id last handed to MoEngage, or null. */
    public static String getSavedUniqueId(Context context) {
        // A stored value that is not a String is turned into text with toString.
        Object uniqueId = com.moe.pushlibrary.MoEHelper.getInstance(context).getUserAttributes().get("USER_ATTRIBUTE_UNIQUE_ID");
        return uniqueId == null ? null : uniqueId.toString();
    }

    /** An attribute value as it is compared with the cached copy: without surrounding blanks. */
    public static String normalizeValue(String value) {
        return value == null ? null : value.trim();
    }
}
