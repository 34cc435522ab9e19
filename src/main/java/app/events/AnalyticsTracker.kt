/*
 * Declares the AnalyticsTracker singleton object, which has no members or state.
 */
package app.events

object AnalyticsTracker
