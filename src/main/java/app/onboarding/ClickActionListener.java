/*
 * Routes clicks from several screens through one View.OnClickListener: each constructor stores a
 * fixed action code and two objects, and onClick switches on that code, casts the objects back to
 * the types that constructor took and runs the matching action. The actions advance or leave the
 * onboarding pager, open the quiz, feed and video screens, log banner, bucket and download events
 * before handing off to a holder's listener, or show the referral share popup. The logging actions
 * read static trackers from AnalyticsHelper and Analytics, which must be set before a click
 * arrives, or the click throws.
 */
package app.onboarding;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.quameno.R;
import com.quameno.business.domain.model.UrlData;
import com.quameno.framework.datasource.network.model.SectionListNetworkEntity;
import com.quameno.framework.datasource.network.model.quiz.Result;
import com.quameno.framework.presentation.activity.VideoWebViewActivity;
import com.quameno.framework.presentation.onbording.MainActivity;
import com.quameno.framework.presentation.ui.feed.FeedListActivity;
import com.quameno.framework.presentation.ui.navigation.NavigationActivity;
import com.quameno.framework.presentation.ui.quiz.QuizActivity;
import com.moe.pushlibrary.MoEHelper;

import adapter.QuizAdapter;

import analytics.UserPreferences;

import app.banner.BannerActionListener;

import app.common.Analytics;
import app.common.AnalyticsHelper;

import app.referral.ReferralCodeFragment;
import app.referral.ShareClickListener;

import app.sections.EmptyViewHolder;
import app.sections.ImageSectionHolder;
import app.sections.LinkSectionHolder;
import app.sections.LinkViewHolder;
import app.sections.TextSectionHolder;
import app.sections.VideoViewHolder;

import app.binding.FragmentProfileBinding;

import kotlin.jvm.internal.Intrinsics;

import analytics.AnalyticsEvent;

public final class ClickActionListener implements View.OnClickListener {
    // Selects which of the click actions in onClick this listener runs
    public final int actionId;
    /**
     * First constructor argument; its real type depends on actionId, and onClick casts it back, so
     * it must match the type that constructor takes for that code.
     */
    public final Object target;
    /**
     * Second constructor argument, cast back in onClick in the same way as target.
     */
    public final Object argument;

    /**
     * Action 0: the pager and the activity that owns it, used to step through onboarding pages.
     */
    public ClickActionListener(ViewPager2 viewPager, MainActivity activity) {
        this.actionId = 0;
        this.target = viewPager;
        this.argument = activity;
    }

    /**
     * Action 2 pairs a link banner with its holder; actions 3, 7, 4 and 5 below follow the same
     * section-item-plus-holder pattern with their own holder types.
     */
    public ClickActionListener(SectionListNetworkEntity bannerDataItem, LinkViewHolder linkViewHolder) {
        this.actionId = 2;
        this.target = bannerDataItem;
        this.argument = linkViewHolder;
    }

    public ClickActionListener(SectionListNetworkEntity bucketItem, EmptyViewHolder emptyViewHolder) {
        this.actionId = 3;
        this.target = bucketItem;
        this.argument = emptyViewHolder;
    }

    public ClickActionListener(SectionListNetworkEntity bannerDataList, ImageSectionHolder imageSectionHolder) {
        this.actionId = 7;
        this.target = bannerDataList;
        this.argument = imageSectionHolder;
    }

    public ClickActionListener(SectionListNetworkEntity bannerDataList, TextSectionHolder textSectionHolder) {
        this.actionId = 4;
        this.target = bannerDataList;
        this.argument = textSectionHolder;
    }

    public ClickActionListener(SectionListNetworkEntity bannerDataList, LinkSectionHolder linkSectionHolder) {
        this.actionId = 5;
        this.target = bannerDataList;
        this.argument = linkSectionHolder;
    }

    /**
     * Action 8 is the only code that reaches the default branch of onClick, which builds the
     * referral share popup.
     */
    public ClickActionListener(ReferralCodeFragment referralCodeFragment, View view) {
        this.actionId = 8;
        this.target = referralCodeFragment;
        this.argument = view;
    }

    public ClickActionListener(QuizAdapter quizAdapter, Result result) {
        this.actionId = 1;
        this.target = quizAdapter;
        this.argument = result;
    }

    /**
     * Action 6 keeps the URL string that the video screen receives as its "action_url" extra.
     */
    public ClickActionListener(VideoViewHolder videoViewHolder, String actionUrl) {
        this.actionId = 6;
        this.target = videoViewHolder;
        this.argument = actionUrl;
    }

