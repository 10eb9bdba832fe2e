/*
 * Shows a child's QR code screen: on entry it requests the profile for the title and uid, and it
 * copies each response's status and base64 QR code into Compose state that drives rendering.
 * ManageQR decodes that code and the child photo into bitmaps. It then shows a parent-style card
 * for the child-login title and a child-style card for every other title. Card taps go through
 * handleQrAction, which either shares the QR as a PNG from the cache dir through a FileProvider
 * content URI and a share chooser, or, when the status is not Active, asks the view model to
 * regenerate the code.
 */
package com.solravia.parentmodule.View.settingsView

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Log

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.core.content.FileProvider
import androidx.navigation.NavController

import com.solravia.mdbcommon.apihandler.ApiResult
import com.solravia.mdbcommon.customComponents.QrChildDetails
import com.solravia.mdbcommon.customComponents.QrParentDetails
import com.solravia.mdbcommon.customComponents.SettingsAppBar
import com.solravia.mdbcommon.customComponents.TitleType
import com.solravia.mdbcommon.language.dynamicStringResource
import com.solravia.mdbcommon.theme.LocalCustomColors as localCustomColors
import com.solravia.parentmodule.Constants
import com.solravia.parentmodule.Model.settingsModel.RegenerateqrResponse
import com.solravia.parentmodule.Model.settingsModel.qrResponse
import com.solravia.parentmodule.R
import com.solravia.parentmodule.Utils.viewModel
import com.solravia.parentmodule.View.settingsView.base64ToBitmap as dashboardBase64ToBitmap

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

@Composable
fun ManageChildQR(
    navController: NavController,
    viewModel: viewModel,
    uid: String,
    userName: String,
    titleContext: String
) {
    // observeAsState yields null until the LiveData first emits, which is why both when blocks
    // below need a null branch.
    val childQrResponse = viewModel.settingsVM.childQrResponse.observeAsState()
    val regenerateQrResponse = viewModel.settingsVM.regenerateQR.observeAsState()
    var qrItems by remember { mutableStateOf(qrResponse()) }
    var isChildQrNoItems by remember { mutableStateOf(false) }
    var userStatus by remember { mutableStateOf("") }
    var userQR by remember { mutableStateOf<String?>(null) }

    var regenerateqrItems by remember { mutableStateOf(RegenerateqrResponse()) }
    var isReGenerateQrNoItems by remember { mutableStateOf(false) }
    var regenerateUserStatus by remember { mutableStateOf("") }
    var regenerateUserQR by remember { mutableStateOf<String?>(null) }

    val flagFalse = remember { mutableStateOf(false) }
    val flagTrue = remember { mutableStateOf(true) }

    val context = LocalContext.current

    // Keyed on Unit, so the fetch runs once when this composable enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
            viewModel.settingsVM.fetchProfileBasedOnControl(titleContext, uid)
    }

    // Keyed on the response value, so this reruns on each new emission; a Success writes
    // userStatus and userQR, which recomposes the Column below with the new card data.
    LaunchedEffect(childQrResponse.value) {
        when (val result = childQrResponse.value) {
            is ApiResult.Success -> {
                qrItems = result.data
                userStatus=result.data.qrCodeStatus
                userQR=result.data.qrCode
                isChildQrNoItems = false
                qrItems.toString()
                Log.i("-->", "Profile fetched successfully: ${userStatus}")
            }

            is ApiResult.Error -> {
                // Only an exception message of exactly "404" counts as "no items"; any other error
                // sets the flag back to false.
                isChildQrNoItems = result.exception.message == "404"
                Log.e("-->", "Error fetching profile: ${result.exception.message}")
            }

            is ApiResult.Loading -> {
                Log.i("-->", "Loading...")
            }
            // Null means nothing has been emitted yet, so the screen is treated as empty until the
            // first result arrives.
            null -> isChildQrNoItems = true
        }
    }

    // On a successful regenerate, manageFetchQR(uid) is called again, because the card reads only
    // userStatus and userQR from childQrResponse, never the regenerate response.
    LaunchedEffect(regenerateQrResponse.value) {
        when (val result = regenerateQrResponse.value) {
            is ApiResult.Success -> {
                viewModel.settingsVM.manageFetchQR(uid)
                // The regenerate payload can be null, so an empty RegenerateqrResponse stands in
                // to keep the field reads below non-null.
                regenerateqrItems = result.data ?: RegenerateqrResponse()
                regenerateUserStatus=regenerateqrItems.qrCodeStatus
                regenerateUserQR=regenerateqrItems.qrCode
                isReGenerateQrNoItems = false
                qrItems.toString()
                Log.i("-->", "Profile fetched successfully: ${userStatus}")
            }

            is ApiResult.Error -> {
                isReGenerateQrNoItems = result.exception.message == "404"
                Log.e("-->", "Error fetching profile: ${result.exception.message}")
            }

            is ApiResult.Loading -> {
                Log.i("-->", "Loading...")
            }
            null -> isReGenerateQrNoItems = true
        }
    }

    Scaffold(
        topBar = {
            SettingsAppBar(
                "nav_bar",
                TitleType.Text(titleContext),
                painterResource(id = R.drawable.common_back),
                { navController.popBackStack() }
            )
        }
    ) {
        var modifier: Modifier
        modifier = Modifier
            .background(localCustomColors.current.screenBackground)
            .padding(
                it
            )

        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start, modifier=modifier) {
            val result = userStatus
            var resultQr = userQR
            // Login titles open the login QR screen, everything else the PIN screen
            if(!titleContext.contains("Login")){
                // screenValue reaches only QrChildDetails; for example, a title "Manage Child Pin"
                // gives "mpin", while "QR Code For Child Login" contains "Login" and gives
                // "Login".
                var screenValue = "mpin";
                ManageQR(viewModel,navController,titleContext,userName,result,resultQr,uid,context,screenValue)
            }else{
                var screenValue = "Login";
                ManageQR(viewModel,navController,titleContext,userName,result,resultQr,uid,context,screenValue)
            }
        }
    }

}

