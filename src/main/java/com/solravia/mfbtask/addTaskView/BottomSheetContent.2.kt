package com.solravia.mfbtask.addTaskView

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.launch
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

/**
 * Content for the attachment bottom sheet. It offers three actions:
 * 1) Choose image from gallery
 * 2) Capture a photo using the camera
 * 3) Cancel and close the sheet
 *
 * @param galleryLauncher Launcher used to open the system gallery picker
 * @param context Android [Context] used to check for camera permission
 * @param cameraLauncher Launcher used to capture a new photo
 * @param requestCameraPermissionLauncher Launcher used to request runtime camera permission
 * @param openBottomSheet Bottom sheet visibility state (used to close the sheet)
 */
@Composable
private fun ColumnScope.BottomSheetContent(
    galleryLauncher: ManagedActivityResultLauncher<String, Uri?>,
    context: Context,
    cameraLauncher: ManagedActivityResultLauncher<Void?, Bitmap?>,
    requestCameraPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    openBottomSheet: MutableState<Boolean>
) {
    // Background comes after padding, so only the area inside the 16dp inset is painted white.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Pick image from gallery (placed at the top)
        val openGalleryPicker = remember(galleryLauncher) {
            {
                // launch only starts the picker and returns; the chosen Uri, or null on cancel,
                // arrives in galleryLauncher's callback, so the sheet can close at once.
                galleryLauncher.launch("image/*")
                openBottomSheet.value = false
            }
        }
        TextButton(
            onClick = openGalleryPicker,
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(text = "Choose from Gallery")
        }

        // Capture photo using camera, asking for the permission first if it is not granted
        val takePicture = remember(
            context, cameraLauncher, requestCameraPermissionLauncher
        ) {
            {
                // The camera opens directly only when permission is already granted. Otherwise
                // this tap only requests permission, and the answer goes to
                // requestCameraPermissionLauncher's callback.
                if (ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
                    cameraLauncher.launch()
                } else {
                    requestCameraPermissionLauncher.launch("android.permission.CAMERA")
                }
                // Closes on both branches, including while the permission dialog is showing.
                openBottomSheet.value = false
            }
        }
        TextButton(
            onClick = takePicture,
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(text = "Take Photo")
        }

        // Cancel
        val onDismissBottomSheet = remember {
            {
                // Remembered with no keys, like the other handlers that omit openBottomSheet, so
                // the caller must pass the same state object on every recomposition.
                openBottomSheet.value = false
            }
        }
        TextButton(
            onClick = onDismissBottomSheet,
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(text = "Cancel")
        }
    }
}