    @Override
    public final void onClick(View view) {
        // Only action 2 assigns this; it stays null when the banner has no UrlData.
        String preferenceValue = null;
        switch (this.actionId) {
            case 0: {
                ViewPager2 viewPager = (ViewPager2) this.target;
                MainActivity activity = (MainActivity) this.argument;
                // Throws if the activity is null, before any page logic runs.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // One-based number of the page now shown, compared with the page count below.
                int itemCount = viewPager.getCurrentItem() + 1;
                OnboardingAdapter onboardingAdapter = activity.onboardingItemsAdapter;
                if (onboardingAdapter == null) {
                    // Throws when the activity's adapter was never assigned.
                    Intrinsics.throwUninitializedPropertyAccessException("onboardingItemsAdapter");
                    throw null;
                }
                // Example: with 3 pages and current item 1, itemCount is 2, which is below 3, so
                // the pager moves to page 2; on page 2 itemCount is 3, so onboarding ends instead.
                if (itemCount < onboardingAdapter.getItemCount()) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                    return;
                } else {
                    // Last page: opens the navigation screen and finishes the activity, which
                    // takes the onboarding screen off the back stack.
                    Intent intent = new Intent(activity.getApplicationContext(), NavigationActivity.class);
                    activity.startActivity(intent);
                    activity.finish();
                    return;
                }
            }
            case 1: {
                QuizAdapter quizAdapter = (QuizAdapter) this.target;
                Result result = (Result) this.argument;
                Intrinsics.checkNotNullParameter(quizAdapter, "this$0");
                Intrinsics.checkNotNullParameter(result, "$result");
                Intent intent2 = new Intent(quizAdapter.getContext(), QuizActivity.class);
                // NEW_TASK lets startActivity work even when the adapter's context is not an
                // Activity; CLEAR_TOP reuses an existing QuizActivity in that task rather than
                // stacking another.
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The numeric quiz id is sent as a string extra.
                intent2.putExtra("extra_quiz_id", String.valueOf(result.getId()));
                // The banner object is dereferenced directly, so the result must carry a quiz
                // banner.
                intent2.putExtra("extra_quiz_banner", result.getQuiz_banner().getUrl());
                quizAdapter.getContext().startActivity(intent2);
                return;
            }
            case 2: {
                SectionListNetworkEntity sectionListNetworkEntity = (SectionListNetworkEntity) this.target;
                LinkViewHolder linkViewHolder = (LinkViewHolder) this.argument;
                int viewType = LinkViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(sectionListNetworkEntity, "$bannerDataItem");
                Intrinsics.checkNotNullParameter(linkViewHolder, "this$0");
                String title = sectionListNetworkEntity.getTitle();
                linkViewHolder.getAdapterPosition();
                Intrinsics.checkNotNullParameter(title, "title");
                // Firebase parameters for the Banner_Clicks event: the banner title and a fixed
                // app_version string.
                Bundle bundle = new Bundle();
                bundle.putString("Banner", title);
                bundle.putString("app_version", "2.7.2");
                FirebaseAnalytics firebaseAnalytics = AnalyticsHelper.appAnalytics;
                if (firebaseAnalytics == null) {
                    // Throws when the Firebase tracker was never assigned.
                    Intrinsics.throwUninitializedPropertyAccessException("appAnalytics");
                    throw null;
                }
                firebaseAnalytics.logEvent("Banner_Clicks", bundle);
                LinkViewHolder.LinkListener linkListener = linkViewHolder.listener;
                String actionUrl = sectionListNetworkEntity.getActionUrl();
                UrlData url = sectionListNetworkEntity.getUrl();
                if (url != null) {
                    preferenceValue = url.getUrl();
                }
                // Passes the action URL, the banner's nested URL or null, and the action type to
                // the holder's listener, which decides what the link opens.
                linkListener.onLinkClick(actionUrl, preferenceValue, sectionListNetworkEntity.getActionType());
                return;
            }
            case 3: {
                SectionListNetworkEntity sectionListNetworkEntity2 = (SectionListNetworkEntity) this.target;
                EmptyViewHolder emptyViewHolder = (EmptyViewHolder) this.argument;
                int DEFAULT_INDEX = EmptyViewHolder.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(sectionListNetworkEntity2, "$bucketItem");
                Intrinsics.checkNotNullParameter(emptyViewHolder, "this$0");
                String name = sectionListNetworkEntity2.getName();
                Intrinsics.checkNotNullParameter(name, "bucketName");
                // Logs the bucket name under Content_Buckets before navigating.
                Bundle bundle2 = new Bundle();
                bundle2.putString("app_version", "2.7.2");
                bundle2.putString("Bucket", name);
                FirebaseAnalytics firebaseAnalytics = AnalyticsHelper.appAnalytics;
                if (firebaseAnalytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appAnalytics");
                    throw null;
                }
                firebaseAnalytics.logEvent("Content_Buckets", bundle2);
                // The holder's item view supplies the context used to start the feed screen.
                Context context = emptyViewHolder.itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
                Intent intent3 = new Intent(context, FeedListActivity.class);
                // Tells the feed screen to load the bucket API list; the short name serves both as
                // the toolbar title and as the bucket key.
                intent3.putExtra("source", "from_bucket_list_page");
                intent3.putExtra("api_name", "bucket");
                intent3.putExtra("PARAM_TOOLBAR_TITLE", sectionListNetworkEntity2.getShortName());
                intent3.putExtra("short_name", sectionListNetworkEntity2.getShortName());
                context.startActivity(intent3);
                return;
            }
            case 4: {
                SectionListNetworkEntity sectionListNetworkEntity3 = (SectionListNetworkEntity) this.target;
                TextSectionHolder textSectionHolder = (TextSectionHolder) this.argument;
                int viewType2 = TextSectionHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(sectionListNetworkEntity3, "$bannerDataList");
                Intrinsics.checkNotNullParameter(textSectionHolder, "this$0");
                // Actions 4 and 5 run the same steps for text and link sections: a "Greeting
                // generated" event to MoEHelper, a "Downloads" event to Firebase, then the
                // holder's share listener.
                int id = sectionListNetworkEntity3.getId();
                // MoEHelper event attributes: the device API level, the fixed app_version string
                // and the section id.
                AnalyticsEvent greetingEvent = new AnalyticsEvent();
                greetingEvent.put("OS version", Build.VERSION.SDK_INT);
                greetingEvent.put("app_version", "2.7.2");
                greetingEvent.put("id", id);
                MoEHelper moEHelper = Analytics.appAnalytics;
                if (moEHelper == null) {
                    // Throws when the MoEHelper tracker was never assigned.
                    Intrinsics.throwUninitializedPropertyAccessException("appAnalytics");
                    throw null;
                }
                moEHelper.trackEvent("Greeting generated", greetingEvent);
                Bundle bundle3 = new Bundle();
                bundle3.putString("app_version", "2.7.2");
                // Firebase records the download kind as Greetings_Downloads.
                bundle3.putString("Downloads", "Greetings_Downloads");
                FirebaseAnalytics firebaseAnalytics = AnalyticsHelper.appAnalytics;
                if (firebaseAnalytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appAnalytics");
                    throw null;
                }
                firebaseAnalytics.logEvent("Downloads", bundle3);
                BannerActionListener bannerActionListener = textSectionHolder.shareListener;
                String valueOf = String.valueOf(sectionListNetworkEntity3.getId());
                // The user's stored name is passed with the section id to the share listener.
                String string2 = UserPreferences.PreferenceKey.NAME.getString();
                // Throws if no name has been stored, so the share listener is never called with a
                // null name.
                Intrinsics.checkNotNull(string2);
                bannerActionListener.onBannerAction(valueOf, string2);
                return;
            }
            case 5: {
                SectionListNetworkEntity sectionListNetworkEntity4 = (SectionListNetworkEntity) this.target;
                LinkSectionHolder linkSectionHolder = (LinkSectionHolder) this.argument;
                int viewType3 = LinkSectionHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(sectionListNetworkEntity4, "$bannerDataList");
                Intrinsics.checkNotNullParameter(linkSectionHolder, "this$0");
                // Same steps as action 4, but through the link section holder's share listener.
                int id = sectionListNetworkEntity4.getId();
                AnalyticsEvent greetingEvent = new AnalyticsEvent();
                greetingEvent.put("OS version", Build.VERSION.SDK_INT);
                greetingEvent.put("app_version", "2.7.2");
                greetingEvent.put("id", id);
                MoEHelper moEHelper = Analytics.appAnalytics;
                if (moEHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appAnalytics");
                    throw null;
                }
                moEHelper.trackEvent("Greeting generated", greetingEvent);
                Bundle bundle4 = new Bundle();
                bundle4.putString("app_version", "2.7.2");
                bundle4.putString("Downloads", "Greetings_Downloads");
                FirebaseAnalytics firebaseAnalytics = AnalyticsHelper.appAnalytics;
                if (firebaseAnalytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appAnalytics");
                    throw null;
                }
                firebaseAnalytics.logEvent("Downloads", bundle4);
                BannerActionListener bannerActionListener2 = linkSectionHolder.shareListener;
                String valueOf2 = String.valueOf(sectionListNetworkEntity4.getId());
                // Reads the stored user name, which must be set for the check below to pass.
                String string3 = UserPreferences.PreferenceKey.NAME.getString();
                Intrinsics.checkNotNull(string3);
                bannerActionListener2.onBannerAction(valueOf2, string3);
                return;
            }
            case 6: {
                VideoViewHolder videoViewHolder = (VideoViewHolder) this.target;
                String str = (String) this.argument;
                int DEFAULT_POSITION = VideoViewHolder.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(videoViewHolder, "this$0");
                // Opens the in-app web view for the video, using the holder's item view context.
                Intent intent4 = new Intent(videoViewHolder.itemView.getContext(), VideoWebViewActivity.class);
                intent4.putExtra("action_url", str);
                videoViewHolder.itemView.getContext().startActivity(intent4);
                return;
            }
            case 7: {
                SectionListNetworkEntity sectionListNetworkEntity5 = (SectionListNetworkEntity) this.target;
                ImageSectionHolder imageSectionHolder = (ImageSectionHolder) this.argument;
                int viewType4 = ImageSectionHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(sectionListNetworkEntity5, "$bannerDataList");
                Intrinsics.checkNotNullParameter(imageSectionHolder, "this$0");
                int id = sectionListNetworkEntity5.getId();
                // Action 7 logs a story download to MoEHelper with the same attributes as the
                // greeting events.
                AnalyticsEvent storyEvent = new AnalyticsEvent();
                storyEvent.put("OS version", Build.VERSION.SDK_INT);
                storyEvent.put("app_version", "2.7.2");
                storyEvent.put("id", id);
                MoEHelper moEHelper = Analytics.appAnalytics;
                if (moEHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appAnalytics");
                    throw null;
                }
                moEHelper.trackEvent("Whatsapp story downloaded", storyEvent);
                Bundle bundle5 = new Bundle();
                bundle5.putString("app_version", "2.7.2");
                // Firebase records this download kind as Whatsapp_Downloads, which keeps it apart
                // from greeting downloads.
                bundle5.putString("Downloads", "Whatsapp_Downloads");
                FirebaseAnalytics firebaseAnalytics = AnalyticsHelper.appAnalytics;
                if (firebaseAnalytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appAnalytics");
                    throw null;
                }
                firebaseAnalytics.logEvent("Downloads", bundle5);
                // Unlike actions 4 and 5, the second argument is a fixed string rather than the
                // user's name.
                imageSectionHolder.shareListener.onBannerAction(String.valueOf(sectionListNetworkEntity5.getId()), "android-app-download");
                return;
            }
            default: {
                ReferralCodeFragment referralCodeFragment = (ReferralCodeFragment) this.target;
                View view2 = (View) this.argument;
                int DEFAULT_POSITION2 = ReferralCodeFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(referralCodeFragment, "this$0");
                Intrinsics.checkNotNullParameter(view2, "$view");
                // The inflater comes from the host activity; requireActivity throws if the
                // fragment has no activity.
                LayoutInflater layoutInflater = (LayoutInflater) referralCodeFragment.requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                ImageView imageView3 = null;
                // If no inflater is returned, content stays null and none of the icon listeners
                // below are attached.
                View inflate = layoutInflater != null ? layoutInflater.inflate(R.layout.share_social_media, null) : null;
                // Both -2 values are WRAP_CONTENT; the last argument makes the popup focusable, so
                // it takes touches and closes on an outside tap.
                PopupWindow popupWindow2 = new PopupWindow(inflate, -2, -2, true);
                // The popup is anchored only while the fragment is attached and not being removed,
                // because the binding's views belong to a live fragment UI.
                if (referralCodeFragment.isAdded() && !referralCodeFragment.isDetached() && !referralCodeFragment.isRemoving()) {
                    FragmentProfileBinding fragmentProfileBinding = referralCodeFragment.mBinding;
                    if (fragmentProfileBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    // Shows the popup just below the share text.
                    popupWindow2.showAsDropDown((TextView) fragmentProfileBinding.shareTextView);
                }
                // Icon lookups run whether or not the popup was shown.
                ImageView imageView = inflate != null ? (ImageView) inflate.findViewById(R.id.whatsappIv) : null;
                ImageView imageView2 = inflate != null ? (ImageView) inflate.findViewById(R.id.facebookIv) : null;
                if (inflate != null) {
                    imageView3 = (ImageView) inflate.findViewById(R.id.twitterIv);
                }
                if (imageView != null) {
                    // Codes 1, 2 and 3 tell ShareClickListener which of the three share icons was
                    // tapped.
                    imageView.setOnClickListener(new ShareClickListener(referralCodeFragment, 1));
                }
                if (imageView2 != null) {
                    imageView2.setOnClickListener(new ShareClickListener(referralCodeFragment, 2));
                }
                if (imageView3 != null) {
                    imageView3.setOnClickListener(new ShareClickListener(referralCodeFragment, 3));
                }
            }
        }
    }
}