@Composable
fun ManageQR(
    viewModel: viewModel,
    navController: NavController,
    sharedData: String,
    userName: String?,
    userStatus:String,
    qrBase64:String?,
    uid: String,
    context:Context,
    screen:String
) {
    // Not wrapped in remember, so the QR string is decoded again on every recomposition; the
    // result is null when there is no code or decoding fails.
    val bitmap: Bitmap? = qrBase64?.let { base64 ->
        dashboardBase64ToBitmap(base64)
    }

    // Keyed on the current value of Constants.childprofileimage, so the photo is decoded again
    // only when that value differs between recompositions.
    val childBitmap: Bitmap? = remember(Constants.childprofileimage) {
        Constants.childprofileimage?.let { base64 ->
            dashboardBase64ToBitmap(base64)
        }
    }

    // Falls back to the bundled no-profile drawable when there is no photo or it did not decode.
    val painter: Painter = childBitmap?.let { BitmapPainter(it.asImageBitmap()) }
        ?: painterResource(R.drawable.common_noprofile)

    val name = userName
    val status = userStatus
    // Shadows the parameter with a Boolean that is true only for the exact string "Active"; the
    // initial "" before any fetch gives false.
    val userStatus = status=="Active"
    // Both link texts are resolved here in composition, because stringResource can only be called
    // inside a composable and handleQrAction runs later from a click callback.
    val resetPinText = dynamicStringResource(
        "RESETPIN_LINK",
        stringResource(R.string.RESETPIN_LINK)
    )
    val registerQRText = dynamicStringResource(
        "QRCODE_LOGIN_REGISTER_LINK",
        stringResource(R.string.QRCODE_LOGIN_REGISTER_LINK)
    )

    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Only this exact title gets the parent card; every other title gets the child card plus
        // the screen value, and a null name renders neither.
        if (sharedData == "QR Code For Child Login") {
            if (name != null) {
                QrParentDetails(
                    painter,
                    name,
                    status,
                    bitmap,
                    userStatus,
                    { source: String, qrBitmap: Bitmap? ->
                        handleQrAction(
                            source,
                            qrBitmap,
                            userStatus,
                            context,
                            viewModel,navController,
                            sharedData,
                            uid,resetPinText,registerQRText
                        )
                    }
                )
            }
        } else {
            if (name != null) {
                QrChildDetails(
                    painter,
                    name.toString(),
                    status,
                    bitmap,
                    userStatus,
                    { source: String, qrBitmap: Bitmap? ->
                        handleQrAction(
                            source,
                            qrBitmap,
                            userStatus,
                            context,
                            viewModel,navController,
                            sharedData,
                            uid,resetPinText,registerQRText
                        )
                    },
                    screen
                )
            }
        }
    }
}

/**
 * Base64.decode throws on malformed input, while decodeByteArray returns null for bytes that are
 * not an image; both cases end up as null for the caller.
 */
fun base64ToBitmap(base64String: String): Bitmap? {
    return try {
        val decodedBytes = android.util.Base64.decode(base64String, android.util.Base64.DEFAULT)
        BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
    } catch (e: Exception) {
        Log.e("QR", "Error decoding Base64 string", e)
        null
    }
}

