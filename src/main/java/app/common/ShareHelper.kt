package app.common

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.widget.ImageView
import android.widget.TextView
import app.network.BackendSettings
import com.quameno.R
import com.quameno.business.domain.model.LoggedInUserData
import com.quameno.business.domain.model.UserTierDescData
import com.google.gson.Gson
import com.quameno.framework.datasource.network.model.FaqEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Sharing, tier display and cache-key helpers the screens share. share(...) sends each share
 * source ("android-app-whatsapp", "android-app-twitter" ...) to its task in this package.
 */
object ShareHelper {

    /** The resources of the screen shown last, so tier names and messages follow its language. */
    private var resources: Resources? = null

    /** Leaderboard query params by type, kept for the next page. */
    val savedParams = HashMap<String, HashMap<String, Any>>()

    private val scope = CoroutineScope(Dispatchers.IO)

    fun setResources(resources: Resources) {
        this.resources = resources
    }

    /** Downloads and shares off the main thread; each task opens its app on the main thread. */
    fun share(activity: Activity, source: String?, text: String, imageUrl: String?) {
        scope.launch {
            when (source) {
                "android-app-whatsapp" -> shareItemWhatsApp(activity, imageUrl, text)
                "android-app-twitter" -> shareItemTwitter(activity, imageUrl, text)
                "android-app-messenger" -> ShareMessengerTask(this, activity, imageUrl ?: "", text).share()
                "android-app-instagram" -> ShareInstagramTask(this, activity, imageUrl ?: "", text).share()
                else -> ShareAllTask(this, activity, imageUrl ?: "", text).share()
            }
        }
    }

    fun shareToWhatsApp(activity: Activity, text: String, imageUrl: String?) =
        share(activity, "android-app-whatsapp", text, imageUrl)

    fun shareToTwitter(activity: Activity, text: String, imageUrl: String?) =
        share(activity, "android-app-twitter", text, imageUrl)

    fun shareOnFacebook(activity: Activity, text: String, imageUrl: String?) =
        share(activity, "android-app-facebook", text, imageUrl)

    fun shareToAll(activity: Activity, text: String, imageUrl: String?) =
        share(activity, null, text, imageUrl)

    fun shareOnTelegram(activity: Activity, text: String, imageUrl: String?) {
        if (imageUrl.isNullOrEmpty()) sendText(activity, text, "org.telegram.messenger")
        else share(activity, null, text, imageUrl)
    }

    /** The referral message around the user's link, in the language of the configured resources. */
    fun buildShareMessage(activity: Activity, link: String): String =
        (resources ?: activity.resources).getString(R.string.share_invite_message, link)

    /** The image at imageUrl saved to the gallery, for sharing as a stream; null without a URL. */
    fun getImageUri(activity: Activity, imageUrl: String?): Uri? {
        if (imageUrl.isNullOrEmpty()) return null
        val bitmap = URL(BackendSettings.rebase(imageUrl)).openStream().use { BitmapFactory.decodeStream(it) } ?: return null
        val path = MediaStore.Images.Media.insertImage(activity.contentResolver, bitmap, "share", null)
        return path?.let { Uri.parse(it) }
    }

    fun shareText(activity: Activity, text: String) = sendText(activity, text, null)

    fun shareTextFallback(activity: Activity, text: String) = sendText(activity, text, "com.twitter.android")

    fun shareTextOnWhatsApp(activity: Activity, text: String) = sendText(activity, text, "com.whatsapp")

    fun shareInstagram(activity: Activity, text: String) = sendText(activity, text, "com.instagram.android")

    fun shareMessenger(activity: Activity, text: String) = sendText(activity, text, "com.facebook.orca")

    /** Text to the given app; with no package, or the app missing, through the chooser. */
    private fun sendText(activity: Activity, text: String, packageName: String?) {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        try {
            if (packageName != null) {
                activity.startActivity(Intent(intent).setPackage(packageName))
                return
            }
        } catch (e: ActivityNotFoundException) {
        }
        activity.startActivity(Intent.createChooser(intent, "..."))
    }

