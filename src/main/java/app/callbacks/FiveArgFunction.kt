/*
 * Types a five-parameter callback as kotlin.Function; it declares no members of its own.
 */
package app.callbacks

import kotlin.Function as Callback

public interface FiveArgFunction<in P1, in P2, in P3, in P4, in P5, out R> : Callback<R>
