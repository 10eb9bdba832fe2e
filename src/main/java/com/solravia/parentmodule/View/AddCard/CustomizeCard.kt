/*
 * Builds the card customization screen, where the user enters a card holder name, picks a preset
 * card image or uploads an image of their own, and then moves on to the "Address" route. Tapping
 * the upload row opens a bottom sheet, which starts either the gallery picker or the camera; the
 * camera asks for permission first when it isn't already granted. Each launcher result is kept
 * under the 100 KB limit, turned into a base64 string and written both to the local imageKey
 * state, which drives the thumbnail, and to Constants.cardImageKey. A small gallery file keeps its
 * Uri, so the CropImageBox overlay can replace that string with a cropped version. The chosen
 * values leave this screen through Constants properties.
 */
package com.solravia.parentmodule.View.AddCard

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Log
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.launch
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.navigation.NavHostController
import com.solravia.mdbcommon.customComponents.BankCard
import com.solravia.mdbcommon.customComponents.BankCardType
import com.solravia.mdbcommon.customComponents.BankDetails
import com.solravia.mdbcommon.customComponents.ClickableCustomLabel
import com.solravia.mdbcommon.customComponents.CustomButtonSimpleCustomHeight1
import com.solravia.mdbcommon.customComponents.CustomLabel
import com.solravia.parentmodule.Constants
import com.solravia.parentmodule.R
import com.solravia.mfbtask.addTaskView.bitmapToBase64
import com.solravia.mfbtask.addTaskView.compressImage
import com.solravia.mfbtask.addTaskView.isValidImageFormat
import com.solravia.mfbtask.addTaskView.uriToBase64
import com.solravia.parentmodule.View.AddChild.LabelwithTextfeild
import com.solravia.mfg.mdbcommon.customComponents.base64ToBitmap
import com.solravia.parentmodule.ViewModel.AddFund.FundAccountViewModel
import java.io.ByteArrayOutputStream

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CustomizeCard(navController: NavHostController, onBackClick: () -> Unit, viewModel: FundAccountViewModel){
    val config = LocalConfiguration.current
    val screenHeight = config.screenHeightDp.dp
    val screenWidth = config.screenWidthDp.dp
    // The context feeds the content resolver in the gallery callback and the camera permission
    // check in the bottom sheet.
    val context = LocalContext.current

    // UI State Variables
    var galleryImage by rememberSaveable { mutableStateOf<Uri?>(null) }
    var selectedImageBitmap by rememberSaveable { mutableStateOf<Bitmap?>(null) }
    var isSelected by rememberSaveable { mutableStateOf(false) }
    // The base64 form of the current image; while it is empty the row shows the upload icon. It
    // uses remember rather than rememberSaveable, so after a configuration change it starts empty
    // again while the saveable states above keep their values.
    var imageKey by remember { mutableStateOf("") }
    var openBottomSheet by remember { mutableStateOf(false) }
    var openCropCompose by remember { mutableStateOf(false) }
    // True while a preset from GallerySection is the current choice; it is set back to false as
    // soon as the user starts the gallery or the camera from the sheet.
    var isClickedCard by remember { mutableStateOf(false) }
    var showCrop by remember { mutableStateOf(false) }
    var isPhotoEnableDisable by remember { mutableStateOf(true) }

    // Image Picker
    val galleryLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri: Uri? ->
        uri?.let {
            // A format rejected by isValidImageFormat ends the callback before any state changes,
            // so the previous image stays in place.
            if (!isValidImageFormat(it, context)) return@let
            val fileDescriptor = context.contentResolver.openFileDescriptor(it, "r")
            // If no descriptor can be opened, the size counts as 0 and the file takes the
            // uncompressed branch below.
            val fileSize = fileDescriptor?.statSize ?: 0L
            fileDescriptor?.close()

            // Images above 100 KB are compressed before use
            if (fileSize > 102400L) {
                // If decoding returns null, this branch changes no state, so the earlier image and
                // key remain.
                val bitmap = BitmapFactory.decodeStream(context.contentResolver.openInputStream(it))
                if (bitmap != null) {
                    val compressedBitmap = compressImage(bitmap)
                    // Clearing the Uri keeps the crop overlay from opening on the original large
                    // file; the compressed bitmap is used without cropping.
                    galleryImage = null
                    selectedImageBitmap = compressedBitmap
                    isSelected = true
                    imageKey = bitmapToBase64(compressedBitmap)
                    Constants.cardImageKey = imageKey
                }
            } else {
                galleryImage = it
                // The raw file bytes are encoded directly, without decoding or re-encoding, so the
                // stored key matches the file the user picked.
                imageKey = uriToBase64(context, it).toString()
                Constants.cardImageKey = imageKey
                isSelected = true
            }
            // The crop overlay only draws when galleryImage is non-null, so in practice it appears
            // only after the small-file branch.
            openCropCompose = true
        }
    }

    // TakePicturePreview hands back a bitmap rather than writing to a Uri; a null result, for
    // example when the camera is cancelled, leaves all state untouched.
    val cameraLauncher = rememberLauncherForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
        bitmap?.let {
            // The bitmap is encoded as JPEG at quality 90 only to measure its size. That encoded
            // length, not the bitmap's memory size, is what gets compared with the 100 KB limit.
            val byteArrayOutputStream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, byteArrayOutputStream)

            // Check if image is larger than the max allowed size
            if (byteArrayOutputStream.toByteArray().size > 102400) {
                val compressedBitmap = compressImage(bitmap)
                selectedImageBitmap = compressedBitmap
                imageKey = bitmapToBase64(compressedBitmap)
                Constants.cardImageKey = imageKey
                isSelected = true
            } else {
                selectedImageBitmap = bitmap
                imageKey = bitmapToBase64(bitmap)
                Constants.cardImageKey = imageKey
                isSelected = true
            }
            // A photo has no uri of its own: the crop box must not open on an earlier gallery image.
            galleryImage = null
            // Always open the crop view after image capture
            openCropCompose = true
        }
    }

    // When permission is denied nothing happens, and the sheet is already closed by then.
    val requestCameraPermissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) {
            cameraLauncher.launch() // Open camera only if permission is granted
        }
    }
    val customBackgroundColor = Color(0xFFFCFCFC) // Light grey background
    Scaffold(
        modifier = Modifier,
        topBar = { customizeCardTitle() },
        bottomBar = {
            Column(modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .navigationBarsPadding(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally) {
                // Constants.cardimage is filled in by the preset gallery callback below. Because
                // it is not Compose state, this label only reflects a change when the bottom bar
                // recomposes. Either button leads to the same route.
                if(Constants.cardimage.equals("")){
                    CustomButtonSimpleCustomHeight1("btn_saveCard", { navigateToAddress(navController) }, true, "Next", textSize = 12.sp, width = 150.dp, height = 45.dp)
                }else {
                    CustomButtonSimpleCustomHeight1("btn_saveCard", { navigateToAddressOnSave(navController) }, true, "Save Card", textSize = 12.sp, width = 150.dp, height = 45.dp)
                }
                // The Cancel button is wired to an empty handler, so tapping it has no effect.
                CustomButtonSimpleCustomHeight1(tag = "btn_cancel", onClick = { noOp() }, text = "Cancel", paddingStart = 10.dp, paddingTop = 0.dp, textSize = 12.sp, width = 150.dp, height = 45.dp, containerColor = Color.Transparent)
            }
        }
    ) { paddingValues ->
        Column(modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(customBackgroundColor)
            .padding(start = 20.dp, top = 20.dp + paddingValues.calculateTopPadding(), end = 20.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start) {
            Column(modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally) {
                CustomLabel(
                    textInp = "Customize Card",
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    color = Color.Black,
                    family = Constants.interFontFamily
                )
                // The preview card is drawn with fixed details and a fixed drawable; it does not
                // show the typed name or the chosen image.
                BankCard(
                    details = BankDetails("",
                        "",
                        "Card Holder Name",
                        "",
                        cardtype = BankCardType.Visa,
                    ), imageRes = R.drawable.p_addcard_1)
                // Whatever LabelwithTextfeild returns is written to Constants.cardHolderName on
                // every composition of this block.
                Constants.cardHolderName =LabelwithTextfeild("txt_cardholdername", label = "Card Holder Name","")

                Column(modifier =  Modifier
                    .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start) {
                    CustomLabel(
                        textInp = "Custom image on the card",
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        color = Color(0xFF1E3868),
                        family = Constants.interFontFamily
                    )

                    Row (modifier = Modifier
                        .fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top ){
                        CustomLabel(
                            textInp = "Choose from our gallery",
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Normal,
                            color = Color.Black,
                            family = Constants.interFontFamily
                        )
                        // Opens the "ChooseCard" route to show the full set of preset images.
                        ClickableCustomLabel(
                            textInp = "See More",
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Normal,
                            color = Color(0xFF1E3868),
                            family = Constants.interFontFamily,
                            minWidth = 200.dp,
                            onClick = { navigateToChooseCard(navController) }
                        )
                    }
                    // Picking a preset stores its string in Constants.cardimage and marks
                    // isClickedCard. It does not clear imageKey, so an uploaded image keeps
                    // showing in the row below.
                    GallerySection(GalSec.Semi, Images, {
                        isClickedCard = true
                        Constants.cardimage = it
                        Log.e("clicked", it)
                    }, isClickedCard)
                    CustomLabel(
                        textInp = "Upload your own gallery",
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                        color = Color.Red,
                        family = Constants.interFontFamily
                    )
                }
                // The whole row acts as the upload button. When isPhotoEnableDisable is false the
                // row is dimmed to half alpha and ignores taps.
                Row (modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .clickable(
                        enabled = isPhotoEnableDisable
                    ) { openBottomSheet = true }
                    .alpha(if (isPhotoEnableDisable) 1f else 0.5f) ,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top ){
                    if (imageKey.isEmpty()){
                        Image(
                            painter = painterResource(id = R.drawable.common_upload),
                            contentDescription = "Click to upload",
                            modifier = Modifier
                                .size(100.dp),
                            contentScale = ContentScale.Fit
                        )
                    }else{
                        // If the stored string does not decode to a bitmap, nothing is drawn in
                        // this slot, and neither the thumbnail nor the upload icon appears.
                        base64ToBitmap(imageKey)?.let { bitmap ->
                            Image(
                                bitmap = bitmap.asImageBitmap(),
                                contentDescription = "Click to upload",
                                modifier = Modifier
                                    .size(100.dp)
                                    .padding(2.dp),
                                contentScale = ContentScale.Fit
                            )
                        }

                    }
                    Spacer(modifier = Modifier.width(10.dp))
                    Text(
                        text = "Please upload the file size below 100 KB. Supported file type - JPG, JPEG, PNG.",
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .align(Alignment.CenterVertically),
                        color = Color.Black,
                        fontSize = 10.sp,
                        fontFamily = Constants.interFontFamily,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
        // Both conditions must hold: openCropCompose set by a launcher and a retained gallery Uri.
        if (openCropCompose) {
            galleryImage?.let {
                // A completed crop replaces the bitmap and both copies of the key with the cropped
                // image. Cancel and dismiss only close the overlay, so the uncropped key from the
                // gallery callback stays in use.
                CropImageBox(uri = it, onCropComplete = { cropped ->
                    selectedImageBitmap = cropped
                    imageKey = bitmapToBase64(cropped)
                    Constants.cardImageKey = imageKey
                    openCropCompose = false
                }, onCancel = { openCropCompose = false }, onDismiss = { openCropCompose = false })
            }
        }

        if (openBottomSheet){
            ModalBottomSheet(
                onDismissRequest = { openBottomSheet = false },
                sheetState = rememberModalBottomSheetState(
                    skipPartiallyExpanded = true // Opens the sheet fully, skipping the partially expanded state
                ),
                shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
                containerColor = Color.White,
                dragHandle = null
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                        .background(Color.White),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Top
                ) {
                    TextButton(
                        onClick = {
                            isClickedCard = false
                            galleryLauncher.launch("image/*")
                            openBottomSheet = false
                        },
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        Text("Choose from gallery")
                    }
                    // With permission already granted the camera opens at once; otherwise the
                    // request launcher opens it only after a grant. The sheet closes in both
                    // cases.
                    TextButton(
                        onClick = {
                            isClickedCard = false
                            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                                cameraLauncher.launch()
                            } else {
                                requestCameraPermissionLauncher.launch(Manifest.permission.CAMERA)
                            }
                            openBottomSheet = false
                        },
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        Text("Take photo")
                    }
                    TextButton(
                        onClick = { openBottomSheet = false },
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        Text("Cancel")
                    }

                }
            }
        }
    }
}


/**
 * navigateToAddress and navigateToAddressOnSave both navigate to "Address", so the Next and Save
 * Card buttons reach the same destination.
 */
private fun navigateToAddress(navController: NavHostController) {
    navController.navigate("Address")
}
private fun navigateToAddressOnSave(navController: NavHostController) {
    navController.navigate("Address")
}

/**
 * Empty handler for the bottom bar's Cancel button.
 */
private fun noOp() {
}

private fun navigateToChooseCard(navController: NavHostController) {
    // Navigates to the "ChooseCard" route from the See More label.
    navController.navigate("ChooseCard")
}
