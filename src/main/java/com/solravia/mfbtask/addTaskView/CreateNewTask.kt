/*
 * Renders a Compose form for creating a task: the user either reuses an existing task type or
 * supplies an image from the gallery or camera, then enters a name, a description, a due date and
 * reward points before moving on to a "ConfirmTask" route. Picked images are format-checked and
 * compressed toward about 100 KB. They are written to a cache file exposed through a FileProvider,
 * and their Base64 text is stored in CommonSessionKeys.selectedImageKey. Form values live in
 * Compose state and are also mirrored into the shared CommonSessionKeys, SharedPreference and
 * Constants objects. Four GetTaskViewModel LiveData streams drive the screen: task types fill the
 * existing-task list, a create-task success requests an image upload, an upload success navigates
 * on, and the balance feeds the reward check.
 */
package com.solravia.mfbtask.addTaskView

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import android.util.Log
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.launch
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.FileProvider
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavHostController
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.solravia.mdbcommon.apihandler.ApiResult
import com.example.mdbcommon.customComponents.CardwithTextNew
import com.solravia.mfbtask.CommonSessionKeys
import com.solravia.mfbtask.Constants
import com.solravia.mfbtask.R
import com.solravia.mfbtask.SharedPreference
import com.solravia.mfbtask.model.addTask.AvailableBalance
import com.solravia.mfbtask.model.addTask.Task
import com.solravia.mfbtask.model.responseModel.addTask.CreateTaskResponse
import com.solravia.mfbtask.model.responseModel.addTask.UploadImageResponse
import com.solravia.mfbtask.viewModel.addTaskViewModel.GetTaskViewModel
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

