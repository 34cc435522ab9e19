/*
 * Types a nine-parameter callback as kotlin.Function; it declares no members of its own.
 */
package app.callbacks

import kotlin.Function as Callback

public interface NineArgFunction<in P1, in P2, in P3, in P4, in P5, in P6, in P7, in P8, in P9, out R> : Callback<R>
