package delegates

import kotlin.reflect.KProperty

/**
 * Stores the value itself; subclasses react to writes by overriding the two hooks.
 */
abstract class ObservableProperty<V>(initialValue: V) : ReadWriteProperty<Any?, V> {
    private var value: V = initialValue

    /**
     * Invoked before the value changes; returning false keeps the old value.
     */
    protected open fun beforeChange(property: KProperty<*>,
                                    oldValue: V, newValue: V): Boolean {
        return true
    }

    /**
     * A callback method which is invoked after the value of the property has changed.
     *
     * @param property the metadata of the property that has changed.
     * @param oldValue the value of the property before the change.
     * @param newValue the new value of the property.
     */
    protected open fun afterChange(property: KProperty<*>, oldValue: V, newValue: V) {}

    override fun setValue(thisRef: Any?, property: KProperty<*>, newValue: V) {
        val oldValue = value
        // After a veto, the old value stays and afterChange is not called.
        if (!beforeChange(property, oldValue, newValue)) {
            return
        }
        // Equal values are not filtered out, so both hooks run even when nothing changes.
        this.value = newValue
        // Runs after the store, so reading the property here already returns newValue.
        afterChange(property, oldValue, newValue)
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): V {
        return value
    }
}
