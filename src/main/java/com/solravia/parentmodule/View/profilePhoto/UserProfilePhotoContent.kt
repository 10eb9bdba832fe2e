/*
 * Builds the profile photo screen and keeps its nickname and image in step with the view model and
 * the ProfileSessionKeys session store. Each composition reads the profile and upload LiveData
 * results, copies the nickname and image into local state and the session, then posts null to
 * consume the result. Gallery and camera pickers turn the chosen picture into a base64 string,
 * store it as selectedImageKey and hand it to onLaunchCropActivity. The camera path first needs
 * the permission callback, which creates the file URI the camera writes into. Remembered boolean
 * flags open and close the option sheet, the delete dialog, the nickname sheet, its success sheet
 * and the loading spinner.
 */
package com.solravia.parentmodule.View.profilePhoto

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.customComponents.DialogWithImage
import com.solravia.mdbcommon.customComponents.PopUpComp
import com.solravia.mdbcommon.customComponents.PopUpCompAdd
import com.solravia.mdbcommon.language.dynamicStringResource
import com.solravia.mdbcommon.theme.LocalCustomColors
import com.solravia.mfbtask.addTaskView.isValidImageFormat
import com.solravia.mfbtask.addTaskView.uriToBase64
import com.solravia.parentmodule.Model.LimitsandPending.ProfileModel.GetProfileResponse
import com.solravia.parentmodule.Model.LimitsandPending.ProfileModel.UploadImageResponse
import com.solravia.parentmodule.R
import com.solravia.parentmodule.Utils.ProfileSessionKeys
import com.solravia.parentmodule.ViewModel.PendingActionViewModel.TransactionViewModel

/**
 * photoUri belongs to the caller and is shared with the launchers below: the permission callback
 * writes the new file URI into it, and the camera callback reads it back.
 */
