/*
 * Turns a list of window roots into one bitmap, in one of two ways chosen by the rendering mode
 * string. For the blueprint modes it collects render items per root and converts each item's
 * drawables and text into blueprint shapes. It then draws each root's dimming and visible items
 * onto one canvas, using a palette picked by the configured mode. For the wireframe modes it
 * captures a wireframe on the main thread and waits on a latch for the result. It then flattens
 * the first scene's views into colour bounds and paints them. The lifecycle callbacks handed out
 * by getSettings keep the fragmentAttached flag updated.
 */
package app.core

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.view.menu.ActionMenuItemView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.blueprint.BlueprintShape
import app.core.RectUtils.toRectF
import app.bridge.BridgeInterfaceHandler
import app.layout.appendSkeletonShapes
import app.layout.appendViewShapes
import app.paint.VisualBounds
import app.threading.MainThread
import app.wireframe.WireframeResult
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref

class WireframeRenderer(
    val configurationHandler: ConfigurationHandler,
    val noRenderingScreenshotHandler: ScreenshotBuffer,
    val nativeScreenshotHandler: NativeScreenshotHandler,
    val bridgeWireframeScreenshotHandler: BridgeWireframeScreenshotHandler,
    val sensitivityHandler: SensitivityHandler,
    val simplificationHandler: SimplificationHandler,
    val bridgeInterfaceHandler: BridgeInterfaceHandler
) : SdkComponent {

    override fun getLabel(): String = WireframeRenderer::class.java.canonicalName ?: ""
    /**
     * Reads the mode from the configuration settings; the cast means a handler other than
     * ConfigurationHandlerImpl fails here with a ClassCastException.
     */
    val renderingMode: String get() = (configurationHandler as ConfigurationHandlerImpl).settings.mode

    /**
     * Returns callbacks that keep fragmentAttached current: fragment detach, activity resume and
     * activity destroy clear it, while destruction of a fragment's view sets it.
     */
    override fun getSettings(): LifecycleCallbacks = object : LifecycleCallbacks {
        override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
            fragmentAttached = false
        }

        override fun onActivityResumed(activity: Activity) {
            fragmentAttached = false
        }

        override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
            fragmentAttached = true
        }

        override fun onActivityDestroyed(activity: Activity) {
            fragmentAttached = false
        }
    }

    var fragmentAttached = false
    var cachedBitmap: Bitmap? = null

    enum class RenderMode {
        NATIVE,
        NON_NATIVE,
        NO_RENDERING,
        BRIDGE_WIREFRAME
    }

    val rendering = AtomicBoolean(false)

    /**
     * Builds the bitmap for one of four mode strings, and any other string throws. renderMode is
     * only compared, against NON_NATIVE, in the blueprint branch to decide whether shape data is
     * gathered.
     */
    fun renderBitmap(
        context: Context,
        roots: List<ViewRoot>,
        size: ScreenSize,
        renderingMode: String,
        renderMode: RenderMode
    ): Bitmap {
        when (renderingMode) {
            "blueprint", "icon_blueprint" -> {
                // Shape lists are keyed by each root's hashCode so the drawing loop below can look
                // them up again for the same root.
                val nonNativeData = if (renderMode == RenderMode.NON_NATIVE) {
                    mutableMapOf<Int, List<RenderItemShapes>>().let { nonNativeData ->
                        roots.forEach { root ->
                            nonNativeData[root.hashCode()] = collectRenderItemsAndShapes(root, renderingMode)
                        }
                        nonNativeData.toMap()
                    }
                } else null
                nonNativeData!!

                // The canvas covers the whole screen size, and every root and its items are drawn
                // onto it in turn.
                val bitmap = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)

                // The palette follows the configured mode, not the requested one
                val options = when (val mode = this.renderingMode) {
                    "blueprint" -> AppModule.defaultOptions.value
                    "icon_blueprint" -> AppModule.preferences.value
                    else -> throw Exception("Cannot obtain non native handler for \"$mode\" rendering mode")
                } as Palette

                // Roots are painted in list order, so a dialog's dimming darkens the roots drawn
                // before it, and only index 0 gets the root background paint in drawItems.
                roots.forEachIndexed { index, rootView ->
                    drawRoot(rootView, canvas)
                    nonNativeData[rootView.hashCode()]?.apply {
                        options.drawItems(this, canvas, index == 0)
                    }
                }

                return bitmap
            }
            "wireframe", "simplified_wireframe" -> {
                val capturer = WireframeCapturer(context)
                val latch = CountDownLatch(1)
                val result = Ref.ObjectRef<WireframeResult?>()
                // The wireframe is captured on the main thread while this thread waits for it
                MainThread.handler.post(CaptureTask(result, capturer, latch))
                // Blocks until the posted task releases the latch; calling this from the thread
                // behind MainThread.handler would leave the task queued and wait forever.
                latch.await()
                // Only the first scene of the captured wireframe is drawn, and the bitmap takes
                // that scene's width and height.
                val scene = result.element!!.wireframe.scenes.first()

                val bitmap = Bitmap.createBitmap(scene.rect.width(), scene.rect.height(), Bitmap.Config.ARGB_8888)
                val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                val canvas = Canvas(bitmap)
                val left = scene.rect.left.toFloat()
                val top = scene.rect.top.toFloat()

                val shapes = ArrayList<VisualBounds>(200)
                // Each view contributes its skeleton shapes if it has any, then its children's
                // shapes at scale 1.0 within its bounds; a view with no children adds only
                // skeletons.
                for (view in scene.views) {
                    view.skeletons?.let { appendSkeletonShapes(1.0f, it, shapes) }
                    val children = view.children ?: continue
                    appendViewShapes(children, view.bounds, 1.0f, shapes)
                }
                // Shapes are shifted by the scene origin: a shape at (10, 20) in a scene whose
                // left is 5 and top is 8 ends up at (15, 28).
                for (shape in shapes) {
                    shape.rect.offset(left, top)
                }

                paint.style = Paint.Style.FILL
                for (shape in shapes) {
                    val rect = shape.rect
                    // Only colour bounds are painted, and other VisualBounds kinds are passed
                    // over. A zero corner radius takes the plain rectangle path.
                    if (shape is VisualBounds.ColorBounds) {
                        paint.color = shape.color
                        val radius = shape.cornerRadius
                        if (radius == 0.0f) {
                            canvas.drawRect(rect, paint)
                            continue
                        }
                        canvas.drawRoundRect(rect, radius, radius, paint)
                    }
                }
                return bitmap
            }
            else -> throw Exception("Cannot obtain non native handler for \"$renderingMode\" rendering mode")
        }
    }

    /**
     * Collects the root's render items with the shared collector, then turns each item into
     * blueprint shapes: one or two per drawable region and, for non-empty text views, text shapes.
     * Item order is kept, which drawItems relies on.
     */
    private fun collectRenderItemsAndShapes(root: ViewRoot, renderingMode: String): List<RenderItemShapes> {
        val collector = simplificationHandler.renderItemCollector.value
        val renderItems = ArrayList<RenderItem>()
        collector.collect(renderItems, root.view, null, null, true, 0, null, null, false)
        return renderItems.toList().map { renderItem ->
            val shapes = ArrayList<BlueprintShape>()
            shapes.addAll(
                drawablesOf(renderItem.view).map { extracted ->
                    simplificationHandler.regionsOf(extracted.drawable).also { regions ->
                        regions.forEach { it.isForeground = extracted.isForeground }
                    }
                }.flatten().map { region ->
                    val regionShapes = ArrayList<BlueprintShape>()
                    // The region is placed against the item's full bounds first; a null result
                    // drops that shape.
                    simplificationHandler.regionBounds(
                        renderItem.view, region, renderItem.visibleBounds, renderItem.bounds
                    )?.let {
                        regionShapes.add(BlueprintShape(region.color, toRectF(it), false, false))
                    }
                    // A clipped item gets a second shape, measured against the visible bounds
                    // alone and carrying the fourth flag set. For example, bounds 0..300 with
                    // visible bounds 0..120 give two shapes per region.
                    if (renderItem.bounds != renderItem.visibleBounds) {
                        simplificationHandler.regionBounds(
                            renderItem.view, region, renderItem.visibleBounds, renderItem.visibleBounds
                        )?.let {
                            regionShapes.add(BlueprintShape(region.color, toRectF(it), false, true))
                        }
                    }
                    regionShapes
                }.flatten()
            )

            val itemView = renderItem.view
            if (itemView is TextView && itemView.text.isNotEmpty()) {
                val textShapes = ArrayList<BlueprintShape>()
                // In simplified_wireframe mode, text becomes one solid block in the text colour;
                // otherwise the simplification handler lays out the text shapes. The third
                // BlueprintShape flag marks text in both cases.
                if (renderingMode == "simplified_wireframe") {
                    textShapes.add(
                        BlueprintShape(itemView.currentTextColor, RectF(renderItem.bounds), true, false)
                    )
                    if (renderItem.bounds != renderItem.visibleBounds) {
                        textShapes.add(
                            BlueprintShape(itemView.currentTextColor, RectF(renderItem.visibleBounds), true, true)
                        )
                    }
                } else {
                    textShapes.addAll(simplificationHandler.textShapes(itemView, renderItem.bounds, false))
                    if (renderItem.bounds != renderItem.visibleBounds) {
                        textShapes.addAll(simplificationHandler.textShapes(itemView, renderItem.visibleBounds, true))
                    }
                }
                shapes.addAll(textShapes.toList())
            }

            RenderItemShapes(renderItem, shapes)
        }
    }

    private companion object {
        /**
         * Walks items in list order, so a parent must come before its children. Descendants of a
         * web, surface or texture view are hidden, because each hidden item's id also joins
         * fullOverlap. For a web view w with child c and grandchild g, both c and g are hidden
         * while w is kept. Space views are hidden too.
         */
        private fun Palette.drawItems(items: List<RenderItemShapes>, canvas: Canvas, isRoot: Boolean) {
            val hiddenItems = mutableListOf<RenderItemShapes>()
            val fullOverlap = mutableListOf<String>()
            items.forEach {
                when {
                    fullOverlap.isNotEmpty() && fullOverlap.any { o -> o == it.item.parentId } -> {
                        hiddenItems.add(it)
                        fullOverlap.add(it.item.id)
                    }
                    it.item.view is Space -> hiddenItems.add(it)
                    shouldDraw(it.item.view) -> fullOverlap.add(it.item.id)
                }
            }
            val visibleItems = items.toMutableList().apply {
                removeAll(hiddenItems)
            }

            // The first visible item's bounds are filled as background, so at least one item must
            // remain visible; first() throws on an empty list.
            canvas.drawRect(
                visibleItems.first().item.bounds,
                if (isRoot) rootPaint.value else overlayPaint.value
            )

            val drawer = ItemDrawer(canvas, this)
            // Each item is drawn with its position among the visible items, not its position in
            // the full list.
            visibleItems.forEachIndexed { index, itemShapes ->
                drawer.drawItem(itemShapes.item, itemShapes.shapes, index)
            }
        }

        /**
         * Picks the drawables to turn into regions for a view. Any reflection or cast failure
         * yields an empty list, so the view simply gets no drawable shapes.
         */
        private fun drawablesOf(item: View): List<ExtractedDrawable> = try {
            when {
                item::class.java.simpleName.contains("OverflowMenuButton") -> {
                    val field = run {
                        // The field is looked up on each class up the hierarchy, since
                        // declaredFields lists only a class's own fields; reaching Any without a
                        // match throws and ends in the empty list.
                        var currentClass: Class<*> = item::class.java
                        while (currentClass != Any::class.java) {
                            val fld = currentClass.declaredFields.find { field -> OVERFLOW_BUTTON_DRAWABLE == field.name }
                            if (fld != null) return@run fld
                            currentClass = currentClass.superclass as Class<*>
                        }
                        throw NoSuchFieldException("Field $OVERFLOW_BUTTON_DRAWABLE not found for class ${item::class.java}")
                    }
                    field.isAccessible = true
                    field[item]?.run {
                        listOf(ExtractedDrawable(this as Drawable))
                    } ?: emptyList()
                }
                // An ImageView yields its background first, then its image marked as foreground.
                item is ImageView -> mutableListOf<ExtractedDrawable>().apply {
                    val bg = item.background
                    if (bg != null) add(ExtractedDrawable(bg))
                    val fg = item.drawable
                    if (fg != null) add(ExtractedDrawable(fg, true))
                }.toList()
                item is ActionMenuItemView -> {
                    val field = run {
                        var currentClass: Class<*> = item::class.java
                        while (currentClass != Any::class.java) {
                            val fld = currentClass.declaredFields.find { field -> ANDROID_ACTION_MENU_ICON == field.name }
                            if (fld != null) return@run fld
                            currentClass = currentClass.superclass as Class<*>
                        }
                        throw NoSuchFieldException("Field $ANDROID_ACTION_MENU_ICON not found for class ${item::class.java}")
                    }
                    field.isAccessible = true
                    field[item]?.run {
                        listOf(ExtractedDrawable(this as Drawable))
                    } ?: emptyList()
                }
                // Text views give only their first non-null compound drawable, checked in left,
                // top, right, bottom order.
                item is CheckedTextView -> item.compoundDrawables.firstOrNull { it != null }?.run {
                    listOf(ExtractedDrawable(this))
                } ?: emptyList()
                item is AppCompatTextView -> item.compoundDrawables.firstOrNull { it != null }?.run {
                    listOf(ExtractedDrawable(this))
                } ?: emptyList()
                else -> item.background?.run {
                    listOf(ExtractedDrawable(this))
                } ?: emptyList()
            }
        } catch (e: Exception) {
            emptyList()
        }

        /** A window that dims what lies behind it (a dialog) darkens the roots drawn before it. */
        private fun drawRoot(root: ViewRoot, canvas: Canvas) {
            // Roots whose layout params aren't window params draw nothing here.
            val params = root.view.layoutParams as? WindowManager.LayoutParams ?: return
            if (params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) {
                // Alpha comes from the dim amount, so 0.6 gives 153 of 255 black over everything
                // drawn so far.
                canvas.drawColor(Color.argb((params.dimAmount * 255).toInt(), 0, 0, 0))
            }
        }

        /** Views that draw their content themselves (web pages, video and camera surfaces) are drawn whole. */
        private fun shouldDraw(view: View): Boolean = view is WebView || view is SurfaceView || view is TextureView

        /**
         * Names of the private fields read by reflection from action menu items and overflow
         * buttons.
         */
        private const val ANDROID_ACTION_MENU_ICON = "mIcon"
        private const val OVERFLOW_BUTTON_DRAWABLE = "mDrawable"
    }
}
