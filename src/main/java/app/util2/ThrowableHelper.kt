package app.util2

import kotlin.random.Random

/**
 * Allows to utilize [Throwable.addSuppressed].
 */
open class ThrowableHelper {

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // Does nothing when the runtime's Throwable has no addSuppressed method.
        SuppressedMethods.addSuppressedMethod?.let { it(cause, exception) }
    }

    /**
     * Reflective handles to the suppression methods of [Throwable], or null where absent.
     */
    private object SuppressedMethods {
        /**
         * Looked up once, on first use of this object.
         */
        private val methods = java.lang.Throwable::class.java.methods

        @JvmField
        val addSuppressedMethod = methods.firstOrNull { it.name == "addSuppressed" && it.parameterTypes.single() == Throwable::class.java }

        @JvmField
        val getSuppressedMethod = methods.firstOrNull { it.name == "getSuppressed" }
    }

    open fun newStrategy(): Random = Random.Default
}
