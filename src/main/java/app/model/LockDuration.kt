/*
 * Lock lengths, each paired with an integer code from one to five.
 */
package app.model

enum class LockDuration(val code: Int) {
    NO_LOCK(1),
    THREE_MONTHS(2),
    SIX_MONTHS(3),
    NINE_MONTHS(4),
    TWELVE_MONTHS(5);

    companion object {
    }
}