    /** The utm_campaign of a deep link, or null. */
    fun parseLink(link: String): String? = Uri.parse(link).getQueryParameter("utm_campaign")

    /** Opens a deep link inside the app; a link no screen of the app takes is ignored. */
    fun openLink(activity: Activity, uri: Uri, campaignId: String?) {
        val intent = Intent(Intent.ACTION_VIEW, uri).setPackage(activity.packageName)
            .putExtra("utm_campaign", campaignId)
        if (intent.resolveActivity(activity.packageManager) != null) activity.startActivity(intent)
    }

    /** One cache slot per URL and params: the params sorted by name, so their order does not matter. */
    fun buildCacheKey(baseUrl: String, params: Map<String, Any?>?): String =
        baseUrl + (params?.toSortedMap()?.entries?.joinToString("&", "?") { "${it.key}=${it.value}" } ?: "")

    fun saveParams(type: String, params: HashMap<String, Any>) {
        savedParams[type] = HashMap(params)
    }

    /** The FAQ held in an asset file, such as reward_json.json. */
    fun readFaq(fileName: String, context: Context?): FaqEntity =
        context!!.assets.open(fileName).bufferedReader().use { Gson().fromJson(it, FaqEntity::class.java) }

    /** The first list followed by the items of the second that it does not hold yet. */
    fun <T> mergeLists(first: ArrayList<T>, second: ArrayList<T>): ArrayList<T> {
        val seen = first.toHashSet()
        val merged = ArrayList(first)
        second.filterTo(merged) { seen.add(it) }
        return merged
    }

    /** "2024-03-05T10:20:30" becomes "05 Mar 2024"; other text is kept as it is. */
    fun formatDate(createdAt: String): String = try {
        val date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).parse(createdAt)
        SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(date!!)
    } catch (e: Exception) {
        createdAt
    }

    fun isValidTier(tier: String): Boolean = tierIcon(tier) != null || tier.equals("Beginner", true)

    private fun tierIcon(tier: String?): Int? = when (tier?.lowercase(Locale.ENGLISH)) {
        "icon" -> R.drawable.ic_leaderboard_icon
        "vip" -> R.drawable.ic_leaderboard_vip
        "superstar" -> R.drawable.ic_leaderboard_superstar
        else -> null
    }

    /** The tier's name in the configured language; an unknown tier keeps its own name. */
    fun getTierName(tier: String?): String {
        val name = when (tier?.lowercase(Locale.ENGLISH)) {
            "icon" -> R.string.tier_icon
            "vip" -> R.string.tier_vip
            "superstar" -> R.string.tier_superstar
            "beginner" -> R.string.tier_beginner
            else -> null
        }
        return name?.let { resources?.getString(it) } ?: tier ?: ""
    }

    /** The tier's badge, or no image for a tier without one. */
    fun loadTierIcon(context: Context, tier: String?, imageView: ImageView) {
        val icon = tierIcon(tier)
        if (icon == null) imageView.setImageDrawable(null) else imageView.setImageResource(icon)
    }

    fun bindUserTier(context: Context, tier: String?, imageView: ImageView, textView: TextView) {
        loadTierIcon(context, tier, imageView)
        textView.text = getTierName(tier)
    }

    /** The tier card: its badge and text; a kept (maintained) status shows as unlocked. */
    fun createTierItem(context: Context, maintainStatus: Int, tier: String, text: String, icon: Int) =
        UserTierDescData(text, tier, getTierName(tier), icon, if (maintainStatus == 1) 1 else 0)

    /** The points card: the user's score toward the next tier. */
    fun createPointsItem(context: Context, user: LoggedInUserData?) = UserTierDescData(
        context.getString(R.string.tier_points_message, user?.score ?: 0),
        user?.user_tier ?: "", context.getString(R.string.tier_points), null, 1
    )
}
