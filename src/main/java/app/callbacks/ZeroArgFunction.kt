/*
 * Parameterless callback whose operator invoke lets instances be called like functions, yielding
 * R.
 */
package app.callbacks

import kotlin.Function as Callback

public interface ZeroArgFunction<out R> : Callback<R> {
    operator fun invoke(): R
}
