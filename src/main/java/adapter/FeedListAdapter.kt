/*
 * Feeds a RecyclerView from a list of feed entries, drawing each one either as an image card or as
 * a card with an embedded web-page video player. getItemViewType picks the card type for a
 * position. onCreateViewHolder inflates the matching layout, looks up each child view by id into a
 * binding, and wraps that binding in ShareViewHolder2 or VideoViewHolder. onBindViewHolder then
 * fills the holder from the entry at the same position. Share counts come from an optional list
 * matched to the feed entries by index.
 */
package adapter

import android.app.Activity
import android.content.pm.ApplicationInfo
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.quameno.R
import com.quameno.framework.datasource.network.model.FeedListNetworkEntity
import com.quameno.framework.util.FacebookPlayer
import androidx.viewbinding.ViewBindings
import analytics.AnalyticsEvent
import app.common.Analytics
import app.common.AnalyticsHelper
import app.common.MediaHelper
import app.common.ShareHelper
import app.banner.BannerActionListener
import app.binding.ImageSection
import app.binding.ItemVideoFeedBinding
import app.binding.ProfileItemBinding
import app.onboarding.ClickActionListener
import app.sections.FeedClickListener
import app.sections.FeedShareListener
import app.sections.ImageSizeTarget
import app.sections.ProgressTimer
import app.sections.ShareViewHolder2
import app.sections.VideoViewHolder
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader

/**
 * feedList is indexed directly on every bind. shareCounts is a parallel list: entry i is the share
 * count for feedList[i], and a null, empty or shorter list means zero shares for any position it
 * does not cover. listener, rootView and activity are only passed on to holders, and all three
 * must be non-null when the first holder is created.
 */
