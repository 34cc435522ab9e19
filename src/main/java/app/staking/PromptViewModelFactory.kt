/*
 * Builds an OtpDialogViewModel carrying the application and both click callbacks.
 */
package app.staking

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.viewmodel2.OtpDialogViewModel

class PromptViewModelFactory(
    private val application: Application,
    private val onCloseClick: () -> Unit,
    private val onOpenBrowserClick: () -> Unit
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Ignores modelClass, so the requested type must be OtpDialogViewModel or a supertype of
        // it.
        return OtpDialogViewModel(application, onCloseClick, onOpenBrowserClick) as T
    }
}
