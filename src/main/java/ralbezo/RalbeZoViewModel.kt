/*
 * Backs the KYC selfie screens: it decodes a chosen image URI into a bitmap and has
 * ImageFileWriter store it under a 262,144-byte limit on the IO dispatcher. It also forwards KYC
 * submissions to a KycViewModel it owns and registers the KYC activity classes with the App.
 * setImageUri must store a non-null URI before saveCapturedPhoto reads imageUri, and the two ready
 * streams come from the owned KycViewModel, while loading is this class's own flag.
 */
package ralbezo

import android.app.Application
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.util.ImageFileWriter
import app.viewmodel.KycViewModel

import com.teldabex.teldabex.App
import com.teldabex.teldabex.models.kyc.KycDTO
import com.teldabex.teldabex.ui.setting.kyc.idcapture.IdCaptureActivity
import com.teldabex.teldabex.ui.setting.kyc.onboarding.WelcomeKycActivity
import com.teldabex.teldabex.ui.setting.kyc.selectregion.SelectRegionActivity
import com.teldabex.teldabex.ui.setting.kyc.ralbezo.RalbeZoActivity
import com.teldabex.teldabex.ui.setting.kyc.ralbezo.SelfieDescriptionActivity

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RalbeZoViewModel(private var app: Application) : AndroidViewModel(app) {
    /**
     * Written only through setImageUri, where a null argument clears it.
     */
    var imageUri: Uri? = null
        private set
    /**
     * This is the same LiveData object as kycRepository.loading, not the local _loading below.
     */
    val primaryReadyView: LiveData<Boolean>
    val secondaryReadyView: LiveData<Boolean>
    var ready = true

    private val kycRepository = KycViewModel(app)
    private val _loading: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }
    val loading: MutableLiveData<Boolean> get() = _loading

    /**
     * Byte limit passed to ImageFileWriter.write: 256 * 1024 = 262,144 bytes.
     */
    private val maxBytes = 256 * 1024

    init {
        primaryReadyView=kycRepository.loading
        secondaryReadyView=kycRepository.submitted
    }
    /**
     * Decoding runs on the calling thread and only the file write moves to IO; on API 28 and above
     * a null imageUri throws at the !! before anything is written.
     */
    fun saveCapturedPhoto(photoFile: File) {
        photoFile.createNewFile()


        val bitmap = if(Build.VERSION.SDK_INT >=28){
            val source = ImageDecoder.createSource(app.contentResolver,imageUri!!)
            ImageDecoder.decodeBitmap(source)
        }
        else{
            MediaStore.Images.Media.getBitmap(app.contentResolver, imageUri)
        }

        viewModelScope.launch(Dispatchers.IO){
            ImageFileWriter.write(bitmap, photoFile, maxBytes)
        }
    }

    fun setImageUri(uri: Uri?) {
        if(uri == null) {
            imageUri = null
        } else {
            imageUri = uri

            // Each non-null URI is written to the same kycImages/ralbeZo.jpg path under the first
            // external media directory, and first() throws if that list is empty.
            val imageFile = File(app.externalMediaDirs.first().absolutePath + "/kycImages/" +"ralbeZo.jpg")
            val bitmap = if (Build.VERSION.SDK_INT >= 28) {
                val source = ImageDecoder.createSource(app.contentResolver,uri)
                ImageDecoder.decodeBitmap(source)
            }
            else {
                MediaStore.Images.Media.getBitmap(app.contentResolver, uri)
            }

            viewModelScope.launch(Dispatchers.IO) {
                withContext(Dispatchers.IO) {
                    ImageFileWriter.write(bitmap, imageFile, maxBytes)
                }
            }
        }
    }

    /**
     * The HashSet holds the five classes in no set order, and the cast throws ClassCastException
     * if the Application is not App.
     */
    fun registerKycActivities() {
        val activities = HashSet<Class<*>>()
        activities.add(RalbeZoActivity::class.java)
        activities.add(SelfieDescriptionActivity::class.java)
        activities.add(IdCaptureActivity::class.java)
        activities.add(SelectRegionActivity::class.java)
        activities.add(WelcomeKycActivity::class.java)

        (app as App).registerActivities(activities)
    }

    fun submitKyc(kycDTO: KycDTO) {
        kycRepository.submitKyc(kycDTO)
    }

    /**
     * This assigns value, which calls setValue, so callers must be on the main thread.
     */
    fun setLoading(loading: Boolean) {
        _loading.value = loading
    }
}
