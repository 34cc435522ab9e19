package app.reflection

import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap

object KClassCache {
    // One value per class loader; values are held weakly so they can be garbage collected.
    private val cache: ConcurrentMap<ClassLoaderKey, WeakReference<KotlinClassHolder>> = ConcurrentHashMap()

    @JvmStatic
    fun kotlinClassOf(receiver: Class<*>): KotlinClassHolder {
        val loader = classLoaderOf(receiver)
        return cache.getOrPut(ClassLoaderKey(loader), loader)
    }

    private fun ConcurrentMap<ClassLoaderKey, WeakReference<KotlinClassHolder>>.getOrPut(
        key: ClassLoaderKey, loader: ClassLoader?
    ): KotlinClassHolder {
        // A cached reference whose value was collected is removed, but only if it is still mapped.
        val reference = this[key]
        if (reference != null) {
            reference.get()?.let { return it }
            remove(key, reference)
        }
        // Several threads may create a value here at once. Only one is stored and the others are
        // discarded.
        val createdValue = KotlinClassHolder.create(loader)
        try {
            // Retry until our value is stored or a live value from another thread is found.
            while (true) {
                val newReference = putIfAbsent(key, WeakReference(createdValue))
                if (newReference == null) {
                    return createdValue
                }
                val existingValue = newReference.get()
                if (existingValue != null) {
                    return existingValue
                }
                // Another thread's value was already collected, so remove it and retry.
                remove(key, newReference)
            }
        } finally {
            // This runs on every exit from the loop, whether it returns or throws.
            key.strongRef = null
        }
    }
}