class FeedListAdapter(
    val feedList: ArrayList<FeedListNetworkEntity>,
    val listener: BannerActionListener?,
    val rootView: View?,
    val activity: Activity?,
    val shareCounts: java.util.ArrayList<Int>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return feedList.size
    }

    /**
     * Returns 1 only when the entry is flagged as video and has a non-empty url, and 0 otherwise.
     * For example, isVideo true with url null gives 0, so that entry is drawn as an image card.
     * The -1 for an empty list would make onCreateViewHolder throw.
     */
    override fun getItemViewType(position: Int): Int {
        if (feedList.isEmpty()) {
            return -1
        }
        val feed = feedList[position]
        return if (feed.isVideo && feed.url.isNullOrEmpty().not()) 1
        else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val feed = feedList[position]
        // Defaults to zero; the checks below guard against a null list and a position past its
        // end.
        var shareCount = 0
        if (shareCounts.isNullOrEmpty().not() && shareCounts!!.size > 0 && shareCounts!!.size > position) {
            shareCount = shareCounts!![position]
        }
        // Relies on the same view type that onCreateViewHolder used, so each cast below matches
        // the holder class created for that type.
        when (getItemViewType(position)) {
            0 -> {
                val shareViewHolder: ShareViewHolder2 = holder as ShareViewHolder2
                // feedType 2 marks a shared item. It changes which URL supplies the image, and it
                // swaps the arrow and share icons further down.
                val isShareItem = feed.feedType != null && feed.feedType == 2

                // Image source order: shared items use og_url. Other items use mobileUrl when it
                // is non-empty, otherwise url. An absent value becomes an empty string.
                var imageUrl = if(isShareItem) {
                    feed.og_url?.url ?: ""
                } else {
                    if (feed.mobileUrl !=null && feed.mobileUrl?.url.isNullOrEmpty().not()) {
                        feed.mobileUrl?.url ?: ""
                    }else {
                        feed.url ?: ""
                    }

                }
                // Falls back to the thumbnail when the chosen URL is empty. For example, feedType
                // 1 with mobileUrl null and url "" ends up with the thumbnail's url, or "" if
                // there is none.
                imageUrl = if (!imageUrl.isNullOrEmpty()) imageUrl else feed?.thumbnail?.url ?: ""
                // The same imageUrl is loaded into both the thumbnail and the badge icon below.
                MediaHelper.loadThumbnail(shareViewHolder.itemView.context, imageUrl, shareViewHolder.binding.thumbnailImage)
                val context = shareViewHolder.itemView.context
                val badgeIcon = shareViewHolder.binding.badgeIcon
                if (context != null && badgeIcon != null) {
                    // Any exception from the Glide call is only printed, so binding still goes on
                    // to set the text fields.
                    try {
                        // Skip loading into a destroyed activity
                        if (context !is Activity || !context.isDestroyed) {
                            Glide.with(context).load(imageUrl).transition(DrawableTransitionOptions.withCrossFade()).placeholder(R.drawable.placeholder_bg).error(R.drawable.placeholder_bg).into(badgeIcon)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                shareViewHolder.binding.valueText.text = feed.bannerText ?: ""
                // A null created_at sets the label to null, which clears any date left over from a
                // recycled row.
                shareViewHolder.binding.labelText.text = feed.created_at?.let {it -> ShareHelper.formatDate(it) }
                // The share counter row is shown only for a positive count. It is set to GONE
                // otherwise, so a recycled holder never keeps a previous row's count.
                if (shareCount > 0) {
                    shareViewHolder.binding.titleText.text = "${shareCount}"
                    shareViewHolder.binding.subtitleText.text = shareViewHolder.itemView.context.resources.getString(com.quameno.R.string.shares_title)
                    shareViewHolder.binding.container.visibility = View.VISIBLE
                } else {
                    shareViewHolder.binding.container.visibility = View.GONE
                }
                // Each social icon gets a FeedClickListener with its own numeric code, 1 to 5. The
                // share icon and the content area use the constructor with the holder first, with
                // codes 6 and 0.
                shareViewHolder.binding.imageSection.closeIcon.setOnClickListener(FeedClickListener(feed, shareViewHolder, 1))
                shareViewHolder.binding.imageSection.watsappIcon.setOnClickListener(FeedClickListener(feed, shareViewHolder, 2))
                shareViewHolder.binding.imageSection.fbIcon.setOnClickListener(FeedClickListener(feed, shareViewHolder, 3))
                shareViewHolder.binding.imageSection.twitterIcon.setOnClickListener(FeedClickListener(feed, shareViewHolder, 4))
                shareViewHolder.binding.imageSection.googleIcon.setOnClickListener(FeedClickListener(feed, shareViewHolder, 5))
                shareViewHolder.binding.imageSection.shareIcon.setOnClickListener(FeedClickListener(shareViewHolder, feed, 6))

                // Both branches set both views, because holders are reused and a view left
                // untouched would keep the state from an earlier row.
                if(feed.feedType != null && feed.feedType == 2){
                    shareViewHolder.binding.arrowIcon.visibility = View.VISIBLE
                    shareViewHolder.binding.imageSection.shareIcon.visibility = View.GONE
                }else{
                    shareViewHolder.binding.arrowIcon.visibility = View.GONE
                    shareViewHolder.binding.imageSection.shareIcon.visibility = View.VISIBLE
                }
                shareViewHolder.binding.contentLayout.setOnClickListener(FeedClickListener(shareViewHolder, feed, 0))
            }
            1 -> {
                val homeAdapViewHolder: VideoViewHolder = holder as VideoViewHolder
                val shortName = feed.shortName// Get short name
                // This event is built and sent on every bind, so scrolling a video row out and
                // back in tracks it again.
                val event =
                    AnalyticsEvent().put("shortName", shortName)
                AnalyticsHelper.addDeviceInfo(Build.VERSION.SDK_INT, event, "OS version", "app_version", "2.7.2")
                event.put("short_name", shortName)
                Analytics.appAnalytics.trackEvent("Video Viewed", event)//Track Moengage
                // The preference order is the reverse of the image card: og_url comes first, then
                // a non-empty mobileUrl, else "". feed.url is not used as an image here because it
                // is passed to the player below.
                val imageUrl = if (feed.og_url?.url.isNullOrEmpty()) {
                    if (feed.mobileUrl !=null && feed.mobileUrl?.url.isNullOrEmpty().not()) {
                        feed.mobileUrl?.url ?: ""
                    }else {
                        ""
                    }

                } else {
                    feed.og_url?.url ?: ""
                }
                // buttonSection is made visible here and set to GONE again inside the feed.url
                // block whenever url is non-null.
                if (feed.isVideo) {
                    homeAdapViewHolder.binding.buttonSection.visibility = View.VISIBLE
                }
                MediaHelper.loadThumbnail(homeAdapViewHolder.itemView.context, imageUrl, homeAdapViewHolder.binding.imageSection)
                homeAdapViewHolder.binding.statusText.text = feed.created_at?.let{it -> ShareHelper.formatDate(it) }
                homeAdapViewHolder.binding.playerSection.text = feed.bannerText ?: ""
                if (shareCount > 0) {
                    homeAdapViewHolder.binding.captionText.text = "${shareCount}"
                    homeAdapViewHolder.binding.durationText.text =
                        homeAdapViewHolder.itemView.context.resources.getString(com.quameno.R.string.shares_title)
                    homeAdapViewHolder.binding.infoRow.visibility = View.VISIBLE
                } else {
                    homeAdapViewHolder.binding.infoRow.visibility = View.GONE
                }

                // Unlike the image card, the header share icon is hidden and its container is made
                // unclickable and disabled. Each icon gets a FeedShareListener with codes 0 to 4,
                // and the share icon uses the two-argument constructor.
                homeAdapViewHolder.binding.headerSection.shareIcon.visibility = View.GONE
                homeAdapViewHolder.binding.headerSection.containerView.setClickable(false)
                homeAdapViewHolder.binding.headerSection.containerView.setEnabled(false)
                homeAdapViewHolder.binding.headerSection.closeIcon
                    .setOnClickListener(FeedShareListener(feed, homeAdapViewHolder, 0))
                homeAdapViewHolder.binding.headerSection.watsappIcon
                    .setOnClickListener(FeedShareListener(feed, homeAdapViewHolder, 1))
                homeAdapViewHolder.binding.headerSection.fbIcon
                    .setOnClickListener(FeedShareListener(feed, homeAdapViewHolder, 2))
                homeAdapViewHolder.binding.headerSection.twitterIcon
                    .setOnClickListener(FeedShareListener(feed, homeAdapViewHolder, 3))
                homeAdapViewHolder.binding.headerSection.googleIcon
                    .setOnClickListener(FeedShareListener(feed, homeAdapViewHolder, 4))
                homeAdapViewHolder.binding.headerSection.shareIcon.setOnClickListener(
                    FeedShareListener(
                        homeAdapViewHolder,
                        feed
                    )
                )
                // The player is set up only when url is non-null. View type 1 already requires a
                // non-empty url.
                feed.url?.let { videoUrl ->
                    homeAdapViewHolder.binding.buttonSection.visibility = View.GONE
                    homeAdapViewHolder.binding.footerSection.autoPlay = false
                    homeAdapViewHolder.binding.footerSection.showCaptions = false
                    homeAdapViewHolder.binding.footerSection.showText = false

                    // progressBar and facebookListener are assigned before the page is loaded, so
                    // the JavaScript interface added below receives this holder.
                    val player = homeAdapViewHolder.binding.footerSection
                    player.progressBar = homeAdapViewHolder.binding.progressBar
                    player.facebookListener = homeAdapViewHolder
                    // JavaScript must be on for the template page's script and for the javascript:
                    // call at the end. mediaPlaybackRequiresUserGesture false lets playback start
                    // without a tap. Where a setting is assigned twice, the later value (NORMAL,
                    // ON_DEMAND) is the one in effect.
                    val settings = player.settings
                    player.setInitialScale(1)
                    settings.javaScriptEnabled = true
                    settings.mediaPlaybackRequiresUserGesture = false
                    settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
                    settings.useWideViewPort = true
                    settings.loadWithOverviewMode = true
                    settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
                    settings.cacheMode = 2
                    settings.setPluginState(WebSettings.PluginState.ON)
                    settings.setPluginState(WebSettings.PluginState.ON_DEMAND)
                    settings.allowContentAccess = true
                    settings.allowFileAccess = true
                    val userAgentSettings = player.settings
                    // The app tag is appended only when it is not already present, so rebinding a
                    // recycled WebView does not grow the user agent. For example, "UA" becomes "UA
                    // [App Android/2.7.2]", and a second bind leaves it unchanged.
                    val appTag = String.format("[%s/%s]", "App Android", "2.7.2")
                    if (!userAgentSettings.userAgentString.orEmpty().contains(appTag)) {
                        userAgentSettings.userAgentString = String.format("%s %s", userAgentSettings.userAgentString, appTag)
                    }
                    player.setLayerType(View.LAYER_TYPE_NONE, null)
                    player.measure(0, 0)
                    val facebookListener = player.facebookListener
                    // Exposes the holder to page scripts under the name FacebookInterface. This
                    // happens before the page is loaded below.
                    if (facebookListener != null) {
                        player.addJavascriptInterface(facebookListener, "FacebookInterface")
                    }
                    // Fill the player page template from res/raw with the video settings
                    var html = ""
                    // Reads the raw template line by line, adding "\n" after each line, then
                    // replaces the placeholders. The video URL is HTML-escaped, so for example &
                    // becomes &amp;. If reading fails, the exception is swallowed, html stays ""
                    // and an empty page is loaded.
                    try {
                        val stream: InputStream? = player.resources.openRawResource(R.raw.players)
                        if (stream != null) {
                            val reader = BufferedReader(InputStreamReader(stream, "utf-8"))
                            val builder = StringBuilder("")
                            while (true) {
                                val line = reader.readLine() ?: break
                                builder.append(line + "\n")
                            }
                            stream.close()
                            // The three flags passed through booleanToString are all false, as set
                            // just above.
                            html = builder.toString().replace("{app_id}", "YOUR_FACEBOOK_APP_ID").replace("{video_url}", TextUtils.htmlEncode(videoUrl))
                                .replace("{auto_play}", FacebookPlayer.booleanToString(player.autoPlay))
                                .replace("{show_text}", FacebookPlayer.booleanToString(player.showText))
                                .replace("{show_captions}", FacebookPlayer.booleanToString(player.showCaptions))
                        }
                    } catch (e: Exception) {
                    }
                    // The base URL gives the page the facebook.com origin, and relative URLs in
                    // the template resolve against it.
                    player.loadDataWithBaseURL("https://facebook.com", html, "text/html", "utf-8", null)
                    player.isLongClickable = true
                    // The listener returns true, which consumes long presses so the WebView's
                    // default long-press handling does not run.
                    player.setOnLongClickListener { true }
                    // Remote WebView debugging is turned on only when the app's FLAG_DEBUGGABLE
                    // bit is set.
                    WebView.setWebContentsDebuggingEnabled((player.context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
                    player.webViewClient = player.PlayerWebViewClient()
                    player.getDuration()
                    player.getVolume()
                    player.getCurrentPosition()
                    // Runs the page's playVideo() function in this player.
                    player.loadUrl("javascript:playVideo()")
                    // Logged on every bind of a row that has a url, under the "Videos" event name.
                    val bundle = Bundle()
                    bundle.putString("app_version", "2.7.2")
                    bundle.putString("Videos", "Play_Button_Clicks")

                    AnalyticsHelper.appAnalytics.logEvent("Videos", bundle)
                    // A new ProgressTimer is created and started each time this holder is bound.
                    val timer =  ProgressTimer(homeAdapViewHolder)
                    timer.start()
                    homeAdapViewHolder.binding.titleText.setOnClickListener(ClickActionListener(homeAdapViewHolder, videoUrl))
                }
                // Runs whether or not url was present. It loads the thumbnail as a bitmap into
                // ImageSizeTarget for this holder.
                val target = ImageSizeTarget(homeAdapViewHolder)
                Glide.with(homeAdapViewHolder.binding.footerSection.context).asBitmap()
                    .load(feed?.thumbnail?.url).into(target)
            }
        }
    }

    /**
     * Builds each binding by hand: every required child is looked up by id, and any absent one
     * throws through missingView with its resource name. The holders receive listener, rootView
     * and activity with !!, so a null one throws NullPointerException here. Any view type other
     * than 0 or 1 throws IllegalArgumentException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> {
                val view = layoutInflater.inflate(R.layout.item_feed, parent, false)
                val bottomLayout = ViewBindings.findChildViewById(view, R.id.bottomLayout) as ConstraintLayout?
                    ?: missingView(view, R.id.bottomLayout)
                // The inflated root itself must be a ConstraintLayout. It is passed twice to
                // ProfileItemBinding, as the first and third arguments.
                val rootLayout = view as ConstraintLayout
                val shareLl = ViewBindings.findChildViewById(view, R.id.shareLl) as LinearLayout?
                    ?: missingView(view, R.id.shareLl)
                val shareNum = ViewBindings.findChildViewById(view, R.id.shareNum) as TextView?
                    ?: missingView(view, R.id.shareNum)
                val shareTitle = ViewBindings.findChildViewById(view, R.id.shareTitle) as TextView?
                    ?: missingView(view, R.id.shareTitle)
                // The socialViewCl subtree gets its own nested binding through ImageSection.bind,
                // and that binding is passed on as imageSection.
                val socialView = ViewBindings.findChildViewById<View>(view, R.id.socialViewCl)
                    ?: missingView(view, R.id.socialViewCl)
                val imageSection = ImageSection.bind(socialView)
                val trendingBgIv = ViewBindings.findChildViewById(view, R.id.trendingBgIv) as ImageView?
                    ?: missingView(view, R.id.trendingBgIv)
                val trendingImage = ViewBindings.findChildViewById(view, R.id.trendingImage) as ImageView?
                    ?: missingView(view, R.id.trendingImage)
                val trendingItemTime = ViewBindings.findChildViewById(view, R.id.trendingItemTime) as TextView?
                    ?: missingView(view, R.id.trendingItemTime)
                val trendingItemTitle = ViewBindings.findChildViewById(view, R.id.trendingItemTitle) as TextView?
                    ?: missingView(view, R.id.trendingItemTitle)
                val videoIv = ViewBindings.findChildViewById(view, R.id.videoIv) as ImageView?
                    ?: missingView(view, R.id.videoIv)
                val binding = ProfileItemBinding(rootLayout, bottomLayout, rootLayout, shareLl, shareNum,
                    shareTitle, imageSection, trendingBgIv, trendingImage, trendingItemTime, trendingItemTitle, videoIv)
                ShareViewHolder2(binding,listener!!, rootView!!,activity!!)
            }
            1 -> {
                // Besides the shared ids, the video layout requires full_screen, progressBar, a
                // FacebookPlayer at trendingVideo and a RelativeLayout at trendingVideoRl. A view
                // of the wrong class fails the cast instead of reaching missingView.
                val view = layoutInflater.inflate(R.layout.item_video_feed, parent, false)
                val bottomLayout = ViewBindings.findChildViewById(view, R.id.bottomLayout) as ConstraintLayout?
                    ?: missingView(view, R.id.bottomLayout)
                val fullScreen = ViewBindings.findChildViewById(view, R.id.full_screen) as TextView?
                    ?: missingView(view, R.id.full_screen)
                val progressBar = ViewBindings.findChildViewById(view, R.id.progressBar) as ProgressBar?
                    ?: missingView(view, R.id.progressBar)
                val shareLl = ViewBindings.findChildViewById(view, R.id.shareLl) as LinearLayout?
                    ?: missingView(view, R.id.shareLl)
                val shareNum = ViewBindings.findChildViewById(view, R.id.shareNum) as TextView?
                    ?: missingView(view, R.id.shareNum)
                val shareTitle = ViewBindings.findChildViewById(view, R.id.shareTitle) as TextView?
                    ?: missingView(view, R.id.shareTitle)
                val socialView = ViewBindings.findChildViewById<View>(view, R.id.socialViewCl)
                    ?: missingView(view, R.id.socialViewCl)
                val imageSection = ImageSection.bind(socialView)
                val trendingBgIv = ViewBindings.findChildViewById(view, R.id.trendingBgIv) as ImageView?
                    ?: missingView(view, R.id.trendingBgIv)
                val trendingItemTime = ViewBindings.findChildViewById(view, R.id.trendingItemTime) as TextView?
                    ?: missingView(view, R.id.trendingItemTime)
                val trendingItemTitle = ViewBindings.findChildViewById(view, R.id.trendingItemTitle) as TextView?
                    ?: missingView(view, R.id.trendingItemTitle)
                val trendingVideo = ViewBindings.findChildViewById(view, R.id.trendingVideo) as FacebookPlayer?
                    ?: missingView(view, R.id.trendingVideo)
                val trendingVideoRl = ViewBindings.findChildViewById(view, R.id.trendingVideoRl) as RelativeLayout?
                    ?: missingView(view, R.id.trendingVideoRl)
                val videoIv = ViewBindings.findChildViewById(view, R.id.videoIv) as ImageView?
                    ?: missingView(view, R.id.videoIv)
                val binding = ItemVideoFeedBinding(view as ConstraintLayout, bottomLayout, fullScreen, progressBar,
                    shareLl, shareNum, shareTitle, imageSection, trendingBgIv, trendingItemTime, trendingItemTitle,
                    trendingVideo, trendingVideoRl, videoIv)
                VideoViewHolder(binding, listener!!, rootView!!,activity!!)
            }
            else -> throw  IllegalArgumentException("Invalid view type")
        }
    }

    /**
     * Returning Nothing lets each "?: missingView(...)" expression be typed as non-null.
     * getResourceName gives the full "package:id/name" form, so the message names the exact
     * missing id.
     */
    private fun missingView(view: View, id: Int): Nothing {
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
