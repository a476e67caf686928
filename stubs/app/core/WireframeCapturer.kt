// Stand-ins for the session recorder SDK's wireframe capturer and its main-thread task: the context's activity
// window captured through ViewExtractor.
package app.core

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import app.paint.ViewExtractor
import app.wireframe.WireframeResult
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

class WireframeCapturer(private val context: Context) {
    /** Runs on the main thread. A context that is no activity with a window gives no scene. */
    fun capture(): WireframeResult {
        val root = (context as? Activity)?.window?.peekDecorView()
            ?: return WireframeResult(WireframeResult.Wireframe(emptyList()))
        val location = IntArray(2)
        root.getLocationOnScreen(location)
        val local = Rect(0, 0, root.width, root.height)
        val node = ViewExtractor.INSTANCE.extract(root, local, Rect(local), 1f, 1f)
        val rect = Rect(local).apply { offset(location[0], location[1]) }
        val view = WireframeResult.SceneView(node.rect, node.drawables, node.children)
        return WireframeResult(WireframeResult.Wireframe(listOf(WireframeResult.Scene(rect, listOf(view)))))
    }
}

/** Captures on the thread it runs on, keeps the result and releases the waiting thread, even when capture fails. */
class CaptureTask(
    private val result: Ref.ObjectRef<WireframeResult?>,
    private val capturer: WireframeCapturer,
    private val latch: CountDownLatch
) : Runnable {
    override fun run() {
        try {
            result.element = capturer.capture()
        } finally {
            latch.countDown()
        }
    }
}
