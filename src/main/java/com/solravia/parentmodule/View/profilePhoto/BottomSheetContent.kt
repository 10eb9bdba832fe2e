/*
 * Builds the content of a profile-photo chooser sheet as a column of full-width text buttons: pick
 * from the gallery, take a camera photo, remove the current photo, and cancel. All launchers and
 * state come in through the constructor, so the caller owns the sheet's visibility and the photo
 * state. Each button's click only writes that shared state or starts a launcher. Every button sets
 * openBottomSheet to false after its action, so one tap both acts and closes the sheet.
 */
package com.solravia.parentmodule.View.profilePhoto

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

class BottomSheetContent(
    private val galleryLauncher : ManagedActivityResultLauncher<String, Uri?>,
    private val context : Context,
    private val cameraLauncher : ManagedActivityResultLauncher<Uri, Boolean>,
    private val requestCameraPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    private val openBottomSheet: MutableState<Boolean>,
    private val photoUri: MutableState<Uri?>,
    private val photoAppear : MutableState<String>,
    private val removePopup : MutableState<Boolean>
) {

    @Composable
    fun ColumnScope.invoke() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            TextButton(
                onClick = {
                    galleryLauncher.launch("image/*")
                    openBottomSheet.value = false
                },
                modifier = Modifier.fillMaxWidth(),
            ) {
                ChoosePhotoOption()
            }

            // With the camera permission already granted, the photo target Uri is created and the
            // camera is launched at once. Otherwise only the permission request is launched, and
            // this tap does not open the camera. The sheet closes in both cases.
            TextButton(
                onClick = {
                    if (ContextCompat.checkSelfPermission(
                            context,
                            Manifest.permission.CAMERA
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        // The new Uri goes into the shared photoUri state before the camera is
                        // launched with that same value, so whoever holds photoUri can find the
                        // target the camera was asked to write to.
                        photoUri.value = createImageFile(context)
                        cameraLauncher.launch(photoUri.value!!)
                    } else {
                        requestCameraPermissionLauncher.launch(Manifest.permission.CAMERA)
                    }
                    openBottomSheet.value = false
                },
                modifier = Modifier.fillMaxWidth(),
            ) {
                TakePhotoOption()
            }

            // The remove option is offered only while photoAppear holds a non-empty string. Its
            // click removes nothing itself; it raises removePopup for the caller to act on.
            if (photoAppear.value.isNotEmpty()) {
                TextButton(
                    onClick = {
                        removePopup.value = true
                        openBottomSheet.value = false
                    },
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    RemovePhotoOption()
                }
            }

            TextButton(
                onClick = {
                    openBottomSheet.value = false
                },
                modifier = Modifier.fillMaxWidth(),
            ) {
                CancelPhotoOption()
            }
        }
    }
}
