/*
 * A single-method interface for a no-argument callback, so a lambda can supply it.
 */
package app.callback

fun interface Action {
    fun run()
}
