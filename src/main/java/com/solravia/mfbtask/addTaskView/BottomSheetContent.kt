/*
 * Builds two bottom sheet bodies in Compose. The BottomSheetContent class is called like a
 * function and shows a success label, a GifImage and an Ok button. Tapping Ok writes false into
 * the shared MutableState, sets CommonSessionKeys.onCreateGetTaskHit to true and finishes the
 * activity when one was supplied. The private ColumnScope.BottomSheetContent function offers
 * gallery, camera and cancel actions. Each action hands its work to a launcher from the caller,
 * then closes the sheet by writing false into the same kind of visibility state.
 */
package com.solravia.mfbtask.addTaskView

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.example.mdbcommon.customComponents.CustomButton
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors
import com.solravia.mfbtask.CommonSessionKeys
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.launch
import androidx.compose.material3.TextButton
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.core.content.ContextCompat

/**
 * The state is owned by the caller, so writing false here is the only way this content affects the
 * sheet's visibility; a null activity is allowed and only skips finishing.
 */
class BottomSheetContent(private val activity: Activity?, private val family: FontFamily, private val state: MutableState<Boolean>) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        val colors = LocalCustomColors.current
        // Padding comes before background, so the outer margins stay transparent and only the
        // inner area gets the colour.
        val modifierLabel = Modifier.fillMaxWidth().wrapContentHeight().padding(start = 10.dp, top = 15.dp, end = 10.dp, bottom = 10.dp).background(colors.whiteBg) // Background color

        Column(
            modifier = modifierLabel,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "Task created successfully!",
                modifier = Modifier.padding(10.dp).semantics { BottomSheetContent.describeSuccess(this) }
                    .fillMaxWidth()
                    .wrapContentHeight(),
                color = colors.successGreen,
                textAlign = TextAlign.Center,
                style = AppFonts.h5
            )
            Spacer(modifier = Modifier.height(17.dp))

            GifImage()

            Spacer(modifier = Modifier.size(17.dp))
            // align is reachable because this runs inside Column's ColumnScope, not the unused
            // columnScope parameter.
            val modifier = Modifier.width(160.dp).align(Alignment.CenterHorizontally).semantics { BottomSheetContent.describeOkButton(this) }
            CustomButton(
                onClick = { dismissAndFinish(activity,state) },
                resourceId = null,
                enabled = true,
                text = "Ok",
                containerColor = colors.ctextcolor,
                borderColor = null,
                textColor = colors.primaryDarkBlue,
                modifier = modifier,
                showShadow = false,
                isdisable = false
                , fontFamily = family,
                tag = "createtask_ok_btn",
                shape = RoundedCornerShape(25.dp), elevation = 0.dp, style = AppFonts.h13
            )
        }
    }

    companion object {
        // Hides the bottom sheet, sets the session flag and closes the screen.
        private fun dismissAndFinish(activity: Activity?,state: MutableState<Boolean>) {
            // Both the state write and the flag write happen before the null check, so they take
            // effect even when there is no activity to finish.
            state.value = false
            CommonSessionKeys.onCreateGetTaskHit = true
            if (activity!= null) {
                activity.finish()
            }
        }

        /**
         * Companion private helpers are visible to the class body, which is why the semantics
         * lambdas can call them.
         */
        private fun describeSuccess(receiver: SemanticsPropertyReceiver) {
            receiver.contentDescription = "createtask_success_lbl"
        }

        private fun describeOkButton(receiver: SemanticsPropertyReceiver) {
            receiver.contentDescription = "createtask_ok_btn"
        }
    }
}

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
                // Both branches are asynchronous: with permission the camera opens with no input,
                // otherwise only the permission prompt appears, and the picture is not taken in
                // this click.
                if (ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
                    cameraLauncher.launch()
                } else {
                    requestCameraPermissionLauncher.launch("android.permission.CAMERA")
                }
                // The sheet closes in both branches, including when only the permission prompt was
                // shown.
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
                // Cancel does nothing but hide the sheet; no launcher is touched.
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