/**
 * Only the sources "card" and "text" do anything; any other source string is ignored.
 */
fun handleQrAction(
    source: String,
    qrBitmap: Bitmap?,
    userStatus: Boolean,
    context: Context,
    viewModel: viewModel,
    navController: NavController,
    sharedData: String,
    uid: String,resetPinText:String,registerQRText:String
) {
    userStatus.toString()
    if (source == "card") {
        // Sharing needs both a decoded QR bitmap and an Active status, otherwise a card tap has no
        // effect.
        if (qrBitmap != null && userStatus) {
            // Both branches make the same calls; the choice of message text happens inside
            // shareQRCode, based on sharedData.
            if(sharedData == "Manage Child Pin"){
                val uri = getUriFromBitmap(context, qrBitmap)
                shareQRCode(uri, context,sharedData,resetPinText,registerQRText)
            }else{
                val uri = getUriFromBitmap(context, qrBitmap)
                shareQRCode(uri, context,sharedData,resetPinText,registerQRText)
            }
        }
    } else if (source == "text") {
        // A text tap regenerates only when the status is not Active; for an Active code it does
        // nothing.
        if (!userStatus) {
            performApiCall(viewModel,uid)
        }
    }
}

/**
 * The fixed file name means each share overwrites the previous image in the cache dir. On
 * IOException the error is only logged and a URI for the same path is still returned.
 * getUriForFile needs a FileProvider with authority "<package>.provider" whose paths cover the
 * cache dir, or it throws IllegalArgumentException.
 */
fun getUriFromBitmap(context: Context, bitmap: Bitmap): Uri {
    val file = File(context.cacheDir, "qr_code_image.png")
    try {
        file.outputStream().use { outputStream ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
        }
    } catch (e: IOException) {
        Log.e("QR", "Error saving bitmap to file", e)
    }
    return FileProvider.getUriForFile(context, "${context.packageName}.provider", file)
}

/**
 * Passes the uid straight to putGenerateQr in the settings view model.
 */
fun performApiCall(viewModel: viewModel,uid:String) {
    viewModel.settingsVM.putGenerateQr(uid)
}

/**
 * Writes the bitmap as a PNG named fileName in the cache dir and returns that File, or null if
 * writing throws IOException; the quality value 100 has no effect for lossless PNG.
 */
fun saveBitmapToFileCache(
    context: Context,
    bitmap: Bitmap,
    fileName: String
): File? {
    val file = File(context.cacheDir, fileName)
    return try {
        FileOutputStream(file).use { out ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        }
        file
    } catch (e: IOException) {
        e.printStackTrace()
        null
    }
}

/**
 * The read-grant flag lets the chosen app open the content URI; the message text and chooser title
 * are fixed English strings.
 */
fun shareImageViaW(context: Context, file: File) {
    val fileUri: Uri = FileProvider.getUriForFile(
        context,
        "${context.packageName}.provider",
        file
    )

    val shareIntent = Intent(Intent.ACTION_SEND).apply {
        type = "image/png"
        putExtra(Intent.EXTRA_STREAM, fileUri)
        putExtra(Intent.EXTRA_TEXT, "QR Code Login Register Link")
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
    context.startActivity(
        Intent.createChooser(
            shareIntent,
            "Share QR Code"
        )
    )

}

/**
 * Same as shareImageViaW, but the message text comes from the caller. Any exception, such as a
 * missing provider path or no matching activity, is caught and printed instead of crashing.
 */
fun shareImageViaWCache(context: Context, file: File,registerQRText:String) {
    try {
        val fileUri: Uri = FileProvider.getUriForFile(
            context,
            "${context.packageName}.provider",
            file
        )

        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "image/png"
            putExtra(Intent.EXTRA_STREAM, fileUri)
            putExtra(Intent.EXTRA_TEXT,registerQRText)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        context.startActivity(
            Intent.createChooser(
                shareIntent,
                "Share QR Code"
            )
        )
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * The message depends on screen: "Manage Child Pin" sends the reset-PIN link text, and any other
 * screen sends the registration link text.
 */
fun shareQRCode(uri: Uri, context: Context,screen:String,resetPinText:String,registerQRText:String) {
    val shareIntent = Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_STREAM, uri)
        setType("image/png")
    }
    if(screen == "Manage Child Pin"){
        shareIntent.putExtra(Intent.EXTRA_TEXT,resetPinText)
    }else{
        shareIntent.putExtra(Intent.EXTRA_TEXT,registerQRText)
    }

    context.startActivity(Intent.createChooser(shareIntent, "Share QR Code"))
}
