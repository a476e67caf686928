/*
 * Provides standalone helpers: starting coroutines through the Kotlin and kotlinx continuation
 * internals, clamping numbers and building ranges, inspecting Android views, and small formatting
 * and logging utilities. The coroutine path runs startCoroutine, then
 * createCoroutineUnintercepted, then intercepted, then resumeCancellableWith. Along that path,
 * throwOnFailure and createFailure move exceptions into and out of the internal Result.Failure
 * form. The file-level suppressions let these functions reach Result internals and coroutine
 * classes that are not public API. The only shared state is the mainThread field.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalCoroutinesApi::class)
@file:JvmName("CoroutineUtilsKt")

package app.lazy

import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import app.paint.PaintUtilsKt.describePaint
import com.quameno.R
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.internal.ContextScope
import kotlinx.coroutines.internal.resumeCancellableWith
import okhttp3.internal.concurrent.Task
import okhttp3.internal.concurrent.TaskQueue
import okhttp3.internal.concurrent.TaskRunner
import java.io.Closeable
import java.io.Reader
import java.io.StringWriter
import java.util.Collections
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

/**
 * Closes the resource after a block ends. When the block already failed with cause, an exception
 * from close() is attached to cause as suppressed, so the original failure is the one that
 * propagates. With no cause, a close() exception propagates directly, and a null closeable does
 * nothing.
 */
public fun closeFinally(closeable: Closeable?, cause: Throwable?): Unit =
    if (closeable == null) {
      }
    else {
        if (cause == null) {
            closeable.close()
        } else {
            try {
                closeable.close()
            } catch (closeException: Throwable) {
                cause.addSuppressed(closeException)
            }
        }
    }

/**
 * A compiled suspend lambda is a BaseContinuationImpl and builds its own state machine through
 * create. Any other suspend function object is wrapped in a two-state continuation that calls it
 * once and then hands back its eventual result.
 */
public fun <R, T> (suspend R.() -> T).createCoroutineUnintercepted(
    receiver: R,
    completion: Continuation<T>,
): Continuation<Unit> = if (this is BaseContinuationImpl) {
    this.create(receiver, completion)
} else {
    val context = completion.context
    // RestrictedContinuationImpl accepts only EmptyCoroutineContext, so the context decides which
    // base class the wrapper uses.
    if (context === EmptyCoroutineContext) {
        object : RestrictedContinuationImpl(completion as Continuation<Any?>) {
            private var label: Int = 0
            public override fun invokeSuspend(result: Result<Any?>): Any? {
                val outcome: Any?
                when (this.label) {
                    // In state 0 the block is invoked with this wrapper as its continuation. If
                    // the block suspends, the later resume arrives in state 1.
                    0 -> {
                        this.label = 1
                        throwOnFailure(result.value)
                        outcome =
                            (this@createCoroutineUnintercepted as Function2<R, Continuation<T>, Any?>).invoke(receiver,
                                this as Continuation<T>)
                    }
                    // In state 1 the resumed value is returned as the final result. Any third call
                    // falls to the else branch and throws.
                    1 -> {
                        this.label = 2
                        throwOnFailure(result.value)
                        outcome = result.value
                    }
                    else -> throw IllegalStateException("This coroutine had already completed".toString())
                }

                return outcome
            }
        } as Continuation<Unit>
    } else object : ContinuationImpl(completion as Continuation<Any?>, context) {
        private var label: Int = 0
        public override fun invokeSuspend(result: Result<Any?>): Any? {
            val outcome: Any?
            when (this.label) {
                0 -> {
                    this.label = 1
                    throwOnFailure(result.value)
                    outcome = (this@createCoroutineUnintercepted as Function2<R, Continuation<T>, Any?>).invoke(receiver,
                        this as Continuation<T>)
                }
                1 -> {
                    this.label = 2
                    throwOnFailure(result.value)
                    outcome = result.value
                }
                else -> throw IllegalStateException("This coroutine had already completed".toString())
            }

            return outcome
        }
    } as Continuation<Unit>
}

// Wraps the exception the same way a failed Result stores it.
public fun createFailure(exception: Throwable): Any {
    return Result.Failure(exception)
}

/**
 * Only ContinuationImpl knows how to ask the context's ContinuationInterceptor for a dispatching
 * wrapper; other continuations are returned unchanged.
 */
