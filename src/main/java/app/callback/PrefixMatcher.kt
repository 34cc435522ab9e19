/*
 * A single-method interface that takes a CharSequence and returns a Boolean, so a lambda can
 * supply it.
 */
package app.callback

fun interface PrefixMatcher {
    fun startsWith(value: CharSequence): Boolean
}
