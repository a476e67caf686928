/*
 * Builds snapshot nodes for Android views and reports whether a view should be skipped, using only
 * static state shared by every caller. The static initializer registers snapshotters in a fixed
 * order that sets match priority, then adds one extra type matcher. extract relies on that order
 * and on two fallbacks to pick which snapshotter calls captureView, and it hands captureView two
 * function objects bound to this extractor. shouldSkip looks through popup and window decor
 * wrappers before applying the isInvisibleWireframe check.
 */
package app.paint;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import app.match.ViewMatcher;
import kotlin.jvm.internal.Reflection;
import app.snapshot.core.ViewGroupMatcher;
import app.snapshot.core.ViewSnapshotter;
import app.snapshot.model.Snapshot.Tree.Nodes.SnapshotNode;
import app.snapshot.model.ViewClassInfo;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import app.lazy.CoroutineUtilsKt;
import app.util.ReflectionUtils;

import com.cyvazo.sdk.common.datatype.MutableListObserver;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

/**
 * Extracts wireframe nodes from views.
 *
 * <p>Each view is handed to the first {@link ViewSnapshotter} in {@link #registry} whose
 * view class accepts it, or to a default snapshotter for plain views and view groups.
 * For views whose class differs from the matched snapshotter's view class, the class
 * name, superclass names and whether it starts with the app's package name are cached
 * in {@link #classInfoCache}.</p>
 */
public final class ViewExtractor {

    /**
     * ElementObserver.onAdded sets this to true on every registration, so it is already true once
     * the static initializer has finished. Nothing in this class clears it.
     */
    public static boolean dirty;

    /**
     * These are framework-internal classes, so they are looked up by name. shouldSkip compares a
     * view group's exact class against them.
     */
    public static final KClass<?> popupDecorViewType = ReflectionUtils.classForName("android.widget.PopupWindow$PopupDecorView");
    public static final KClass<?> popupBackgroundViewType = ReflectionUtils.classForName("android.widget.PopupWindow$PopupBackgroundView");
    /**
     * A view whose exact class is any one of these three decor classes is judged in shouldSkip by
     * its android.R.id.content child, not by itself.
     */
    public static final KClass<?> decorViewType = ReflectionUtils.classForName("com.android.internal.policy.DecorView");
    public static final KClass<?> phoneDecorViewType = ReflectionUtils.classForName("com.android.internal.policy.impl.PhoneWindow$DecorView");
    public static final KClass<?> phoneWindowDecorViewType = ReflectionUtils.classForName("com.android.internal.policy.PhoneWindow$DecorView");

    /** Strips a build-type suffix from the application package name. */
    public static final Regex suffixPattern = new Regex("\\.(?>debug|release|alpha|beta|dev|prod)$");

    public static final int[] location = new int[2];
    /**
     * Keyed by fully qualified class name. An entry is written once, from the first view of that
     * name that reaches the caching branch of extract. Later views of the same name reuse that
     * entry even if they come from another context with a different package name. extract only
     * ever adds entries.
     */
    public static final HashMap<String, ViewClassInfo> classInfoCache = new HashMap<>();
    /**
     * Fallbacks used when no registry entry accepts a view. The static initializer does not
     * register either of them, so the registry scan never returns them.
     */
    public static final ViewSnapshotter defaultViewMatcher = new ViewSnapshotter();
    public static final ViewGroupMatcher defaultGroupMatcher = new ViewGroupMatcher();
    /**
     * Backing list handed to registry. Its initializer runs before the static block because it
     * appears earlier in the source, so the list already exists when registry is built around it.
     */
    public static final ArrayList<ViewSnapshotter> matchers = new ArrayList<>();

    public static final ViewExtractor INSTANCE;
    /**
     * extract uses the first entry whose view class accepts the view through isInstance. An entry
     * for a subclass must therefore come before any entry for one of its superclasses, or the
     * subclass entry is never reached.
     */
    public static final MutableListObserver<ViewSnapshotter> registry;
    /**
     * IdentifyTypeFunction walks this list in order and returns the first non-null type it gets,
     * or null if every matcher declines.
     */
    public static final ArrayList<ViewMatcher> extraMatchers;

