/*
 * Captures a selfie with CameraX for a KYC submission, then lets the user confirm it or take it
 * again. onCreate checks permissions, binds a preview and an ImageCapture through startCamera, and
 * wires up the buttons. takePhoto writes a JPEG, unbinds the camera and hands the saved Uri to the
 * view model, whose loading LiveData switches between reviewing the captured image and the live
 * preview. Confirming turns the Uri into a file, sets it on the KycDTO taken from the intent and
 * calls submitKyc. The view model's other two LiveData drive the loader overlay and the success
 * dialog or error toast, and taps on the preview start focus and metering at the touch point.
 */
package com.teldabex.teldabex.ui.setting.kyc.ralbezo

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorInflater
import android.content.pm.PackageManager
import android.graphics.ImageDecoder
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import app.base.BaseActivity
import app.databinding.RalbeZoBinding
import app.util.AppDialogs
import app.util.AppPreferences
import app.util.ImageFileWriter
import app.util.ViewUtil

import com.google.common.util.concurrent.ListenableFuture
import com.teldabex.app.R
import com.teldabex.teldabex.models.kyc.KycDTO

import ralbezo.RalbeZoViewModel

import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * The activity passes itself to GestureDetector as the listener; only onSingleTapUp does real
 * work, and the other callbacks just consume or ignore events.
 */
class RalbeZoActivity : BaseActivity(), GestureDetector.OnGestureListener {

    /**
     * Stays null until the first startCamera listener runs and is rebuilt on every bind; takePhoto
     * does nothing while it is null.
     */
    private var imageCapture: ImageCapture? = null
    /**
     * Set by a successful bindToLifecycle and used only for tap-to-focus; a null value makes a tap
     * skip focusing.
     */
    private var camera: Camera? = null
    private lateinit var cameraExecutor: ExecutorService
    private val binding by lazy { RalbeZoBinding.inflate(layoutInflater) }
    private val viewModel: RalbeZoViewModel by lazy { ViewModelProvider(this)[RalbeZoViewModel::class.java] }
    /**
     * True selects the front lens; the same flag decides whether the saved image gets mirrored
     * metadata and whether saveCapturedPhoto is called.
     */
    private var isFrontCamera = true
    /**
     * Stays null when the intent carries no "kycDto" extra, and in that case confirming submits
     * nothing.
     */
    private var kycDto: KycDTO? = null

    private lateinit var mGestureDetector: GestureDetector

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        showDescription()
        readKycDto()
        // Restores the lens choice that onDestroy stored in viewModel.ready, so the choice
        // survives the activity being recreated while the ViewModel is kept.
        isFrontCamera = viewModel.ready
        cameraExecutor = Executors.newSingleThreadExecutor()

        mGestureDetector = GestureDetector(this, this)


        // Without every permission the camera is not started here; the grant result comes back
        // through onRequestPermissionsResult.
        if (hasPermissions()) {
            startCamera()
        } else {
            ActivityCompat.requestPermissions(
                this,
                permissions,
                REQUEST_CODE_PERMISSIONS
            )
        }

        binding.closeButton.setOnClickListener {
            finish()
        }

        binding.captureButton.setOnClickListener {
            takePhoto()
        }

        binding.switchCameraButton.setOnClickListener {
            // Rebinding is enough to switch lenses, because startCamera unbinds all use cases
            // before it binds the new selector.
            isFrontCamera = !isFrontCamera
            startCamera()
        }

        binding.retryButton.setOnClickListener {
            // Setting loading to false makes the observer restart the camera, clear the stored Uri
            // and bring back the live preview layout.
            viewModel.setLoading(false)
        }

        binding.confirmButton.setOnClickListener {
            // The image is converted and submitted only after the user accepts the dialog.
            AppDialogs.showConfirmDialog(this) {
                saveSelfieImage()
            }
        }

        // Passes each touch to the gesture detector, and returns its result so the consumed events
        // keep arriving at the listener.
        binding.cameraPreview.setOnTouchListener { _, motionEvent ->
            return@setOnTouchListener mGestureDetector.onTouchEvent(motionEvent)
        }

