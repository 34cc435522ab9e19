/*
 * Decodes an image from a Uri and writes it, with a size limit, to a JPEG file. setImageUri stores
 * the Uri and writes to a fixed kycImages/idCapture.jpg path under external media. flipSavedImage
 * re-decodes the stored Uri into a caller-given file, so setImageUri must run first. Decoding
 * happens on the calling thread, and only the write moves to the IO dispatcher in viewModelScope.
 */
package app.kyc

import android.app.Application
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.P
import android.provider.MediaStore
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.util.ImageFileWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Equals 262,144 (1024 × 256); passed as the third argument to ImageFileWriter.write.
 */
private const val maxSize = 1024 * 256

class IdCaptureViewModel(app: Application) : AndroidViewModel(app) {
    val loadingData = MutableLiveData<Boolean>()
    var imageUri: Uri? = null
        private set
    var flipped = false;
    
    fun flipSavedImage(photoFile: File) {
        // Does nothing if the file already exists.
        photoFile.createNewFile()
        // ImageDecoder exists from API 28 (P); older devices use MediaStore.getBitmap.
        val bitmap: Bitmap = if (SDK_INT >= P) {
            // Throws if imageUri is null, that is, if setImageUri has not stored a Uri.
            ImageDecoder.decodeBitmap(ImageDecoder.createSource(getApplication<Application>().contentResolver, imageUri!!))
        } else {
            MediaStore.Images.Media.getBitmap(getApplication<Application>().contentResolver, imageUri)
        }
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                ImageFileWriter.write(bitmap, photoFile, maxSize)
            }
        }
    }

    fun setImageUri(uri: Uri?) {
        // Null clears the stored Uri and writes nothing, leaving any earlier file in place.
        if (uri == null) {
            imageUri = null
            return
        }
        imageUri = uri
        // first() throws if externalMediaDirs is empty.
        val photoFile = File("${getApplication<Application>().externalMediaDirs.first().absolutePath}/kycImages/idCapture.jpg")
        val idImage: Bitmap = if (SDK_INT >= P) {
            ImageDecoder.decodeBitmap(ImageDecoder.createSource(getApplication<Application>().contentResolver, uri))
        } else {
            MediaStore.Images.Media.getBitmap(getApplication<Application>().contentResolver, uri)
        }
        // The outer Default dispatcher only hosts the switch to IO where the write runs.
        viewModelScope.launch(Dispatchers.Default) {
            withContext(Dispatchers.IO) {
                ImageFileWriter.write(idImage, photoFile, maxSize)
            }
        }
    }

    fun setLoading(isLoading: Boolean) {
        // Assigns value directly, so it must be called on the main thread.
        loadingData.value = isLoading
    }

    init {
        loadingData.value = false
    }
}
