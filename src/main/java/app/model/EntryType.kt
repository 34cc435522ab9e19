/*
 * Ledger direction of an entry: either credit or debit.
 */
package app.model

enum class EntryType { CREDIT, DEBIT }
