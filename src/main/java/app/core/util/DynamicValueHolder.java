/*
 * Routes several unrelated callbacks through one class, where kind is fixed by the chosen
 * constructor and decides both what obj holds and which methods make sense. Database rows are
 * grouped into a map of sets. Task callbacks either release a latch or forward a fetch result. A
 * class-keyed list keeps subclasses ahead of their superclasses. Other helpers create a hidden
 * files directory or decode GIF frames into pooled bitmaps. getInstance lazily builds one shared
 * kind-0 holder, and nothing checks kind before casting obj, so each method must be paired with
 * the constructor that matches its role.
 */
package app.core.util;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.bumptech.glide.load.engine.Resource;

import transform.ValueTransformer;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.google.firebase.perf.internal.RemoteConfigManager;

import defaults.DefaultValues;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import columns.ColumnSet;

import config.ConfigSource;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import database.DatabaseLoader;

import com.bumptech.glide.gifdecoder.GifDecoder;

import pairs.ClassPair;

import interceptor.Interceptor;

import app.logging.AppLog;

import app.paint.CoroutineUtilsKt;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

/**
 * One class playing many roles, selected by kind. obj's type depends on kind: 1 BitmapPool, 2
 * Map, 3 ConfigSource, 4 CountDownLatch, 5 Context, 6 RemoteConfigManager, 7 Field, 8 defaults, 9
 * list. Calling a method meant for another role fails with ClassCastException.
 */