public fun <T> Continuation<T>.intercepted(): Continuation<T> {
    return ((this as? ContinuationImpl)?.intercepted() ?: this) as Continuation<T>
}

/**
 * Counts down by one and includes both ends, for example (5, 2) yields 5, 4, 3, 2.
 */
public inline fun downwardRange(first: Int, last: Int): IntProgression {
    return IntProgression.fromClosedRange(first, last, -1)
}

public fun <T> requireSet(field: T, name: Class<T>) {
    if (field == null) {
        throw IllegalStateException("${name.getCanonicalName()} must be set")
    }
}

public fun newStringBuilder(text: String): StringBuilder {
    return StringBuilder(text)
}

@Suppress("NOTHING_TO_INLINE")
public inline fun IntProgression.reverse(): IntProgression {
    // Swaps the ends and negates the step. For example, 1..10 step 3 has last 10, so the reverse
    // yields 10, 7, 4, 1.
    return IntProgression.Companion.fromClosedRange(this.last, this.first, -this.step)
}

/**
 * Unwraps nested component managers recursively until it reaches a GeneratedComponent. A null
 * holder reaches the else branch, where holder!! throws NullPointerException before the message is
 * built.
 */
public fun <T> findComponent(holder: Any?, component: Class<T>): T {
    if (holder is GeneratedComponent) {
        return component.cast(holder)
    } else if (holder is GeneratedComponentManager<*>) {
        return findComponent(holder.generatedComponent(), component)
    } else {
        throw IllegalStateException(String.format("Given component holder %s does not implement %s or %s",
            holder!!::class.java, GeneratedComponent::class.java, GeneratedComponentManager::class.java))
    }
}

// Right-aligned duration text in s, ms or µs, rounded to the nearest unit.
public fun formatDuration(nanos: Long): String {
    // Negative values subtract the half unit so that truncating integer division rounds away from
    // zero symmetrically. For example, 1,500,000 ns gives (1500000+500000)/1000000 = 2, which
    // becomes "2 ms", and -1,500,000 ns gives "-2 ms".
    val text = if (nanos <= -999500000) {
        "${(nanos - 500000000) / 1000000000} s "
    } else if (nanos <= -999500) {
        "${(nanos - 500000) / 1000000} ms"
    } else if (nanos <= 0L) {
        "${(nanos - 500) / 1000} \u00b5s"
    } else if (nanos < 999500) {
        "${(nanos + 500) / 1000} \u00b5s"
    } else if (nanos < 999500000) {
        "${(nanos + 500000) / 1000000} ms"
    } else {
        "${(nanos + 500000000) / 1000000000} s "
    }
    // Every unit string is three characters ("s " includes a space), so padding to width 6 lines
    // up columns.
    return String.format("%6s", text)
}

@JvmField
public var mainThread: Thread? = null

/**
 * Reads in 8192-char chunks until read returns -1. The reader is left open.
 */
public fun Reader.readText(): String {
    val buffer = StringWriter()
    val chars = CharArray(8192)
    var read = this.read(chars)
    while (read >= 0) {
        buffer.write(chars, 0, read)
        read = this.read(chars)
    }
    return buffer.toString()
}

/**
 * Appends to the caller's builder, so the builder keeps the paint description afterward.
 */
public fun logPaintInfo(paint: Paint, info: StringBuilder, space: Char, TAG: String) {
    info.append(describePaint(paint))
    info.append(space)
    Log.d(TAG, info.toString())
}

public fun throwOnFailure(value: Any?) {
    if (value is Result.Failure) throw value.exception
}

public fun coerceInInt(value: Int, min: Int, max: Int): Int {
    if (min > max) {
        // An inverted range throws rather than picking a bound; otherwise, for example, (15, 0,
        // 10) gives 10.
        throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $max is less than minimum $min.")
    } else {
        return if (value < min) min else (if (value > max) max else value)
    }
}

public inline fun minLong(a: Long, b: Long): Long {
    return if (a <= b) a else b
}

public fun getForegroundCompat(view: View): Drawable? {
    val sdkInt = Build.VERSION.SDK_INT
    var drawable: Drawable? = null
    // View.foreground exists only from API 23, so older devices, or views with no foreground
    // there, fall back to a FrameLayout's own foreground.
    val foreground: Drawable? = if (sdkInt >= 23) view.foreground else null
    if (foreground == null) {
        val layout = view as? FrameLayout
        if (layout != null) {
            drawable = layout.foreground
        }
    } else {
        drawable = foreground
    }
    return drawable
}