/**
 * navController may be null. Every navigate and popBackStack call goes through a safe call, so
 * without a controller the buttons and the upload-success handler only change state.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
fun NewTask(
    navController: NavHostController? = null,
    viewModel: GetTaskViewModel,
    successCheck: Boolean
) {
    // The log runs on every recomposition, not once per visit, so it repeats whenever any observed
    // state changes.
    Log.e("Screen","Create New Task")

    val lifecycleOwner = LocalLifecycleOwner.current
    val lifecycle = lifecycleOwner.lifecycle
    val context: Context = LocalContext.current
    // This state is remembered but not saveable. During composition it is set from imageUri, and
    // it is cleared when the existing-task checkbox or the name field is emptied. Both enable
    // expressions test it for null.
    var selectedImage = remember { mutableStateOf<Uri?>(null) }

    val fontRegular = FontFamily(
        Font(R.font.outfitmedium, FontWeight.Medium)
    )

    // These four strings hold the current name, description, formatted due date and accepted
    // reward. An empty string means "not provided yet", and the enable expressions below test them
    // with isNotEmpty.
    var taskNameFieldEmpty by rememberSaveable { mutableStateOf("") }
    var taskDesFieldEmpty by rememberSaveable { mutableStateOf("") }
    var taskDueDateFieldEmpty by rememberSaveable { mutableStateOf("") }
    var taskRewardFieldEmpty by rememberSaveable { mutableStateOf("") }
    // This is a plain local, not state, so it is recreated as false on every composition. Inside
    // the Column it is copied from isExistingTaskChecked before the image area, buttons and labels
    // read it.
    var exitTaskIsSelected = false
    // The field is seeded from CommonSessionKeys.taskName on first composition. The next statement
    // writes the field back on every composition, so the shared key always mirrors the typed name.
    var taskInput by rememberSaveable { mutableStateOf(CommonSessionKeys.taskName ?: "") }
    CommonSessionKeys.taskName = taskInput
    var discripctionInput by rememberSaveable { mutableStateOf("") }

    var textLabel by remember { mutableStateOf("") }
    var isNameError by remember { mutableStateOf(true) }
    // This plain list is kept across recompositions but is not observable. Adding to it does not
    // recompose the screen; it is rebuilt when a task-types Success is composed.
    val existingTaskList = remember { ArrayList<CardwithTextNew>() }
    // Scrolling stays on after an image is chosen, a date is picked or Next is pressed on the
    // name field. The destroy handler also sets it on.
    var isVerticalScrollEnabled by remember { mutableStateOf(true) }
    var imageUploadFlag by rememberSaveable { mutableStateOf(false) }
    var isEnabled by remember { mutableStateOf(false) }
    var isFocused by remember { mutableStateOf(false) }
    var isExpanded by remember { mutableStateOf(false) }

    var nameFieldFocused by remember { mutableStateOf(false) }
    var nameFieldTouched by remember { mutableStateOf(false) }
    val nameFocusRequester = remember { FocusRequester() }
    var nameFieldError by remember { mutableStateOf(false) }
    var descFieldFocused by remember { mutableStateOf(false) }
    var descFieldTouched by remember { mutableStateOf(false) }
    val descFocusRequester = remember { FocusRequester() }
    var descFieldError by remember { mutableStateOf(false) }
    var rewardFieldFocused by remember { mutableStateOf(false) }
    var rewardFieldTouched by remember { mutableStateOf(false) }
    val rewardFocusRequester = remember { FocusRequester() }
    var rewardFieldError by remember { mutableStateOf(false) }
    var isDueDateChecked by remember { mutableStateOf(false) }
    var isRewardChecked by remember { mutableStateOf(false) }
    var showDatePicker by remember { mutableStateOf(false) }

    var rewardInput by rememberSaveable { mutableStateOf("") }
    var isExistingTaskChecked by remember { mutableStateOf(false) }
    var rewardErrorText by remember { mutableStateOf("") }

    // A new Calendar is taken on each composition, so the date picker always opens on the current
    // day.
    val calendar = Calendar.getInstance()
    var dueDateText by rememberSaveable { mutableStateOf("") }
    var selectedTaskTypeName by remember { mutableStateOf("") }
    var isSubmitting by remember { mutableStateOf(false) }
    var asyncResult by remember { mutableStateOf("") }

    // observeAsState yields null until a LiveData first emits. The handlers below treat null as
    // "No Data Available".
    val getTaskTypes by viewModel.apiResponse.observeAsState()
    val availableBalanceResponse by viewModel.availableBalanceResponse.observeAsState()
    val createTaskResponse by viewModel.getCreateTaskResponse.observeAsState()
    val uploadImageResponse by viewModel.getUploadImageResponse.observeAsState()
    val showDialog by viewModel.dialogMessage.observeAsState()

    val activity = LocalContext.current as? Activity

    // The new-task path needs three things: an image (picked or flagged) or the existing-task
    // mode, a name or that mode, and a due date and an accepted reward. Because a rejected reward
    // is stored as "", the toIntOrNull clause adds nothing beyond isNotEmpty. For example, an
    // image, a name, any date and reward "600" stay disabled, because 600 is rejected.
    var isButtonEnabled = (selectedImage.value != null || imageUploadFlag || exitTaskIsSelected)
            && (taskNameFieldEmpty.isNotEmpty() || exitTaskIsSelected)
            && taskDueDateFieldEmpty.isNotEmpty()
            && (taskRewardFieldEmpty.isNotEmpty() || taskRewardFieldEmpty.toIntOrNull() != null)
    // The existing-task path accepts the name from either the field or the shared key. The image
    // condition can be met by the checkbox or by
    // SharedPreference.createNewPageExistingTaskSelected. The date and reward rules are the same
    // as above.
    var existingTaskButtonEnabled = (taskNameFieldEmpty.isNotEmpty() || CommonSessionKeys.taskName.isNotEmpty())
            && (selectedImage.value != null || imageUploadFlag || isExistingTaskChecked || SharedPreference.createNewPageExistingTaskSelected)
            && taskDueDateFieldEmpty.isNotEmpty()
            && (taskRewardFieldEmpty.isNotEmpty() || taskRewardFieldEmpty.toIntOrNull() != null)

    var visibleTaskCount by remember { mutableStateOf(6) }
    existingTaskList.take(visibleTaskCount)

    // The dialog stays visible while dialogMessage holds a value. Both dismissing it and pressing
    // OK report back through viewModel.onDialogShown().
    showDialog?.let { message ->
        AlertDialog(
            onDismissRequest = { viewModel.onDialogShown() },
            confirmButton = {
                TextButton(onClick = { viewModel.onDialogShown() }) {
                    Text("OK")
                }
            },
            title = { Text("Alert") },
            text = { Text(message) })
    }

    // The image URI is saveable so it survives configuration changes. It holds either the gallery
    // URI itself or the FileProvider URI of a compressed cache copy.
    var imageUri by rememberSaveable { mutableStateOf<Uri?>(null) }

    // Initialize the ActivityResultLauncher for selecting an image
    val imagePicker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        if (uri != null) {
            // A URI whose MIME type is not jpeg, jpg or png is ignored without any message.
            if (!isValidImageFormat(uri, context)) {
                return@rememberLauncherForActivityResult
            }
            // statSize is -1 when the size is unknown, and a null descriptor gives 0. In both
            // cases the image takes the uncompressed branch below.
            val descriptor = context.contentResolver.openFileDescriptor(uri, "r")
            val fileSize = descriptor?.statSize ?: 0L
            descriptor?.close()
            // Images above 100 KB are compressed before use
            if (fileSize > 102400L) {
                // Large images are decoded and re-encoded at falling quality by compressImageNew
                // before being cached.
                val bitmap = compressImageNew(context, uri)
                if (bitmap != null) {
                    // saveBitmapToTempFile returns null on any failure. imageUploadFlag is
                    // therefore true only when the cache file and its URI were created.
                    imageUri = saveBitmapToTempFile(context, bitmap, "gallery_compressed")
                    // This call resolves to the top-level bitmapToBase64, which uses JPEG quality
                    // 100. A local function is visible only after its declaration, and the local
                    // one appears further down.
                    CommonSessionKeys.selectedImageKey = bitmapToBase64(bitmap)
                    imageUploadFlag = imageUri != null
                    isVerticalScrollEnabled = true
                    imageUri.toString()
                } else {
                    Log.e("Gallery", "Compression failed")
                }
            } else {
                // Small files are used unchanged: the gallery URI is displayed directly and the
                // raw file bytes are Base64-encoded.
                imageUri = uri
                CommonSessionKeys.selectedImageKey = uriToBase64(context, uri).toString()
                imageUploadFlag = true
                isVerticalScrollEnabled = true
                uri.toString()
            }
        }
    }
    // Initialize the ActivityResultLauncher for clicking an image using the camera
    val cameraLauncher = rememberLauncherForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap: Bitmap? ->
        if (bitmap != null) {
            // The preview bitmap is first encoded at quality 90 only to measure it. Above 100 KB,
            // compressImage lowers the quality in steps of 10.
            val byteArrayOutputStream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, byteArrayOutputStream)
            val finalBitmap: Bitmap? =
                if (byteArrayOutputStream.toByteArray().size > 102400) compressImage(bitmap) else bitmap
            if (finalBitmap != null) {
                // The camera image follows the same path as a compressed gallery image: a cache
                // file under the "camera_capture" prefix, then top-level Base64 at quality 100.
                imageUri = saveBitmapToTempFile(context, finalBitmap, "camera_capture")
                CommonSessionKeys.selectedImageKey = bitmapToBase64(finalBitmap)
                imageUploadFlag = imageUri != null
                isVerticalScrollEnabled = true
                imageUri.toString()
            } else {
                Log.e("Camera", "Bitmap processing failed")
            }
        }
    }
    // Permission handler for camera usage
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted: Boolean ->
        if (granted) {
            // Launch the camera to click an image
            cameraLauncher.launch()
        }
    }

    // The observer is added once per lifecycle object. When that owner is destroyed, it empties
    // the saved name, description, date and reward values and drops the image flags.
    LaunchedEffect(lifecycle) {
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                taskNameFieldEmpty = ""
                taskDesFieldEmpty = ""
                taskDueDateFieldEmpty = ""
                taskRewardFieldEmpty = ""
                exitTaskIsSelected = false
                selectedImage.value = null
                existingTaskButtonEnabled = false
                isButtonEnabled = false
                imageUploadFlag = false
                isVerticalScrollEnabled = true
            }
        })
    }

    // This when runs during composition, so a Success result rebuilds the list on every
    // recomposition while it remains the current value.
    when(val result = getTaskTypes) {
        null -> {
            asyncResult = "No Data Available"
        }
        is ApiResult.Success -> {
            // Clearing first keeps repeated recompositions from duplicating entries. Only task
            // types that have both a description and an image are listed.
            existingTaskList.clear()
            val data = result.data
            for(i in data){
                val taskDesc = i.taskTypeDesc
                val taskImage = i.taskTypeImage
                if (taskDesc!=null && taskImage!=null){
                    existingTaskList.add(CardwithTextNew(text = taskDesc, base64String = taskImage, taskTypeKey = i.taskTypeId))
                }
            }
        }
        is ApiResult.Error -> {
            asyncResult = "Async Error: ${result.exception.message}"
        }
        ApiResult.Loading -> {
            asyncResult = "Loading..."
        }
    }

    // The effect restarts whenever the create-task LiveData emits a new value. Only a Success
    // whose status starts with "A" moves on to the image upload.
    LaunchedEffect(createTaskResponse){
        when (val result = createTaskResponse) {
            is ApiResult.Success -> {
                val response = result.data
                if(response.status?.startsWith("A") == true){
                    // SharedPreference.booleanFlag makes the upload request fire once. Toggling
                    // the existing-task checkbox resets it to false, which allows the next
                    // create-task success to upload again.
                    if(!SharedPreference.booleanFlag){
                        SharedPreference.booleanFlag=true
                        CommonSessionKeys.getTaskType = response.taskTypeId.toString()
                        // If taskTypeKey is missing, 0 is stored as the shared key.
                        CommonSessionKeys.getTaskTypeKey = response.taskTypeKey?.toInt() ?: 0
                        // The upload sends the returned task type, the Base64 image currently held
                        // in CommonSessionKeys.selectedImageKey, and the returned task name.
                        viewModel.uploadImage(CommonSessionKeys.getTaskType,CommonSessionKeys.selectedImageKey,response.taskName.toString())
                    }
                }
            }
            is ApiResult.Error -> {
                asyncResult = "Async Error: ${result.exception.message}"
            }

            ApiResult.Loading -> {
                asyncResult = "Loading..."
            }
            null -> {
                asyncResult = "No Data Available"
            }
        }
    }

    LaunchedEffect(uploadImageResponse){
        when (val result = uploadImageResponse) {
            is ApiResult.Success -> {
                // SharedPreference.uploadPhotoFlag lets only the first successful upload store the
                // key and navigate. Nothing in this screen resets it.
                if(!SharedPreference.uploadPhotoFlag){
                    SharedPreference.uploadPhotoFlag=true
                    val response = result.data
                    CommonSessionKeys.getTaskTypeId = response.taskTypeKey!!
                    // The route carries four path segments in order: the existing-task flag, the
                    // image flag, the task name and the description, all inserted as typed. The
                    // submit button builds the same route.
                    navController?.navigate("ConfirmTask/$exitTaskIsSelected/$imageUploadFlag/$taskInput/$discripctionInput")
                }
            }
            is ApiResult.Error -> {
                asyncResult = "Async Error: ${result.exception.message}"
            }
            ApiResult.Loading -> {
                asyncResult = "Loading..."
            }
            null -> {
                asyncResult = "No Data Available"
            }
        }
    }

    LaunchedEffect(availableBalanceResponse){
        when (val result = availableBalanceResponse) {
            is ApiResult.Success -> {
                // The balance is stored globally. The reward field's onValueChange reads it to
                // warn about rewards above the balance.
                Constants.availBalance = result.data.accountBalance
            }
            is ApiResult.Error -> {
                asyncResult = "Async Error: ${result.exception.message}"
            }
            ApiResult.Loading -> {
                asyncResult = "Loading..."
            }
            null -> {
                asyncResult = "No Data Available"
            }
        }
    }

    // Local variant that encodes at quality 90
    fun bitmapToBase64(bitmap: Bitmap): String {
        val byteArrayOutputStream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, byteArrayOutputStream)
        return Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT)
    }

    Scaffold(
        topBar = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(10.dp),
                horizontalArrangement = Arrangement.Absolute.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    painter = painterResource(R.drawable.back_arrow),
                    contentDescription = null,
                    modifier = Modifier
                        .clickable {
                            // Back pops the navigation stack. The form state stays in saveable
                            // storage unless the lifecycle is destroyed.
                            navController?.popBackStack()
                        }
                        .background(
                            color = Color.Transparent,
                            shape = RoundedCornerShape(5.dp)
                        )
                        .padding(horizontal = 7.dp)
                        .size(20.dp, 20.dp),
                    tint = Color.Unspecified
                )

                Text(
                    text = "Task Info",
                    fontSize = 20.sp,
                    color = Color(0xFF25316D),
                    modifier = Modifier
                        .padding(1.dp)
                        .weight(1f),
                    textAlign = TextAlign.Center
                )

                Spacer(modifier = Modifier.width(24.dp))
            }
        },

        content = { contentPadding -> Box(
            Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(contentPadding)
                .background(color = Color(0xFFFFFFFF))) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(10.dp)
                    .then(when (isVerticalScrollEnabled) {
                        // When the flag is false, the column is laid out without scrolling. Every
                        // path that changes the flag in this screen sets it to true.
                        true -> Modifier.verticalScroll(rememberScrollState())
                        false -> Modifier
                    })
            ) {
                // The copy must happen here, before the image area, Task Image button and submit
                // button read the plain local during this composition.
                exitTaskIsSelected = isExistingTaskChecked

                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(top = 12.dp, start = 12.dp, end = 12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Unchecking drops the image flag and the selected image, so an image has to
                    // be chosen again for the new-task path.
                    Checkbox(
                        checked = isExistingTaskChecked,
                        onCheckedChange = {
                            isExistingTaskChecked = it
                            exitTaskIsSelected = it
                            if (!it) {
                                imageUploadFlag = false
                                selectedImage.value = null
                            }
                            SharedPreference.booleanFlag=false
                        },
                        modifier = Modifier.padding(start = 0.dp, end = 8.dp).scale(0.8f)
                    )
                    Text(
                        text = "Use an Existing Task?",
                        color = Color(0xFF25316D),
                        fontFamily = fontRegular,
                        fontSize = 15.sp
                    )
                }
                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(10.dp)) {
                    // In existing-task mode this button pops back instead of opening the gallery.
                    // Otherwise it asks for any image type, and the callback then filters to jpeg
                    // and png.
                    OutlinedButton(
                        modifier = Modifier.padding(start = 2.dp),
                        onClick = {
                            if (exitTaskIsSelected) {
                                navController?.popBackStack()
                            } else {
                                // get image from gallery
                                imagePicker.launch("image/*")
                            }
                        }
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.pencil_sqaure),
                            contentDescription = null,
                            tint = Color.Unspecified
                        )
                        Text(text = "Task Image", fontFamily = fontRegular)
                    }
                    OutlinedButton(
                        modifier = Modifier.padding(start = 8.dp),
                        onClick = {
                            permissionLauncher.launch(Manifest.permission.CAMERA)
                        }
                    ) {
                        Text(text = "Camera", fontFamily = fontRegular)
                    }
                }
                Row(
                    Modifier
                        .fillMaxWidth()
                        .height(250.dp)
                        .padding(10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ) {
                    // During composition, every listed task whose text equals the typed name
                    // copies its type key and Base64 image into the shared keys; with duplicate
                    // names, the last match wins. If nothing matches, the previously held
                    // selectedImageKey is shown.
                    if(exitTaskIsSelected){
                        existingTaskList
                            .filter { it.text == taskInput }
                            .forEach { data ->
                             CommonSessionKeys.getTaskType = data.taskTypeKey.toString()
                             CommonSessionKeys.selectedImageKey = data.base64String
                             imageUploadFlag = true
                             selectedImage.value =null
                        }
                        // The Base64 string is used as the request data and also as both the
                        // memory and disk cache keys, so identical images share a cache entry.
                        AsyncImage(
                            modifier = Modifier
                                .clip(CircleShape)
                                .fillMaxHeight()
                                .wrapContentWidth(),
                            model = ImageRequest.Builder(context).data(CommonSessionKeys.selectedImageKey).memoryCacheKey(CommonSessionKeys.selectedImageKey).diskCacheKey(CommonSessionKeys.selectedImageKey).build(),
                            contentDescription = null,
                            contentScale = ContentScale.Fit,
                            alignment = Alignment.Center,
                        )
                    }else if(imageUri != null) {
                        // Copying imageUri into selectedImage during composition is what lets both
                        // enable expressions see a picked or captured image.
                        selectedImage.value = imageUri
                        AsyncImage(
                            modifier = Modifier.fillMaxHeight().wrapContentWidth(),
                            model = imageUri,
                            contentDescription = null,
                            contentScale = ContentScale.Fit,
                            alignment = Alignment.Center,
                        )
                    }
                }
                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(10.dp),
                    horizontalArrangement = Arrangement.Absolute.Left
                ) {
                    Text(
                        text = "Name of the Task",
                        fontFamily = fontRegular,
                        fontWeight = FontWeight.Medium,
                        fontSize = 14.sp,
                        color = Color(0xFF000000),
                        modifier = Modifier
                            .align(alignment = Alignment.CenterVertically)
                            .padding(start = 4.dp)
                    )
                    Text(
                        text = "*",
                        modifier = Modifier
                            .align(alignment = Alignment.CenterVertically)
                            .padding(start = 1.dp)
                            .wrapContentWidth(),
                        color = Color.Red,
                        )
                }
                val focusManager = LocalFocusManager.current
                // isNameError starts true, so the mandatory hint shows before anything is typed.
                // Emptying the name also leaves existing-task mode and drops the image flags.
                OutlinedTextField(
                    value = taskInput,
                    onValueChange = { it1 ->
                        taskInput = it1
                        taskNameFieldEmpty = it1
                        isNameError = it1.isEmpty()
                        if (it1.isEmpty()) {
                            isExistingTaskChecked = false
                            imageUploadFlag = false
                            selectedImage.value = null
                        }
                    },
                    isError = isNameError,
                    supportingText = { if (isNameError) Text(text = "This field is mandatory!", color = Color.Red) },
                    singleLine = true,
                    enabled = true,
                    keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences, imeAction = ImeAction.Next),
                    keyboardActions = KeyboardActions(onNext = {
                        focusManager.moveFocus(FocusDirection.Down)
                        isVerticalScrollEnabled = true
                    }),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 5.dp)
                        .focusRequester(nameFocusRequester),
                    textStyle = TextStyle(
                        fontFamily = fontRegular,
                        fontWeight = FontWeight.Medium,
                        color = Color(0xFF000000)
                    ),
                    shape = RoundedCornerShape(4.dp),
                    label = {  Text(
                        text = "Task Name",
                        fontFamily = fontRegular,
                        fontWeight = FontWeight.Medium,
                        fontSize = 12.sp,
                        color = Color(0xFF929292)
                    ) }
                )
                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(start = 10.dp, top = 6.dp)
                ) {
                    Text(
                        text = "Task Description",
                        fontFamily = fontRegular,
                        fontWeight = FontWeight.Medium,
                        fontSize = 14.sp,
                        color = Color(0xFF000000),
                        modifier = Modifier
                            .align(alignment = Alignment.CenterVertically)
                            .padding(start = 4.dp)
                    )

                    Text(
                        text = "*",
                        modifier = Modifier
                            .align(alignment = Alignment.CenterVertically)
                            .padding(start = 1.dp)
                            .wrapContentWidth(),
                        color = Color.Red,
                    )
                }
                // Each edit writes the description to CommonSessionKeys immediately. The error
                // state is set only after an edit or after Next on this field.
                OutlinedTextField(
                    value = discripctionInput,
                    onValueChange = { desc ->
                        discripctionInput = desc
                        CommonSessionKeys.setTaskDescription(desc)
                        taskDesFieldEmpty = desc
                        descFieldError = desc.isEmpty()
                    },
                    isError = descFieldError,
                    enabled = true,
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences, imeAction = ImeAction.Next),
                    keyboardActions = KeyboardActions(
                        onNext = {
                            focusManager.moveFocus(FocusDirection.Down)
                            if(taskInput.isEmpty()) {
                                isNameError = true
                            }
                            if(discripctionInput.isEmpty()) {
                                descFieldError = true
                            }
                        }),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 5.dp, end = 5.dp)
                        .focusRequester(descFocusRequester),
                    textStyle = TextStyle(
                        fontFamily = fontRegular,
                        fontWeight = FontWeight.Medium,
                        color = Color(0xFF000000)
                    ),
                    label = {  Text(
                        text = "Desription",
                        fontFamily = fontRegular,
                        fontWeight = FontWeight.Medium,
                        fontSize = 12.sp,
                        color = Color(0xFF929292)
                    ) }
                )
                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(10.dp)
                ) {
                    Text(
                        text = "Set Validity",
                        fontFamily = fontRegular,
                        fontWeight = FontWeight.Medium,
                        fontSize = 14.sp,
                        color = Color(0xFF000000),
                        modifier = Modifier
                            .align(alignment = Alignment.CenterVertically)
                            .padding(start = 4.dp)
                    )
                    Text(
                        text = "*",
                        modifier = Modifier
                            .align(alignment = Alignment.CenterVertically)
                            .padding(start = 1.dp)
                            .wrapContentWidth(),
                        color = Color.Red,
                    )
                }
                Row(Modifier.fillMaxWidth().padding(10.dp)) {
                    // isDueDateChecked is set when the picker opens, whether or not a date is then
                    // chosen.
                    OutlinedButton(
                        modifier = Modifier.align(Alignment.CenterVertically),
                        onClick = {
                            isDueDateChecked = true
                            DatePickerDialog(
                                context,
                                { _, year, month, dayOfMonth ->
                                    taskDueDateFieldEmpty = "$dayOfMonth/${month + 1}/$year"
                                    CommonSessionKeys.setDueDate(taskDueDateFieldEmpty)
                                    // The chosen day is stored as its last second, 23:59:59.000 in
                                    // the device time zone, and formatted as ISO 8601 with the
                                    // offset, like yyyy-MM-ddT23:59:59.000+05:30.
                                    CommonSessionKeys.setStartDateEndDate(SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.US)
                                        .format(GregorianCalendar(year, month, dayOfMonth, 23, 59, 59).time))
                                    isVerticalScrollEnabled = true
                                },
                                calendar.get(Calendar.YEAR),
                                calendar.get(Calendar.MONTH),
                                calendar.get(Calendar.DAY_OF_MONTH)
                            ).show()
                        }
                    ) {
                        Text(text = "Due Date", fontFamily = fontRegular)
                    }
                    Text(
                        text = taskDueDateFieldEmpty,
                        fontFamily = fontRegular,
                        fontWeight = FontWeight.Medium,
                        fontSize = 13.sp,
                        color = Color(0xFF25316D),
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .padding(5.dp)
                            .align(Alignment.CenterVertically)
                    )
                }
                // rewardInput keeps the raw text shown in the field. taskRewardFieldEmpty keeps
                // the reward only when it passes the range rules below.
                OutlinedTextField(
                    value = rewardInput,
                    onValueChange = { reward ->
                        rewardInput = reward
                        val value = reward.toIntOrNull()
                        taskRewardFieldEmpty = when {
                            value == null -> ""
                            reward.length in 1..2 -> if (value in 0..50) reward else ""
                            reward.length in 3..4 -> if (value in 100..500) reward else ""
                            else -> ""
                        }
                        CommonSessionKeys.setStringTypeRewardsAmount(taskRewardFieldEmpty)
                        CommonSessionKeys.setRewardsAmount(taskRewardFieldEmpty.toDoubleOrNull() ?: 0.0)
                        val balance = Constants.availBalance.toString().toDoubleOrNull()
                        if (value != null && balance != null && balance < value) {
                            Toast.makeText(context, "Reward points is greater than available balance.", Toast.LENGTH_LONG).show()
                        }
                    },
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done, keyboardType = KeyboardType.Number),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 5.dp, end = 5.dp),
                    label = { Text(text = "Reward Points",   fontFamily = fontRegular,
                        fontWeight = FontWeight.Medium,
                        fontSize = 13.sp,
                        color = Color(0xFF25316D)
                    ) }
                )
                Row(
                    modifier = Modifier
                        .padding(top = 48.dp, bottom = 20.dp)
                        .fillMaxWidth(), horizontalArrangement = Arrangement.Center
                    ) {
                    // The button is enabled when either path's conditions hold or existing-task
                    // mode is on.
                    Button(
                        modifier = Modifier.padding(2.dp),
                        enabled = isButtonEnabled || existingTaskButtonEnabled || exitTaskIsSelected,
                        onClick = {
                            if (exitTaskIsSelected) {
                                // An existing task goes to confirmation too; its due date and
                                // reward are in CommonSessionKeys.
                                navController?.navigate("ConfirmTask/$exitTaskIsSelected/$imageUploadFlag/$taskInput/$discripctionInput")
                            } else if (isButtonEnabled) {
                                navController?.navigate("ConfirmTask/$exitTaskIsSelected/$imageUploadFlag/$taskInput/$discripctionInput")
                            } else {
                                taskInput = CommonSessionKeys.taskName
                                navController?.navigate("ConfirmTask/$exitTaskIsSelected/$imageUploadFlag/$taskInput/$discripctionInput")
                            }
                        }
                    ) {
                        // The label is "Upload Task" when the new-task conditions hold. Otherwise
                        // it is "Submit Task" when the existing-task conditions or the checkbox
                        // apply, and "Upload Task" in every other case.
                        Text(
                            text = when {
                                isButtonEnabled -> {
                                    "Upload Task"
                                }

                                existingTaskButtonEnabled -> {
                                    "Submit Task"
                                }

                                exitTaskIsSelected -> {
                                    "Submit Task"
                                }
                                else -> {
                                    "Upload Task"
                                }
                            },
                            fontFamily = fontRegular
                        )
                    }
                }
            }
        }
        }
    )
}

@Composable
@Preview(showBackground = true)
fun Preview() {
}

// Helper function to convert Bitmap to Base64 String
fun bitmapToBase64(bitmap: Bitmap): String {
    val byteArrayOutputStream = ByteArrayOutputStream()
    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
    val byteArray = byteArrayOutputStream.toByteArray()
    return Base64.encodeToString(byteArray, Base64.DEFAULT)
}

// Helper function to compress the image if it's large
fun compressImage(bitmap: Bitmap): Bitmap {
    val byteArrayOutputStream = ByteArrayOutputStream()
    var quality = 100
    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream)

    while (byteArrayOutputStream.size() > 100 * 1024 && quality > 10) { // 100 KB
        byteArrayOutputStream.reset()
        quality -= 10
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream)
    }

    // The JPEG bytes are decoded back into a bitmap with the original dimensions. Callers
    // re-encode that bitmap, so the 100 KB bound applies to this loop's output and not to their
    // later encodings.
    val compressedByteArray = byteArrayOutputStream.toByteArray()
    return BitmapFactory.decodeByteArray(compressedByteArray, 0, compressedByteArray.size)
}

// Helper function to compress the image if it's large
@Throws(IOException::class)
fun compressImageNew(context: Context, uri: Uri): Bitmap {
    // Decode the image behind the uri to a bitmap, then compress that bitmap
    val inputStream = context.contentResolver.openInputStream(uri)
    // The stream is decoded once and closed right away. Everything after this works only on the
    // in-memory bitmap.
    val bitmap = BitmapFactory.decodeStream(inputStream)
    inputStream?.close()

    val byteArrayOutputStream = ByteArrayOutputStream()
    var quality = 100
    // Quality is lowered after each encode, so the tries run 100, 95, and so on down to 10. When
    // quality reaches 5 the loop ends, which allows at most 19 encodes.
    do {
        byteArrayOutputStream.reset()
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream)
        quality -= 5
    } while (byteArrayOutputStream.toByteArray().size > 100 * 1024 && quality > 5) // 100 KB

    val compressedByteArray = byteArrayOutputStream.toByteArray()
    return BitmapFactory.decodeByteArray(compressedByteArray, 0, compressedByteArray.size)
}

// Helper function to check if the image URI has a valid format (jpg/png)
fun isValidImageFormat(uri: Uri, context:Context): Boolean {
    val contentResolver: ContentResolver = context.contentResolver
    // getType returns null when the type is unknown, and null falls into the else branch as
    // invalid.
    val mimeType = contentResolver.getType(uri)

    return when (mimeType) {
        "image/jpeg", "image/jpg", "image/png" -> true
        else -> false
    }
}

// Helper function to save Bitmap to a temp file and return its Uri
fun saveBitmapToTempFile(context: Context, bitmap: Bitmap, fileNamePrefix: String): Uri? {
    return try {
        // Images go in an "images" folder under the app cache. For getUriForFile to succeed, a
        // FileProvider with authority "<packageName>.provider" must cover this folder.
        val cachePath = File(context.cacheDir, "images")
            .apply { mkdirs() }
        // createTempFile adds a unique part between the prefix and ".jpg", so repeated saves never
        // overwrite each other.
        val file = File.createTempFile(fileNamePrefix, ".jpg", cachePath)
        val byteArrayOutputStream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, byteArrayOutputStream)
        FileOutputStream(file).use {
            it.write(byteArrayOutputStream.toByteArray())
        }
        byteArrayOutputStream.close()
        // Get the URI using FileProvider
        FileProvider.getUriForFile(context, "${context.packageName}.provider", file)
    } catch (e: Exception) {
        Log.e("SaveBitmap", "Error saving bitmap to temp file", e)
        null
    }
}

/**
 * Copies the URI's bytes in 1 KB chunks until read returns -1, then Base64-encodes them with line
 * wrapping. Any exception is printed and returns null.
 */
