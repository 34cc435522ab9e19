/*
 * One-argument callback whose operator invoke lets instances be called like functions.
 */
package app.callbacks

import kotlin.Function as Callback

public interface OneArgFunction<in P1, out R> : Callback<R> {
    operator fun invoke(p1: P1): R
}
