/*
 * Five transaction groupings declared as plain enum constants.
 */
package app.model

enum class TransactionCategory { FUNDING, WITHDRAWAL, P2P, TRANSFER, STAKING }
