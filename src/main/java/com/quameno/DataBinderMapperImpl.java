/*
 * Maps inflated layout views to their generated binding classes for the data binding framework. A
 * layout resource id is first turned into a small internal code through INTERNAL_LAYOUT_ID_LOOKUP.
 * The view's tag is then checked against the tag string expected for that layout before the
 * matching binding is built. InnerLayoutIdLookup.sKeys holds the reverse path, from tag string
 * back to resource id. Both tables are filled once in static initializers, and their eight entries
 * must stay in step with the switch in getDataBinder.
 */
package com.quameno;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.AudioPlayerBinding;
import app.binding.BannerBinding;
import app.binding.FeedbackBindingImpl;
import app.binding.GreetingBannerBindingImpl;
import app.binding.PledgeDetailBinding;
import app.binding.ReportItemsBindingImpl;
import app.binding.ShareLayoutBindingImpl;
import app.binding.TitleListBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Internal codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
     * the layout is not one of these.
     */
    private static final int LAYOUT_ACTIVITYFEEDBACK = 1;

    private static final int LAYOUT_ACTIVITYQUIZLIST = 2;

    private static final int LAYOUT_FRAGMENTMANIFESTO = 3;

    private static final int LAYOUT_FRAGMENTPLEDGE = 4;

    private static final int LAYOUT_FRAGMENTREPORT = 5;

    private static final int LAYOUT_FRAGMENTSHAREPROFILE = 6;

    private static final int LAYOUT_ITEMLAYOUTMANIFESTO = 7;

    private static final int LAYOUT_QUIZCARDITEM = 8;

    /**
     * Keyed by R.layout id and valued by the codes above, sized for its eight entries.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_quiz_list, LAYOUT_ACTIVITYQUIZLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_manifesto, LAYOUT_FRAGMENTMANIFESTO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pledge, LAYOUT_FRAGMENTPLEDGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_report, LAYOUT_FRAGMENTREPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share__profile, LAYOUT_FRAGMENTSHAREPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layout_manifesto, LAYOUT_ITEMLAYOUTMANIFESTO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quiz_card_item, LAYOUT_QUIZCARDITEM);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Returns a one-element list holding the base adapters mapper from the data binding
        // library.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // An id not in the table yields 0, which skips the switch and falls through to return
        // null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout must carry a tag, so a missing tag throws instead of returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // For R.layout.fragment_pledge the code is 4, and the tag must equal
            // "layout/fragment_pledge_0" to get a PledgeDetailBinding. Any other tag value throws
            // IllegalArgumentException naming the received tag.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYFEEDBACK: {
                    // equals is called on the literal, so a tag that is not a String simply fails
                    // the match and reaches the throw.
                    if ("layout/activity_feedback_0".equals(tag)) {
                        return new FeedbackBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYQUIZLIST: {
                    if ("layout/activity_quiz_list_0".equals(tag)) {
                        return new GreetingBannerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_quiz_list is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMANIFESTO: {
                    if ("layout/fragment_manifesto_0".equals(tag)) {
                        return new TitleListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_manifesto is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPLEDGE: {
                    if ("layout/fragment_pledge_0".equals(tag)) {
                        return new PledgeDetailBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_pledge is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTREPORT: {
                    if ("layout/fragment_report_0".equals(tag)) {
                        return new ReportItemsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_report is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSHAREPROFILE: {
                    if ("layout/fragment_share__profile_0".equals(tag)) {
                        return new ShareLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_share__profile is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMLAYOUTMANIFESTO: {
                    if ("layout/item_layout_manifesto_0".equals(tag)) {
                        return new AudioPlayerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_layout_manifesto is invalid. Received: " + tag);
                }
                case  LAYOUT_QUIZCARDITEM: {
                    if ("layout/quiz_card_item_0".equals(tag)) {
                        return new BannerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for quiz_card_item is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids absent from the lookup table.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // For a known layout only the first view's tag is checked for null. No case here builds a
        // binding from several views, so this overload returns null whenever it does not throw.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A tag missing from sKeys, including null, gives 0. For example,
        // "layout/quiz_card_item_0" gives R.layout.quiz_card_item.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Being a nested class, its map is built on first access from getLayoutId rather than when the
     * outer class loads.
     */
    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

        static {
            // Keys follow the pattern layout/<layout name>_0, the same strings getDataBinder
            // compares tags against. A new layout needs an entry here, in
            // INTERNAL_LAYOUT_ID_LOOKUP and in the switch.
            sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
            sKeys.put("layout/activity_quiz_list_0", R.layout.activity_quiz_list);
            sKeys.put("layout/fragment_manifesto_0", R.layout.fragment_manifesto);
            sKeys.put("layout/fragment_pledge_0", R.layout.fragment_pledge);
            sKeys.put("layout/fragment_report_0", R.layout.fragment_report);
            sKeys.put("layout/fragment_share__profile_0", R.layout.fragment_share__profile);
            sKeys.put("layout/item_layout_manifesto_0", R.layout.item_layout_manifesto);
            sKeys.put("layout/quiz_card_item_0", R.layout.quiz_card_item);
        }
    }
}
