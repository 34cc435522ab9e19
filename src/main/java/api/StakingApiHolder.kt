package api

/**
 * Hands out the one StakingApi built on [retrofit], whose call adapter serves the Deferred
 * methods. The service is created on the first get().
 */
class StakingApiHolder private constructor() {
    private val stakingApi: StakingApi by lazy { retrofit.create(StakingApi::class.java) }

    fun get(): StakingApi = stakingApi

    companion object {
        val instance = StakingApiHolder()
    }
}
