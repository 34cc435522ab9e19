package delegates

import kotlin.reflect.KProperty

/**
 * The operator functions let a property delegate to this with "by". "in T" lets a delegate for
 * Any? serve any owner type.
 */
interface ReadWriteProperty<in T, V> {

    /**
     * Sets the value of the property for the given object.
     * @param thisRef the object for which the value is set.
     * @param property the metadata for the property.
     * @param value the value to set.
     */
    operator fun setValue(thisRef: T, property: KProperty<*>, value: V)

    /**
     * Returns the value of the property for the given object.
     * @param thisRef the object for which the value is requested.
     * @param property the metadata for the property.
     * @return the property value.
     */
    operator fun getValue(thisRef: T, property: KProperty<*>): V
}
