/*
 * A multi-purpose helper whose behaviour depends on which object the chosen constructor stores in
 * delegate. Each method casts delegate to the type it needs, so a method works only on an instance
 * built with the matching constructor. Image loading sends http or https sources to a download
 * that is cached on disk under MD5-derived names, and sends other sources to drawable resources.
 * Other methods handle messaging cache refresh, event rescheduling, token queries, SHA-256 key
 * hashing and the in-app enabled check. getInstance shares one instance that holds the in-app
 * handler.
 */
package app.pelrotro.bridge;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import callbacks.ValueTransformer;

import policy.RetryPolicy;
import policy.ChannelResultType;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.moengage.inapp.internal.InAppHandlerImpl;

import controller.InAppController2;

import events.EventRecord;

import features.ConfigSource;
import features.FeatureRegistry;

import flags.AppContextHolder;
import flags.ContentUtils;
import flags.FeedMapper;

import helpers.CoreUtils;

import holder.ValueHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Set;

import com.bumptech.glide.load.Key;

import app.logging.AppLog;

import messaging.CacheEntry;

import prefs.LocalStorage;

import scheduling.EventStore;

import events.registry.SdkConfig;

import storage.InAppFileManager;
import inapp.sdk.InAppModule;

import sync.ExecutionGuard;

import com.bumptech.glide.util.Util;
import com.bumptech.glide.util.LruCache;

public class PelroTroImageHelper implements ExecutionGuard.GuardedWork, FeedMapper, ValueTransformer {

    // Backing object; its type depends on the constructor used
    public Object delegate;

    public PelroTroImageHelper(FirebaseMessaging delegate) {
        this.delegate = delegate;
    }

    public PelroTroImageHelper(ValueHolder delegate) {
        this.delegate = delegate;
    }

    public PelroTroImageHelper(EventStore delegate) {
        this.delegate = delegate;
    }

    public PelroTroImageHelper(AppContextHolder delegate) {
        this.delegate = delegate;
    }

    public static volatile PelroTroImageHelper instance;

    /**
     * Lazily builds one shared instance with type 0, so its delegate is the reflectively loaded
     * in-app handler, or null if loading failed. The second check under the class lock keeps
     * concurrent first callers from creating two instances.
     */
    public static PelroTroImageHelper getInstance() {
        if (instance == null) {
            synchronized (PelroTroImageHelper.class) {
                if (instance == null) {
                    instance = new PelroTroImageHelper(0);
                }
            }
        }
        return instance;
    }

    /**
     * Needs the file-manager delegate. Each entry is passed to deleteFolder as a folder name, so
     * an empty set deletes nothing.
     */
    public void deleteCachedImages(Set<String> validAssets) {
        for (String path : validAssets) {
            ((InAppFileManager) delegate).deleteFolder(path);
        }
    }

    public Bitmap loadDrawableBitmap(Context context, String key) {
        // getIdentifier searches this package's drawable resources and returns 0 when nothing
        // matches. For example, key "banner" with no such drawable gives null below.
        int resourceId = context.getResources().getIdentifier(key, "drawable", context.getPackageName());
        if (resourceId == 0) {
            return null;
        }
        return BitmapFactory.decodeResource(context.getResources(), resourceId);
    }

    @Override
    public void refreshCache(Object entry) {
        FirebaseMessaging instance = (FirebaseMessaging) delegate;
        CacheEntry cacheEntry = (CacheEntry) entry;
        // Needs the messaging delegate and a CacheEntry. The syncScheduled flag is read under the
        // entry's own lock, and a zero-delay sync is requested only when c.b() holds, the store
        // has a next operation, and no sync is already scheduled.
        if (instance.c.b() && cacheEntry.store.nextOperation() != null) {
            boolean syncScheduled;
            synchronized (cacheEntry) {
                syncScheduled = cacheEntry.syncScheduled;
            }
            if (!syncScheduled) {
                cacheEntry.scheduleSync(0L);
            }
        }
    }

    @Override
    public Object syncPendingEvents() {
        EventStore instance = (EventStore) delegate;
        // Each active record is handed to the scheduler with the argument 1, and the method
        // returns null in every case.
        for (EventRecord event : instance.store.loadActiveEntries()) {
            instance.scheduler.schedule(event, 1);
        }
        return null;
    }

    @Override
    public Object queryTokens() {
        AppContextHolder appContextHolder = (AppContextHolder) delegate;
        ContentResolver resolver = AppContextHolder.context.getContentResolver();
        return ContentUtils.query(resolver, appContextHolder.contentUri);
    }

    public File downloadGifFile(String gifUrl, String fileName) {
        try {
            // Cached GIFs are named by the MD5 hex of the URL plus .gif, so the same URL maps to
            // the same file. For example, folder "assets" gives base/assets/HASH.gif.
            String gifName = md5Hash(gifUrl) + ".gif";
            if (((InAppFileManager) delegate).fileExists(fileName, gifName)) {
                InAppFileManager gifFile = (InAppFileManager) delegate;
                return new File(gifFile.getBasePath() + "/" + fileName, gifName);
            }
            URL url = new URL(gifUrl);
            // On a cache miss the stream is opened through Firebase Performance's URL wrapper, and
            // the file returned by saveStream is the result. Any exception, including a malformed
            // URL, is logged and yields null.
            InputStream inputStream = FirebasePerfUrlConnection.openStream(url);
            return ((InAppFileManager) delegate).saveStream(fileName, gifName, inputStream);
        } catch (Exception e) {
            AppLog.errorWithThrowable("InAppImageManager getGifFromUrl() : ", e);
            return null;
        }
    }

