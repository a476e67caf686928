/*
 * Gathers top-level helpers that compile into one class, CoroutineUtilsKt. They cover running a
 * coroutine block on the current thread and mapping results to and from CompletedExceptionally,
 * reading system properties within a range, building collections sized to their contents, byte and
 * bounds checks, mapping primitive classes to boxed ones, and rectangle and easing math. Most
 * functions stand alone, but a few build on each other: the typed property readers go through the
 * ranged reader, setOf goes through singletonSet, and optimizeReadOnlyList goes through the local
 * listOf. The suppressed visibility checks let these helpers use kotlinx.coroutines internals.
 */
@file:JvmName("CoroutineUtilsKt")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.paint

import android.graphics.Rect
import java.io.IOException
import java.util.Collections
import java.util.LinkedHashSet
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.math.abs
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.CompletedWithCancellation
import kotlinx.coroutines.IncompleteStateBox
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlin.collections.ArrayAsCollection
import kotlin.collections.mapCapacity
import kotlin.createFailure

@JvmField var baseDelay: Long = 0L
@JvmField var deadlineNanos: Long = 0L
@JvmField var retryCount: Int = 0
@JvmField var thirdLong: Long = 0L
@JvmField var maxRetries: Int = 0
@JvmField var scaleFactor: Float = 0f
@JvmField var minLevel: Int = 0
@JvmField var maxLevel: Int = 0

/**
 * Gives an immutable one-element set; it backs the size-1 branch of setOf.
 */
fun <T> singletonSet(element: T): Set<T> = Collections.singleton(element)

