package platform

import java.lang.reflect.Method

/**
 * Throwable extensions, if available on the current JDK, such as suppressed throwables.
 */
object ThrowableSuppression {
    private val getSuppressed =
        Throwable::class.java.methods.firstOrNull { it.name == "getSuppressed" }

    /**
     * Null when this JDK's Throwable has no addSuppressed(Throwable) method, so callers must check
     * before invoking.
     */
    @JvmField
    val addSuppressed: Method? =
        Throwable::class.java.methods.firstOrNull {
            it.name == "addSuppressed" && it.parameterTypes.let { it.size == 1 && it[0] == Throwable::class.java }
        }

}