    /**
     * The search, fallback and caching steps below only decide which snapshotter runs and what
     * class data is recorded on the way; the returned node comes entirely from captureView.
     */
    public final SnapshotNode extract(View view, Rect rect, Rect clipRect, float opacity, float elevation) {
        // Stays null when no registry entry accepts the view.
        ViewSnapshotter currentLineInfo = null;
        // The first match ends the scan, so registration order is priority. With well over a
        // hundred entries, a view that no entry accepts is tested against every one of them before
        // the fallback applies.
        for (int index = 0; index != registry.size(); index++) {
            ViewSnapshotter candidate = registry.get(index);
            KClass<?> candidateClass = candidate.getViewClass();
            // isInstance also accepts subclasses, so a view of a class derived from an entry's
            // view class is claimed by that entry unless an earlier one takes it. An entry whose
            // view class is null never matches.
            if (candidateClass == null ? false : candidateClass.isInstance(view)) {
                currentLineInfo = candidate;
                break;
            }
        }

        // Any ViewGroup with no matching entry goes to defaultGroupMatcher; every other view goes
        // to defaultViewMatcher.
        if (currentLineInfo == null) {
            currentLineInfo = view instanceof ViewGroup ? defaultGroupMatcher : defaultViewMatcher;
        }

        // Caching needs the view's exact class to differ from the chosen snapshotter's view class.
        // In addition, either the snapshotter is exactly ViewGroupMatcher, or it is not exactly
        // ViewSnapshotter and the view is not a bare android.view.View. So a view handled by
        // defaultViewMatcher is never cached. Example: an entry whose view class is
        // android.widget.Button accepts an instance of a class derived from Button. The classes
        // differ, the entry is a ViewSnapshotter subclass and the view is not a bare View, so the
        // class is cached.
        if (!Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(view.getClass()), currentLineInfo.getViewClass()) && (!Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(currentLineInfo.getClass()), Reflection.getOrCreateKotlinClass(ViewSnapshotter.class)) && !Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(view.getClass()), Reflection.getOrCreateKotlinClass(View.class)) || Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(currentLineInfo.getClass()), Reflection.getOrCreateKotlinClass(ViewGroupMatcher.class)))) {
            // The name is checked before any reflection or context lookup, so this work runs only
            // once per class name.
            String viewClassName = view.getClass().getName();
            if (!classInfoCache.containsKey(viewClassName)) {
                String contextPackageName = view.getContext().getPackageName();
                // One trailing build suffix is removed from the context's package name. For
                // example, com.example.shop.debug becomes com.example.shop, while a package name
                // without such a suffix is left unchanged.
                String packageName = suffixPattern.replace(contextPackageName, "");
                KClass<?> viewClass = Reflection.getOrCreateKotlinClass(view.getClass());
                ArrayList<String> ancestorClassNames = new ArrayList<>();
                // The walk starts from the view's own class but does not record it. It adds each
                // superclass from nearest to farthest and stops before java.lang.Object or at a
                // null superclass. For a class derived directly from android.widget.Button, the
                // list is android.widget.Button, android.widget.TextView, android.view.View.
                Class<?> superClass = JvmClassMappingKt.getJavaClass(viewClass);
                while (true) {
                    superClass = superClass.getSuperclass();
                    if (superClass == null || Intrinsics.areEqual(superClass, Object.class)) {
                        break;
                    }

                    ancestorClassNames.add(superClass.getName());
                }

                // The prefix test is case-sensitive (the false argument) and runs against the
                // stripped package. With context package com.example.shop.debug,
                // com.example.shop.ui.MyView gives true and android.widget.Button gives false.
                boolean inAppPackage = StringsKt.startsWith(viewClassName, packageName, false);
                // The record holds the class name, the ancestor list and the package flag, all
                // taken from this first view.
                classInfoCache.put(viewClassName, new ViewClassInfo(viewClassName, ancestorClassNames, inAppPackage));
            }
        }

        // Both function objects are bound to this extractor and are created fresh on every call.
        // ExtractFunction lets the snapshotter run extract on another view with its rectangles,
        // opacity and elevation. IdentifyTypeFunction lets it ask extraMatchers for a type by view
        // class.
        return currentLineInfo.captureView(view, rect, clipRect, opacity, elevation, new ExtractFunction(this), new IdentifyTypeFunction(this));
    }

    /**
     * Applies the isInvisibleWireframe check, except that certain wrappers are judged by what they
     * hold. For an exact PopupDecorView that is its popup content, or the first child when the
     * content is a PopupBackgroundView. For an exact decor view it is the android.R.id.content
     * view. When that content is missing, the result is false.
     */
    public final boolean shouldSkip(View view) {
        if (view instanceof ViewGroup) {
            // Classes are compared for exact equality, so a subclass of the popup or decor classes
            // skips both special cases and reaches the generic check at the end.
            KClass<?> viewClass = Reflection.getOrCreateKotlinClass(view.getClass());
            // Popup windows and window decor views are judged by the view they wrap.
            if (Intrinsics.areEqual(viewClass, popupDecorViewType)) {
                // getChildAt returns null when the popup decor has no children. A first child that
                // is not a ViewGroup is treated the same way, and both cases lead to false below.
                View firstChild = ((ViewGroup) view).getChildAt(0);
                ViewGroup popupContent;
                if (firstChild instanceof ViewGroup) {
                    popupContent = (ViewGroup) firstChild;
                } else {
                    popupContent = null;
                }

                // When the content is a PopupBackgroundView, the decision moves one level deeper,
                // to that view's first child. An empty background view gives false.
                if (popupContent != null && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(popupContent.getClass()), popupBackgroundViewType)) {
                    View backgroundChild = popupContent.getChildAt(0);
                    return backgroundChild != null && CoroutineUtilsKt.isInvisibleWireframe(backgroundChild);
                }

                // Otherwise the content group itself is judged. When there is no group content,
                // the popup is kept and the result is false.
                return popupContent != null && CoroutineUtilsKt.isInvisibleWireframe(popupContent);
            }

            if (Intrinsics.areEqual(viewClass, decorViewType) || Intrinsics.areEqual(viewClass, phoneDecorViewType) || Intrinsics.areEqual(viewClass, phoneWindowDecorViewType)) {
                // The decor's own state is not consulted. If no view carries the content id, the
                // result is false and the decor is kept.
                View content = view.findViewById(android.R.id.content);
                return content != null && CoroutineUtilsKt.isInvisibleWireframe(content);
            }
        }

        // Reached for views that are not groups, for groups of any other class, and for subclasses
        // of the wrapper classes.
        return CoroutineUtilsKt.isInvisibleWireframe(view);
    }

    static {
        // Created before any registration. Field initializers such as matchers and classInfoCache
        // have already run, because they appear earlier in the source than this block.
        INSTANCE = new ViewExtractor();
        ElementObserver observer = new ElementObserver();
        // registry is built over matchers with a fresh ElementObserver, so both the list and the
        // observer exist before the first registration below.
        registry = new MutableListObserver<>(matchers, observer);
        extraMatchers = new ArrayList<>();
        // Each snapshotter is added to the registry's list and reported to its observer.
        ViewSnapshotter snapshotter = new DialogAnimatorMatcher();
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new LayoutViewHandler(1);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new SeekBarDrawer(1);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new LayoutViewHandler(2);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new ActionMenuButtonProbe(0);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new LayoutViewHandler(6);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new LayoutViewHandler(4);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new LayoutViewHandler(13);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new AlertDialogTarget(3);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new ChipTarget(0);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new MaterialComponentHandler(14);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new HorizontalBarChartDrawer();
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new BarChartHandler();
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new BarLineChartTarget();
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new WidgetHandler(23);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new ScrollableViewProbe(0);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new MaterialCardTarget();
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new TimePickerInputProbe();
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new PlatformViewHandler(0);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new DayPickerTarget();
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new WidgetHandler(9);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new ChipTarget(1);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new ChipGroupTarget();
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new WidgetHandler(26);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new FixedDrawerLayoutTarget();
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new WidgetHandler(4);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new SearchAutoCompleteDrawer();
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new AutoCompleteTextViewHandler();
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new EditTextHandler(0);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new LayoutViewHandler(0);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new LayoutViewHandler(5);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new WidgetHandler(8);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new WidgetHandler(24);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new ImageButtonProbe(1);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new WidgetHandler(15);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new WidgetHandler(7);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new MenuListViewMatcher(1);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new MaterialComponentHandler(6);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new CheckBoxHandler();
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new CompoundButtonProbe(4);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new MaterialComponentHandler(8);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new MaterialComponentHandler(1);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new LayoutViewHandler(3);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new ImageButtonTarget(0);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new ActionMenuButtonProbe(2);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new DialogTitleTarget(1);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new MaterialComponentHandler(3);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        // ListViewMatcher(0) targets AlertController$RecycleListView.
        snapshotter = new ListViewMatcher(0);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new PlatformViewHandler(1);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new MaterialComponentHandler(4);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new ActionMenuButtonProbe(1);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        // MenuListViewMatcher(0), for the androidx MenuDropDownListView, is registered just before
        // ListViewMatcher(1), for DropDownListView. Any view both accept therefore goes to the
        // menu matcher. The framework menu variant was already registered earlier.
        snapshotter = new MenuListViewMatcher(0);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new ListViewMatcher(1);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new WidgetHandler(18);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new AlertDialogTarget(1);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new LayoutViewHandler(7);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new CheckedTextTarget();
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        // TextViewMatcher(4) targets android.widget.CheckedTextView and comes right after
        // CheckedTextTarget, so any view both accept goes to CheckedTextTarget.
        snapshotter = new TextViewMatcher(4);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new NavigationMenuTarget(1);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new AlertDialogTarget(2);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new NavigationViewHandler();
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new LayoutViewHandler(10);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new DialogTitleTarget(0);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new WidgetHandler(17);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new CardViewDrawer();
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new LayoutViewHandler(8);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new AlertDialogTarget(0);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new WidgetHandler(13);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new MaterialComponentHandler(2);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new MaterialComponentHandler(12);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new MaterialComponentHandler(10);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new TabLayoutHandler();
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new NavigationMenuTarget(0);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new RatingBarDrawer();
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new SeekBarHandler(0);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new SwitchDrawer();
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new MaterialButtonHandler();
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new CompoundButtonHandler(0);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new RadioButtonTarget();
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new RadioButtonProbe();
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new CompoundButtonProbe(3);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new DialogTitleTarget(2);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new SpinnerHandler();
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new AppCompatSeekBarDrawer();
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new SeekBarHandler(1);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new MaterialComponentHandler(9);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        // TextViewMatcher(1) targets NumericTextView. It reports BUTTON only for clickable views
        // and TEXT for all others.
        snapshotter = new TextViewMatcher(1);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new ToggleButtonDrawer();
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new CompoundButtonProbe(0);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new CheckableImageButtonHandler();
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new ImageButtonProbe(2);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new ImageButtonTarget(1);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new ImageButtonProbe(0);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new TextInputEditTarget();
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new EditTextHandler(1);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        // TextViewMatcher(0) targets AppCompatTextView and is registered ahead of the EditText and
        // Button variants and the plain TextViewProbe.
        snapshotter = new TextViewMatcher(0);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new WidgetHandler(21);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new WidgetHandler(5);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new WidgetHandler(22);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new WidgetHandler(10);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new RecyclerDecorationTarget();
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new WidgetHandler(19);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new WidgetHandler(29);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new WidgetHandler(11);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new MaterialComponentHandler(5);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new MaterialComponentHandler(7);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new WidgetHandler(3);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new LayoutViewHandler(9);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new MaterialComponentHandler(11);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new LayoutViewHandler(11);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new WidgetHandler(2);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new WidgetHandler(12);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new WidgetHandler(0);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new MaterialComponentHandler(13);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new WidgetHandler(25);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new LayoutViewHandler(12);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new MaterialComponentHandler(0);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new LayoutViewHandler(14);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new WidgetHandler(14);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new WidgetHandler(6);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new VideoViewHandler();
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new PlatformViewHandler(3);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new PlatformViewHandler(5);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new PlatformViewHandler(2);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new WidgetHandler(20);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new WidgetHandler(1);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new PlatformViewHandler(4);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new MaterialComponentHandler(15);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        // TextViewMatcher(3) targets android.widget.EditText. It sits after EditTextHandler(0),
        // TextInputEditTarget and EditTextHandler(1), so any view those accept never reaches it.
        snapshotter = new TextViewMatcher(3);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new WidgetHandler(28);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new SeekBarDrawer(0);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new ProgressBarDrawer();
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new CompoundButtonProbe(1);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new CompoundButtonProbe(2);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new CompoundButtonHandler(1);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        // TextViewMatcher(2), for android.widget.Button, gives every view it accepts the BUTTON
        // role whether or not the view is clickable.
        snapshotter = new TextViewMatcher(2);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        // The plain TextViewProbe comes after all five TextViewMatcher variants, which are its
        // subclasses, so each variant's narrower class is tried first.
        snapshotter = new TextViewProbe();
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new ImageViewDrawer();
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new ScrollableViewProbe(1);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        // FrameLayout and LinearLayout come last: most containers extend them, and the first match wins.
        snapshotter = new WidgetHandler(27);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        snapshotter = new WidgetHandler(16);
        registry.items.add(snapshotter);
        registry.observer.onAdded(snapshotter);
        // The only extra matcher is added after every snapshotter. IdentifyTypeFunction reads this
        // list directly and does not go through the registry.
        extraMatchers.add(new MapFragmentResolver());
    }

    /** Marks the extractor as changed whenever a snapshotter is added to the registry. */
    public static final class ElementObserver implements MutableListObserver.Observer<ViewSnapshotter> {
        @Override
        public final void onAdded(ViewSnapshotter element) {
            // Sets the flag whatever element was added, so repeated registrations simply leave it
            // true.
            ViewExtractor.dirty = true;
        }

        @Override
        public final void onRemoved(ViewSnapshotter element) {
            // Removal is passed to the interface's default implementation and leaves dirty
            // unchanged.
            MutableListObserver.Observer.DefaultImpls.onRemoved(this, element);
        }
    }
}
