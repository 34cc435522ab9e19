/*
 * Lock periods keyed by month count.
 */
package app.model

enum class LockPeriod(val months: Int) {
    ThreeMonths(3),
    SixMonths(6),
    TwelveMonths(12);

    companion object {
        /**
         * Maps a month count to a constant name; any count other than 3, 6 or 12, such as 9,
         * yields ThreeMonths.
         */
        fun nameOfMonths(months: Int) = when (months) {
            ThreeMonths.months -> ThreeMonths.name
            SixMonths.months -> SixMonths.name
            TwelveMonths.months -> TwelveMonths.name
            else -> ThreeMonths.name
        }
    }
}
