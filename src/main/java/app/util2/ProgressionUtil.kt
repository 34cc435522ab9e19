/*
 * Finds the last value a stepped Int progression reaches by aligning end to start modulo step.
 */
package app.util2

/**
 * Calculates the final element of a given progression.
 */
@PublishedApi
internal fun getProgressionLastElement(start: Int, end: Int, step: Int): Int {
    return when {
        // For example, start 1, end 10, step 4: mod(10,4)=2 and mod(1,4)=1, so the difference is 1
        // and the result is 9.
        step > 0 -> if (start >= end) end else end - differenceModulo(end, start, step)
        step < 0 -> if (start <= end) end else end + differenceModulo(start, end, -step)
        else -> throw IllegalArgumentException("Step is zero.")
    }
}

private fun differenceModulo(a: Int, b: Int, c: Int): Int {
    return mod(mod(a, c) - mod(b, c), c)
}

private fun mod(a: Int, b: Int): Int {
    val mod = a % b
    // Moves a negative remainder into 0 to b-1.
    return if (mod < 0) mod + b else mod
}
