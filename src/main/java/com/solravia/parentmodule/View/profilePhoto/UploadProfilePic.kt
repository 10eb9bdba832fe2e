/*
 * Turns a Base64-encoded image passed in the launching intent into a round crop. onCreate reads
 * the string, and launchCropActivity writes it to a temporary JPEG and starts the crop screen on
 * that file. The crop screen is started through a launcher registered as a field, whose callback
 * hands the cropped Uri back to this activity's caller.
 */
package com.solravia.parentmodule.View.profilePhoto

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.solravia.mfbearnings.ui.theme.MbdbfgTheme
import java.io.File
import java.io.FileOutputStream

class UploadProfilePic: ComponentActivity() {

    private var croppedImageUri by mutableStateOf<Uri?>(value = null)

    /**
     * On success the cropped Uri is kept, set as the result's data, and the activity backs out; on
     * error the trace is printed and the activity stays open.
     */
    private val cropImageLauncher: ActivityResultLauncher<CropImageContractOptions>
            = registerForActivityResult(CropImageContract())
    { result ->
        if (result.error == null) {
            croppedImageUri = result.uriContent
            setResult(RESULT_OK, Intent().setData(croppedImageUri))
            onBackPressedDispatcher.onBackPressed()
        } else {
            result.error?.printStackTrace()
        }
    }

    /**
     * Decodes with Base64.DEFAULT and writes the raw bytes to a new file in the app cache. Each
     * call creates a fresh file, because createTempFile puts a unique part between the "profile"
     * prefix and the ".jpg" suffix. The use block closes the stream even if the write throws.
     */
    private fun base64ImageToFile(base64Image: String?): File {
        val imageBytes = Base64.decode(base64Image, Base64.DEFAULT)
        val tempFile = File.createTempFile("profile", ".jpg", cacheDir)
        FileOutputStream(tempFile).use { fos ->
            fos.write(imageBytes)
        }
        return tempFile
    }

    fun launchCropActivity(base64Image: String?) {
        // Uri.fromFile gives a file Uri for the cache copy, and that Uri is passed to the cropper
        // as its source image.
        val imageUri=  Uri.fromFile(base64ImageToFile(base64Image))

         var cropContractOptions= CropImageContractOptions(
            imageUri,
            CropImageOptions().apply {
                guidelines = CropImageView.Guidelines.ON
                // An aspectRatioX and aspectRatioY of 1, together with fixAspectRatio, lock the
                // crop box to a square, so the OVAL shape set below becomes a circle.
                aspectRatioX = 1
                aspectRatioY = 1
                fixAspectRatio = true

                // Make the cropper perfectly round instead of square
                cropShape = CropImageView.CropShape.OVAL

                fixAspectRatio = true

                activityTitle = "Update Profile Picture"
                cropperLabelText = "Confirm"
            }
        )
        cropImageLauncher.launch(cropContractOptions)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The image arrives as a String extra under "SELECTED_IMAGE"; getStringExtra yields null
        // when that extra is absent.
        val base64Image= intent.getStringExtra("SELECTED_IMAGE")
        setContent {
            MbdbfgTheme {
                Scaffold(
                    modifier = Modifier.fillMaxSize()
                ) {
                    // Once per screen: a re-created one gets the pending crop's result instead.
                    LaunchedEffect(Unit) {
                        if (savedInstanceState == null) launchCropActivity(base64Image)
                    }
                }
            }
        }
    }
}
