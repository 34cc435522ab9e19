/*
 * Keeps a user id and a time together as a data record.
 */
package app.events

import java.util.Date

data class UserEvent(
    val userId: String,
    val date: Date
)
