/*
 * Lists three kinds of identity document as enum constants.
 */
package app.model

enum class IdDocumentType {
    INTERNATIONAL_PASSPORT,
    DRIVERS_LICENSE,
    NATIONAL_IDENTITY_CARD
}
