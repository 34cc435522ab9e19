/*
 * Runs the camera screen where the user photographs an identity document, shows the shot for
 * review, and passes it on in the KycDTO. onCreate reads the KycDTO extra, restores the chosen
 * lens from the view model, and checks permissions before CameraX is bound. A capture writes a
 * JPEG, unbinds the camera, stores the saved URI and sets the view model's loading flag.
 * observePicture feeds that flag to showPreview: true shows the still, false rebinds the live
 * camera. useFrontCamera holds the lens choice, is read by bindCamera and takePicture, and is
 * copied to viewModel.flipped in onDestroy so a recreated screen starts with the same lens.
 */
package com.teldabex.teldabex.ui.setting.kyc.idcapture

import android.Manifest
import android.animation.AnimatorInflater
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.ImageDecoder
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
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
import com.google.common.util.concurrent.ListenableFuture
import com.teldabex.app.R
import com.teldabex.teldabex.models.kyc.KycDTO
import com.teldabex.teldabex.ui.setting.kyc.ralbezo.SelfieDescriptionActivity
import app.databinding.ActivityIdCaptureBinding
import app.kyc.IdCaptureViewModel
import app.model.IdDocumentType
import app.util.ImageFileWriter
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * The activity is its own gesture listener, so touches on the preview pass through
 * mGestureDetector, and only a single tap does any work.
 */
class IdCaptureActivity : BaseActivity(), GestureDetector.OnGestureListener {

    private val binding by lazy { ActivityIdCaptureBinding.inflate(layoutInflater) }
    private val viewModel by lazy { ViewModelProvider(this).get(IdCaptureViewModel::class.java) }

    /**
     * This stays null when the extra is missing, and openRalbeZo then stores nothing and forwards
     * null.
     */
    private var kycDto: KycDTO? = null
    private lateinit var cameraExecutor : ExecutorService
    private lateinit var mGestureDetector: GestureDetector
    private var imageCapture : ImageCapture? = null
    private var camera : Camera? = null
    private var useFrontCamera = false

    companion object {
        /**
         * CAMERA is always required, and WRITE_EXTERNAL_STORAGE is added only on API 28 (P) and
         * below, so the list has one or two entries.
         */
        private val REQUIRED_PERMISSIONS =
            mutableListOf (
                Manifest.permission.CAMERA
            ).apply {
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
            }.toTypedArray()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        bindKycDetails()

        // The lens must be restored before startCamera runs, or bindCamera would bind the back
        // lens after a recreation.
        useFrontCamera = viewModel.flipped

        cameraExecutor = Executors.newSingleThreadExecutor()
        mGestureDetector = GestureDetector(this, this)

        setClickListeners()

        // A denied request comes back with code 1001 to onRequestPermissionsResult, which starts
        // the camera or closes the screen.
        if (hasPermissionsCheck()) {
            startCamera()
        } else {
            ActivityCompat.requestPermissions(
                this, REQUIRED_PERMISSIONS, 1001
            )
        }

        binding.cameraPreview.setOnTouchListener { view, event -> onPreviewTouched(view, event) }

        observePicture()
    }

    override fun onDestroy() {
        super.onDestroy()
        cameraExecutor.shutdown()
        // The view model outlives configuration changes, so this value is read back as the lens in
        // the next onCreate.
        viewModel.flipped = useFrontCamera
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        if (requestCode == 1001) {
            // If anything is still denied, the user is told and the screen closes. The camera
            // never starts without the full set.
            if (hasPermissionsCheck()) startCamera()
            else {
                Toast.makeText(this, "Camera permission is required", Toast.LENGTH_LONG).show()
                finish()
            }
        } else super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Returning true claims the gesture, so the rest of it reaches the detector and onSingleTapUp
     * can fire.
     */
    override fun onDown(e: MotionEvent): Boolean {
        return true
    }

    override fun onShowPress(e: MotionEvent) {

    }

    /**
     * The tap coordinates are in the preview view's frame because the touch listener sits on
     * cameraPreview. The point factory maps them to a metering point, and the focus lock is
     * released after 5 seconds.
     */
    override fun onSingleTapUp(e: MotionEvent): Boolean {
        val x = e.x
        val y = e.y

        showFocusRing(x, y)

        // Trigger focus/metering at tapped location
        val pointFactory = binding.cameraPreview.meteringPointFactory
        val meteringPoint = pointFactory.createPoint(x, y)
        val action = FocusMeteringAction.Builder(meteringPoint)
            .setAutoCancelDuration(5, TimeUnit.SECONDS)
            .build()

        // If no camera is bound yet, or the last bind failed, the tap only shows the ring.
        camera?.cameraControl?.startFocusAndMetering(action)

        return true
    }

    override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        return true
    }

    override fun onLongPress(e: MotionEvent) {

    }

