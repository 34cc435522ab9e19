/*
 * Describes the identity document choices offered for verification: each mode pairs a localized
 * label with an IdDocumentType, and toString returns the label so the object can be displayed
 * directly as text.
 */
package com.teldabex.teldabex.models

import app.model.IdDocumentType
import com.teldabex.app.R
import com.teldabex.teldabex.App

class VerificationMode  {
    var title: String? = null
    var verificationType: IdDocumentType? = null


    constructor(title: String?, documentType: IdDocumentType?) {
        this.title = title
        this.verificationType = documentType

    }

    constructor() {

    }
    override fun toString(): String {
        // A null title renders as an empty string rather than the text "null".
        return title ?: ""
    }


    companion object {
        @JvmStatic
        fun getVerificationModes(): ArrayList<VerificationMode> {
            val modes = ArrayList<VerificationMode>()

            val passportMode = VerificationMode(
                App.getContext().getString(R.string.passport),
                IdDocumentType.INTERNATIONAL_PASSPORT
            )
            val driverLicenseMode = VerificationMode(
                App.getContext().getString(R.string.driving_license),
                IdDocumentType.DRIVERS_LICENSE
            )

            val nationalIdLicenseMode = VerificationMode(
                App.getContext().getString(R.string.national_identity_card),
                IdDocumentType.NATIONAL_IDENTITY_CARD
            )

            // Callers receive the modes in this order: passport, driving license, then national
            // identity card.
            modes.add(passportMode)
            modes.add(driverLicenseMode)
            modes.add(nationalIdLicenseMode)
            return modes
        }
    }
}