// 在当前线程直接启动协程；挂起时返回 COROUTINE_SUSPENDED，否则返回完成后的结果
internal fun <T, R> runUninterceptedCoroutine(coroutine: ScopeCoroutine<in T>, receiver: R, block: suspend R.() -> T): Any? {
    // The block runs on the calling thread with no dispatcher, and a synchronous throw becomes a
    // CompletedExceptionally state, so the completion handling below deals with both outcomes the
    // same way.
    val result: Any? = try {
        block.startCoroutineUninterceptedOrReturn(receiver, coroutine)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    // makeCompletingOnce records the result on the scope coroutine; if the coroutine still has
    // active children, it reports COMPLETING_WAITING_CHILDREN, and the caller is then told the
    // coroutine suspended.
    val state = coroutine.makeCompletingOnce(result)
    if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    if (state is CompletedExceptionally) throw state.cause
    // A state wrapped in IncompleteStateBox is unwrapped so that the caller gets the plain value.
    val box = state as? IncompleteStateBox
    return if (box != null) box.state else state
}
/**
 * With two or more elements, a LinkedHashSet keeps the first insertion order and merges
 * duplicates, so setOf(1, 2, 1) gives [1, 2]; mapCapacity sizes the table for the element count.
 */
fun <T> setOf(vararg elements: T): Set<T> {
    return when (elements.size) {
        0 -> emptySet()
        1 -> singletonSet(elements[0])
        else -> elements.toCollection(LinkedHashSet<T>(mapCapacity(elements.size)))
    }
}
/**
 * A SecurityException while reading the property is treated the same as a missing property: both
 * give null.
 */
fun getSystemPropertyOrNull(propertyName: String): String? =
    try {
        System.getProperty(propertyName)
    } catch (e: SecurityException) {
        null
    }
/**
 * Returns default when the property is unset; it throws IllegalStateException when the value is
 * not a Long or falls outside min..max. With min 1 and max 10, "5" gives 5, while "0" and "abc"
 * both throw.
 */
fun getSystemPropertyRanged(
    property: String,
    default: Long,
    min: Long,
    max: Long
): Long {
    val value = getSystemPropertyOrNull(property) ?: return default
    val parsed = value.toLongOrNull() ?: error("System property '$property' has unrecognized value '$value'")
    return if (parsed in min..max) parsed else error(
        "System property '$property' should be in range $min..$max, but is '$parsed'"
    )
}
/**
 * Widens to Long for the check; because max is an Int, a value that passes the check always fits
 * back into Int.
 */
fun getSystemPropertyInt(property: String, default: Int, min: Int = 1, max: Int = Int.MAX_VALUE): Int {
    return getSystemPropertyRanged(property, default.toLong(), min.toLong(), max.toLong()).toInt()
}
fun getSystemPropertyLong(property: String, default: Long, min: Long = 1, max: Long = Long.MAX_VALUE): Long {
    return getSystemPropertyRanged(property, default, min, max)
}

fun throwIndexOverflow(): Nothing {
    throw ArithmeticException("Index overflow has happened.")
}

/**
 * A DispatchedContinuation uses its own toString. Any other continuation gets its toString plus
 * "@" and an identity hash, and if that toString throws, the class name is used in its place.
 */
fun Continuation<*>.toDebugString(): String {
    return if (this is DispatchedContinuation<*>) toString() else runCatching { "$this@${identityHexString()}" }
        .getOrElse { "${javaClass.name}@${identityHexString()}" }
}

/**
 * The mask after the shift removes sign extension: for the byte -1, toInt() gives -1, and shr 4
 * gives -1, so masking with 0xF yields index 15 and the output "ff".
 */
fun Byte.toHex(): String = buildString(2) {
    val internalBoard = "0123456789abcdef"
    append(internalBoard[this@toHex.toInt() shr 4 and 0xF])
    append(internalBoard[this@toHex.toInt() and 0xF])
}

/**
 * On success, a non-null onCancellation wraps the value in CompletedWithCancellation so that the
 * handler travels with it; a failure becomes CompletedExceptionally.
 */
fun <T> Result<T>.toState(onCancellation: ((cause: Throwable) -> Unit)?): Any? =
    fold(
        onSuccess = { if (onCancellation != null) CompletedWithCancellation(it, onCancellation) else it },
        onFailure = { CompletedExceptionally(it) }
    )

/**
 * The identity check is needed because Throwable.addSuppressed throws IllegalArgumentException
 * when an exception tries to suppress itself.
 */
fun Throwable.handlerCoroutineException(originalException: Throwable) {
    if (this !== originalException) {
        addSuppressed(originalException)
    }
}
/**
 * Appends the specified [element] to this [Appendable] using the standard rules for string templates,
 * invoking [transform] function to get CharSequence representation of the element.
 */
@Throws(IOException::class)
public fun <T> Appendable.appendElement(element: T, transform: ((T) -> CharSequence)?) {
    // transform is checked first. The CharSequence? branch also catches null, and Appendable
    // appends "null" for a null sequence; Char gets its own append overload.
    when {
        transform != null -> append(transform(element))
        element is CharSequence? -> append(element)
        element is Char -> append(element)
        else -> append(element.toString())
    }
}

fun ByteArray.regionMatches(
    thisOffset: Int,
    other: ByteArray,
    otherOffset: Int,
    byteCount: Int
): Boolean {
    // Nothing checks the ranges, so callers must keep both offset+byteCount spans inside their
    // arrays or the indexing throws. A byteCount of 0 returns true.
    for (index in 0 until byteCount) {
        if (this[index + thisOffset] != other[index + otherOffset]) {
            return false
        }
    }
    return true;
}
/**
 * When the context has no Job, nothing happens.
 */
fun CoroutineContext.cancel(cause: CancellationException? = null) {
    this[Job]?.cancel(cause)
}
fun checkBounds(size: Long, offset: Long, byteCount: Long) {
    // Infix or binds tighter than <, so the first test is (offset or byteCount) < 0, which is true
    // when either value is negative. The last test, written as a subtraction, asks whether
    // offset+byteCount > size without adding the two.
    if (offset or byteCount < 0 || offset > size || size - offset < byteCount) {
        throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
    }
}
/**
 * The message is built with String.format only when the check fails.
 */
fun check(value: Boolean, message: String, vararg args: Any?) {
    if (!value) {
        throw IllegalStateException(String.format(message, *args))
    }
}
/**
 * This does nothing without a Job; with an inactive Job, it throws that Job's
 * CancellationException.
 */
public fun CoroutineContext.ensureActive() {
    (get(Job)?.ensureActive())
}
fun Any.getClassSimpleName(): String = javaClass.simpleName
fun Any.identityHexString(): String = Integer.toHexString(System.identityHashCode(this))
/**
 * An empty collection gives 0..-1, an empty range.
 */
fun <T> Collection<T>.getIndices(): IntRange = 0..size - 1
public fun <T : Any> Class<T>.getKotlinClass(): KClass<T> = kotlin
public fun <T : Any> KClass<T>.getJavaClass(): Class<T> {
    return java
}
@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public fun <T : Any> KClass<T>.getJavaObjectType(): Class<T> {
    // A non-primitive class comes back unchanged; a primitive such as int maps to its boxed class,
    // and void maps to Void.
    val thisJClass = java
    if (!thisJClass.isPrimitive) return thisJClass
    return when (thisJClass.name) {
        "double" -> Double::class.javaObjectType
        "int" -> Int::class.javaObjectType
        "byte" -> Byte::class.javaObjectType
        "char" -> Char::class.javaObjectType
        "long" -> Long::class.javaObjectType
        "void" -> Void::class.java
        "boolean" -> Boolean::class.javaObjectType
        "float" -> Float::class.javaObjectType
        "short" -> Short::class.javaObjectType
        else -> thisJClass
    } as Class<T>
}
/**
 * Returns the last index of the list.
 */
public fun <T> List<T>.getLastIndex(): Int {
    return lastIndex
}
/**
 * Launches a Job in scope that collects the flow to completion and discards the values; cancelling
 * the Job stops the collection.
 */
public fun <T> Flow<T>.launchCollecting(scope: CoroutineScope): Job = scope.launch {
    collect()
}
/**
 * Returns a list containing only the specified [element].
 */
public fun <T> listOf(element: T): List<T> = java.util.Collections.singletonList(element)

/**
 * A zero-length vararg gives the shared emptyList instead of wrapping the empty array.
 */
public fun <T> asList(vararg elements: T): List<T> {
    return if (elements.size > 0) elements.asList() else emptyList()
}
fun <T : Any> listOfNotNull(vararg elements: T?): List<T> {
    val list = ArrayList<T>()
    for (element in elements) {
        if (element != null) {
            list.add(element)
        }
    }
    return list
}
/**
 * Remainder operation that yields a non-negative result for a positive [divisor].
 */
infix fun Int.floorMod(divisor: Int): Int {
    val mod = this % divisor
    return if (mod < 0) mod + divisor else mod
}

/**
 * The ArrayList constructor copies the elements, so later changes to the list do not affect the
 * vararg array.
 */
fun <T> mutableListOf(vararg elements: T): MutableList<T> = if (elements.isEmpty()) ArrayList() else ArrayList(ArrayAsCollection(elements, true))
/**
 * Optimizes and returns this read-only list depending on its size.
 *
 * When size is zero, returns [emptyList]. If size is 1, then the single item is extracted and
 * an immutable [List] instance containing only that item is returned. In any other case, returns the list itself.
 */
fun <T> List<T>.optimizeReadOnlyList(): List<T> {
    return when (size) {
        0 -> emptyList()
        // This resolves to the listOf in this package, which gives an immutable singleton list.
        1 -> listOf(this[0])
        else -> this
    }
}

/**
 * Turns an exceptional state into a Result failure that carries its cause; any other value passes
 * through unchanged.
 */
public fun <T> recoverResult(result: Any?, continuation: Continuation<T>): Any? =
    if (result is CompletedExceptionally) {
        createFailure(result.cause)
    } else {
        result
    }

public fun Float.roundToInt(): Int {
    if (isNaN()) throw IllegalArgumentException("Cannot round NaN value.")
    // Math.round rounds halves toward positive infinity: 2.5 gives 3 and -2.5 gives -2.
    return Math.round(this)
}

fun Any.toStringWithIdentity(): String {
    return javaClass.name + '@' + Integer.toHexString(System.identityHashCode(this))
}
fun Rect.scaleRect(scaleX: Float, scaleY: Float) {
    // Negative scales act like their absolute values, so the rectangle is never mirrored.
    val absScaleX = abs(scaleX)
    val absScaleY = abs(scaleY)

    // 缩放因子都为 1 时不需要处理
    if (absScaleX == 1.0f && absScaleY == 1.0f) {
        return
    }

    // 缩放矩形
    this.left = (this.left * absScaleX).toInt()
    this.top = (this.top * absScaleY).toInt()
    this.right = (this.right * absScaleX).toInt()
    this.bottom = (this.bottom * absScaleY).toInt()
}
/**
 * EaseInOutCubic动画效果
 * 该算法在初始阶段和结束阶段属性变化缓慢，而在中间阶段属性变化较快，使用了立方函数
 *
 * @param elapsedTimeNanos 已经过的时间
 * @param startValue 起始值
 * @param changeValue 变化量
 * @param durationNanos 总时长
 */
fun easeInOutCubic(
    elapsedTimeNanos: Float,
    startValue: Float,
    changeValue: Float,
    durationNanos: Float
): Float {
    val halfDuration = durationNanos / 2
    // time runs from 0 to 2 across the duration; the first half uses an accelerating cubic.
    // Example: with a duration of 100 and 25 elapsed, time is 0.5 and the result is start + 0.0625
    // × change.
    var time = elapsedTimeNanos / halfDuration
    if (time < 1) return changeValue / 2 * time * time * time + startValue
    // Shifting time to the range -1..0 gives the decelerating half. At 75 of 100, time becomes
    // -0.5 and the result is start + 0.9375 × change; at the full duration, it reaches start +
    // change.
    time -= 2
    return changeValue / 2 * (time * time * time + 2) + startValue
}