    override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        return true
    }

    /**
     * This centres the ring on the tap. For example, a 120x120 ring tapped at (300, 500) is placed
     * at x = 240, y = 440.
     */
    private fun showFocusRing(x: Float, y: Float) {
        val ring = binding.capturePreview
        val width = ring.width.toFloat()
        val height = ring.height.toFloat()

        ring.x = x - width / 2
        ring.y = y - height / 2
        ring.visibility = View.VISIBLE

        // Start bounce animator
        val animator = AnimatorInflater.loadAnimator(this, R.animator.focus_ring_bounce)
        animator.setTarget(ring)
        animator.start()

        Handler(mainLooper).postDelayed({
            hideFocusRing()
        }, 2500) // hide after 2.5 seconds
    }

    private fun hideFocusRing() {
        binding.capturePreview.visibility = View.GONE
    }

     /**
      * The review image's URI is turned into a file and stored as idCardImage. The same KycDTO is
      * then forwarded under the same "kycDto" key.
      */
     private fun openRalbeZo() {
        val uri = ImageFileWriter.fileFromUri(this, viewModel.imageUri)
        uri.also { kycDto?.idCardImage = it }

        startActivity(Intent(this, SelfieDescriptionActivity::class.java).also {
            it.putExtra("kycDto", kycDto)
        })
     }

    /**
     * true means a picture was saved and is shown for review, and false means the screen returns
     * to the live camera.
     */
    private fun onPictureTakenChanged(taken: Boolean) {
        showPreview(taken);
    }

    /**
     * This is true only when every entry in REQUIRED_PERMISSIONS is granted.
     */
    private fun hasPermissionsCheck(): Boolean {
        return REQUIRED_PERMISSIONS.all {
            ContextCompat.checkSelfPermission(baseContext, it) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * An unknown or missing idType gives an empty label, so both texts still get set. The title
     * puts the label in lowercase.
     */
    private fun bindKycDetails() {
        if (intent.hasExtra("kycDto")) {
            val bundle = intent.extras

            kycDto = bundle?.getParcelable<KycDTO>("kycDto")

            binding.hintText.text = getIdTypeLabel(kycDto?.idType)
            binding.captureTitleText.text = getString(R.string.id_capture_desc, getIdTypeLabel(kycDto?.idType).lowercase())
        }
    }

    /**
     * imageButton captures, captureButton retakes, and secondImageButton switches lens.
     * captureSubtitleText opens the ID info screen.
     */
    private fun setClickListeners() {
        binding.backButton.setOnClickListener { onCloseClicked(it) }
        binding.captureSubtitleText.setOnClickListener { onIdInfoClicked(it) }
        binding.imageButton.setOnClickListener { onCaptureClicked(it) }
        binding.captureButton.setOnClickListener { onRetakeClicked(it) }
        binding.submitButton.setOnClickListener { onNextClicked(it) }
        binding.secondImageButton.setOnClickListener { onToggleCameraClicked(it) }
    }

    private fun onToggleCameraClicked(view: View) {
        toggleCamera()
    }

    private fun onCloseClicked(view: View) {
        finish()
    }

    private fun onIdInfoClicked(view: View) {
        startActivity(Intent(this, IdDescriptionActivity::class.java))
    }

    private fun onCaptureClicked(view: View) {
        takePicture()
    }

    /**
     * Setting the flag to false makes the observer run showPreview(false), which rebinds the
     * camera and clears the URI.
     */
    private fun onRetakeClicked(view: View) {
        viewModel.setLoading(false)
    }

    private fun onNextClicked(view: View) {
        openRalbeZo()
    }

    private fun onPreviewTouched(view: View, event: MotionEvent): Boolean {
        return mGestureDetector.onTouchEvent(event)
    }

    /**
     * The true branch needs viewModel.imageUri to be set, because both decode paths force-unwrap
     * it. ImageDecoder is used on API 28 and above, and MediaStore on older versions.
     */
    private fun showPreview(show: Boolean) {
        if (show) {
            val uri = viewModel.imageUri
            val bitmap = if (Build.VERSION.SDK_INT >= 28) {
                val source = ImageDecoder.createSource(baseContext.contentResolver, uri!!)
                ImageDecoder.decodeBitmap(source)
            } else {
                MediaStore.Images.Media.getBitmap(baseContext.contentResolver, uri!!)
            }
            binding.secondaryImage.setImageBitmap(bitmap)

            binding.innerLayout.visibility = View.VISIBLE
            binding.previewFrame.visibility = View.GONE
            binding.rootLayout.visibility = View.GONE
            binding.container.visibility = View.VISIBLE
        } else {
            // The camera was unbound in onImageSaved, so going back to live view must bind it
            // again.
            startCamera()

            viewModel.setImageUri(null)
            binding.innerLayout.visibility = View.GONE
            binding.previewFrame.visibility = View.VISIBLE
            binding.rootLayout.visibility = View.VISIBLE
            binding.container.visibility = View.GONE
        }
        // Both branches hide the spinner that showCaptureProgress turned on.
        binding.loadingAnimation.visibility = View.GONE
    }

    private fun showCaptureProgress() {
        binding.rootLayout.visibility = View.GONE
        binding.loadingAnimation.visibility = View.VISIBLE
    }

    /**
     * The provider comes from a future, and its listener runs bindCamera on the main executor,
     * where CameraX binding is done.
     */
    private fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)

        cameraProviderFuture.addListener({
            bindCamera(cameraProviderFuture)
        }, ContextCompat.getMainExecutor(this))
    }

    private fun bindCamera(cameraProviderFuture: ListenableFuture<ProcessCameraProvider>) {
        // When the listener runs, the future has already completed, so get() returns at once or
        // throws its failure.
        val cameraProvider = cameraProviderFuture.get()
        val preview = Preview.Builder().setTargetAspectRatio(0).build()

        preview.setSurfaceProvider(binding.cameraPreview.surfaceProvider)

        imageCapture = ImageCapture.Builder().setFlashMode(0).setCaptureMode(1).build()

        val cameraSelector = CameraSelector.Builder()
            .requireLensFacing(if (useFrontCamera) CameraSelector.LENS_FACING_FRONT else CameraSelector.LENS_FACING_BACK)
            .build()

        try {
            // unbindAll comes first so a lens switch or a retake replaces the earlier preview and
            // capture use cases instead of adding to them.
            cameraProvider.unbindAll()

            camera = cameraProvider.bindToLifecycle(
                this, cameraSelector, preview, imageCapture
            )
        } catch(exc: Exception) {
            // A bind failure is logged and shown to the user, and camera keeps its earlier value.
            exc.printStackTrace()
            Toast.makeText(this, "Camera could not be started", Toast.LENGTH_LONG).show()
        }
    }

    @SuppressLint("UnsafeOptInUsageError")
    private fun takePicture() {
        // Until bindCamera has built imageCapture, a tap on capture does nothing.
        val imageCapture = imageCapture ?: return

        showCaptureProgress()

        // Every capture writes to the same idCapture.jpg in a kycImages folder, which is created
        // when missing, so a retake overwrites the earlier shot.
        val imageFolder = externalMediaDirs.firstOrNull()?.let { File(it, "kycImages").apply { if (!exists()) mkdirs() } }
        val photoFile = File(imageFolder, "idCapture.jpg")

        val outputOptionsBuilder = ImageCapture.OutputFileOptions.Builder(photoFile)

        // Front-camera shots are saved horizontally reversed so the file matches the mirrored
        // preview.
        if(useFrontCamera){
            val metadata = ImageCapture.Metadata().apply {
                // Mirror the front camera image
                setReversedHorizontal(true)
            }
            // Attach the metadata to the output options
            outputOptionsBuilder.setMetadata(metadata)
        }


        imageCapture.takePicture(
            outputOptionsBuilder.build(),ContextCompat.getMainExecutor(this), object
                : ImageCapture.OnImageSavedCallback {
                // This runs on the main executor. The camera is unbound so the view freezes, the
                // saved URI is kept for showPreview and openRalbeZo, and the flag turns on review
                // mode. Front-camera files are also handed to flipSavedImage.
                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    unbindCamera()

                    Log.d("IdCaptureActivity", "onImageSaved: uri is ${output.savedUri}")
                    viewModel.setImageUri(output.savedUri)
                    viewModel.setLoading(true)
                    if (useFrontCamera)
                        viewModel.flipSavedImage(photoFile)
                }

                // A failed capture clears the URI and sets the flag to false, so the observer
                // returns the screen to the live camera.
                override fun onError(exc: ImageCaptureException) {
                    Log.e(
                        "IdCaptureActivity",
                        "Photo capture failed: ${exc.message}",
                        exc
                    )
                    viewModel.setImageUri(null)
                    viewModel.setLoading(false)
                }
            })
    }

    /**
     * A rebind is enough to switch lenses, because bindCamera unbinds the old lens before binding
     * the new one.
     */
    private fun toggleCamera() {
        useFrontCamera = !useFrontCamera
        startCamera()
    }

    /**
     * This uses the same provider-future pattern as startCamera, and unbindAllCameras logs a
     * failure instead of throwing it.
     */
    private fun unbindCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        cameraProviderFuture.addListener({
            unbindAllCameras(cameraProviderFuture)
        }, ContextCompat.getMainExecutor(this))
    }

    private fun unbindAllCameras(cameraProviderFuture: ListenableFuture<ProcessCameraProvider>) {
        try {
            val cameraProvider = cameraProviderFuture.get()
            cameraProvider.unbindAll()
        } catch(exc: Exception) {
            exc.printStackTrace()
        }
    }

    /**
     * The activity is the lifecycle owner, so updates stop when it is destroyed.
     */
    private fun observePicture() {
        viewModel.loadingData.observe(this, {
            onPictureTakenChanged(it)
        })
    }

    /**
     * The idType string is compared with the enum constant names. null or any other value gives an
     * empty string.
     */
    fun getIdTypeLabel(idType:String?):String{
        return when(idType){
            IdDocumentType.NATIONAL_IDENTITY_CARD.name -> getString(R.string.national_identity_card)
            IdDocumentType.INTERNATIONAL_PASSPORT.name -> getString(R.string.passport)
            IdDocumentType.DRIVERS_LICENSE.name -> getString(R.string.driving_license)

            else -> ""
        }
    }

}
