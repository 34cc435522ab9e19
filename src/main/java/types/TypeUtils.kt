/*
 * True when a type unwraps to Nothing, either directly or wrapped as definitely-not-null.
 */
package types

fun UnwrappedType.isNothingType(): Boolean {
    val unwrapped = unwrap()
    return unwrapped is NothingType || unwrapped is DefinitelyNotNullType && unwrapped.original is NothingType
}
