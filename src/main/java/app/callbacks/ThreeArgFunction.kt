/*
 * Three-argument callback whose operator invoke lets instances be called like functions.
 */
package app.callbacks

import kotlin.Function as Callback

public interface ThreeArgFunction<in P1, in P2, in P3, out R> : Callback<R> {
    operator fun invoke(p1: P1, p2: P2, p3: P3): R
}