    public Bitmap getImageBitmap(Context context, String source, String folderName) {
        try {
            if (isHttpUrl(source)) {
                return downloadImageBitmap(source, folderName);
            }
            return loadDrawableBitmap(context, source);
        } catch (Exception e) {
            AppLog.errorWithThrowable("InAppImageManager getImageFromUrl() : ", e);
            return null;
        }
    }

    public String md5Hash(String input) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("MD5");
        // The string is encoded with the platform default charset, and the 16-byte MD5 digest is
        // turned into text by CoreUtils.bytesToHex.
        md.update(input.getBytes());
        byte[] digest = md.digest();
        return CoreUtils.bytesToHex(digest);
    }

    public Bitmap downloadImageBitmap(String imageUrl, String folder) throws NoSuchAlgorithmException {
        Bitmap bitmap;

        // The file name is the bare MD5 hex of the URL with no extension, unlike the .gif names
        // from downloadGifFile.
        String fileName = md5Hash(imageUrl);
        // A cached file is decoded and returned without any network access.
        if (((InAppFileManager) delegate).fileExists(folder, fileName)) {
            File imageFile = new File(((InAppFileManager) delegate).getBasePath() + "/" + folder + "/" + fileName);
            return BitmapFactory.decodeFile(imageFile.getAbsolutePath());
        }
        // If fetchBitmap returns null, the method returns null before any folder or file is
        // created.
        bitmap = CoreUtils.fetchBitmap(imageUrl);
        if (bitmap == null) {
            return null;
        }

        InAppFileManager self = (InAppFileManager) delegate;
        //create asset folder if not present
        if (!self.folderExists(folder)) {
            self.createFolder(folder);
        }
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(self.getBasePath() + "/" + folder + "/" + fileName);
            // The image is re-encoded as PNG, which is lossless and ignores the quality value of
            // 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
        } catch (Exception e) {
            AppLog.errorWithThrowable("Core_MoEFileManager saveImageFile() : ", e);
        } finally {
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                AppLog.errorWithThrowable("Core_MoEFileManager saveImageFile() : ", e);
            }
        }

        return bitmap;
    }

    public String sha256Hash(Key hashable) {
        // Needs the type 1 delegate, an LRU map from Key to hex string that holds at most 1000
        // entries.
        LruCache<Key, String> cache = (LruCache<Key, String>) delegate;
        String hash;
        // The cache is only touched under its own lock, but the hash is computed outside that
        // lock. Two threads that miss on the same key may both compute it, and the later put
        // stores an equal value.
        synchronized (cache) {
            hash = (String) cache.get(hashable);
        }
        if (hash == null) {
            try {
                MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
                hashable.updateDiskCacheKey(messageDigest);
                hash = Util.sha256BytesToHex(messageDigest.digest());
            } catch (RuntimeException e) {
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }

            synchronized (cache) {
                cache.put(hashable, hash);
            }
        }
        return hash;
    }

    public boolean isInAppEnabled(Context context) {
        FeatureRegistry featureRegistry = FeatureRegistry.registry;
        ConfigSource configSource = FeatureRegistry.configSource;
        // A null delegate, which remains when the in-app handler could not be loaded, gives false
        // without touching the controller.
        PelroTroLifecycleCallbacks inAppHandler = (PelroTroLifecycleCallbacks) delegate;
        boolean inAppEnabled = false;
        if (inAppHandler != null) {
            SdkConfig sdkConfig = SdkConfig.getConfig();
            InAppController2 inAppController = InAppModule.inAppController;
            // The shared controller in InAppModule is created at most once under the InAppModule
            // class lock and stored for later callers.
            if (inAppController == null) {
                synchronized (InAppModule.class) {
                    inAppController = InAppModule.inAppController;
                    if (inAppController == null) {
                        inAppController = new InAppController2(new RetryPolicy(new ChannelResultType()), new LocalStorage(context, sdkConfig), sdkConfig);
                    }
                    InAppModule.inAppController = inAppController;
                }
            }
            // A true result needs all three: the controller settings' enabled flag, plus
            // featureEnabled and moduleEnabled on the registry's config source.
            if (inAppController.getSettings().enabled && configSource.featureEnabled && configSource.moduleEnabled) {
                inAppEnabled = true;
            }
        }
        return inAppEnabled;
    }

    public boolean isHttpUrl(String url) {
        return url.startsWith("https://") || url.startsWith("http://");
    }

    // 1: hash cache, 7: main-thread handler, otherwise the in-app handler if its module is present
    public PelroTroImageHelper(int type) {
        if (type == 1) {
            delegate = new LruCache<Key, String>(1000);
            return;
        } else if (type == 7) {
            delegate = new Handler(Looper.getMainLooper());
            return;
        }
        try {
            // newInstance needs an accessible no-argument constructor. Any failure, including the
            // cast, is logged and leaves delegate null.
            delegate = (PelroTroLifecycleCallbacks) InAppHandlerImpl.class.newInstance();
            AppLog.verbose("Core_InAppManager loadInAppHandler InApp Module present");
        } catch (Exception e) {
            AppLog.verbose("Core_InAppManager loadInAppHandler : InApp Module not present ");
        }
    }

    public PelroTroImageHelper(Context context) {
        delegate = new InAppFileManager(context);
    }
}
