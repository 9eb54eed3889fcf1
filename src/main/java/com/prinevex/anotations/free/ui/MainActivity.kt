package com.prinevex.anotations.free.ui

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.SeekBar
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import com.prinevex.anotations.free.R
import com.prinevex.anotations.free.databinding.ActivityMainBinding
import com.prinevex.anotations.free.ui.dialog.ChangeBackgroundDialog
import com.prinevex.anotations.free.ui.dialog.ColorPickerDialog
import com.prinevex.anotations.free.ui.dialog.SaveDialog
import com.prinevex.anotations.free.ui.dialog.TextStyleDialog
import com.prinevex.anotations.free.util.Ad
import com.prinevex.anotations.free.util.CanvasManager
import com.prinevex.anotations.free.util.FileSaver
import com.prinevex.anotations.free.util.PermissionManager
import com.google.android.gms.ads.MobileAds
import java.io.File
import unnamed.showAlertDialog

/**
 * Main activity of the image editing application.
 * Handles user interactions, image selection, saving, sharing, and other core functionalities.
 */
class MainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMainBinding // View binding instance to access views

    // Activity launcher for picking an image from the gallery
    private lateinit var openImageLauncher: ActivityResultLauncher<Intent>
    // Activity launcher for capturing an image using the camera
    private lateinit var takePictureLauncher: ActivityResultLauncher<Intent>
    // Holds file path for captured image
    private lateinit var pathCapturedImage: File

    // Flag to determine if zoom mode is active
    private var isZoomOn = false

    // Instance of CanvasManager to handle drawing and tools
    private lateinit var canvasManager: CanvasManager

    /**
     * Called when the activity is first created.
     * Initializes views, listeners, ads, and ActivityResult launchers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before super.onCreate and inflation so the views are created with this theme.
        setTheme(R.style.AppTheme) // Set the custom app theme

        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Restores the capture path when the activity was recreated while the camera was open.
        savedInstanceState?.getString(KEY_CAPTURED_IMAGE)?.let { pathCapturedImage = File(it) }

        // Set back press behavior to move app to background
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Back never finishes the activity; the task is only sent to the background,
                    // so the canvas survives as long as the process does.
                    moveTaskToBack(true)
                }
            })

        // Initialize canvas tools and UI components
        setupCanvasManager()
        // Order matters: setupUI reads canvasManager.brushSize, so the lateinit canvasManager must
        // exist first. Setting the bar's progress in setupUI happens before setupListeners
        // attaches the listener, so it does not trigger onProgressChanged.
        setupUI()
        setupListeners()
        // registerForActivityResult must run before the activity reaches STARTED, so the launchers
        // are registered here in onCreate.
        initializeLaunchers()

        // Initialize ad SDK
        MobileAds.initialize(this) {}
        Ad.loadInterstitialAd(this)
    }

    /**
     * Initializes the CanvasManager with the view binding.
     */
    private fun setupCanvasManager() {
        canvasManager = CanvasManager(binding).apply {
            setupCanvasManager()
        }
    }

    /**
     * Sets up initial UI elements and states.
     */
    private fun setupUI() {
        // The float brush size is truncated, e.g. 12.7 becomes progress 12.
        binding.strokeWidthBar.progress = canvasManager.brushSize.toInt()
        // Zoom, undo and redo start dimmed at 50 of 255, about 20% opacity.
        binding.btnZoom.imageAlpha = ALPHA_INACTIVE
        binding.btnUndo.imageAlpha = ALPHA_INACTIVE
        binding.btnRedo.imageAlpha = ALPHA_INACTIVE
    }

    /**
     * Sets up all click listeners and event handlers for buttons and SeekBar.
     */
    private fun setupListeners() {
        binding.strokeWidthBar.setOnSeekBarChangeListener(setupBrushSizeSeekBarListener())

        binding.btnColorPicker.setOnClickListener {
            ColorPickerDialog(this, R.layout.dialog_picker_color, canvasManager).show()
        }

        binding.btnText.setOnClickListener {
            TextStyleDialog(this, R.layout.dialog_text_style, canvasManager).show()
        }

        binding.btnZoom.setOnClickListener {
            toggleZoom()
        }

        binding.btnEraser.setOnClickListener {
            canvasManager.eraserClicked()
        }

        binding.btnUndo.setOnClickListener {
            binding.myCanvas.undo()
        }

        binding.btnRedo.setOnClickListener {
            binding.myCanvas.redo()
        }

        binding.btnClear.setOnClickListener {
            binding.myCanvas.clearCanvas()
        }

        // Register CanvasManager as a listener for editing interactions
        canvasManager.apply {
            initCanvasEditorListener()
        }
    }

    /**
     * Defines the SeekBar listener to handle brush size changes.
     */
    private fun setupBrushSizeSeekBarListener() = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            canvasManager.apply {
                // Runs for programmatic changes too, since fromUser is ignored; progress 0 gives a
                // brush size of 0.
                brushSize = progress.toFloat()
                updateBrushSize()
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {}
        override fun onStopTrackingTouch(seekBar: SeekBar) {}
    }

        /**
     * Toggles zoom and pan mode on the canvas and updates icon alpha.
     */
    private fun toggleZoom() {
        isZoomOn = !isZoomOn
        binding.myCanvas.setAllowZooming(isZoomOn)
        // The icon alpha mirrors isZoomOn, so the two must be flipped together.
        binding.btnZoom.imageAlpha = if (isZoomOn) ALPHA_ACTIVE else ALPHA_INACTIVE
    }


    /**
     * Initializes activity result launchers for camera and gallery.
     */
    private fun initializeLaunchers() {
        // Gallery picker
        openImageLauncher = registerForActivityResult(StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // A missing data URI ends here silently, with no toast.
                result.data?.data?.let { uri ->
                    try {
                        // Attempt to decode the image into a Bitmap
                        val bitmap = contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
                        // decodeStream returns null for undecodable content, and also when
                        // openInputStream yields null, so both end in the same toast.
                        if (bitmap != null) {
                            // If successful, add the bitmap to the canvas
                            binding.myCanvas.addBitmapSticker(bitmap)
                        } else {
                            // Bitmap is null, probably an invalid or corrupted image
                            Toast.makeText(this, R.string.error_load_image, Toast.LENGTH_LONG)
                                .show()
                        }
                    } catch (e: Exception) {
                        // Handle crash or IO error while loading image
                        Toast.makeText(this, R.string.error_load_image, Toast.LENGTH_LONG).show()
                    }
                }
            } else if (result.resultCode != RESULT_CANCELED) {
                // Result is not OK, but the user didn't cancel, unknown error
                Toast.makeText(this, R.string.error_load_image, Toast.LENGTH_LONG).show()
            }
        }

        // Camera launcher
        takePictureLauncher = registerForActivityResult(StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // pathCapturedImage is set in openCam, or restored in onCreate when the activity
                // was recreated while the camera was open.
                try {
                    // Attempt to decode the image into a Bitmap
                    val bitmap = BitmapFactory.decodeFile(pathCapturedImage.toString())
                    // decodeFile returns null when the camera left the file missing or empty.
                    if (bitmap != null) {
                        // If successful, add the bitmap to the canvas
                        binding.myCanvas.addBitmapSticker(bitmap)
                    } else {
                        // Bitmap is null, but capture seemed successful
                        Toast.makeText(this, R.string.error_load_image, Toast.LENGTH_LONG)
                            .show()
                    }
                } catch (e: Exception) {
                    // Catch loading errors like corrupted files
                    Toast.makeText(this, R.string.error_load_image, Toast.LENGTH_LONG).show()
                }
            } else if (result.resultCode != RESULT_CANCELED) {
                // Non-OK result that isn't just a cancellation, catch unknown issues
                Toast.makeText(this, R.string.error_load_image, Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Ensures that UI elements are visible when returning to the activity and loads interstitial ad.
     */
    override fun onResume() {
        super.onResume()
        // Both views are made visible on every resume, whatever their state was before.
        binding.strokeWidthBar.beVisibleIf(true)
        binding.strokeWidthPreview.beVisibleIf(true)

        // Load interstitial ad for future display
        Ad.loadInterstitialAd(this)
    }

    /**
     * Called to initialize the options menu.
     * Inflates the menu layout and makes it available.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu, menu)
        return true
    }

    /**
     * Called when a menu item is selected.
     * Handles actions for different menu items like share, image picking, etc.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_save -> {
                // Request read permission before opening save options
                PermissionManager.requestPermissions(this, { openSaveOptions() }, getString(R.string.permission_read))
            }

            R.id.open_gallery -> {
                // Request read permission before opening gallery
                PermissionManager.requestPermissions(this, { openGallery() }, getString(R.string.permission_read))
            }

            R.id.open_cam -> {
                // Request camera permission before opening camera
                PermissionManager.requestPermissions(this, { openCam() }, getString(R.string.permission_camera), true)
            }

            R.id.change_background -> {
                // Launch background selector dialog
                ChangeBackgroundDialog(this, R.layout.dialog_picker_color_bg, canvasManager).show()
            }

            R.id.share -> {
                // Show interstitial ad then share the image
                Ad.showInterstitialAd(this) {
                    // Sharing runs only inside the callback handed to Ad.showInterstitialAd, so
                    // whether and when it happens depends on that callback being invoked.
                    shareImage()
                }
            }

            R.id.menu_print -> {
                // Print function disabled, shows premium dialog instead
                dialogPremium()
            }

            R.id.menu_about -> {
                // Show about dialog
                dialogAbout()
            }

            R.id.menu_pro -> {
                // Show PRO features dialog
                dialogPro()
            }

            else -> {
                // Unknown items go to the superclass; every handled item falls through to return
                // true to mark the event consumed.
                return super.onOptionsItemSelected(item)
            }
        }
        return true
    }

    /**
     * Opens the save dialog.
     */
    private fun openSaveOptions() {
        SaveDialog(this, R.layout.dialog_save, canvasManager).show()
    }

    /**
     * Displays the system gallery picker using an intent.
     */
    private fun openGallery() {
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "image/*"
        }
        val pickIntent = Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )
        // ACTION_GET_CONTENT is the primary choice and the MediaStore ACTION_PICK intent is
        // offered alongside it, so both document providers and gallery apps appear in one chooser.
        // Either result arrives in openImageLauncher.
        val chooser = Intent.createChooser(intent, getString(R.string.select_a_image)).apply {
            putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(pickIntent))
        }

        openImageLauncher.launch(chooser)
    }

    /**
     * Launches the camera to take a picture and stores the target file path.
     */
    private fun openCam() {

        // Use app-specific external files directory
        val picturesDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: run {
            // Fallback in case getExternalFilesDir() returns null
            val fallbackDir = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "Noteedraw"
            )
            if (!fallbackDir.exists()) fallbackDir.mkdirs()
            fallbackDir
        }

        // Named by the current time in milliseconds, so two captures in the same millisecond would
        // share a file.
        pathCapturedImage =
            File(picturesDir, "${System.currentTimeMillis()}.jpg") // Save the path of the captured image

        // The authority must match a FileProvider declared by the app, and the file must lie under
        // one of its configured paths; otherwise getUriForFile throws IllegalArgumentException.
        val photoUri = FileProvider.getUriForFile(
            this,
            "com.prinevex.anotations.free.provider",
            pathCapturedImage
        )

        Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
            // With EXTRA_OUTPUT the camera writes the full image into the given file and the
            // result intent need not carry it, so the result handler decodes from
            // pathCapturedImage rather than result.data.
            putExtra(MediaStore.EXTRA_OUTPUT, photoUri) // Save the captured image to the chosen file
        }.also { takePictureLauncher.launch(it) } // Launch the camera intent with the file URI

    }

    /**
     * Shares the edited Bitmap via other apps using a cached image URI.
     */
    private fun shareImage() {
        val bitmap = binding.myCanvas.getBitmap()
        val uri = FileSaver.saveImageToCache(this, bitmap)
        // If caching fails and the URI is null, sharing does nothing and shows no message.
        uri?.let {
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "image/jpeg"
                putExtra(Intent.EXTRA_STREAM, it)
                putExtra(Intent.EXTRA_TEXT, getString(R.string.quote_text))
                // Lets the receiving app read the cached content URI without holding storage
                // permission itself.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            startActivity(Intent.createChooser(shareIntent, getString(R.string.share_img)))
        }
    }


    /**
     * Displays the premium version ad dialog shown when printing.
     */
    private fun dialogPremium() {
        showAlertDialog(
            R.layout.dialog_premium,
            R.id.btn_not_now_premium,
            R.id.btn_go_app_pro
        ) {
            // The store link opens only when isInternetAvailable reports Wi-Fi or cellular.
            if (isInternetAvailable()) {
                val url =
                    "https://play.google.com/store/apps/details?id=com.prinevex.anotations"
                startActivity(Intent(Intent.ACTION_VIEW, url.toUri()))
            } else {
                Toast.makeText(this, R.string.no_internet, Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Shows an "About" dialog with basic app information.
     */
    private fun dialogAbout() {
        showAlertDialog(R.layout.dialog_about)
    }

    /**
     * Shows the PRO features dialog.
     */
    private fun dialogPro() {
        showAlertDialog(R.layout.dialog_pro, R.id.btn_not_now_pro, R.id.btn_get_pro) {
            if (isInternetAvailable()) {
                val url =
                    "https://play.google.com/store/apps/details?id=com.prinevex.anotations"
                startActivity(Intent(Intent.ACTION_VIEW, url.toUri()))
            } else {
                Toast.makeText(this, R.string.no_internet, Toast.LENGTH_LONG).show()
            }

        }
    }

    /**
     * Checks if the device is connected to the internet.
     */
    private fun isInternetAvailable(): Boolean {
        val connectivityManager =
            getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        // Both lookups return null when there is no default network, and the method then reports
        // no connection.
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
        // Only Wi-Fi and cellular count; a network carried only by Ethernet or another transport
        // returns false.
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            else -> false
        }
    }


    /**
     * Keeps the capture path, so a photo taken while the activity is recreated still arrives.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (::pathCapturedImage.isInitialized) outState.putString(KEY_CAPTURED_IMAGE, pathCapturedImage.path)
    }

    /**
     * Called when the activity is destroyed.
     * Cleans up permission manager state.
     */
    override fun onDestroy() {
        super.onDestroy()
        PermissionManager.clear()

    }

    /**
     * Shows the view when [isVisible] is true, otherwise hides it (GONE).
     */
    private fun View.beVisibleIf(isVisible: Boolean) {
        // GONE also removes the view from layout, unlike INVISIBLE.
        visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    companion object {
        /**
         * The alpha (transparency) value used for UI elements when zoom mode is active.
         * A value of 255 means fully opaque.
         */
        private const val ALPHA_ACTIVE = 255

        /**
         * The alpha value used for UI elements when zoom mode is inactive.
         * A lower value (e.g. 50) makes them appear semi-transparent to indicate disabled state.
         */
        private const val ALPHA_INACTIVE = 50

        /** The saved-state key of [pathCapturedImage]. */
        private const val KEY_CAPTURED_IMAGE = "pathCapturedImage"

    }

}
