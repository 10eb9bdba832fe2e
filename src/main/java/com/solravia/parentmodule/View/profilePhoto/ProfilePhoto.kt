/*
 * Lets the user crop a profile photo and uploads the result. The Compose screen hands a base64
 * image to launchCropActivityy. That method turns it into an upright JPEG in the cache directory,
 * exposes it through a FileProvider URI and starts the cropper with a fixed square, oval frame.
 * When the crop comes back, the launcher's callback shrinks the result, re-encodes it as base64
 * and uploads it through TransactionViewModel. It also keeps a copy in ProfileSessionKeys. The
 * cropper callback and launchCropActivityy both read the lateinit context field, so they rely on
 * the first composition having already set it.
 */
package com.solravia.parentmodule.View.profilePhoto

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.compose.rememberNavController
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.solravia.mfbearnings.ui.theme.MbdbfgTheme
import com.solravia.parentmodule.Utils.ProfileSessionKeys
import com.solravia.parentmodule.ViewModel.Dashbrd.DashboardViewModel
import com.solravia.parentmodule.ViewModel.PendingActionViewModel.TransactionViewModel
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

class ProfilePhoto : ComponentActivity() {

    private var croppedImageUri: Uri? by mutableStateOf(null)
    lateinit var transViewModel: TransactionViewModel
    lateinit var dashViewModel: DashboardViewModel
    /**
     * Assigned from LocalContext inside setContent; any use before the first composition throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    @SuppressLint("UnsafeIntentLaunch")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // ViewModelProvider(this) scopes both view models to this activity, so they outlive
        // configuration changes.
        transViewModel = ViewModelProvider(this)[TransactionViewModel::class.java]
        dashViewModel = ViewModelProvider(this)[DashboardViewModel::class.java]

        enableEdgeToEdge()
        setContent {
            rememberNavController()
            context = LocalContext.current
            MbdbfgTheme {
                Scaffold(
                    modifier = Modifier.fillMaxSize()

                ) { innerPadding ->
                    UserProfilePhotoCompose(
                        {
                            onBackPressedDispatcher.onBackPressed()

                        },
                        transViewModel,
                        { base64Image ->
                            launchCropActivityy(base64Image)
                        },
                        {
                            onBackPressedDispatcher.onBackPressed()
                            // The profile is re-fetched for the guardian, and the safe call skips
                            // navigation entirely when no shared navController has been stored.
                            dashViewModel.fetchProfile(guardianUuid = ProfileSessionKeys.guardianUserUuid)
                            ProfileSessionKeys.navController?.navigate("ParentDashboard")
                        }
                    )
                }
            }
        }
    }


    companion object {
        var incompleteTotalcount = 0
    }

    /**
     * Registered as a property initializer so registration happens during construction, before the
     * activity reaches STARTED, as the Activity Result API requires.
     */
    private val cropImageLauncher = registerForActivityResult(CropImageContract()) { result ->
        if (null == result.error) {
            croppedImageUri = result.uriContent
            croppedImageUri?.let {
                it.toString()

                // If reading the URI fails, uriToBase64String returns an empty string, and that
                // value still goes to the upload and into ProfileSessionKeys.
                val uri = compressImageToUnder100KB(context, it)
                val convertedBAse64 = uriToBase64String(uri, context)
                transViewModel.uploadProfilePhoto(
                    ProfileSessionKeys.UUID,
                    convertedBAse64,
                    ProfileSessionKeys.nickname,
                    false
                )
                ProfileSessionKeys.croppedBase64Image = convertedBAse64

            }

        } else {
            result.error?.printStackTrace()
        }
    }


    /**
     * Decodes the base64 payload, rotates the bitmap to match its EXIF orientation and writes it
     * as a fresh JPEG, returning that file; the caller owns it in cacheDir.
     */
    private fun base64ImageToFile(base64Image: String): File {
        val imageBytes = Base64.decode(base64Image, Base64.DEFAULT)
        val bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)

        // The raw bytes are written to disk because the decoded Bitmap carries no EXIF data and
        // ExifInterface here reads from a file path.
        val tempFile = File.createTempFile("temp", ".jpg", cacheDir)
        tempFile.writeBytes(imageBytes)

        val exifInterface = ExifInterface(tempFile.absolutePath)
        val orientation = exifInterface.getAttributeInt(
            ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL
        )

        val matrix = Matrix()
        // For example, a 3000x4000 image tagged ORIENTATION_ROTATE_90 comes out 4000x3000; any
        // other tag value leaves the matrix as identity.
        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
            ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
            ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270f)
        }

        val rotatedBitmap = if (!matrix.isIdentity) {
            Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        } else {
            bitmap
        }

        val orientedFile = File.createTempFile("profile", ".jpg", cacheDir)
        FileOutputStream(orientedFile).use { output ->
            rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, output)
        }

        tempFile.delete()
        // Bitmaps are recycled only after compress has finished writing them; the rotated copy is
        // freed separately only when it is a distinct object.
        if (rotatedBitmap != bitmap) rotatedBitmap.recycle()
        bitmap.recycle()

        return orientedFile
    }
    /**
     * Reads the whole stream into memory and encodes it with DEFAULT flags, which wrap lines with
     * newlines; a null stream or any exception yields an empty string.
     */
    private fun uriToBase64String(uri: Uri, context: Context): String {
        try {
            val inputStream: InputStream? = context.contentResolver.openInputStream(uri)
            inputStream?.use {
                val bytes = it.readBytes()
                return Base64.encodeToString(bytes, Base64.DEFAULT)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
        return ""
    }

    fun launchCropActivityy(base64Image: String) {
        val imageFile = base64ImageToFile(base64Image)
        // getUriForFile throws IllegalArgumentException unless a FileProvider with this authority
        // is declared and its paths cover cacheDir.
        val imageUri = FileProvider.getUriForFile(
            this, "${context.packageName}.provider", imageFile
        )
        val cropImageOptions = CropImageOptions()
        val options = CropImageContractOptions(imageUri, cropImageOptions)
        // Crop settings
        cropImageOptions.guidelines = CropImageView.Guidelines.ON
        cropImageOptions.aspectRatioX = 1
        cropImageOptions.aspectRatioY = 1
        cropImageOptions.fixAspectRatio = true
        cropImageOptions.cropShape = CropImageView.CropShape.OVAL
        cropImageOptions.fixAspectRatio = true
        cropImageOptions.activityTitle = "Update Profile Picture"
        cropImageOptions.cropperLabelText = "Confirm"
        cropImageOptions.outputRequestWidth = 4000
        cropImageOptions.outputRequestHeight = 4000
        cropImageOptions.outputRequestSizeOptions = CropImageView.RequestSizeOptions.NONE
        // Quality 100 keeps the cropper's output at full JPEG quality, so any shrinking is left to
        // the result callback.
        cropImageOptions.outputCompressQuality = 100

        cropImageLauncher.launch(options)
    }
}
