/*
 * Routes clicks on a GalleryViewHolder's share buttons. Actions 0 to 4 log a share through
 * Analytics with source "trending_page" and pass the section id, as text, with a target string to
 * the holder's shareCallback. Any other action is a download. It records a "Post downloaded" event
 * with its own attribute set directly on Analytics.appAnalytics, and only then asks the callback
 * for a download. Unlike the other two share listeners, this class tracks its download path.
 */
package app.sections;

import android.os.Build;
import android.view.View;

import com.quameno.framework.datasource.network.model.SectionListNetworkEntity;
import com.moe.pushlibrary.MoEHelper;

import app.common.Analytics;
import kotlin.jvm.internal.Intrinsics;
import com.moengage.core.Properties;

public final class SectionShareListener implements View.OnClickListener {
    public final int action;
    public final SectionListNetworkEntity section;
    public final GalleryViewHolder owner;

    /**
     * Only one constructor exists, so every instance names its action explicitly. Action 0 is
     * WhatsApp, matching FeedShareListener rather than FeedClickListener.
     */
    public SectionShareListener(SectionListNetworkEntity sectionListNetworkEntity, GalleryViewHolder galleryViewHolder, int i) {
        this.action = i;
        this.section = sectionListNetworkEntity;
        this.owner = galleryViewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                SectionListNetworkEntity sectionListNetworkEntity = this.section;
                GalleryViewHolder galleryViewHolder = this.owner;
                Intrinsics.checkNotNullParameter(sectionListNetworkEntity, "$bannerDataList");
                Intrinsics.checkNotNullParameter(galleryViewHolder, "this$0");
                // The log is written before the callback, so the share counts even if onShare
                // fails afterwards.
                Analytics.INSTANCE.logShare(sectionListNetworkEntity.getId(), "whatsApp", "trending_page", null);
                // String.valueOf turns the id into text, e.g. 7 becomes "7".
                galleryViewHolder.shareCallback.onShare(String.valueOf(sectionListNetworkEntity.getId()), "android-app-whatsapp");
                return;
            case 1:
                SectionListNetworkEntity sectionListNetworkEntity2 = this.section;
                GalleryViewHolder galleryViewHolder2 = this.owner;
                Intrinsics.checkNotNullParameter(sectionListNetworkEntity2, "$bannerDataList");
                Intrinsics.checkNotNullParameter(galleryViewHolder2, "this$0");
                Analytics.INSTANCE.logShare(sectionListNetworkEntity2.getId(), "facebook", "trending_page", null);
                galleryViewHolder2.shareCallback.onShare(String.valueOf(sectionListNetworkEntity2.getId()), "android-app-facebook");
                return;
            case 2:
                SectionListNetworkEntity sectionListNetworkEntity3 = this.section;
                GalleryViewHolder galleryViewHolder3 = this.owner;
                Intrinsics.checkNotNullParameter(sectionListNetworkEntity3, "$bannerDataList");
                Intrinsics.checkNotNullParameter(galleryViewHolder3, "this$0");
                Analytics.INSTANCE.logShare(sectionListNetworkEntity3.getId(), "messenger", "trending_page", null);
                galleryViewHolder3.shareCallback.onShare(String.valueOf(sectionListNetworkEntity3.getId()), "android-app-messenger");
                return;
            case 3:
                SectionListNetworkEntity sectionListNetworkEntity4 = this.section;
                GalleryViewHolder galleryViewHolder4 = this.owner;
                Intrinsics.checkNotNullParameter(sectionListNetworkEntity4, "$bannerDataList");
                Intrinsics.checkNotNullParameter(galleryViewHolder4, "this$0");
                Analytics.INSTANCE.logShare(sectionListNetworkEntity4.getId(), "twitter", "trending_page", null);
                galleryViewHolder4.shareCallback.onShare(String.valueOf(sectionListNetworkEntity4.getId()), "android-app-twitter");
                return;
            case 4:
                SectionListNetworkEntity sectionListNetworkEntity5 = this.section;
                GalleryViewHolder galleryViewHolder5 = this.owner;
                Intrinsics.checkNotNullParameter(sectionListNetworkEntity5, "$bannerDataList");
                Intrinsics.checkNotNullParameter(galleryViewHolder5, "this$0");
                Analytics.INSTANCE.logShare(sectionListNetworkEntity5.getId(), "native_share", "trending_page", null);
                galleryViewHolder5.shareCallback.onShare(String.valueOf(sectionListNetworkEntity5.getId()), "android-native-share");
                return;
            default:
                SectionListNetworkEntity sectionListNetworkEntity6 = this.section;
                GalleryViewHolder galleryViewHolder6 = this.owner;
                Intrinsics.checkNotNullParameter(sectionListNetworkEntity6, "$bannerDataList");
                Intrinsics.checkNotNullParameter(galleryViewHolder6, "this$0");
                // The id is read once for the event attributes; the callback below reads it again
                // through a second getId call.
                int id = sectionListNetworkEntity6.getId();
                // Each addAttribute call adds one named value to the event that is tracked below.
                Properties analyticsEvent = new Properties();
                // Build.VERSION.SDK_INT is the device's Android API level as an int.
                analyticsEvent.addAttribute("OS version", Build.VERSION.SDK_INT);
                // The app version is the literal written here, not read from the package at run
                // time.
                analyticsEvent.addAttribute("app_version", "2.7.2");
                analyticsEvent.addAttribute("id", id);
                analyticsEvent.addAttribute("source", "trending_page");
                // share_type carries the same certificate value for every section download,
                // whatever the section holds.
                analyticsEvent.addAttribute("share_type", "share_type_certificate");
                // This path bypasses Analytics.logShare and uses the shared static MoEHelper, so
                // it depends on appAnalytics having been set before any download click.
                MoEHelper moEHelper = Analytics.appAnalytics;
                // When appAnalytics is null, the download callback is never reached:
                // throwUninitializedPropertyAccessException throws.
                if (moEHelper != null) {
                    // Tracking comes first, so the download is requested only after the event call
                    // returns. An exception from trackEvent would skip the callback.
                    moEHelper.trackEvent("Post downloaded", analyticsEvent);
                    galleryViewHolder6.shareCallback.onShare(String.valueOf(sectionListNetworkEntity6.getId()), "android-app-download");
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("appAnalytics");
                throw null;
        }
    }
}
