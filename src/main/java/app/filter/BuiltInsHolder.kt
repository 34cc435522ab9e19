/*
 * Supplies builtIns from one private instance held in the companion; each instance calls i() while
 * it is constructed and returns cl.c_2.a_2.a from T().
 */
package app.filter

private class BuiltInsHolder private constructor() : xk.g_2(jm.b_2()) {
    init {
        i()
    }

    override fun T(): cl.c_2.a_2 {
        return cl.c_2.a_2.a
    }

    companion object {

        // Lazily creates the single shared instance.
        private val instance: xk.a_2<BuiltInsHolder>

        init {
            instance = xk.a_2 { BuiltInsHolder() }
        }

        val builtIns: xk.g_2
            get() = instance.a()
    }
}
