package com.teldabex.teldabex.models.stakingimpl

/**
 * Reply of the stake actions (cancel, claim reward, force unlock); no field of it is read.
 */
class DefaultResponse
