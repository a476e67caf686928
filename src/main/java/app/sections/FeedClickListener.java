/*
 * Handles clicks on a feed list row and its share buttons for a ShareViewHolder2. Action 0 opens
 * DetailFeedActivity for the feed item, but only when the item has a non-empty short name. Actions
 * 1 to 5 first log a share through Analytics with source "feed_page", then hand the item's id and
 * a target string to the holder's shareListener. Any other action requests a download without
 * logging. The two constructors store the same three fields and differ only in parameter order.
 */
package app.sections;

import android.content.Intent;
import android.view.View;

import com.quameno.framework.datasource.network.model.FeedListNetworkEntity;
import com.quameno.framework.datasource.network.model.FeedQueryModel;
import com.quameno.framework.presentation.ui.detailfeed.DetailFeedActivity;

import app.common.Analytics;
import kotlin.jvm.internal.Intrinsics;

public final class FeedClickListener implements View.OnClickListener {
    public final int action;
    public final FeedListNetworkEntity feedItem;
    public final ShareViewHolder2 owner;

    public FeedClickListener(FeedListNetworkEntity feedListNetworkEntity, ShareViewHolder2 shareViewHolder2, int i) {
        this.action = i;
        this.feedItem = feedListNetworkEntity;
        this.owner = shareViewHolder2;
    }

    /**
     * Gives the same result as the other constructor; only the order of the first two arguments
     * differs.
     */
    public FeedClickListener(ShareViewHolder2 shareViewHolder2, FeedListNetworkEntity feedListNetworkEntity, int i) {
        this.action = i;
        this.owner = shareViewHolder2;
        this.feedItem = feedListNetworkEntity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ShareViewHolder2 shareViewHolder2 = this.owner;
                FeedListNetworkEntity feedListNetworkEntity = this.feedItem;
                Intrinsics.checkNotNullParameter(shareViewHolder2, "this$0");
                Intrinsics.checkNotNullParameter(feedListNetworkEntity, "$feedItem");
                String shortName = feedListNetworkEntity.getShortName();
                // A null or empty short name makes the click do nothing, since that name fills the
                // query model, the short_name extra and the toolbar title below.
                if (!(shortName == null || shortName.length() == 0)) {
                    Intent intent = new Intent(shareViewHolder2.itemView.getContext(), DetailFeedActivity.class);
                    intent.setFlags(335544320);
                    // The extras carry the short name three times, inside the FeedQueryModel, as
                    // "short_name" and as the toolbar title, plus the whole entity as
                    // "selected_feed". The receiving activity can only find them under these exact
                    // key strings.
                    intent.putExtra("source", "feed_list_page");
                    intent.putExtra("feed_query_data", new FeedQueryModel(feedListNetworkEntity.getShortName(), true, 0));
                    intent.putExtra("short_name", feedListNetworkEntity.getShortName());
                    intent.putExtra("PARAM_TOOLBAR_TITLE", feedListNetworkEntity.getShortName());
                    intent.putExtra("selected_feed", feedListNetworkEntity);
                    // The activity is started from the row view's context, so this listener holds
                    // no Activity reference of its own.
                    shareViewHolder2.itemView.getContext().startActivity(intent);
                    return;
                }
                return;
            // Share action numbers here start with WhatsApp at 1, one above FeedShareListener and
            // SectionShareListener, where WhatsApp is 0.
            case 1:
                FeedListNetworkEntity feedListNetworkEntity2 = this.feedItem;
                ShareViewHolder2 shareViewHolder22 = this.owner;
                Intrinsics.checkNotNullParameter(feedListNetworkEntity2, "$bannerDataList");
                Intrinsics.checkNotNullParameter(shareViewHolder22, "this$0");
                // The share is logged before the callback runs, so it is recorded even if the
                // callback then fails. The log label "whatsApp" differs from the target string
                // passed to onShare.
                Analytics.INSTANCE.logShare(feedListNetworkEntity2.getId(), "whatsApp", "feed_page", null);
                // String.valueOf sends the id as text, e.g. an id of 42 becomes "42". The id comes
                // first and the target second.
                shareViewHolder22.shareListener.onShare(String.valueOf(feedListNetworkEntity2.getId()), "android-app-whatsapp");
                return;
            case 2:
                FeedListNetworkEntity feedListNetworkEntity3 = this.feedItem;
                ShareViewHolder2 shareViewHolder23 = this.owner;
                Intrinsics.checkNotNullParameter(feedListNetworkEntity3, "$bannerDataList");
                Intrinsics.checkNotNullParameter(shareViewHolder23, "this$0");
                Analytics.INSTANCE.logShare(feedListNetworkEntity3.getId(), "facebook", "feed_page", null);
                shareViewHolder23.shareListener.onShare(String.valueOf(feedListNetworkEntity3.getId()), "android-app-facebook");
                return;
            case 3:
                FeedListNetworkEntity feedListNetworkEntity4 = this.feedItem;
                ShareViewHolder2 shareViewHolder24 = this.owner;
                Intrinsics.checkNotNullParameter(feedListNetworkEntity4, "$bannerDataList");
                Intrinsics.checkNotNullParameter(shareViewHolder24, "this$0");
                Analytics.INSTANCE.logShare(feedListNetworkEntity4.getId(), "messenger", "feed_page", null);
                shareViewHolder24.shareListener.onShare(String.valueOf(feedListNetworkEntity4.getId()), "android-app-messenger");
                return;
            case 4:
                FeedListNetworkEntity feedListNetworkEntity5 = this.feedItem;
                ShareViewHolder2 shareViewHolder25 = this.owner;
                Intrinsics.checkNotNullParameter(feedListNetworkEntity5, "$bannerDataList");
                Intrinsics.checkNotNullParameter(shareViewHolder25, "this$0");
                Analytics.INSTANCE.logShare(feedListNetworkEntity5.getId(), "twitter", "feed_page", null);
                shareViewHolder25.shareListener.onShare(String.valueOf(feedListNetworkEntity5.getId()), "android-app-twitter");
                return;
            case 5:
                FeedListNetworkEntity feedListNetworkEntity6 = this.feedItem;
                ShareViewHolder2 shareViewHolder26 = this.owner;
                Intrinsics.checkNotNullParameter(feedListNetworkEntity6, "$bannerDataList");
                Intrinsics.checkNotNullParameter(shareViewHolder26, "this$0");
                Analytics.INSTANCE.logShare(feedListNetworkEntity6.getId(), "native_share", "feed_page", null);
                shareViewHolder26.shareListener.onShare(String.valueOf(feedListNetworkEntity6.getId()), "android-native-share");
                return;
            // Action 6 or any other value lands here. Unlike actions 1 to 5, it writes no
            // Analytics log and only asks for a download.
            default:
                ShareViewHolder2 shareViewHolder27 = this.owner;
                FeedListNetworkEntity feedListNetworkEntity7 = this.feedItem;
                Intrinsics.checkNotNullParameter(shareViewHolder27, "this$0");
                Intrinsics.checkNotNullParameter(feedListNetworkEntity7, "$bannerDataList");
                shareViewHolder27.shareListener.onShare(String.valueOf(feedListNetworkEntity7.getId()), "android-app-download");
                return;
        }
    }
}