internal class UserProfilePhotoContent(
    private val transViewModel: TransactionViewModel,
    private val onLaunchCropActivity: (String) -> Unit,
    private val photoUri: MutableState<Uri?>,
) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(
        paddingValues: PaddingValues,
    ) {
        val context: Context = LocalContext.current
        val showSheet = remember {
            mutableStateOf(
                false
            )
        }
        val showDeleteDialog = remember {
            mutableStateOf(
                false
            )
        }
        val showFileSizeError = remember {
            mutableStateOf(
                false
            )
        }
        val showNicknameSheet = remember {
            mutableStateOf(
                false
            )
        }
        val showNicknameSuccess = remember {
            mutableStateOf(
                false
            )
        }
        // newNickname is filled only by the nickname sheet's value-change callback, and the
        // sheet's confirm action sends it to the server.
        val newNickname = remember {
            mutableStateOf(
                ""
            )
        }
        // rememberSaveable keeps this value across configuration changes, but only the small-file
        // gallery branch ever sets it.
        val croppedImageUri = rememberSaveable {
            mutableStateOf<Uri?>(
                null
            )
        }
        val selectedBitmap = remember {
            mutableStateOf<Bitmap?>(
                null
            )
        }
        val profileImage = remember {
            mutableStateOf(
                ""
            )
        }
        val statusMessage = remember {
            mutableStateOf(
                ""
            )
        }
        // The nickname is saveable, so it survives recreation even before a new profile response
        // arrives.
        val nickname = rememberSaveable {
            mutableStateOf(
                ""
            )
        }
        val profileResponse = transViewModel.getProfileResponse.observeAsState()
        val uploadResponse = transViewModel.uploadImageResponse.observeAsState()
        // isLoading starts true, but the null branch of either when below sets it back to false
        // whenever that LiveData holds no value.
        val isLoading = remember {
            mutableStateOf(
                true
            )
        }
        // Both when blocks run on every recomposition and write state directly. Because the upload
        // block runs second, its isLoading and statusMessage win. For example, if the profile is
        // Success and the upload is null, the screen ends with isLoading false and the message "No
        // Data Available".
        when (val profileResult = profileResponse.value) {
            is ApiResult.Success -> {
                isLoading.value = false
                println("Profile Response" + ProfileSessionKeys.nickname)
                val response = profileResult.data
                // A null or empty server nickname falls back to the session nickname, so a
                // nickname learned earlier in the session is kept on screen.
                if (response.nickName != null && response.nickName != "") {
                    nickname.value = response.nickName!!
                    ProfileSessionKeys.nickname = response.nickName!!
                } else {
                    nickname.value = ProfileSessionKeys.nickname
                }
                // A null or empty server image leaves both profileImage and the session key
                // unchanged.
                if (response.profileImage != null && response.profileImage != "") {
                    profileImage.value = response.profileImage!!
                    ProfileSessionKeys.selectedImageKey = response.profileImage!!
                }
                // Posting null consumes the result so it is not applied again. postValue is
                // asynchronous, so the null shows up in a later composition and then takes the
                // null branch.
                transViewModel._getProfileResponse.postValue(null)
            }

            is ApiResult.Error -> {
                isLoading.value = false
                statusMessage.value = "Async Error: " + profileResult.exception.message
            }

            ApiResult.Loading -> {
                statusMessage.value = "Loading..."
                isLoading.value = true
            }

            null -> {
                isLoading.value = false
                statusMessage.value = "No Data Available"
            }
        }
        when (val uploadResult = uploadResponse.value) {
            is ApiResult.Success -> {
                isLoading.value = false
                // The Success payload is cast to UploadImageResponse because the rest of this
                // branch reads its nickName and profileImage.
                val response = uploadResult.data as UploadImageResponse
                if (response.nickName != null && response.nickName != "") {
                    nickname.value = response.nickName!!
                    ProfileSessionKeys.nickname = nickname.value
                } else {
                    // Here nickName is null or empty. A null keeps the session nickname, but an
                    // empty string is not caught by ?:. So nickName = "" sets both the session
                    // nickname and the field to "".
                    ProfileSessionKeys.nickname = response.nickName ?: ProfileSessionKeys.nickname
                    nickname.value = ProfileSessionKeys.nickname
                }
                // The image is chosen in order: the server's image first, even if it is an empty
                // string, then the cropped base64 cached in the session, and otherwise nothing.
                // The delete dialog clears croppedBase64Image before uploading, so a removal
                // response without an image blanks the picture.
                if (response.profileImage != null) {
                    profileImage.value = response.profileImage!!
                    ProfileSessionKeys.selectedImageKey = response.profileImage!!
                } else if (ProfileSessionKeys.croppedBase64Image != "") {
                    profileImage.value = ProfileSessionKeys.croppedBase64Image
                    ProfileSessionKeys.selectedImageKey = ProfileSessionKeys.croppedBase64Image
                } else {
                    profileImage.value = ""
                    ProfileSessionKeys.selectedImageKey = ""
                }
                transViewModel._uploadImageResponse.postValue(null)
            }

            is ApiResult.Error -> {
                isLoading.value = false
                statusMessage.value = "Async Error: " + uploadResult.exception.message
            }

            ApiResult.Loading -> {
                isLoading.value = true
                statusMessage.value = "Loading..."
            }

            null -> {
                isLoading.value = false
                statusMessage.value = "No Data Available"
            }
        }
        // GetContent returns null when the user cancels. A file that fails isValidImageFormat is
        // dropped without any message.
        val galleryLauncher = rememberLauncherForActivityResult(
            ActivityResultContracts.GetContent(),
        ) { uri: Uri? ->
            if (uri != null) {
                if (!isValidImageFormat(uri, context)) {
                    return@rememberLauncherForActivityResult
                }
                // The size comes from the file descriptor's statSize. If the descriptor is null
                // the size is 0, which sends the file down the direct branch.
                val descriptor = context.contentResolver.openFileDescriptor(uri, "r")
                val size = descriptor?.statSize ?: 0L
                descriptor?.close()
                // Images over 100 KB are compressed before they are handed to the crop screen
                if (size > 102400L) {
                    // The bitmap is decoded from a fresh input stream, because the descriptor
                    // opened above has already been closed.
                    val bitmap = BitmapFactory.decodeStream(context.contentResolver.openInputStream(uri))
                    val base64 = convertFileToBase64(compressImageGallery(context, bitmap!!))
                    ProfileSessionKeys.selectedImageKey = base64
                    onLaunchCropActivity(ProfileSessionKeys.selectedImageKey)
                } else {
                    croppedImageUri.value = uri
                    ProfileSessionKeys.selectedImageKey = uriToBase64(context, uri).toString()
                    onLaunchCropActivity(ProfileSessionKeys.selectedImageKey)
                }
            }
        }
        // TakePicture writes the photo into the URI it was launched with and reports false when
        // the user cancels.
        val cameraLauncher = rememberLauncherForActivityResult(
            ActivityResultContracts.TakePicture(),
        ) { success: Boolean ->
            if (success && photoUri.value != null) {
                // Unlike the gallery path, the camera path also shows the new image right away
                // through profileImage, before any upload response.
                val compressedUri = compressImage(context, photoUri.value!!)
                ProfileSessionKeys.selectedImageKey = uriToBase64(context, compressedUri).toString()
                profileImage.value = ProfileSessionKeys.selectedImageKey
                onLaunchCropActivity(ProfileSessionKeys.selectedImageKey)
            }
        }
        // Only after the permission is granted does the code create the file URI and store it in
        // photoUri. It launches the camera with that URI, so the camera callback reads the same
        // value. A denial does nothing.
        val permissionLauncher = rememberLauncherForActivityResult(
            ActivityResultContracts.RequestPermission(),
        ) { granted: Boolean ->
            if (granted) {
                photoUri.value = createImageFile(context)
                cameraLauncher.launch(photoUri.value!!)
            }
        }
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
                .padding(paddingValues),
        ) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(10.dp, 10.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                item {
                    // The item content receives the shared state holders, which lets it open the
                    // option sheet or the nickname sheet. It is invoked with this item's
                    // LazyItemScope.
                    UserProfilePhotoItemContent(
                        profileImage,
                        showSheet,
                        nickname,
                        showNicknameSheet,
                    )(this)
                }
            }
        }
        if (showSheet.value) {
            // confirmValueChange rejects Hidden, so a swipe cannot hide the sheet. The sheet
            // closes only when showSheet becomes false.
            val sheetState = rememberModalBottomSheetState(
                skipPartiallyExpanded = true,
                confirmValueChange = { it != SheetValue.Hidden },
            )

            // Bottom sheet for camera/gallery/remove photo options
            ModalBottomSheet(
                onDismissRequest = { showSheet.value = false },
                sheetState = sheetState,
                shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
                containerColor = Color.White,
                dragHandle = null,
            ) {
                // The sheet content receives all three launchers, along with the flags and state
                // it needs to close itself, start the delete dialog or change photoUri and
                // profileImage.
                with(BottomSheetContent(
                    galleryLauncher,
                    context,
                    cameraLauncher,
                    permissionLauncher,
                    showSheet,
                    photoUri,
                    profileImage,
                    showDeleteDialog,
                )) { invoke() }
            }
        }
        if (showDeleteDialog.value) {
            val primaryDarkBlue = LocalCustomColors.current.primaryDarkBlue
            val buttonWidth = 100.dp
            val red = Color.Red
            val whiteBg = LocalCustomColors.current.whiteBg
            val yesText = dynamicStringResource("YES", stringResource(R.string.YES))
            val cancelText = dynamicStringResource("MFB_CHILD_CANCEL", stringResource(R.string.MFB_CHILD_CANCEL))
            // Confirming clears the cached cropped image and then uploads an empty image with the
            // current session nickname and the flag true. The upload result is then handled by the
            // image fallback in the upload branch above.
            DialogWithImage(
                onDismiss = { showDeleteDialog.value = false },
                onConfirm = {
                    showDeleteDialog.value = false
                    ProfileSessionKeys.croppedBase64Image = ""
                    transViewModel.uploadProfilePhoto(ProfileSessionKeys.UUID, "", ProfileSessionKeys.nickname, true)
                },
                animationContent = { RemovePhotoDialogAnimation() },
                title = "",
                message = "Do you want to remove photo?",
                backgroundColor = red,
                buttonText = yesText,
                subtitle = cancelText,
                popUpComp = PopUpComp.WithImageaftertheText,
                popUpCompAdd = PopUpCompAdd.TwoButton,
            )
        }
        if (showFileSizeError.value) {
            val buttonWidth = 100.dp
            val errorTitle = dynamicStringResource("ERROR", stringResource(R.string.ERROR))
            val errorText = dynamicStringResource(
                "FILE_SIZE_ERROR_MESSAGE",
                stringResource(R.string.FILE_SIZE_ERROR_MESSAGE),
            ) + "100KB."
            val red = Color.Red
            val okText = dynamicStringResource("OK", stringResource(R.string.OK))
            DialogWithImage(
                onDismiss = {},
                onConfirm = { showFileSizeError.value = false },
                animationContent = { FileSizeErrorDialogAnimation() },
                title = errorTitle,
                message = errorText,
                backgroundColor = red,
                buttonText = okText,
                popUpComp = PopUpComp.WithImageaftertheText,
                popUpCompAdd = PopUpCompAdd.TwoButton,
            )
        }
        if (showNicknameSheet.value) {
            NicknameBottomSheetProfile(
                {},
                "",
                Color(0xFF1658AD),
                "Update Nickname",
                nickname.value,
                {
                    // The success sheet opens straight after the upload call, without waiting for
                    // its result in uploadImageResponse.
                    transViewModel.uploadProfilePhoto(ProfileSessionKeys.UUID, "", newNickname.value, false)
                    showNicknameSuccess.value = true
                    showNicknameSheet.value = false
                },
                { showNicknameSheet.value = false },
                { newNickname.value = it },
                false,
            )
        }
        if (showNicknameSuccess.value) {
            NicknameSuccessBT(
                {},
                "active_tick",
                Color(0xFF1658AD),
                "",
                "Nickname Updated \n      Successfully!",
                { showNicknameSuccess.value = false },
                {},
                true,
                "",
                "",
            )
        }
        // The spinner is emitted after the screen content and its dialogs, whenever either
        // response is in its Loading state.
        if (isLoading.value) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(16.dp),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator(
                    color = colorResource(R.color.dropdown),
                )
            }
        }
    }
}
