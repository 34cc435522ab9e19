package com.teldabex.teldabex.models.stakingimpl

/**
 * Reply of the stake actions (cancel, claim reward, force unlock).
 */
data class DefaultResponse(
    val success: Boolean,
    val errors: List<String>
)