public inline fun describeView(view: View): String {
    // An id of 0 or -1 means no usable id, so the view is identified by its hash code instead.
    return if (view.getId() != 0 && view.getId() != -1) {
        // Ids outside the framework-generated range can be resolved to resource names
        if ((view.getId() and 16777215.inv()) != 0) {
            // If the resource lookup throws, control continues to the hexadecimal id form.
            try {
                return "name_" + view.getContext().getResources().getResourceEntryName(view.getId())
            } catch (e: Throwable) {
                createFailure(e)
            }
        }

        val hexId = Integer.toHexString(view.getId())
        "id_0x$hexId"
    } else {
        "hash_" + view.hashCode()
    }
}

// Map capacity that holds the given number of entries at the default load factor.
public fun expandCapacity(oldCapacity: Int): Int {
    // Small sizes get one extra slot, and larger ones divide by the 0.75 load factor. For example,
    // 12 gives (int)(12/0.75+1) = 17. Sizes at or above the threshold return Int.MAX_VALUE, and
    // negative input is returned unchanged.
    return if (oldCapacity < 0) {
        oldCapacity
    } else if (oldCapacity < 3) {
        oldCapacity + 1
    } else {
        if (oldCapacity < 1073741824) {
            (oldCapacity.toFloat() / 0.75F + 1.0F).toInt()
        } else {
            2147483647
        }
    }
}

public fun IntProgression.stepRange(step: Int): IntProgression {
    if (step > 0) {
        // Keeps the progression's direction and replaces only the step size. For example, 10
        // downTo 1 with stepRange(3) gets step -3.
        return IntProgression.fromClosedRange(this.first, this.last, if (this.step <= 0) -step else step)
    } else {
        throw IllegalArgumentException("Step must be positive, was: " + step + '.')
    }
}

public inline fun coerceInFloat(value: Float, minimumValue: Float, maximumValue: Float): Float {
    if (minimumValue > maximumValue) {
        throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
    } else {
        return if (value < minimumValue) minimumValue else (if (value > maximumValue) maximumValue else value)
    }
}

public fun <K, V> Map<out K, V>.toSingletonMap(): Map<K, V> {
    // An empty map makes next() throw NoSuchElementException. Only the first entry in iteration
    // order is kept.
    val entry = this.entries.iterator().next()

    return Collections.singletonMap(entry.key, entry.value)
}

public fun <R, T> (suspend R.() -> T).startCoroutine(
    receiver: R,
    completion: Continuation<T>,
    onCancellation: ((Throwable) -> Unit)?,
    mask: Int,
) {
    try {
        // The coroutine starts by resuming with Unit through the interceptor, so its first step
        // runs under the context's dispatcher.
        createCoroutineUnintercepted(receiver, completion).intercepted().resumeCancellableWith(Result.success(Unit), onCancellation)
    } catch (e: Throwable) {
        // A failure during creation or the first resume is reported to completion and also
        // rethrown to the caller.
        completion.resumeWith(Result<T>(createFailure(e)))
        throw e
    }
}

public fun logFine(task: Task, queue: TaskQueue, message: String) {
    val logger = TaskRunner.logger
    // Left-aligns the message in 22 characters so that task names line up across log lines.
    val formatted = String.format("%-22s", message)
    logger.fine(queue.name + " " + formatted + ": " + task.name)
}

public fun View.isInvisibleWireframe(): Boolean {
    // A missing tag or any non-true value counts as visible.
    return this.getTag(R.id.sl_tag_invisible_wireframe) == true
}

public fun until(from: Int, to: Int): IntRange {
    // An end of Int.MIN_VALUE would overflow in to - 1, so it yields the empty range; otherwise,
    // for example, (0, 3) gives 0..2.
    return if (to <= Int.MIN_VALUE) IntRange.Companion.EMPTY else IntRange(from, to - 1)
}

public fun createScope(context: CoroutineContext): CoroutineScope {
    // Adds a fresh Job when the context has none, so the scope can be cancelled as a unit.
    return ContextScope(if (context[Job] == null) context.plus(Job(null)) else context)
}

public fun emptyHandler(parent: Job? = null): CompletableJob {
    // A SupervisorJob keeps one child's failure from cancelling its siblings or the parent.
    return SupervisorJob(parent)
}
