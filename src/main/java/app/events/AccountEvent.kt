/*
 * Pairs an account's email with a time in one data record.
 */
package app.events

import java.util.Date

data class AccountEvent(
    val email: String,
    val date: Date
)
