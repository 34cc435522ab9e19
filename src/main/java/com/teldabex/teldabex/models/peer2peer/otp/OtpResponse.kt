package com.teldabex.teldabex.models.peer2peer.otp

// A basic Data Class to store the logic of OtpResponse in Peer-to-Peer Feature
data class OtpResponse(
    val success: Boolean,
    val message: String,
)
