/*
 * Process-wide singleton whose launched flag starts false until markLaunched() sets it true.
 */
package app.gate

object LaunchGate {
    private val className = LaunchGate::class.java.canonicalName
    private var launched: Boolean = false

    fun markLaunched() {
        launched = true
    }
}
