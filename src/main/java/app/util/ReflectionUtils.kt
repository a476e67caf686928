package app.util

import android.telephony.PhoneNumberUtils
import kotlin.reflect.KClass

/**
 * Reflection helpers the view snapshotter uses to reach classes and members that may be absent or
 * hidden, plus the referral screen's phone-number normalisation.
 */
object ReflectionUtils {

    /** The class of that name, or null when it is not on the class path. */
    @JvmStatic
    fun classForName(name: String): KClass<*>? = try {
        Class.forName(name).kotlin
    } catch (e: Throwable) {
        null
    }

    /** The value of a field declared by the object's class or a superclass, or null when it cannot be read. */
    @JvmStatic
    fun getFieldValue(target: Any, name: String): Any? {
        var type: Class<*>? = target.javaClass
        while (type != null) {
            try {
                val field = type.getDeclaredField(name)
                field.isAccessible = true
                return field.get(target)
            } catch (e: NoSuchFieldException) {
                type = type.superclass
            } catch (e: Exception) {
                return null
            }
        }
        return null
    }

    /**
     * Calls the method of that name declared by the object's class or a superclass with the given
     * (argument, parameter type) pairs; null when there is no such method or it throws.
     */
    @JvmStatic
    fun invokeMethod(target: Any, name: String, vararg arguments: Pair<Any?, KClass<*>>): Any? {
        val types = arguments.map { it.second.java }.toTypedArray()
        var type: Class<*>? = target.javaClass
        while (type != null) {
            try {
                val method = type.getDeclaredMethod(name, *types)
                method.isAccessible = true
                return method.invoke(target, *arguments.map { it.first }.toTypedArray())
            } catch (e: NoSuchMethodException) {
                type = type.superclass
            } catch (e: Exception) {
                return null
            }
        }
        return null
    }

    @JvmStatic
    fun <T> addIfNotNull(list: MutableCollection<T>, item: T?) {
        if (item != null) list.add(item)
    }

    /** The last ten digits of a phone number (country code and formatting dropped), or null with fewer. */
    @JvmStatic
    fun normalizeNumber(number: String): String? {
        val digits = PhoneNumberUtils.normalizeNumber(number).filter { it.isDigit() }
        return if (digits.length < 10) null else digits.takeLast(10)
    }
}
