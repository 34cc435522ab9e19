package xg

import androidx.lifecycle.ViewModel
import com.teldabex.teldabex.models.VerificationMode

/**
 * The KYC welcome screen: the ID types it offers, and whether it shows the ID-type picker
 * (kycStatus true) or the introduction, kept here so that a recreated screen comes back as it was.
 */
class WelcomeKycViewModel : ViewModel() {

    val verificationModes: List<VerificationMode> = VerificationMode.getVerificationModes()

    private var kycStatus = false

    fun getKycStatus(): Boolean = kycStatus

    fun saveKycStatus(kycStatus: Boolean) {
        this.kycStatus = kycStatus
    }
}
