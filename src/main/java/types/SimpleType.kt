/*
 * Sealed base for types that unwrap to themselves; subclasses must return a SimpleType for
 * nullability and annotation changes.
 */
package types

import annotations.Annotations

sealed class SimpleType : UnwrappedType() {
    final override fun unwrap(): SimpleType = this
    abstract fun makeNullableAs(newNullability: Boolean): SimpleType
    abstract fun replaceAnnotations(newAnnotations: Annotations): SimpleType
}
