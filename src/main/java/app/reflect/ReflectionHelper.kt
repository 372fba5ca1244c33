/*
 * Wraps Java reflection lookups and calls so that a failure comes back as null instead of an
 * exception. Each method first returns null when ErrorReporter reports this helper as disabled.
 * Expected misses return null without a report, while any other Throwable is reported to
 * ErrorReporter first. A loaded class feeds the method finders, and the class together with a
 * found Method feeds invokeMethod.
 */
package app.reflect

import errors.ErrorReporter
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

object ReflectionHelper {

    @JvmStatic
    fun loadClass(className: String): Class<*>? {
        // A disabled helper skips the lookup entirely, so a null here does not prove the class is
        // absent.
        if (ErrorReporter.isDisabled(ReflectionHelper::class.java)) return null
        return try {
            Class.forName(className)
        } catch (ignored: ClassNotFoundException) {
            null
        } catch (e: Throwable) {
            ErrorReporter.report(e, ReflectionHelper::class.java)
            null
        }
    }

    @JvmStatic
    fun findDeclaredMethod(clazz: Class<*>, methodName: String, vararg paramTypes: Class<*>): Method? {
        if (ErrorReporter.isDisabled(ReflectionHelper::class.java)) return null
        return try {
            // getDeclaredMethod finds methods of any visibility, but only those declared on clazz
            // itself, not inherited ones; paramTypes must match exactly.
            clazz.getDeclaredMethod(methodName, *paramTypes)
        } catch (ignored: NoSuchMethodException) {
            null
        } catch (e: Throwable) {
            ErrorReporter.report(e, ReflectionHelper::class.java)
            null
        }
    }

    @JvmStatic
    fun findPublicMethod(clazz: Class<*>, methodName: String, vararg paramTypes: Class<*>): Method? {
        if (ErrorReporter.isDisabled(ReflectionHelper::class.java)) return null
        return try {
            // getMethod finds only public methods, but includes those inherited from superclasses
            // and interfaces.
            clazz.getMethod(methodName, *paramTypes)
        } catch (ignored: NoSuchMethodException) {
            null
        } catch (e: Throwable) {
            ErrorReporter.report(e, ReflectionHelper::class.java)
            null
        }
    }

    @JvmStatic
    fun invokeMethod(clazz: Class<*>, method: Method, instance: Any?, vararg args: Any): Any? {
        if (ErrorReporter.isDisabled(ReflectionHelper::class.java)) return null
        return try {
            if (instance != null) {
                clazz.cast(instance)
            }
            // A null result is ambiguous: the target may have returned null, thrown
            // (InvocationTargetException), been inaccessible, or the helper may be disabled.
            method.invoke(instance, *args)
        } catch (ignored: IllegalAccessException) {
            null
        } catch (ignored: InvocationTargetException) {
            null
        } catch (e: Throwable) {
            ErrorReporter.report(e, ReflectionHelper::class.java)
            null
        }
    }
}
