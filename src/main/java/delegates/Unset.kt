/*
 * Declares Unset, a member-less singleton object in the delegates package.
 */
package delegates

object Unset
