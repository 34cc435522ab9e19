package app.util2

/**
 * Calls Throwable.addSuppressed directly, without the base class's reflective lookup.
 */
open class SuppressingThrowableHelper : ThrowableHelper() {

    override fun addSuppressed(cause: Throwable, exception: Throwable) = cause.addSuppressed(exception)
}
