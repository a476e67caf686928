/*
 * Routes clicks on the share buttons of a VideoViewHolder. Each action from 0 to 4 logs a share
 * through Analytics with source "video_page", then passes the feed item's id, as text, and a
 * target string to the holder's shareCallback. Those actions map to WhatsApp, Facebook, Messenger,
 * Twitter and native share in that order. Any other action requests a download and logs nothing.
 */
package app.sections;

import android.view.View;

import com.quameno.framework.datasource.network.model.FeedListNetworkEntity;

import app.common.Analytics;
import kotlin.jvm.internal.Intrinsics;

public final class FeedShareListener implements View.OnClickListener {
    public final int action;
    public final FeedListNetworkEntity feedItem;
    public final VideoViewHolder owner;

    /**
     * Stores the item, holder and action as given. Nulls are only detected in onClick, where the
     * checks throw before Analytics or the callback is reached.
     */
    public FeedShareListener(FeedListNetworkEntity feedListNetworkEntity, VideoViewHolder videoViewHolder, int i) {
        this.action = i;
        this.feedItem = feedListNetworkEntity;
        this.owner = videoViewHolder;
    }

    /**
     * The two-argument form fixes action 5, which no case matches, so such a listener always takes
     * the default branch and requests a download.
     */
    public FeedShareListener(VideoViewHolder videoViewHolder, FeedListNetworkEntity feedListNetworkEntity) {
        this.action = 5;
        this.owner = videoViewHolder;
        this.feedItem = feedListNetworkEntity;
    }

    @Override
    public final void onClick(View view) {
        // Action codes here start with WhatsApp at 0, one below FeedClickListener's numbering for
        // the same targets.
        switch (this.action) {
            case 0:
                FeedListNetworkEntity feedListNetworkEntity = this.feedItem;
                VideoViewHolder videoViewHolder = this.owner;
                Intrinsics.checkNotNullParameter(feedListNetworkEntity, "$bannerDataList");
                Intrinsics.checkNotNullParameter(videoViewHolder, "this$0");
                // Logging precedes the callback, so the share is recorded even when onShare then
                // throws.
                Analytics.INSTANCE.logShare(feedListNetworkEntity.getId(), "Whatsapp", "video_page", null);
                // String.valueOf gives the id's text, e.g. 42 becomes "42". The id goes first and
                // the target second.
                videoViewHolder.shareCallback.onShare(String.valueOf(feedListNetworkEntity.getId()), "android-app-whatsapp");
                return;
            case 1:
                FeedListNetworkEntity feedListNetworkEntity2 = this.feedItem;
                VideoViewHolder videoViewHolder2 = this.owner;
                Intrinsics.checkNotNullParameter(feedListNetworkEntity2, "$bannerDataList");
                Intrinsics.checkNotNullParameter(videoViewHolder2, "this$0");
                Analytics.INSTANCE.logShare(feedListNetworkEntity2.getId(), "facebook", "video_page", null);
                videoViewHolder2.shareCallback.onShare(String.valueOf(feedListNetworkEntity2.getId()), "android-app-facebook");
                return;
            case 2:
                FeedListNetworkEntity feedListNetworkEntity3 = this.feedItem;
                VideoViewHolder videoViewHolder3 = this.owner;
                Intrinsics.checkNotNullParameter(feedListNetworkEntity3, "$bannerDataList");
                Intrinsics.checkNotNullParameter(videoViewHolder3, "this$0");
                Analytics.INSTANCE.logShare(feedListNetworkEntity3.getId(), "messenger", "video_page", null);
                videoViewHolder3.shareCallback.onShare(String.valueOf(feedListNetworkEntity3.getId()), "android-app-messenger");
                return;
            case 3:
                FeedListNetworkEntity feedListNetworkEntity4 = this.feedItem;
                VideoViewHolder videoViewHolder4 = this.owner;
                Intrinsics.checkNotNullParameter(feedListNetworkEntity4, "$bannerDataList");
                Intrinsics.checkNotNullParameter(videoViewHolder4, "this$0");
                Analytics.INSTANCE.logShare(feedListNetworkEntity4.getId(), "twitter", "video_page", null);
                videoViewHolder4.shareCallback.onShare(String.valueOf(feedListNetworkEntity4.getId()), "android-app-twitter");
                return;
            case 4:
                FeedListNetworkEntity feedListNetworkEntity5 = this.feedItem;
                VideoViewHolder videoViewHolder5 = this.owner;
                Intrinsics.checkNotNullParameter(feedListNetworkEntity5, "$bannerDataList");
                Intrinsics.checkNotNullParameter(videoViewHolder5, "this$0");
                Analytics.INSTANCE.logShare(feedListNetworkEntity5.getId(), "native_share", "video_page", null);
                videoViewHolder5.shareCallback.onShare(String.valueOf(feedListNetworkEntity5.getId()), "android-native-share");
                return;
            // Reached by action 5 from the two-argument constructor, or by any value above 4 or
            // below 0. No share is logged on this path.
            default:
                VideoViewHolder videoViewHolder6 = this.owner;
                FeedListNetworkEntity feedListNetworkEntity6 = this.feedItem;
                Intrinsics.checkNotNullParameter(videoViewHolder6, "this$0");
                Intrinsics.checkNotNullParameter(feedListNetworkEntity6, "$bannerDataList");
                videoViewHolder6.shareCallback.onShare(String.valueOf(feedListNetworkEntity6.getId()), "android-app-download");
                return;
        }
    }
}
