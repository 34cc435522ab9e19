/*
 * Wraps a value so that take() hands it out at most once.
 */
package app.events

class ConsumableValue<T>(private val value: T) {
    private var taken: Boolean = false

    /**
     * The first call returns the value and sets taken, so later calls return null; a null result
     * can also mean T itself was null.
     */
    fun take(): T? = if (taken) null else value.also { taken = true }
}