public class DynamicValueHolder implements
   Interceptor,
   DatabaseLoader.LoaderCallback,
   OnSuccessListener,
   OnFailureListener,
   ValueTransformer
{
    public static volatile DynamicValueHolder instance;
    // Selects which role this instance plays; set by the constructor.
    public final int kind;
    public Object obj;

    public DynamicValueHolder(RemoteConfigManager obj) {
        kind = 6;
        this.obj = obj;
    }

    public static DynamicValueHolder getInstance() {
        try {
            // Double-checked locking: the outer read skips the lock once the instance exists, and
            // the inner read stops two threads from both constructing one. The volatile field
            // makes the published object fully visible to readers that never take the lock.
            if (instance == null) {
                synchronized (DynamicValueHolder.class) {
                    if (instance == null) {
                        instance = new DynamicValueHolder(0);
                    }
                }
            }
            return instance;
        } catch (Throwable thrown) {
            // The int constructor declares checked reflection exceptions; sneakyThrow rethrows
            // them unchanged, so getInstance needs no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Kind 2. Reads every remaining cursor row, keys it by column 0 as a long, and adds an entry
     * built from columns 1 and 2 to that id's set, creating the set the first time the id appears.
     * For example, rows (7,a,b) and (7,c,d) leave the map as {7: {entry(a,b), entry(c,d)}}. It
     * always returns null.
     */
    @Override
    public Object onLoaded(Object o) {
        Map map = (Map) this.obj;
        Cursor cursor = (Cursor) o;
        ColumnSet columnSet = DatabaseLoader.COLUMNS;
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            Set set = (Set) map.get(id);
            if (set == null) {
                set = new HashSet<>();
                map.put(id, set);
            }
            set.add(new DatabaseLoader.RecordEntry(cursor.getString(1), cursor.getString(2), null));
        }
        return null;
    }

    @Override
    public void onSuccess(Object o) {
        switch (kind) {
            // Kind 4. The latch starts at 1, so the first success releases waiters. onFailure counts
            // down as well, so waiters are freed on either outcome.
            case 4:
                ((CountDownLatch) this.obj).countDown();
                return;
            // Any kind other than 4 lands here and casts obj to RemoteConfigManager and o to
            // Boolean, so only kind 6 gets through.
            default:
                RemoteConfigManager._lambda$triggerFirebaseRemoteConfigFetchAndActivateOnSuccessfulFetch$0((RemoteConfigManager) this.obj, (Boolean) o);
                return;
        }
    }

    /**
     * Valid only for kind 4. Counting down a latch that is already at zero does nothing, so
     * callbacks after the first change nothing.
     */
    @Override
    public void onFailure(Exception exc) {
        ((CountDownLatch) this.obj).countDown();
    }

    /**
     * Kind 9. Keeps the ClassPair list ordered so that each class sits before its superclasses. An
     * equal key is replaced in place; otherwise the pair goes before the first entry whose class
     * is a supertype of c, or is appended if there is none. For example, [Object→a] followed by
     * put(String, b) gives [String→b, Object→a], and put(String, c) then gives [String→c,
     * Object→a].
     */
    public void put(Class c, Object o) {
        Iterator iterator = ((List) this.obj).iterator();
        int index = 0;
        while (iterator.hasNext()) {
            Object next = iterator.next();
            int nextIndex = index + 1;
            // index only becomes negative after int overflow; that case is reported through
            // throwIndexOverflow, and the loop never continues.
            if (index < 0) {
                CoroutineUtilsKt.throwIndexOverflow();
                throw null;
            }
            ClassPair pair = (ClassPair) next;
            if (Intrinsics.areEqual(pair.first, c)) {
                ((List) this.obj).set(index, new ClassPair<>(c, o));
                return;
            }
            if (((Class) pair.first).isAssignableFrom(c)) {
                ((List) this.obj).add(index, new ClassPair(c, o));
                return;
            }
            index = nextIndex;
        }
        ((List) this.obj).add(new ClassPair(c, o));
    }

    /**
     * Kind 5. Returns the hidden directory inside the Context's files directory, creating it and
     * its parents if it is absent; a directory that already exists is returned without further
     * checks.
     */
    public File duplicate() {
        File file = new File(((Context) this.obj).getFilesDir(), ".com.google.firebase.crashlytics");
        // Only when the directory is absent and mkdirs fails does this log a warning and return
        // null, so callers must handle null.
        if (!file.exists() && !file.mkdirs()) {
            Log.w("FirebaseCrashlytics", "Couldn't create file", (Throwable) null);
            file = null;
        }
        return file;
    }

    /**
     * Kind 1. Advances the GIF decoder by one frame and wraps that bitmap in a resource tied to
     * the held pool.
     */
    @Override
    public Resource decode(Object obj, int i, int i2) {
        return BitmapResource.obtain(((GifDecoder) obj).getNextFrame(), (BitmapPool) this.obj);
    }

    public DynamicValueHolder(Map obj) {
        kind = 2;
        this.obj = obj;
    }

    public DynamicValueHolder(ConfigSource configSource) {
        kind = 3;
        obj = configSource;
    }

    public DynamicValueHolder(BitmapPool obj) {
        kind = 1;
        this.obj = obj;
    }

    public DynamicValueHolder(Context obj) {
        kind = 5;
        this.obj = obj;
    }

    /**
     * Kind 4 gets a latch with count 1, kind 8 the shared defaults and kind 9 an empty list. Every
     * other value, including the 0 used by getInstance, instantiates a handler class by name
     * through reflection.
     */
    public DynamicValueHolder(int i) throws ClassNotFoundException, IllegalAccessException, InstantiationException {
        kind = i;
        if (i != 4) {
            if (i != 8) {
                if (i != 9) {
                    try {
                        obj = (GeofenceHandler) Class.forName("com.moengage.geofence.internal.GeofenceHandlerImpl").newInstance();
                    } catch (Exception e) {
                        // If that class is absent or cannot be built, the failure is logged and
                        // obj stays null.
                        AppLog.error("Core_GeoManager loadHandler() : Geofence module not found.");
                    }
                    return;
                }
                obj = new ArrayList<>();
                return;
            }
            obj = DefaultValues.DEFAULT;
            return;
        }
        obj = new CountDownLatch(1);
    }

    public DynamicValueHolder(Field obj) {
        kind = 7;
        this.obj = obj;
    }

    /**
     * Returns a fixed identifier string whatever the kind.
     */
    @Override
    public String compile() {
        return "GifFrameResourceDecoder.com.bumptech.glide.load.resource.gif";
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
