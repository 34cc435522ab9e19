/*
 * Two-argument callback whose operator invoke lets instances be called like functions.
 */
package app.callbacks

import kotlin.Function as Callback

public interface TwoArgFunction<in P1, in P2, out R> : Callback<R> {
    operator fun invoke(p1: P1, p2: P2): R
}
