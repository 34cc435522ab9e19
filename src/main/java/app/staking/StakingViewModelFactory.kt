/*
 * Supplies a StakingHomeViewModel built with the caller's repository and application.
 */
package app.staking

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.StakingRepository
import app.viewmodel2.StakingHomeViewModel

class StakingViewModelFactory(
    private val stakingImplRepository: StakingRepository, private val application: Application
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Requests for StakingHomeViewModel or one of its supertypes pass, and any other class
        // throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(StakingHomeViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return StakingHomeViewModel(stakingImplRepository, application) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
