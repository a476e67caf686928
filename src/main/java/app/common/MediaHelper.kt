/*
 * Downloads images and audio through DownloadManager, tracks report PDFs whose download was
 * started elsewhere, opens each finished file in a viewer, and wraps Glide for loading URLs or
 * resources into ImageViews. Each download entry point stores its enqueued id and the calling
 * Activity in shared object fields, then registers one of three completion receivers. That
 * receiver looks up the stored id, shows a success snackbar on the stored Activity, unregisters
 * itself and starts an ACTION_VIEW intent. Images are decoded, watermarked and copied into
 * MediaStore before viewing. If that throws, the downloaded file is opened through FileProvider
 * instead.
 */
package app.common

import android.annotation.SuppressLint
import android.app.Activity
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.FileProvider

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.quameno.R

import analytics.UserPreferences
import app.network.BackendSettings

import java.io.ByteArrayOutputStream
import java.io.File

/**
 * All fields live in this singleton, so every caller in every activity shares one image id, one
 * file id and one snackbar host.
 */
object MediaHelper {
    /**
     * Id returned by the latest image enqueue, and 0 before any. imageReceiver queries this id
     * whichever download the broadcast reports, so any completion triggers a lookup of the latest
     * image.
     */
    private var imageDownloadId: Long = 0
    /**
     * Exposed as a plain static field for Java callers. audioReceiver and pdfReceiver both read
     * it, so whichever of downloadAudio or trackReportDownload ran last decides which download
     * both of them check.
     */
    @JvmField
    var fileDownloadId: Long = 0
    /**
     * Activity whose window root hosts the success snackbar. Each download entry point overwrites
     * it, and it stays referenced until the next one does.
     */
    private var currentActivity: Activity? = null
    /**
     * Queues the image into the app-specific Pictures directory as "<filename>.jpeg" and records
     * its id. It then registers imageReceiver on the same activity. Every exception is printed and
     * swallowed, so the caller gets no failure signal.
     */
    fun downloadImage(context: Activity, filename: String, downloadUrlOfImage: String, withToken: Boolean) {
        try {
            // The nullable cast means a missing download service skips the whole download without
            // error.
            val dm = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?
            val uri = Uri.parse(BackendSettings.rebase(downloadUrlOfImage))
            if (dm != null) {
                val request = DownloadManager.Request(uri).apply {
                    if (withToken) {
                        // The bearer token is read from preferences at call time and is sent only
                        // when withToken is true.
                        addRequestHeader("Authorization", "Bearer ${UserPreferences.PreferenceKey.TOKEN.getString()}")
                    }
                    setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
                    setAllowedOverRoaming(true)
                    setTitle(filename)
                    // MIME type and extension are fixed to JPEG whatever format the server
                    // returns.
                    setMimeType("image/jpeg")
                    setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    setDestinationInExternalFilesDir(context, Environment.DIRECTORY_PICTURES, "$filename.jpeg")
                }
                // Overwrites the previous image id, so only the newest image download is checked
                // on completion.
                imageDownloadId = dm.enqueue(request)
                currentActivity = context
                val filter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                // The filter matches every DownloadManager completion, not just this one.
                // Filtering happens in the receiver by querying the stored id.
                context.registerReceiver(
                    imageReceiver, filter
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Handles image completion. On success it decodes the local file, watermarks it, inserts the
     * result into MediaStore and views that copy. If that block throws, it views the raw
     * downloaded file through FileProvider.
     */
    private val imageReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // Silences the lint warning that getColumnIndex may return -1 before its result is passed
        // to getInt or getString.
        @SuppressLint("Range")
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE == action) {
                intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0)
                val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                // The stored imageDownloadId is used here, not the id carried by the broadcast.
                val query = DownloadManager.Query().setFilterById(imageDownloadId)
                val c = downloadManager.query(query)
                // No row means the id is unknown to DownloadManager. The else branch then
                // unregisters.
                if (c.moveToFirst()) {
                    val columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS)
                    if (DownloadManager.STATUS_SUCCESSFUL == c.getInt(columnIndex)) {
                        // The snackbar goes on the activity recorded at download time, not on the
                        // receiving context.
                        CustomSnackbar.make(currentActivity!!.window.decorView.rootView as ViewGroup, context.getString(R.string.success_download)).show()
                        val uriString = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
                        // The receiver unregisters after a successful or failed download, or once
                        // the download is gone. While it is pending it stays registered and checks
                        // again on the next completion broadcast.
                        context.unregisterReceiver(this)
                        try {
                            val uri = Uri.parse(uriString)
                            // A failed open or decode is caught and yields null. Then no
                            // watermark, no MediaStore copy and no viewer follow, and the outer
                            // fallback is not reached.
                            val watermarked = try {
                                context.contentResolver.openFileDescriptor(uri, "r").let {
                                    // A null descriptor throws at the `!!`. The inner catch turns
                                    // that into null as well.
                                    val image = BitmapFactory.decodeFileDescriptor(it!!.fileDescriptor)
                                    it.close()
                                    image
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }?.run {
                                // Returns a new bitmap with the icon drawn over a copy of the
                                // decoded image.
                                addWatermark(this, context)
                            }
                            watermarked?.also {
                                val image = Intent(Intent.ACTION_VIEW)
                                val bytes = ByteArrayOutputStream()
                                it.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
                                // Saves the watermarked bitmap as a new gallery image titled
                                // "Title". The returned URI of that copy, not the downloaded file,
                                // is what gets opened.
                                val path = MediaStore.Images.Media.insertImage(context.contentResolver, it, "Title", null)
                                image.setDataAndType(Uri.parse(path), "image/*").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION).addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                                context.startActivity(image)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            try {
                                val path = Uri.parse(uriString).path
                                val file = File(path)
                                if (!file.isDirectory) file.mkdir()
                                // From API 24 a file URI in an intent raises
                                // FileUriExposedException, so a FileProvider content URI is built
                                // there. getUriForFile throws if the path lies outside the
                                // provider's configured roots, and the catch below handles that.
                                val photoURI: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    FileProvider.getUriForFile(context, "com.quameno.fileprovider", file)
                                } else {
                                    Uri.fromFile(file)
                                }
                                val image = Intent(Intent.ACTION_VIEW)
                                    .setDataAndType(photoURI, "image/*")
                                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                                context.startActivity(image)
                            } catch (e1: Exception) {
                                e1.printStackTrace()
                            }
                        }
                    } else if (DownloadManager.STATUS_FAILED == c.getInt(columnIndex)) {
                        context.unregisterReceiver(this)
                    }
                } else {
                    context.unregisterReceiver(this)
                }
                // The cursor is closed on every path through the status checks.
                c.close()
            }
        }
    }

    /**
     * Handles audio completion for fileDownloadId. On success it opens the file directly as
     * audio/mpeg through FileProvider, with no MediaStore copy and no fallback if that throws.
     */
    private val audioReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        @SuppressLint("Range")
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE == action) {
                intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0)
                val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                val query = DownloadManager.Query().setFilterById(fileDownloadId)
                val c = downloadManager.query(query)
                if (c.moveToFirst()) {
                    val columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS)
                    if (DownloadManager.STATUS_SUCCESSFUL == c.getInt(columnIndex)) {
                        CustomSnackbar.make(currentActivity!!.window.decorView.rootView as ViewGroup, context.getString(R.string.success_download)).show()
                        val uriString = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
                        context.unregisterReceiver(this)
                        try {
                            val uri = Uri.parse(uriString)
                            val path = uri.path
                            val viewIntent = Intent(Intent.ACTION_VIEW)
                                .setDataAndType(FileProvider.getUriForFile(context, "com.quameno.fileprovider", File(path)), "audio/mpeg")
                                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                .addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
                                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                            context.startActivity(viewIntent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else if (DownloadManager.STATUS_FAILED == c.getInt(columnIndex)) {
                        context.unregisterReceiver(this)
                    }
                } else {
                    context.unregisterReceiver(this)
                }
                c.close()
            }
        }
    }

    /**
     * Handles report PDF completion. It has the same flow as audioReceiver, opened as
     * application/pdf, and also keys on fileDownloadId.
     */
    private val pdfReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        @SuppressLint("Range")
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE == action) {
                intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0)
                val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                val query = DownloadManager.Query().setFilterById(fileDownloadId)
                val c = downloadManager.query(query)
                if (c.moveToFirst()) {
                    val columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS)
                    if (DownloadManager.STATUS_SUCCESSFUL == c.getInt(columnIndex)) {
                        CustomSnackbar.make(currentActivity!!.window.decorView.rootView as ViewGroup, context.getString(R.string.success_download)).show()
                        val uriString = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
                        context.unregisterReceiver(this)
                        try {
                            val uri = Uri.parse(uriString)
                            val path = uri.path
                            val viewIntent = Intent(Intent.ACTION_VIEW)
                                .setDataAndType(FileProvider.getUriForFile(context, "com.quameno.fileprovider", File(path)), "application/pdf")
                                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                .addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
                                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                            context.startActivity(viewIntent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else if (DownloadManager.STATUS_FAILED == c.getInt(columnIndex)) {
                        context.unregisterReceiver(this)
                    }
                } else {
                    context.unregisterReceiver(this)
                }
                c.close()
            }
        }
    }

    /**
     * Loads a URL with a crossfade and a placeholder shown while loading and on error. A 10% size
     * thumbnail is requested first. It returns early for a null context or view, or a destroyed
     * Activity, because Glide.with throws for a destroyed Activity.
     */
    fun loadImage(context: Context?, url: String?, view: ImageView?) {
        if (context == null || view == null) return
        try {
            if (context is Activity) {
                val activity = context
                if (activity.isDestroyed) {
                    return
                }
            }
            val request = Glide.with(context).load(url)
            // DATA caches the original fetched bytes on disk, not the transformed result.
            request.diskCacheStrategy(DiskCacheStrategy.DATA)
            request.transition(DrawableTransitionOptions.withCrossFade())
            request.placeholder(R.drawable.placeholder_bg)
            request.error(R.drawable.placeholder_bg)
            request.thumbnail(0.1f)
            // into starts the load. All the options above must be set on the builder before it.
            request.into(view)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same as loadImage, except a null or blank URL is replaced by a fixed banner image before
     * loading.
     */
    fun loadImageWithFallback(context: Context?, url: String?, view: ImageView?) {
        if (context == null || view == null) return
        try {
            if (context is Activity) {
                val activity = context
                if (activity.isDestroyed) {
                    return
                }
            }

            // isNullOrBlank treats "" and whitespace-only strings like null, so all three show the
            // banner.
            val finalUrl = if (url.isNullOrBlank()) {
                BackendSettings.rebase("https://media.example/quiz-detail-banner-1.png")
            } else {
                url
            }

            val request = Glide.with(context).load(finalUrl)
            request.diskCacheStrategy(DiskCacheStrategy.DATA)
            request.transition(DrawableTransitionOptions.withCrossFade())
            request.placeholder(R.drawable.placeholder_bg)
            request.error(R.drawable.placeholder_bg)
            request.thumbnail(0.1f)
            request.into(view)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Unlike the other loaders, it has no null or destroyed-Activity check and no try block. A
     * Glide exception reaches the caller.
     */
    fun loadThumbnail(context: Context, url: String, view: ImageView) {
        val request = Glide.with(context).load(url)
        request.diskCacheStrategy(DiskCacheStrategy.DATA)
        // Crops to fill, then requests a 200x200 pixel result.
        request.transform(CenterCrop())
        request.override(200, 200)
        request.placeholder(R.drawable.placeholder_bg)
        request.error(R.drawable.placeholder_bg)
        request.into(view)
    }

    /**
     * Same options as loadImage but for a nullable resource id. Exceptions are swallowed without
     * being printed.
     */
    fun loadResourceWithFade(context: Context?, resId: Int?, view: ImageView?) {
        if (context == null || view == null) return
        try {
            if (context is Activity) {
                val activity = context
                if (activity.isDestroyed) {
                    return
                }
            }
            val request = Glide.with(context).load(resId)
            request.diskCacheStrategy(DiskCacheStrategy.DATA)
            request.transition(DrawableTransitionOptions.withCrossFade())
            request.placeholder(R.drawable.placeholder_bg)
            request.error(R.drawable.placeholder_bg)
            request.thumbnail(0.1f)
            request.into(view)
        } catch (e: Exception) {

        }
    }

    /**
     * Like loadResourceWithFade without the thumbnail pass, and it prints exceptions.
     */
    fun loadResource(context: Context?, resId: Int?, view: ImageView?) {
        if (context == null || view == null) return
        try {
            if (context is Activity) {
                val activity = context
                if (activity.isDestroyed) {
                    return
                }
            }
            val request = Glide.with(context).load(resId)
            request.diskCacheStrategy(DiskCacheStrategy.DATA)
            request.transition(DrawableTransitionOptions.withCrossFade())
            request.placeholder(R.drawable.placeholder_bg)
            request.error(R.drawable.placeholder_bg)
            request.into(view)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Takes a non-null id and sets only disk caching, with no placeholder, error drawable or
     * transition.
     */
    fun loadResourceId(context: Context?, resId: Int, view: ImageView?) {
        if (context == null || view == null) return
        try {
            if (context is Activity) {
                val activity = context
                if (activity.isDestroyed) {
                    return
                }
            }
            val request = Glide.with(context).load(resId)
            request.diskCacheStrategy(DiskCacheStrategy.DATA)
            request.into(view)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the profile placeholder while loading. No error drawable or transition is set.
     */
    fun loadProfilePicture(context: Context?, url: String?, view: ImageView?) {
        if (context == null || view == null) return
        try {
            if (context is Activity) {
                val activity = context
                if (activity.isDestroyed) {
                    return
                }
            }
            val request = Glide.with(context).load(url)
            request.diskCacheStrategy(DiskCacheStrategy.DATA)
            request.placeholder(R.drawable.ic_profile_placeholder)
            request.into(view)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same request configuration as loadProfilePicture.
     */
    fun loadProfilePictureAlt(context: Context?, url: String?, view: ImageView?) {
        if (context == null || view == null) return
        try {
            if (context is Activity) {
                val activity = context
                if (activity.isDestroyed) {
                    return
                }
            }
            val request = Glide.with(context).load(url)
            request.diskCacheStrategy(DiskCacheStrategy.DATA)
            request.placeholder(R.drawable.ic_profile_placeholder)
            request.into(view)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Identical to loadImage except that exceptions are swallowed without being printed.
     */
    fun loadImageQuietly(context: Context?, url: String?, view: ImageView?) {
        if (context == null || view == null) return
        try {
            if (context is Activity) {
                val activity = context
                if (activity.isDestroyed) {
                    return
                }
            }
            val request = Glide.with(context).load(url)
            request.diskCacheStrategy(DiskCacheStrategy.DATA)
            request.transition(DrawableTransitionOptions.withCrossFade())
            request.placeholder(R.drawable.placeholder_bg)
            request.error(R.drawable.placeholder_bg)
            request.thumbnail(0.1f)
            request.into(view)
        } catch (e: Exception) {

        }
    }

    /**
     * Queues an MP3 into the app-specific Music directory, stores its id in fileDownloadId and
     * registers audioReceiver. Errors are printed and swallowed.
     */
    fun downloadAudio(activity: Activity, filename: String, downloadUrlOfImage: String) {
        try {
            val dm = activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?
            val uri = Uri.parse(BackendSettings.rebase(downloadUrlOfImage).replace(" ", "%20"))
            if (dm != null) {
                val request = DownloadManager.Request(uri).apply {
                    setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
                    // Unlike image downloads, roaming is not allowed.
                    setAllowedOverRoaming(false)
                    setTitle(filename)
                    setMimeType("audio/mp3")
                    setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    setDestinationInExternalFilesDir(activity, Environment.DIRECTORY_MUSIC, "$filename.mp3")
                }
                // Overwrites fileDownloadId, including an id stored by trackReportDownload.
                fileDownloadId = dm.enqueue(request)
                currentActivity = activity
                val filter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                activity.registerReceiver(
                    audioReceiver, filter
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The report PDF download the navigation shell starts: pdfReceiver opens it once it completes.
     * It shares fileDownloadId with audio downloads, so the latest file download wins.
     */
    @JvmStatic
    fun trackReportDownload(activity: Activity, downloadId: Long) {
        // The download is already enqueued by the caller. Only its id and the activity are
        // recorded here.
        fileDownloadId = downloadId
        currentActivity = activity
        // pdfReceiver is registered on this activity. It unregisters itself once the download
        // succeeds, fails or is no longer found.
        activity.registerReceiver(pdfReceiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
    }

    // Draws the launcher icon, scaled to 30% of the image height, in the top-right corner.
    private fun addWatermark(original: Bitmap, context: Context): Bitmap? {
        var watermark: Bitmap
        val resultWidth = original.width
        val resultHeight = original.height
        // The result has the original's size. The original is drawn unchanged at the origin, so
        // the watermark overlays it.
        val result = Bitmap.createBitmap(resultWidth, resultHeight, Bitmap.Config.ARGB_8888)
        // Filtering and anti-aliasing smooth the scaled icon.
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG)
        val canvas = Canvas(result)
        canvas.drawBitmap(original, 0f, 0f, paint)

        // water mark image
        watermark = BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher)

        // scale watermark
        val ratio = resultHeight.toFloat() * 0.3 / watermark.height.toFloat()
        // Example: a 1000x800 image with a 192x192 icon gives a ratio of 800*0.3/192 = 1.25.
        val matrix = Matrix()
        matrix.postScale(ratio.toFloat(), ratio.toFloat())

        //position
        val rectF = RectF(0f, 0f, watermark.width.toFloat(), watermark.height.toFloat())
        // mapRect gives the scaled icon size, 240x240 in the example. Its width is needed to
        // right-align the icon.
        matrix.mapRect(rectF)
        // The translate is applied after the scale, so the icon lands at x = 1000 - 240 = 760 and
        // y = 15 in the example.
        matrix.postTranslate(resultWidth - rectF.width(), 15f)
        // An alpha of 100 out of 255 draws the icon partly transparent.
        paint.alpha = 100
        canvas.drawBitmap(watermark, matrix, paint)
        // Only the decoded icon is recycled once drawn. The original and the result are left
        // untouched.
        watermark.recycle()
        return result
    }
}
