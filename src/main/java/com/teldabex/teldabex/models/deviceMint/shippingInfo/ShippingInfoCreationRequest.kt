package com.teldabex.teldabex.models.deviceMint.shippingInfo

// All parameters have defaults, so a no-argument constructor is generated as well
class ShippingInfoCreationRequest(
    var streetAddress: String = "",

    var apartmentNo: String = "",

    var country: String = "",

    var state: String = "",

    var zipCode: String = "",

    var city: String = "",

    var phoneNumber: String = "",

    var isSavedLocation: Boolean = false,

    var preferredName : String = ""

)
