/*
 * A type whose delegate comes from a lazy value that the storage manager builds from the given
 * computation; isComputed tells whether that value has been produced.
 */
package types

import storage.NotNullLazyValue
import storage.StorageManager

class LazyType(
        storageManager: StorageManager,
        computation: () -> UnwrappedType
) : LazyWrappedType() {
    private val lazyValue: NotNullLazyValue<UnwrappedType> =
            storageManager.createLazyValue(computation)

    override fun computeDelegate(): UnwrappedType {
        return lazyValue.invoke()
    }

    override val isComputed: Boolean get() = lazyValue.isComputed()
}