fun uriToBase64(context: Context, uri: Uri): String? {
    return try {
        val inputStream: InputStream? = context.contentResolver.openInputStream(uri)
        val outputStream = ByteArrayOutputStream()
        val buffer = ByteArray(1024)
        var bytesRead: Int
        while (inputStream?.read(buffer).also { bytesRead = it ?: -1 } != -1) {
            outputStream.write(buffer, 0, bytesRead)
        }
        val byteArray = outputStream.toByteArray()
        Base64.encodeToString(byteArray, Base64.DEFAULT)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * All but the last four characters are replaced with '*'. For example, "1234567890" becomes
 * "******7890", and a string of four characters or fewer is returned unchanged.
 */
fun maskLastFour(num: String): String {
    val numStr = num.toString()
    if (numStr.length <= 4) {
        return numStr
    }
    val lastFourDigits = numStr.substring(numStr.length - 4)
    val maskedPart = "*".repeat(numStr.length - 4)
    return maskedPart + lastFourDigits
}

/**
 * The first four and last four characters are kept and the middle is masked. For example,
 * "ABCDEFGHIJ" becomes "ABCD**GHIJ", and a string of eight characters or fewer is returned
 * unchanged.
 */
fun maskString(input: String, maskChar: Char = '*'): String {
    return if (input.length <= 8) {
        input
    } else {
        val start = input.substring(0, 4)
        val end = input.substring(input.length - 4)
        val maskedPart = maskChar.toString().repeat(input.length - 8)
        "$start$maskedPart$end"
    }
}
