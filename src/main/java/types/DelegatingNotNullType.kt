/*
 * Wraps a delegate type and always reports itself as not nullable.
 */
package types

private class DelegatingNotNullType(delegate: DelegateType) : DelegatingSimpleType(delegate) {
    override val isMarkedNullable: Boolean
        get() = false
}