        observeViewModel()
    }

    private fun observeViewModel() {
        // True means a photo has just been saved and its Uri is set; false means the screen
        // returns to live capture.
        viewModel.loading.observe(this) { pictureTaken ->
            if (pictureTaken) {
                showCapturedImage(true)
            } else {
                showCapturedImage(false)
            }
        }

        viewModel.primaryReadyView.observe(this) { uploading ->
            setLoading(uploading)
        }

        // Comparing with == true treats a null value as a failure, so null also shows the error
        // toast.
        viewModel.secondaryReadyView.observe(this) { success ->
            if (success == true)
                submitSelfie()
            else
                showUploadError()
        }
    }

    private fun saveSelfieImage() {
        val selfieImage = ImageFileWriter.fileFromUri(
            this,
                viewModel.imageUri
        )
        // With a null kycDto both safe calls are skipped and no submission happens.
        kycDto?.selfieImage = selfieImage
        kycDto?.let { viewModel.submitKyc(it) }
    }

    private fun showDescription() {
        val appPreferences = AppPreferences.getInstance(this)
        val name = appPreferences.user.name
        val beginText = getString(R.string.capture_sellfie_top_desc_1)
        // The user's name is put into the second string, and only that second part is highlighted.
        val secText = String.format(getString(R.string.capture_sellfie_top_desc_2), name)
        val spannableTitle = highlightSubstring(beginText + secText, secText)
        binding.statusText.setText(spannableTitle, TextView.BufferType.SPANNABLE)
    }

    /**
     * Applies bold and a colour span to the first match of the substring, from startIndex up to
     * endIndex, with endIndex not included. For example, "Hi " + "Ann" gives startIndex 3 and
     * endIndex 6. Because showDescription builds the text by joining the two parts, the substring
     * is always present.
     */
    private fun highlightSubstring(originalText: String, substringToHighlight: String): SpannableString {
        val startIndex = originalText.indexOf(substringToHighlight)
        val endIndex = startIndex + substringToHighlight.length

        val spannableString = SpannableString(originalText)
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    this,
                    R.color.text_color_primaryDark_yellow
                )
            ),
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannableString
    }

    private fun readKycDto() {
        if (intent.hasExtra("kycDto")) {
            kycDto = intent.extras?.getParcelable("kycDto")
        }
    }

    /**
     * Every entry must be granted. That includes WRITE_EXTERNAL_STORAGE on API
     * 28 and below.
     */
    private fun hasPermissions(): Boolean {
        // Returns false at the first permission that is not granted, so all of them must be
        // granted to return true.
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(
                    baseContext,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }
        return true
    }

    /**
     * The camera starts only once the required permissions are granted. Otherwise the screen
     * closes.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Checks the current grant state again instead of reading grantResults, and closes the
        // screen when any permission is still missing.
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            if (hasPermissions()) {
                startCamera()
            } else {
                finish()
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    private fun startCamera() {
        // The provider is delivered asynchronously, and the listener runs on the main thread,
        // where binding to the lifecycle must happen.
        val cameraProviderFuture: ListenableFuture<ProcessCameraProvider> = ProcessCameraProvider.getInstance(this)
        cameraProviderFuture.addListener({
            val cameraProvider = cameraProviderFuture.get()
            // Preview configuration
            val preview = Preview.Builder()
                .setTargetAspectRatio(0)
                .build()
            // Set Surface Provider to the PreviewView
            preview.setSurfaceProvider(binding.cameraPreview.surfaceProvider)
            // Image capture configuration
            imageCapture = ImageCapture.Builder()
                .setFlashMode(0)
                .setCaptureMode(1)
                .build()
            // Select camera based on isFrontCamera flag
            val cameraSelector = CameraSelector.Builder()
                .requireLensFacing(if (!isFrontCamera) CameraSelector.LENS_FACING_BACK else CameraSelector.LENS_FACING_FRONT)
                .build()
            // bindToLifecycle throws when the device has no camera that matches the selector, for
            // example when a front lens is missing; the user then gets a toast and no use cases
            // stay bound.
            try {
                // Unbind all use cases before rebinding
                cameraProvider.unbindAll()
                // Bind use cases to camera
                camera = cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageCapture)
            } catch (e: Exception) {
                e.printStackTrace()
                ViewUtil.showShortToast(this, "Camera could not be started")
            }
        }, ContextCompat.getMainExecutor(this))
    }

    /**
     * Hides the main layout behind the animation while the picture is being saved;
     * showCapturedImage hides the animation again on both of its paths.
     */
    private fun showCapturingIndicator() {
        binding.rootLayout.visibility = View.GONE
        binding.lottieAnimation.visibility = View.VISIBLE
    }

    /**
     * With true, it decodes imageUri into a bitmap, using ImageDecoder on API 28 and above and
     * MediaStore.getBitmap below that, and shows the review controls. With false, it rebinds the
     * camera, clears the Uri and brings back the capture layout.
     */
    private fun showCapturedImage(bool: Boolean) {
        if (bool) {
            val bitmap = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val source: ImageDecoder.Source =
                    viewModel.imageUri?.let { ImageDecoder.createSource(baseContext.contentResolver, it) } as ImageDecoder.Source
                ImageDecoder.decodeBitmap(source)
            } else {
                baseContext.contentResolver.let {
                    MediaStore.Images.Media.getBitmap(it, viewModel.imageUri!!)
                }
            }
            binding.captureOverlayImage.setImageBitmap(bitmap)
            binding.previewContainer.visibility = View.VISIBLE
            binding.previewFrame.visibility = View.GONE
            binding.rootLayout.visibility = View.GONE
            binding.controlsLayout.visibility = View.VISIBLE
            binding.statusText.visibility = View.GONE
        } else {
            // The camera has to be started again here, because a successful capture unbinds it in
            // onImageSaved.
            startCamera()
            viewModel.setImageUri(null)
            binding.previewContainer.visibility = View.GONE
            binding.previewFrame.visibility = View.VISIBLE
            binding.rootLayout.visibility = View.VISIBLE
            binding.controlsLayout.visibility = View.GONE
            binding.statusText.visibility = View.VISIBLE
        }
        binding.lottieAnimation.visibility = View.GONE
    }

    private fun takePhoto() {
        val imageCapture = imageCapture ?: return
        showCapturingIndicator()
        // Output file for the captured selfie
        val photoFile = File(
            getExternalMediaDirs().firstOrNull()?.let {
                File(it, "kycImages").apply { mkdirs() }
            },
            "ralbeZo.jpg"
        )
        val outputFileOptionsBuilder = ImageCapture.OutputFileOptions.Builder(photoFile)
        // Front-camera shots are marked as horizontally reversed in the output metadata, so the
        // saved file is mirrored.
        if (isFrontCamera) {
            val metadata = ImageCapture.Metadata()
            metadata.setReversedHorizontal(true)
            outputFileOptionsBuilder.setMetadata(metadata)
        }
        val outputFileOptions = outputFileOptionsBuilder.build()
        imageCapture.takePicture(
            outputFileOptions, ContextCompat.getMainExecutor(this),
            object : ImageCapture.OnImageSavedCallback {
                // The Uri is stored before loading is set to true, because the loading observer
                // decodes viewModel.imageUri straight away.
                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    unbindCamera()
                    Log.d(TAG, "onImageSaved: uri is ${output.savedUri}")
                    viewModel.setImageUri(output.savedUri)
                    viewModel.setLoading(true)
                    if (isFrontCamera) {
                        viewModel.saveCapturedPhoto(photoFile)
                    }
                }

                // Clearing the Uri and setting loading to false sends the observer back to live
                // capture, which also hides the capture animation.
                override fun onError(exc: ImageCaptureException) {
                    Log.e(TAG, "Photo capture failed: ${exc.message}", exc)
                    viewModel.setImageUri(null)
                    viewModel.setLoading(false)
                }
            }
        )
    }

    /**
     * Fetches the provider asynchronously, the same way startCamera does, and logs any failure
     * instead of throwing it.
     */
    private fun unbindCamera() {
        val cameraProviderFuture: ListenableFuture<ProcessCameraProvider> = ProcessCameraProvider.getInstance(this)
        cameraProviderFuture.addListener({
            // Unbind all use cases
            try {
                cameraProviderFuture.get().unbindAll()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, ContextCompat.getMainExecutor(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        cameraExecutor.shutdown()
        // Saves the current lens choice in the ViewModel, and onCreate reads it back when the
        // activity is created again.
        viewModel.ready = isFrontCamera
    }

    private fun setLoading(bool: Boolean) {
        // Shows or hides the loader overlay for an upload that is in progress, as reported by
        // primaryReadyView.
        binding.loaderLayout.rootLayout.visibility = if (bool) View.VISIBLE else View.GONE
    }

    private fun submitSelfie() {
        // KYC activity registration starts from the success dialog's callback, not at the moment
        // the upload succeeds.
        AppDialogs.showSuccessDialog(this) {
            viewModel.registerKycActivities()
        }
    }

    private fun showUploadError() {
        ViewUtil.showShortToast(this, getString(R.string.something_went_wrong_please_check_your_internet_connection))
    }

    /**
     * Centres the guide image on the tap point. With a 100-pixel-wide ring and a tap at x = 300,
     * the ring's x becomes 250. It then plays the bounce animator and hides the ring 2500 ms
     * later.
     */
    private fun showFocusRing(x: Float, y: Float) {
        val ringWidth = binding.captureGuideImage.width.toFloat()
        val ringHeight = binding.captureGuideImage.height.toFloat()
        binding.captureGuideImage.x = x - (ringWidth / 2)
        binding.captureGuideImage.y = y - (ringHeight / 2)
        binding.captureGuideImage.visibility = View.VISIBLE

        val bounceAnimation = AnimatorInflater.loadAnimator(this, R.animator.focus_ring_bounce) as Animator
        bounceAnimation.setTarget(binding.captureGuideImage)
        bounceAnimation.start()
        Handler(mainLooper).postDelayed({
            hideFocusRing()
        }, 2500)
    }

    private fun hideFocusRing() {
        binding.captureGuideImage.visibility = View.GONE
    }

    companion object {
        private const val REQUEST_CODE_PERMISSIONS = 1002
        /**
         * Built once when the companion object is initialised. CAMERA is always included, and the
         * storage permission is added only when the SDK level is P or lower.
         */
        private val permissions = mutableListOf<String>().apply {
            add(Manifest.permission.CAMERA)
            if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }.toTypedArray()
        private const val TAG = "IdCaptureActivity"
    }

    /**
     * Returning true consumes ACTION_DOWN, so the rest of the gesture keeps reaching the detector
     * and ACTION_UP can trigger onSingleTapUp.
     */
    override fun onDown(e: MotionEvent): Boolean {
        return true
    }

    override fun onShowPress(e: MotionEvent) {

    }

    /**
     * The preview's metering point factory converts the tap's view coordinates into a camera
     * metering point. The focus and metering request cancels itself after 5 seconds, and nothing
     * happens while camera is null.
     */
    override fun onSingleTapUp(e: MotionEvent): Boolean {
        showFocusRing(e.x, e.y)
        val autoFocusPoint = binding.cameraPreview.meteringPointFactory.createPoint(e.x, e.y)
        val focusAction = FocusMeteringAction.Builder(autoFocusPoint)
            .setAutoCancelDuration(5, TimeUnit.SECONDS).build()
        camera?.cameraControl?.startFocusAndMetering(focusAction)
        return true
    }

    /**
     * Scrolls and flings are consumed without any effect on the camera.
     */
    override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        return true
    }

    override fun onLongPress(e: MotionEvent) {

    }

    override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        return true
    }

}
