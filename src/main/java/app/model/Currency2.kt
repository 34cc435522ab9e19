/*
 * Maps currency symbol strings to enum constants and display names. Matching is exact and
 * case-sensitive, so any unknown, lowercase or empty symbol falls back to NGN.
 */
package app.model

enum class Currency2 {
    WNT,
    USDT,
    BUSD,
    USD,
    NGN;


    companion object {
        fun displayName(currencySymbol: String): String {
            return when (currencySymbol) {
                WNT.name -> "Teldabex Network Token"
                USDT.name -> "Tether"
                BUSD.name -> "Binance USD"
                USD.name -> "US Dollars"
                else -> "Nigerian Naira"
            }
        }

        /**
         * Example: "usdt" matches no constant name, so it returns NGN.
         */
        fun fromSymbol(currencySymbol: String): Currency2 {
            return when (currencySymbol) {
                WNT.name -> WNT
                USDT.name -> USDT
                BUSD.name -> BUSD
                USD.name -> USD
                else -> NGN
            }
        }
    }
}
