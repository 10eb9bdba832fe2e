/*
 * Static helpers shared by the app's screens, grouped by concern: reading and writing picked
 * files, checking entered values, showing message dialogs, loading typefaces, AES encryption, and
 * the security checks the splash screen runs. Most public names are one-line wrappers that forward
 * to a single core method, so a behaviour change belongs in that core method and reaches every
 * wrapper. The class-wide constants are set in the static block, and the alias fields further down
 * read them, so initialisation depends on textual order. Failures are mostly caught inside each
 * helper and turned into null, false, an empty result or a logged stack trace rather than thrown.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.OpenableColumns;
import android.text.InputFilter;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.view.autofill.AutofillManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.jalretix.chasetest.ui.ConfirmationAndResult.PostLoginOTPActivity;
import com.jalretix.chasetest.ui.MoreServices.GoalListActivity;
import com.jalretix.chasetest.ui.PreLogin.CustomerActivation.CustomerActivationMPINActivity;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.SalaryAdvance.SalaryAdvanceListActivity;
import com.jalretix.chasetest.ui.Settings.TouchIDActivity;
import com.jalretix.chasetest.ui.Utility.BaseActivity;
import com.jalretix.chasetest.ui.Utility.NoMenuEditText;
import com.jalretix.chasetest.ui.Utility.NoMenuEditTextLogin;
import com.jalretix.chasetest.ui.Utility.SBMApp;
import com.jalretix.chasetest.ui.mfmbs.utils.StringUtils;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Abstract and holding only static members, so it serves as a namespace and is never instantiated.
 */
public abstract class AppUtils {
    public static final String blankA;
    public static final String blankB;
    public static final String blankC;
    public static final String blankD;
    public static final String blankE;
    public static final String blankF;
    public static final String blankG;
    public static final String blankH;
    public static final String blankI;
    public static final String blankJ;
    public static final String blankK;

    /**
     * Action keys handed to CustomDialog as its last argument; the BTN_ aliases below read these,
     * so each must be assigned before those aliases are initialised.
     */
    public static final String buttonCloseKey;
    public static final String buttonSettingKey;
    public static final String preOkButtonKey;
    public static final String prOkButtonKey;
    public static final String repayLoanOkKey;
    public static final String dashboardOkKey;
    public static final String cardDashboardOkKey;
    public static final String formOkKey;
    public static final String okMsgKey;
    public static final String okPlatinumKey;
    public static final String okCardLimitKey;
    public static final String blankY;
    public static final String okTtAddBenKey;
    public static final String okInternationalTtKey;
    public static final String closeAppOkKey;

    /**
     * Copies the whole content behind a content or file URI into memory in 4096-byte chunks. It
     * returns null when the resolver gives no stream or a read fails, so callers must handle null.
     * The whole file ends up in one array, which limits it to what fits in memory.
     */
    public static byte[] readUriBytes(Uri uri, BaseActivity Data) {
        ContentResolver contentResolver = Data.getContentResolver();
        byte[] buffer = new byte[4096];
        ByteArrayOutputStream bos = new ByteArrayOutputStream();

        try {
            InputStream inputStream = contentResolver.openInputStream(uri);
            if (inputStream != null) {
                int bytesRead;
                // read returns -1 only at end of stream; a short read still writes exactly
                // bytesRead bytes, so the last partial chunk is not padded.
                while ((bytesRead = inputStream.read(buffer)) != -1) {
                    bos.write(buffer, 0, bytesRead);
                }
                return bos.toByteArray();
            } else {
                Log.e("", "Failed to open InputStream for URI: " + uri);
                return null;
            }
        } catch (IOException e) {
            Log.e("", "Error reading bytes from URI: " + uri, e);
            return null;
        } finally {
            // Closing a ByteArrayOutputStream releases nothing, but the finally block runs on
            // every return path, including the early null returns.
            try {
                bos.close();
            } catch (IOException e) {
                Log.e("", "Error closing ByteArrayOutputStream", e);
            }
        }
    }

    /**
     * Copies the list in iteration order into an array of the same size; an empty list gives a
     * zero-length array.
     */
    public static String[] toStringArray(ArrayList<String> list) {
        String[] stringArray = new String[list.size()];

        try {
            int index = 0;

            for (String item : list) {
                stringArray[index++] = item;
            }
        } catch (Exception ignored) {}

        return stringArray;
    }
    /**
     * Creates or truncates the file and writes all bytes in one call. An IOException is printed,
     * not thrown, so callers cannot tell success from failure.
     */
    public static void writeBytesToFile(byte[] byteArray, File file) {
        FileOutputStream fos = null;

        try {
            fos = new FileOutputStream(file);
            // Write the byte array to the file
            fos.write(byteArray);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                // fos is still null when the FileOutputStream constructor itself failed, for
                // example on a missing parent directory.
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Maps a picked file to the content-type string used for upload. Example: the resolver reports
     * image/jpeg, MimeTypeMap gives jpg, which matches allowedFileExtensions[1], so
     * allowedMimeTypes[1] is returned. An extension outside the list comes back as the bare
     * extension, so the result is either a MIME type or an extension.
     */
    public static String getFileExtensionType(Uri fileUri, BaseActivity Data) {
        String extension = "";
        try{
            ContentResolver contentResolver = Data.getContentResolver();
            String mimeType = contentResolver.getType(fileUri);
            // When no extension is known for the MIME type, extension becomes null, the next
            // comparison throws, the catch swallows it, and null is returned.
            extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
            if (extension.equalsIgnoreCase(allowedFileExtensions[0])
                    || extension.equalsIgnoreCase(allowedFileExtensions[1])) {
                // jpeg and jpg both map to the same content type.
                return allowedMimeTypes[1];
            } else if (extension.equalsIgnoreCase(allowedFileExtensions[2])) {
                return allowedMimeTypes[3];
            } else if (extension.equalsIgnoreCase(allowedFileExtensions[3])) {
                return allowedMimeTypes[4];
            } else if (extension.equalsIgnoreCase(allowedFileExtensions[4])) {
                return allowedMimeTypes[5];
            }
        } catch (Exception ignored){}

        return extension;
    }

    public static String getFileName(Uri fileUri, BaseActivity Data) {
        String fileName = null;
        try{
            if (fileUri.getScheme().equals("content")) {

                // try-with-resources closes the cursor even when reading the column throws.
                try (Cursor cursor = Data.getContentResolver().query(fileUri, null, null, null, null)) {

                    if (cursor != null && cursor.moveToFirst()) {
                        fileName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));

                    }

                }

            }
            // Also reached for content URIs whose provider returned no row or a null name.
            if (fileName == null) {
                fileName = fileUri.getPath();
                int cut = fileName.lastIndexOf('/');
                if (cut != -1) {
                    fileName = fileName.substring(cut + 1);
                }
            }
        } catch (Exception ignored){}

        return fileName;
    }

    /**
     * Returns false and shows fieldLabel as a toast when the text is empty. matches("") is true
     * only for a zero-length string, so whitespace-only input passes.
     */
    public static boolean checkNotEmptyOrToast(Activity activity, String text, String fieldLabel) {
        try {
            if (StringUtils.noNullString(text).matches("")) {
                Toast.makeText(activity, fieldLabel, Toast.LENGTH_SHORT).show();
                return false;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns true on any device isEmulator recognises without checking the path. On other devices
     * it returns true only when the shared-folder directory exists.
     */
    public static boolean hasSharedFolderMount() {
        try {
            if (!isEmulator()) {
                String path = "/mnt/windows/BstSharedFolder";
                if (!new File(path).exists()) {
                    return false;
                }
            }
            return true;
        } catch (Exception ignored) {}
        return false;
    }

    /**
     * Two probes. The first lists this process's open file descriptors through a shell and looks
     * for the tool's name in the lowercased output. The second tries to bind the port that the
     * code's comment names. Any bind failure counts as detection, including the port being used by
     * something unrelated. An IOException from starting the shell returns false.
     */
    public static boolean isFridaPresent() {
        int pid = android.os.Process.myPid();
        try {
            Process process = Runtime.getRuntime().exec("cat /proc/" + pid + "/fd");
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            char[] cA = new char[4096];
            // The output is collected in full before searching, so a match that spans two
            // 4096-char reads is still found.
            StringBuffer output = new StringBuffer();
            int bytesRead;
            while ((bytesRead = reader.read(cA)) > 0) {
                output.append(cA, 0, bytesRead);
            }
            reader.close();
            // Waiting after the output is read prevents the child from blocking on a full pipe.
            process.waitFor();
            String outputString = output.toString().toLowerCase();
            if (outputString.contains("frida")) {
                return true;
            }
            // The default Frida server port is taken when Frida is running
            boolean fridaIsRunning = true;
            try {
                // Binding and closing right away leaves the port free. Success is the only path
                // that clears the flag.
                new ServerSocket(27042).close();
                fridaIsRunning = false;
            } catch (IOException e) {
            }
            if (fridaIsRunning) {
                return true;
            }
        } catch (IOException e) {
            e.getMessage();
        } catch (InterruptedException e) {
            e.getMessage();
        }
        return false;
    }

    /**
     * Runs ps and checks each output line for any of the three process names. If ps cannot start,
     * the list is empty and the result is false.
     */
    public static boolean hasFridaProcess() {
        String[] fridaNames = {"frida-server", "frida-helper", "gum-js-loop"};
        List<String> psLines;

        try {
            Process process = Runtime.getRuntime().exec("ps");
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            StringBuilder output = new StringBuilder();
            String noName;
            while ((noName = reader.readLine()) != null) {
                // Lines are joined with a newline and a space, then split on the same pair, which
                // restores one element per line.
                output.append(noName).append("\n ");
            }
            reader.close();
            psLines = Arrays.asList(output.toString().split("\n "));
        } catch (IOException e) {
            e.printStackTrace();
            psLines = Arrays.asList();
        }
        for (String line : psLines) {
            // The bound 3 matches the length of fridaNames; adding a name means changing this
            // bound too.
            for (int i = 0; i < 3; i++) {
                if (line.contains(fridaNames[i])) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True as soon as any network reports CONNECTED, regardless of type. A missing service or a
     * null list gives false.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo[] info = connectivityManager.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns yesNoOptions[0] ("Y") when any of five signals holds and yesNoOptions[1] ("N")
     * otherwise: su or busybox under a root path, which finding su, test-keys in the build tags,
     * or an emulator. Any exception leaves the default "N". This is a wider test than isRooted(),
     * which skips the which probe and the emulator check.
     */
    public static String getRootStatus(Activity activity) {
        String returnflag = AppUtils.yesNoOptions[1];
        try {
            boolean isSuperuserApkExist = isRootPathPresent("su");
            boolean isSPBusyBox = isRootPathPresent("busybox");
            Process process = null;
            boolean isRooted = false;
            try {
                // which prints a path only when su is on its search path, so any first line means
                // it was found.
                process = Runtime.getRuntime().exec(new String[]{"/system/xbin/which", "su"});
                BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));

                if (in.readLine() != null) {
                    isRooted = true;
                }

                // The process is destroyed on the success path and in the catch, so the child does
                // not outlive the check.
                process.destroy();
            } catch (Exception ignored) {
                if (process != null) {
                    process.destroy();
                }
            }
            String tags = android.os.Build.TAGS;
            boolean isDevKeys = false;
            if (tags != null && tags.contains("test-keys")) {
                isDevKeys = true;
            }
            boolean emulator = isEmulator();
            // By De Morgan, the negated conjunction of negations is true when at least one signal
            // is true.
            boolean isRooted2 = !(!isSuperuserApkExist
                    && !isSPBusyBox
                    && !isRooted
                    && !isDevKeys
                    && !emulator);
            returnflag = (isRooted2) ? AppUtils.yesNoOptions[0]
                    : AppUtils.yesNoOptions[1];
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return returnflag;
    }

    /**
     * Rejects text whose trimmed form starts with 0 or a dot, so "0.50" and ".5" are false while
     * "12.5" is true. Text that is not a number throws NumberFormatException from Double.valueOf,
     * which this method does not catch.
     */
    public static boolean isPositiveAmount(String amount) {
        if (amount.trim().startsWith("0") || amount.trim().startsWith(".")) {
            return false;
        } else {
            double transVal = Double.valueOf(amount);
            return transVal > 0.0;
        }
    }

    /**
     * Only text with a decimal point is checked, and its last character must be 0 or 5. Examples:
     * "10.25" is true, "10.3" is false, "10." is false because the last character is the dot, and
     * "103" is true. Any exception, such as a null amount, also returns true.
     */
    public static boolean isValidIncrement(String amount) {
        try {
            if (amount.contains(".")) {
                char lastDigit = amount.charAt(amount.length() - 1);
                if (!new Character(lastDigit).toString().equals("0") && !new Character(lastDigit).toString().equals("5")) {
                    return false;

                }
            }
        } catch (Exception ignored) {

        }
        return true;
    }

    /**
     * True only for exactly 16 characters that are not all zeros. Characters are not checked to be
     * digits, and an empty string fails the length test.
     */
    public static boolean isValidCardNumber(String cardNumber) {
        if (cardNumber.matches("[0]+")) {
            return false;

        }
        return cardNumber.length() == 16;
    }

    /**
     * Counts characters, not digits, so four spaces pass.
     */
    public static boolean hasMinLengthFour(String challenge) {
        return challenge.length() >= 4;
    }

    /**
     * The platform phone pattern must match first. The digits are then extracted and parsed, and
     * an all-zero number is rejected. The length test counts every character, so separators and a
     * leading plus sign count toward the minimum of 10.
     */
    public static boolean isValidPhoneNumber(String mobileNumber) {
        if (!Patterns.PHONE.matcher(mobileNumber).matches()) {
            return false;
        }

        double transVal = Double.valueOf(mobileNumber.replaceAll("[^0-9]", ""));
        if (transVal == 0) {
            return false;
        }

        return mobileNumber.length() >= 10;
    }

    /**
     * Same rule as isValidCardNumber with a length of 13.
     */
    public static boolean isValid13DigitNumber(String cardNumber) {
        if (cardNumber.matches("[0]+")) {
            return false;

        }

        return cardNumber.length() == 13;
    }

    /**
     * An empty msg is replaced with the server-timeout text. A null msg throws on isEmpty, unlike
     * showAlert. The dialog carries cardDashboardOkKey as its button action.
     */
    public static void showCardDashboardDialog(String msg, BaseActivity Data) {

        String message;
        if (msg.isEmpty()) {
            message = Data.getResources().getString(R.string.SERVER_TIMEOUT);
        } else {
            message = msg;
        }

        String title = Data.getResources().getString(R.string.app_name);
        String txtOK = Data.getResources().getString(R.string.Ok);
        new CustomDialog(Data, message, txtOK, AppUtils.cardDashboardOkKey).show();
    }

    /**
     * Same empty-message rule, sending dashboardOkKey to the dialog.
     */
    public static void showOkDialog(final Activity activity, final String msg) {

        String message;
        if (msg.isEmpty()) {
            message = activity.getResources().getString(R.string.SERVER_TIMEOUT);
        } else {
            message = msg;
        }

        String title = activity.getResources().getString(R.string.app_name);
        String txtOK = activity.getResources().getString(R.string.Ok);
        new CustomDialog(activity, message, txtOK, AppUtils.dashboardOkKey).show();
    }

    /**
     * Builds a non-cancelable update prompt from the customdialog layout. The context is cast to
     * Activity for font assets, so passing a non-Activity context throws ClassCastException.
     */
    public static void showCustomDialog(Context context, String message) {
        final Dialog dialog = new Dialog(context);

        // Remove title bar
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setCancelable(false);
        dialog.setContentView(R.layout.customdialog);

        TextView title;
        TextView text;
        Button dialogButton;

        title = dialog.findViewById(R.id.title);
        text = dialog.findViewById(R.id.message);
        dialogButton = dialog.findViewById(R.id.done);
        Button cancel = dialog.findViewById(R.id.cancel);

        text.setText(message);
        title.setTypeface(getRegularFont((Activity) context));
        text.setTypeface(Typeface.createFromAsset(((Activity) context).getAssets(), "Outfit-Regular.ttf"));
        dialogButton.setTypeface(Typeface.createFromAsset(((Activity) context).getAssets(), "Outfit-Regular.ttf"));
        cancel.setTypeface(Typeface.createFromAsset(((Activity) context).getAssets(), "Outfit-Regular.ttf"));
        // The main button is relabelled to the update text, and the cancel button, presumably
        // hidden by default in the layout, is made visible.
        dialogButton.setText(context.getResources().getString(R.string.update));
        cancel.setVisibility(View.VISIBLE);

        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Opens the store listing for this app's own package. Since the dialog is not
                // cancelable, only the cancel button closes it.
                intent.setData(Uri.parse("market://details?id=" + context.getPackageName()));
                context.startActivity(intent);
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Unlike the two-argument dialogs, this passes a title and a callback activity to CustomDialog
     * along with okMsgKey.
     */
    public static void showTouchIdDialog(String msg, TouchIDActivity ActivityContext, TouchIDActivity context) {

        String message;
        if (msg.isEmpty()) {
            message = ActivityContext.getResources().getString(R.string.SERVER_TIMEOUT);
        } else {
            message = msg;
        }

        String title = ActivityContext.getResources().getString(R.string.app_name);
        String txtOK = ActivityContext.getResources().getString(R.string.Ok);
        new CustomDialog(ActivityContext, message, title, txtOK, AppUtils.okMsgKey, context).show();
    }

    /**
     * Labels the button with the yes text and sends okTtAddBenKey with the callback activity.
     */
    public static void showPostLoginDialog(String msg, PostLoginOTPActivity ActivityContext, PostLoginOTPActivity context) {

        String message;
        if (msg.isEmpty()) {
            message = ActivityContext.getResources().getString(R.string.SERVER_TIMEOUT);
        } else {
            message = msg;
        }

        String title = ActivityContext.getResources().getString(R.string.app_name);
        String txtOK = ActivityContext.getResources().getString(R.string.yesStr);
        new CustomDialog(ActivityContext, message, title, txtOK, AppUtils.okTtAddBenKey, context).show();
    }

    /**
     * Same pattern with okCardLimitKey, with an ActivityCallback receiving the button result.
     */
    public static void showErrorDialog(String msg, BaseActivity ActivityContext, ActivityCallback context) {
        String message;
        if (msg.isEmpty()) {
            message = ActivityContext.getResources().getString(R.string.SERVER_TIMEOUT);
        } else {
            message = msg;
        }

        String title = ActivityContext.getResources().getString(R.string.app_name);
        String txtOK = ActivityContext.getResources().getString(R.string.yesStr);
        new CustomDialog(ActivityContext, message, title, txtOK, AppUtils.okCardLimitKey, context).show();
    }

    /**
     * The two tags are set on the dialog before show, so they are in place when its button handler
     * reads them.
     */
    public static void showGoalDialog(String msg, GoalListActivity ActivityContext, GoalListActivity context, String tag, String tagObj) {

        String message;
        if (msg.isEmpty()) {
            message = ActivityContext.getResources().getString(R.string.SERVER_TIMEOUT);
        } else {
            message = msg;
        }

        String title = ActivityContext.getResources().getString(R.string.app_name);
        String txtOK = ActivityContext.getResources().getString(R.string.view);

        CustomDialog dialog = new CustomDialog(ActivityContext, message, title, txtOK, AppUtils.okPlatinumKey, context);
        dialog.selectedTag = tag;
        dialog.lastTag = tagObj;
        dialog.show();
    }

    /**
     * A message that contains "Status" is replaced with the session-expired text, and any other
     * message is shown as given. The button carries buttonCloseKey.
     */
    public static void showSessionExpiredDialog(final Activity activity, final String msg) {

        String message;
        if(StringUtils.noNullString(msg).contains("Status")){
            message = activity.getResources().getString(R.string.SESSION_EXPIRED);

        } else {
            message = msg;
        }

        String title = activity.getResources().getString(R.string.TAG);
        String txtOK = activity.getResources().getString(R.string.Close);
        new CustomDialog(activity, message, txtOK, AppUtils.buttonCloseKey).show();
    }

    /**
     * Same rule as showSessionExpiredDialog but labels the button Ok instead of Close.
     */
    public static void showSessionExpiredMpinDialog(String msg, CustomerActivationMPINActivity activity) {

        String message;
        if(StringUtils.noNullString(msg).contains("Status")){
            message = activity.getResources().getString(R.string.SESSION_EXPIRED);

        } else {
            message = msg;
        }

        String title = activity.getResources().getString(R.string.TAG);
        String txtOK = activity.getResources().getString(R.string.Ok);
        new CustomDialog(activity, message, txtOK, AppUtils.buttonCloseKey).show();
    }

    /**
     * Sends repayLoanOkKey and the list activity as callback.
     */
    public static void showSalaryAdvanceDialog(String msg, SalaryAdvanceListActivity ActivityContext, SalaryAdvanceListActivity context) {

        String message;
        if (msg.isEmpty()) {
            message = ActivityContext.getResources().getString(R.string.SERVER_TIMEOUT);
        } else {
            message = msg;
        }

        String title = ActivityContext.getResources().getString(R.string.app_name);
        String txtOK = ActivityContext.getResources().getString(R.string.Ok);
        new CustomDialog(ActivityContext, message, title, txtOK, AppUtils.repayLoanOkKey, context).show();
    }

    /**
     * Sends formOkKey.
     */
    public static void showFormOkDialog(AppCompatActivity activity, final String msg) {

        String message;
        if (msg.isEmpty()) {
            message = activity.getResources().getString(R.string.SERVER_TIMEOUT);
        } else {
            message = msg;
        }

        String title = activity.getResources().getString(R.string.app_name);
        String txtOK = activity.getResources().getString(R.string.Ok);
        new CustomDialog(activity, message, txtOK, AppUtils.formOkKey).show();
    }

    /**
     * Sends prOkButtonKey, the same key showAlert uses through BTN_DISMISS.
     */
    public static void showPrOkDialog(final Activity activity, final String msg) {

        String message;
        if (msg.isEmpty()) {
            message = activity.getResources().getString(R.string.SERVER_TIMEOUT);
        } else {
            message = msg;
        }

        String title = activity.getResources().getString(R.string.app_name);
        String txtOK = activity.getResources().getString(R.string.Ok);
        new CustomDialog(activity, message, txtOK, AppUtils.prOkButtonKey).show();
    }

    /**
     * Sends buttonCloseKey, the same key as the session-expired dialogs.
     */
    public static void showPostLoginOkDialog(String msg, final PostLoginOTPActivity activity) {

        String message;
        if (msg.isEmpty()) {
            message = activity.getResources().getString(R.string.SERVER_TIMEOUT);
        } else {
            message = msg;
        }

        String title = activity.getResources().getString(R.string.app_name);
        String txtOK = activity.getResources().getString(R.string.Ok);
        new CustomDialog(activity, message, txtOK, AppUtils.buttonCloseKey).show();
    }

    /**
     * Two uppercase hex characters per byte, high nibble first. Example: byte 0xA3 (-93 as a Java
     * byte) gives (value & 0xff) >>> 4 = 10, which is A, and value & 0xf = 3, so the output is
     * "A3". Masking with 0xff keeps the sign bit from spreading into the high nibble. An empty
     * array gives "".
     */
    public static String bytesToHex(byte[] bytes) {
        char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] hexChars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            byte value = bytes[i];
            int index = i * 2;
            hexChars[index] = hexDigits[(value & 0xff) >>> 4];
            hexChars[index + 1] = hexDigits[value & 0xf];
        }
        return new String(hexChars);
    }

    /**
     * Directory prefixes that isRootPathPresent joins with a binary name; the entries ending in a
     * slash produce full paths such as /system/xbin/su.
     */
    public final static String[] rootPaths = {"/data/local/",
            "/data/local/bin/",
            "/data/local/xbin/",
            "/sbin/",
            "/su/bin/",
            "/system/bin/",
            "/system/bin/.ext/",
            "/system/bin/failsafe/",
            "/system/sd/xbin/",
            "/system/usr/we-need-root/",
            "/system/xbin/",
            "/system/app/Superuser.apk",
            "/system/etc/init.d/99SuperSUDaemon",
            "/cache",
            "/data",
            "/dev"};
    /**
     * Index 0 and 1 are the Y and N flags getRootStatus returns; 2 and 3 are long forms.
     */
    public final static String[] yesNoOptions = {"Y",
            "N",
            "Yes",
            "No"};
    /**
     * Shared array; several alias fields below point at this same instance, so writing an element
     * changes it for all of them.
     */
    public final static boolean[] trueFalseValues = {true, false};

    /**
     * Returns true on the first prefix where the joined path exists, so the order of rootPaths
     * only affects speed.
     */
    public static boolean isRootPathPresent(String filePath) {
        for (String path : rootPaths) {
            if ((new File(path + filePath)).exists()) {
                return true;
            }
        }
        return false;
    }

    /**
     * False only for one or more zeros and nothing else; an empty string counts as not all zeros.
     */
    public static boolean isNotAllZeros(String cardNumber) {
        return !cardNumber.matches("[0]+");
    }

    /**
     * Each call loads the font from assets afresh and nothing is cached here.
     */
    public static Typeface getLightFont(Activity context) {
        return Typeface.createFromAsset(context.getAssets(), "Outfit-Light.ttf");
    }

    public static Typeface getRegularFont(Activity context) {
        return Typeface.createFromAsset(context.getAssets(), "Outfit-Regular.ttf");
    }

    public static Typeface getSemiBoldFont(Activity context) {
        return Typeface.createFromAsset(context.getAssets(), "Outfit-SemiBold.ttf");
    }

    /**
     * Encrypts with AES in CBC mode using the UTF-8 bytes of key, which must be 16, 24 or 32 bytes
     * long or init throws. The IV is a new 16-byte array built the same way on every call, so the
     * decrypting side must use that same IV. Output is URL-safe Base64. Any failure returns null.
     */
    public static String encryptAesCbc(String key, String plainText) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes("UTF-8"), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, new IvParameterSpec(new byte[16]));
            // plainText.getBytes() uses the platform default charset, while the key uses UTF-8.
            return Base64.encodeToString(cipher.doFinal(plainText.getBytes()),
                    Base64.URL_SAFE);
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * Produces Base64 text of the 12-byte nonce followed by ciphertext and a 16-byte tag, which is
     * the layout decryptAesGcm expects. Example: a 5-byte plaintext gives 12 + 5 + 16 = 33 bytes,
     * which is 44 Base64 characters. A new random nonce per call means the same text encrypts
     * differently each time. Any failure returns null.
     */
    public static String encryptAesGcm(String plainText) {
        try {
            int nonceLength = Integer.parseInt("12");
            int tagLengthBytes = Integer.parseInt("16");

            // Generate a random nonce (IV)
            byte[] nonce = new byte[nonceLength];
            SecureRandom secureRandom = new SecureRandom();
            secureRandom.nextBytes(nonce);

            // The shared application key's bytes must have a valid AES length, or init throws and
            // null is returned.
            SecretKeySpec secretKeySpec = new SecretKeySpec(SBMApp.encryptionKey.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // GCMParameterSpec takes the tag length in bits: 16 bytes times 8 is 128.
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, new GCMParameterSpec
                    (tagLengthBytes * Byte.SIZE, nonce));

            byte[] cipherText = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));

            byte[] result = new byte[nonce.length + cipherText.length];

            System.arraycopy(nonce, 0, result, 0, nonce.length);
            System.arraycopy(cipherText, 0, result, nonce.length, cipherText.length);

            // DEFAULT flags insert line breaks in long output; decryptAesGcm decodes with the same
            // flags.
            return android.util.Base64.encodeToString(result, android.util.Base64.DEFAULT);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Reverses encryptAesGcm: decodes, splits off the first 12 bytes as the nonce, and decrypts
     * the rest with the shared key. Altered data or the wrong key fails tag verification and
     * returns null, as does any other failure.
     */
    public static String decryptAesGcm(String encryptedText) {
        try {
            int nonceLength = Integer.parseInt("12");
            int tagLengthBytes = Integer.parseInt("16");

            byte[] decodedBytes = android.util.Base64.decode(encryptedText.getBytes(), android.util.Base64.DEFAULT);

            // Extract the nonce (IV) from the first nonceLength bytes
            byte[] nonce = Arrays.copyOfRange(decodedBytes, 0, nonceLength);

            SecretKeySpec secretKeySpec = new SecretKeySpec(SBMApp.encryptionKey.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, new GCMParameterSpec(tagLengthBytes * Byte.SIZE, nonce));

            // Decrypt the ciphertext (skipping the nonce)
            byte[] cipherText = Arrays.copyOfRange(decodedBytes, nonceLength, decodedBytes.length);
            byte[] decryptedBytes = cipher.doFinal(cipherText);

            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Gives each amount field a decimal filter sized by the amtMaxLen and amtDecimalMaxLen integer
     * resources, plus a MultiTextWatcher. A null array, or a failure in setFilters on one field,
     * also reaches the outer catch and leaves the remaining fields unconfigured.
     */
    public static void applyAmountFilters(NoMenuEditText[] textFields, Activity activity) {
        // Runs until the index passes the end of the array
        try {
            for (int i = 0; true; i++) {
                textFields[i].setFilters(new InputFilter[]{new DecimalInputFilter(activity.getResources()
                        .getInteger(R.integer.amtMaxLen), activity.getResources()
                        .getInteger(R.integer.amtDecimalMaxLen))});
                // The inner catch keeps a failing watcher from stopping the loop, so the filter is
                // still applied to the next field.
                try {
                    textFields[i].
                            addTextChangedListener
                                    (new MultiTextWatcher(4,
                                            activity, textFields[i]));
                } catch (Exception ignored) {

                }
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * From API 26 onward, asks the autofill manager to disable autofill services and also turns
     * autofill off on each login field. Below API 26 nothing happens. The service call repeats
     * once per field, and an exception stops the remaining fields.
     */
    public static void disableLoginAutofill(NoMenuEditTextLogin[] textField, AppCompatActivity activity) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                for (int i = 0; i < textField.length; i++) {
                    activity.getSystemService(AutofillManager.class).disableAutofillServices();
                    ViewHelper.disableAutofill(textField[i]);
                }
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Stores its result in the shared static lastEmptyMatch before returning it, so the field
     * holds the outcome of the most recent call. Empty text returns true at once. A null text
     * throws inside the try, and the method then returns whatever the previous call stored.
     */
    public static boolean isEmptyPatternMatch(String text) {
        try {

            if (text.length() == 0) {
                AppUtils.lastEmptyMatch = true;
                return AppUtils.lastEmptyMatch;
            }

            final Pattern PTE = Pattern.compile("");

            AppUtils.lastEmptyMatch = PTE.matcher(text).matches();

            if(!AppUtils.lastEmptyMatch){
                AppUtils.lastEmptyMatch = false;
            } else {
                AppUtils.lastEmptyMatch = true;
            }
            return AppUtils.lastEmptyMatch;

        } catch (Exception ignored) {}
        return AppUtils.lastEmptyMatch;
    }

    /**
     * Chooses the card picture and text colours by the first eight characters of the card number.
     * The four prefixes lead to different sets of changes: two switch text to black, two hide the
     * contactless, overlay and chip views, and the last only swaps the background. A number with
     * none of these prefixes leaves the binding unchanged, so a recycled view keeps its earlier
     * look.
     */
    public static void applyCardTheme(String cardNo, CardDetailsBinding binding, Activity activity) {
        if (cardNo.startsWith("52905870")){
            //black
            binding.cardLayout.setBackground(activity.getDrawable(R.drawable.cs_debit_card));
            binding.cardNumberText.setTextColor(activity.getColor(R.color.black));
            binding.cardHolderText.setTextColor(activity.getColor(R.color.black));
            binding.expiryText.setTextColor(activity.getColor(R.color.black));
            binding.validThruLabel.setTextColor(activity.getColor(R.color.black));
            binding.cardTypeText.setTextColor(activity.getColor(R.color.black));
            binding.bankLogo.setBackground(activity.getDrawable(R.drawable.cui_black_logo_new));
            binding.contactlessIcon.setVisibility(View.INVISIBLE);
            binding.cardOverlay.setVisibility(View.INVISIBLE);
            binding.chipImage.setVisibility(View.INVISIBLE);
        } else if (cardNo.startsWith("53240685")){
            //debit
            binding.contactlessIcon.setVisibility(View.INVISIBLE);
            binding.cardOverlay.setVisibility(View.INVISIBLE);
            binding.chipImage.setVisibility(View.INVISIBLE);
            binding.cardLayout.setBackground(activity.getResources().getDrawable(R.drawable.cui_world_debit));
            binding.schemeLogo.setBackground(activity.getResources().getDrawable(R.drawable.cui_master_logo_silver));
        } else if (cardNo.startsWith("53240642")){
            //credit
            binding.cardLayout.setBackground(activity.getDrawable(R.drawable.cui_world_elite_credit));
            binding.cardNumberText.setTextColor(activity.getColor(R.color.black));
            binding.cardHolderText.setTextColor(activity.getColor(R.color.black));
            binding.expiryText.setTextColor(activity.getColor(R.color.black));
            binding.validThruLabel.setTextColor(activity.getColor(R.color.black));
            binding.cardTypeText.setTextColor(activity.getColor(R.color.black));
            binding.bankLogo.setBackground(activity.getDrawable(R.drawable.cui_black_logo_new));
            binding.schemeLogo.setBackground(activity.getResources().getDrawable(R.drawable.cui_master_logo_silver));
        } else if (cardNo.startsWith("52905832")) {
            binding.cardLayout.setBackground(activity.getResources().getDrawable(R.drawable.cui_platinum_credit));
        }
    }

    /**
     * No focused view makes getCurrentFocus return null, and the resulting exception is swallowed,
     * so the call does nothing.
     */
    public static void hideKeyboard(Activity activity) {
        try {
            InputMethodManager mgr = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            mgr.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        } catch (Exception ignored) {}
    }

    static {
        // These run before any constant below is assigned, during class initialisation.
        MapHelper.lookup("");
        MapHelper.lookup("");
        MapHelper.lookup("");
        MapHelper.lookup("");
        MapHelper.lookup("");
        blankA = "";
        blankB = "";
        blankC = "";
        blankD = "";
        blankE = "";
        blankF = "";
        blankG = "";
        blankH = "";
        blankI = "";
        blankJ = "";
        blankK = "";
        // Blank finals must be assigned exactly once here. Because the BTN_ aliases below are
        // initialised later in textual order, they read these values; moving this block below them
        // would fail to compile.
        buttonCloseKey = "BUTTON_CLOSE";
        buttonSettingKey = "BUTTON_SETTING";
        preOkButtonKey = "BTN_Pre_OK";
        prOkButtonKey = "PRBTN_OK";
        repayLoanOkKey = "RepayLoan_OK";
        dashboardOkKey = "Dashboard_OK";
        cardDashboardOkKey = "Card_Dashboard_OK";
        formOkKey = "Form_OK";
        okMsgKey = "OK_MSG";
        okPlatinumKey = "OK_PLATINUM";
        okCardLimitKey = "OK_CARD_LIMIT";
        blankY = "";
        okTtAddBenKey = "OK_TT_ADD_BEN";
        okInternationalTtKey = "OK_INTERNATIONAL_TT";
        closeAppOkKey = "Close_App_OK";
    }

    /**
     * Written only by isEmptyPatternMatch, and stays null until its first call.
     */
    public static Boolean lastEmptyMatch;

    public static Typeface headerFont = null;
    public static Typeface bodyFont = null;
    /**
     * Multipart part names for an upload request, in the order the request builder reads them.
     */
    final public static String[] uploadFieldNames = {"file1", "file2", "extDetails", "serviceType"};
    /**
     * Parallel to allowedMimeTypes only through the index mapping in getFileExtensionType;
     * reordering either array changes the returned types.
     */
    final public static String[] allowedFileExtensions = {"jpeg", "jpg", "png", "pdf", "docx"};
    /**
     * Index 0 is not reached by getFileExtensionType, whose mapping covers indexes 1 and 3 to 5.
     */
    final public static String[] allowedMimeTypes = {"text/String", "image/jpeg", "image/jpg", "image/png", "application/pdf", "application/docx"};
    final public static String[] uploadDocFieldNames = {"uploadDoc"};
    final public static String[] multipartContentTypes = {"multipart/form-data"};
    final public static String offsetMinus00 = "-00";
    final public static String offsetPlus00 = "+00";
    final public static String offsetMinus01 = "-01";
    final public static String offset09 = "09";
    final public static String noInternetMessage = "Dear Customer, Your internet connectivity is not available. Please enable and try again.";

    /**
     * Iteration count and output length in bits for deriveKey's PBEKeySpec; 256 bits gives a
     * 32-byte key.
     */
    private static final int ITERATIONS = 10;
    private static final int KEY_LENGTH = 256; // 32 bytes

    /**
     * Derives key bytes from the password and salt, where the salt is turned into bytes with the
     * platform default charset. If the factory or the spec is rejected, an empty array is returned
     * instead of an exception, so callers should check for length 0 before using the result.
     */
    public static byte[] deriveKey(String password, String salt) {
        try {
            SecretKeyFactory factory = SecretKeyFactory.getInstance("");
            KeySpec spec = new PBEKeySpec(password.toCharArray(), salt.getBytes(), ITERATIONS, KEY_LENGTH);
            SecretKey secretKey = factory.generateSecret(spec);
            return secretKey.getEncoded();
        } catch (InvalidKeySpecException | NoSuchAlgorithmException e) {
            return new byte[0];
        }
    }

    // The names below are the ones the screens call. Each role is written once; its other names
    // call it.

    public static final String KEY_SESSION_ID = "SessionID", KEY_CLIENT_TYPE = "ClientType", CLIENT_TYPE_VALUE = "MOBILE",
            KEY_DEVICE_ID = "DeviceID", KEY_PREV_IMEI = "PrevIMEI", KEY_APP_VERSION = "AppVersion", KEY_PLATFORM = "Platform",
            PLATFORM_VALUE = "ANDROID", KEY_USER_INPUT = "UserInput", KEY_IP_ADDRESS = "IPAddress", KEY_DEVICE_INFO = "DeviceInfo";
    /**
     * Alias of KEY_SESSION_ID; being a compile-time constant, it is inlined into callers.
     */
    public static final String sessionKey = KEY_SESSION_ID;
    /** The result a request task gives when no usable reply came, and the upload task's success code. */
    public static final String TIMEOUT_CODE = "TIMEDOUT", UPLOAD_TIMEOUT = TIMEOUT_CODE, TIMEOUT_STATUS = TIMEOUT_CODE,
            SUCCESS_CODE = "00", UPLOAD_SUCCESS = SUCCESS_CODE, SUCCESS_STATUS = SUCCESS_CODE, ALERT_STATUS_CODE = "02";
    /**
     * These arrays are shared, not copied: UPLOAD_TYPES and allowedMimeTypes are the same object.
     */
    public static final String[] UPLOAD_PART_NAMES = uploadFieldNames, UPLOAD_FIELD_NAMES = uploadFieldNames,
            CONTENT_TYPES = allowedMimeTypes, UPLOAD_CONTENT_TYPES = allowedMimeTypes, UPLOAD_TYPES = allowedMimeTypes,
            MEDIA_TYPES = multipartContentTypes, REQUEST_METHODS = {"POST"};
    /** The security gate's environments: the first is one that instruments or mirrors the app. */
    public static final String[] ENVIRONMENTS = {"INSTRUMENTED", "DEVICE"};
    public static final String fontName = "Outfit-Regular.ttf", FONT_FILE_NAME = fontName, DEFAULT_FONT = fontName,
            FONT_FILE = fontName, defaultFont = fontName, textFont = fontName, FONT_NAME = fontName, FONT_REGULAR = fontName;
    // log tags and other values the code hides (read into unused locals); blanked as the others
    public static final String TAG = "", tag = TAG, appTag = TAG, APP_TAG = TAG, logTag = TAG, appName = TAG,
            sharedValue = TAG, defaultValue = TAG, globalValue = TAG, appValue = TAG, cachedValue = TAG, appText = TAG,
            sharedString = TAG, language = TAG, currentViewNo = TAG, activityDesign = TAG, value = TAG, hostName = TAG,
            PACKAGE_NAME = TAG;
    /**
     * Evaluated once during class initialisation; an exception there makes the whole class fail to
     * initialise.
     */
    public static final String baseUrl = BaseUrlProvider.getBaseUrl();
    /**
     * All three names refer to trueFalseValues.
     */
    public static final boolean[] flags = trueFalseValues, booleanFlags = trueFalseValues, dropdownFlags = trueFalseValues;
    /** The action keys of CustomDialog's buttons. */
    public static final String BTN_LOGIN = buttonCloseKey, BTN_SETTINGS = buttonSettingKey, BTN_CLOSE = preOkButtonKey,
            BTN_DISMISS = prOkButtonKey, BTN_GO_HOME = formOkKey, BTN_CONTINUE = repayLoanOkKey, BTN_DASHBOARD = dashboardOkKey,
            BTN_CARDS = cardDashboardOkKey, BTN_OK = okMsgKey, BTN_VIEW_PROCEED = okPlatinumKey, BTN_CONFIRM = okCardLimitKey,
            BTN_YES_NO = okTtAddBenKey, BTN_EDIT_BENEFICIARY = okInternationalTtKey, DIALOG_TAG = okInternationalTtKey,
            BTN_EXIT = closeAppOkKey, BTN_REMIND_LATER = "BTN_REMIND_LATER", dialogTitle = buttonCloseKey;
    /** Set by the splash screen. */
    public static Typeface mediumTypeface, boldTypeface, headerTypeface, amountTypeface, primaryTypeface, labelTypeface;

    /** Hidden strings: nothing is decoded, the argument comes back. */
    public static String reveal(String text) { return MapHelper.key(text); }
    /**
     * Both forward to the same call as reveal.
     */
    public static String getKey(String text) { return MapHelper.key(text); }
    public static String createKey(String text) { return MapHelper.key(text); }

    /**
     * Declares InvalidKeyException, but encryptAesCbc catches everything and returns null instead.
     */
    public static String encrypt(String key, String text) throws InvalidKeyException { return encryptAesCbc(key, text); }

    /** The request goes out as it is built. */
    public static String prepareRequest(String request) { return request; }
    /**
     * Same name as the String overload but a separate behaviour: it only hides the keyboard.
     */
    public static void prepareRequest(Activity activity) { hideKeyboard(activity); }

    /** The reply's text, trimmed. */
    public static String sanitize(String reply) { return StringUtils.noNullString(reply).trim(); }

    /** The device line of every request. */
    public static String getAppDetails(Activity activity) {
        // Concatenates manufacturer, model and OS release around a fixed word, separated by single
        // spaces.
        return Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
    }

    // The security gate (splash screen)

    /** INSTRUMENTED when Frida runs beside the app or the app runs in a PC player's shared folder. */
    public static String getEnvironment(Activity activity) {
        // Short-circuits in order: the descriptor scan and port probe run first, ps only if they
        // find nothing, and the shared-folder test last.
        return isFridaPresent() || hasFridaProcess() || hasSharedFolderMount() ? ENVIRONMENTS[0] : ENVIRONMENTS[1];
    }

    /**
     * Narrower than getRootStatus: no which probe and no emulator test.
     */
    public static boolean isRooted() {
        return isRootPathPresent("su") || isRootPathPresent("busybox") || (Build.TAGS != null && Build.TAGS.contains("test-keys"));
    }

    /**
     * True if any single build-property test matches; only the brand-and-device test needs both
     * halves.
     */
    public static boolean isEmulator() {
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown")
                || Build.FINGERPRINT.contains("emulator") || Build.MODEL.contains("google_sdk") || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for") || Build.MANUFACTURER.contains("Genymotion")
                || Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu") || Build.PRODUCT.contains("sdk")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"));
    }

    /** True when this app was built debuggable. */
    public static boolean isDebugBuild() {
        // Relies on SBMApp.currentActivity having been set, since its application info is read
        // here.
        return (SBMApp.currentActivity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    // Network

    public static boolean isNetworkAvailable(Context context) { return isNetworkConnected(context); }
    /**
     * Same check as isNetworkConnected under the names different screens use.
     */
    public static boolean isInternetAvailable(Context context) { return isNetworkConnected(context); }
    public static boolean isConnected(Context context) { return isNetworkConnected(context); }

    // Dialogs and toasts: a message with a button that closes it

    public static void showAlert(Activity activity, String msg) {
        // Unlike the older dialog helpers, a null message is treated like an empty one and gets
        // the server-timeout text.
        String message = msg == null || msg.isEmpty() ? activity.getResources().getString(R.string.SERVER_TIMEOUT) : msg;
        // BTN_DISMISS is prOkButtonKey, so this behaves like showPrOkDialog.
        new CustomDialog(activity, message, activity.getResources().getString(R.string.Ok), BTN_DISMISS).show();
    }

    public static void showMessage(Activity activity, String msg) { showAlert(activity, msg); }
    /**
     * Overload by parameter order: with the MPIN activity first-class type, it shows the
     * session-expired MPIN dialog instead of showAlert.
     */
    public static void showMessage(String msg, CustomerActivationMPINActivity activity) { showSessionExpiredMpinDialog(msg, activity); }
    public static void showError(Activity activity, String msg) { showAlert(activity, msg); }
    public static void showErrorMessage(Activity activity, String msg) { showAlert(activity, msg); }
    public static void showErrorDialog(Activity activity, String msg) { showAlert(activity, msg); }
    public static void showAlertMessage(Activity activity, String msg) { showAlert(activity, msg); }
    public static void showAlertDialog(Activity activity, String msg) { showAlert(activity, msg); }
    public static void showMessageDialog(Activity activity, String msg) { showAlert(activity, msg); }
    public static void showNotice(Activity activity, String msg) { showAlert(activity, msg); }
    public static void showNoticeDialog(Activity activity, String msg) { showAlert(activity, msg); }
    public static void showStatusDialog(Activity activity, String msg) { showAlert(activity, msg); }
    /**
     * Differs from its neighbours: routes through showOkDialog, so the button carries
     * dashboardOkKey instead of BTN_DISMISS.
     */
    public static void showInfoDialog(Activity activity, String msg) { showOkDialog(activity, msg); }
    public static void showInfoAlert(Activity activity, String msg) { showAlert(activity, msg); }
    public static void showSuccess(Activity activity, String msg) { showAlert(activity, msg); }
    public static void showSuccessMessage(Activity activity, String msg) { showAlert(activity, msg); }
    public static void showSuccessAlert(Activity activity, String msg) { showAlert(activity, msg); }
    public static void showSuccessDialog(Activity activity, String msg) { showAlert(activity, msg); }

    /**
     * The message is shown as given; nothing substitutes text for an empty or null string.
     */
    public static void showToast(Activity activity, String msg) { Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show(); }

    /** Session expired: its button leads to the login screen. */
    public static void showSessionExpired(Activity activity, String msg) { showSessionExpiredDialog(activity, msg); }
    /**
     * Each of these forwards to showSessionExpiredDialog, so the "Status" substitution applies to
     * all of them.
     */
    public static void showSessionExpiredAlert(Activity activity, String msg) { showSessionExpiredDialog(activity, msg); }
    public static void showSessionDialog(Activity activity, String msg) { showSessionExpiredDialog(activity, msg); }
    public static void showSessionMessage(Activity activity, String msg) { showSessionExpiredDialog(activity, msg); }
    public static void showSessionError(Activity activity, String msg) { showSessionExpiredDialog(activity, msg); }
    public static void showSessionAlert(Activity activity, String msg) { showSessionExpiredDialog(activity, msg); }
    public static void showSessionClosedMessage(Activity activity, String msg) { showSessionExpiredDialog(activity, msg); }
    public static void handleSessionExpiry(Activity activity, String msg) { showSessionExpiredDialog(activity, msg); }
    public static void handleSessionExpired(Activity activity, String msg) { showSessionExpiredDialog(activity, msg); }

    /**
     * The BaseActivity overloads, with msg first, route to the card-dashboard dialog rather than
     * showAlert.
     */
    public static void showDialog(String msg, BaseActivity activity) { showCardDashboardDialog(msg, activity); }
    public static void showDialog(Activity activity, String msg) { showAlert(activity, msg); }
    public static void showSuccess(String msg, BaseActivity activity) { showCardDashboardDialog(msg, activity); }
    public static void showResponse(String msg, BaseActivity activity) { showCardDashboardDialog(msg, activity); }
    public static void showMessageWithCallback(String msg, TouchIDActivity activity, TouchIDActivity callback) { showTouchIdDialog(msg, activity, callback); }
    public static void showBeneficiaryAddedDialog(String msg, PostLoginOTPActivity activity, PostLoginOTPActivity callback) { showPostLoginDialog(msg, activity, callback); }
    public static void showAccountOpenedDialog(String msg, PostLoginOTPActivity activity) { showPostLoginOkDialog(msg, activity); }
    public static void showCardUpdatedDialog(String msg, PostLoginOTPActivity activity) { showPostLoginOkDialog(msg, activity); }
    /**
     * Forwards to the three-argument showErrorDialog, which is a different overload from
     * showErrorDialog(Activity, String).
     */
    public static void showConfirmation(String msg, BaseActivity activity, ActivityCallback callback) { showErrorDialog(msg, activity, callback); }
    public static void showGoalAlert(String msg, GoalListActivity activity, GoalListActivity callback, String tag, String tagObj) { showGoalDialog(msg, activity, callback, tag, tagObj); }
    public static void showActionDialog(String msg, SalaryAdvanceListActivity activity, SalaryAdvanceListActivity callback) { showSalaryAdvanceDialog(msg, activity, callback); }

    // The keyboard is put away before a list dialog or a request

    public static void showLoader(Activity activity) { hideKeyboard(activity); }
    /**
     * Each of these only hides the keyboard; none shows a progress indicator.
     */
    public static void showLoading(Activity activity) { hideKeyboard(activity); }
    public static void showProgress(Activity activity) { hideKeyboard(activity); }
    public static void dismissKeyboard(Activity activity) { hideKeyboard(activity); }
    public static void toggleSoftKeyboard(Activity activity) { hideKeyboard(activity); }
    public static void prepareForDialog(Activity activity) { hideKeyboard(activity); }
    public static void beforeRequest(Activity activity) { hideKeyboard(activity); }
    public static void prepareSubmit(Activity activity) { hideKeyboard(activity); }

    // Input fields

    public static void setupFields(NoMenuEditTextLogin[] fields, AppCompatActivity activity) { disableLoginAutofill(fields, activity); }
    /**
     * Both forward to disableLoginAutofill; no watchers are added despite the name.
     */
    public static void setFieldWatchers(NoMenuEditTextLogin[] fields, AppCompatActivity activity) { disableLoginAutofill(fields, activity); }
    /**
     * Every NoMenuEditText overload here forwards to applyAmountFilters, so each one installs the
     * decimal filter and amount watcher whatever its name says.
     */
    public static void setupFields(NoMenuEditText[] fields, Activity activity) { applyAmountFilters(fields, activity); }
    public static void setupAmountInputs(NoMenuEditText[] fields, Activity activity) { applyAmountFilters(fields, activity); }
    public static void setupAmountFields(NoMenuEditText[] fields, Activity activity) { applyAmountFilters(fields, activity); }
    public static void applyAmountFormatting(NoMenuEditText[] fields, Activity activity) { applyAmountFilters(fields, activity); }
    public static void applyAmountFormat(NoMenuEditText[] fields, Activity activity) { applyAmountFilters(fields, activity); }
    public static void applyInputFilters(NoMenuEditText[] fields, Activity activity) { applyAmountFilters(fields, activity); }
    public static void setupTextFields(NoMenuEditText[] fields, Activity activity) { applyAmountFilters(fields, activity); }
    public static void configureEditTexts(NoMenuEditText[] fields, Activity activity) { applyAmountFilters(fields, activity); }
    public static void applyNoMenu(NoMenuEditText[] fields, Activity activity) { applyAmountFilters(fields, activity); }
    public static void setupTextWatchers(NoMenuEditText[] fields, Activity activity) { applyAmountFilters(fields, activity); }
    public static void setupKeyboardHiding(NoMenuEditText[] fields, Activity activity) { applyAmountFilters(fields, activity); }
    public static void setupNoMenuEditTexts(NoMenuEditText[] fields, Activity activity) { applyAmountFilters(fields, activity); }
    public static void disableSuggestions(NoMenuEditText[] fields, Activity activity) { applyAmountFilters(fields, activity); }
    public static void formatAmountFields(NoMenuEditText[] fields, Activity activity) { applyAmountFilters(fields, activity); }
    public static void configureInputs(NoMenuEditText[] fields, Activity activity) { applyAmountFilters(fields, activity); }
    public static void configureAmountFields(NoMenuEditText[] fields, Activity activity) { applyAmountFilters(fields, activity); }
    public static void bindFields(NoMenuEditText[] fields, Activity activity) { applyAmountFilters(fields, activity); }
    public static void setupEditTexts(NoMenuEditText[] fields, Activity activity) { applyAmountFilters(fields, activity); }
    public static void disableTextMenu(NoMenuEditText[] fields, Activity activity) { applyAmountFilters(fields, activity); }
    public static void setupKeyboardDismiss(NoMenuEditText[] fields, Activity activity) { applyAmountFilters(fields, activity); }
    public static void setupInputFilters(NoMenuEditText[] fields, Activity activity) { applyAmountFilters(fields, activity); }
    public static void setupInputFields(NoMenuEditText[] fields, Activity activity) { applyAmountFilters(fields, activity); }
    public static void setEditTextListeners(NoMenuEditText[] fields, Activity activity) { applyAmountFilters(fields, activity); }

    // Checks of entered values

    /** An amount above zero (ComposeUtils' amount check). */
    public static boolean isBlankText(String amount) { return isPositiveAmount(amount); }
    /** An amount in steps the bank takes (ComposeUtils' decimals check). */
    public static boolean isInvalidText(String amount) { return isValidIncrement(amount); }
    public static boolean isValidMobileNumber(String mobile) { return isValidPhoneNumber(mobile); }
    public static boolean isValidMobile(String mobile) { return isValidPhoneNumber(mobile); }
    /**
     * Uses the platform email pattern; a null argument throws from the matcher.
     */
    public static boolean isValidEmail(String email) { return Patterns.EMAIL_ADDRESS.matcher(email).matches(); }
    public static boolean isValidAccountNumber(String account) { return isValid13DigitNumber(account); }
    public static boolean isValidAccount(String account) { return isValid13DigitNumber(account); }
    public static boolean isValidNumber(String number) { return isNotAllZeros(number); }
    public static boolean isNonZeroNumber(String number) { return isNotAllZeros(number); }
    public static boolean isValidPin(String pin) { return hasMinLengthFour(pin); }
    public static boolean isValidMpin(String pin) { return hasMinLengthFour(pin); }
    /**
     * Both forward to the empty-text check, which does not test for zero.
     */
    public static boolean validateNonZero(Activity activity, String text, String label) { return checkNotEmptyOrToast(activity, text, label); }
    public static boolean validateNotZero(Activity activity, String text, String label) { return checkNotEmptyOrToast(activity, text, label); }

    // Files picked for upload

    public static String getMimeType(Uri uri, BaseActivity activity) { return getFileExtensionType(uri, activity); }
    public static String resolveFileName(Uri uri, BaseActivity activity) { return getFileName(uri, activity); }
    public static void writeBytes(byte[] bytes, File file) { writeBytesToFile(bytes, file); }
    /** The picked file's bytes as Base64 text (writeToFile turns them back into the file). */
    public static String readUriContent(Uri uri, BaseActivity activity) { return Base64.encodeToString(readUriBytes(uri, activity), Base64.NO_WRAP); }
    /**
     * Decodes with NO_WRAP to match readUriContent; text carrying line breaks from other encoders
     * may not decode the same way.
     */
    public static void writeToFile(String encodedBytes, File file) { writeBytesToFile(Base64.decode(encodedBytes, Base64.NO_WRAP), file); }

    /**
     * The caller owns the returned stream and must close it; a missing file gives null.
     */
    public static InputStream openInputStream(Uri uri, Activity activity) {
        try {
            return activity.getContentResolver().openInputStream(uri);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Copies in 4096-byte chunks. Taking in into the try-with-resources means the caller's stream
     * is closed here, along with the output file.
     */
    public static void copyToFile(InputStream in, File file) {
        try (InputStream input = in; FileOutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[4096];
            for (int n; (n = input.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Same as toStringArray.
     */
    public static String[] toArray(ArrayList<String> list) { return toStringArray(list); }
    /** The card picture's colours by card number (card screens). */
    public static void loadCardImage(String cardNo, CardDetailsBinding binding, Activity activity) { applyCardTheme(cardNo, binding, activity); }

    // Typefaces (assets/Outfit-*.ttf)

    public static Typeface getTypeface(Activity activity) { return getRegularFont(activity); }
    public static Typeface loadTypeface(Activity activity) { return getRegularFont(activity); }
    public static Typeface getAppTypeface(Activity activity) { return getRegularFont(activity); }
    public static Typeface getPrimaryTypeface(Activity activity) { return getRegularFont(activity); }
    public static Typeface getRegularTypeface(Activity activity) { return getRegularFont(activity); }
    public static Typeface getDefaultTypeface(Activity activity) { return getRegularFont(activity); }
    public static Typeface getLabelTypeface(Activity activity) { return getRegularFont(activity); }
    public static Typeface labelTypeface(Activity activity) { return getRegularFont(activity); }
    public static Typeface dashboardItemTypeface(Activity activity) { return getRegularFont(activity); }
    public static Typeface menuItemTypeface(Activity activity) { return getRegularFont(activity); }
    public static Typeface getSecondaryTypeface(Activity activity) { return getSemiBoldFont(activity); }
    public static Typeface secondaryTypeface(Activity activity) { return getSemiBoldFont(activity); }
    public static Typeface getValueTypeface(Activity activity) { return getSemiBoldFont(activity); }
    public static Typeface valueTypeface(Activity activity) { return getSemiBoldFont(activity); }
    public static Typeface getTitleTypeface(Activity activity) { return getSemiBoldFont(activity); }
    public static Typeface titleTypeface(Activity activity) { return getSemiBoldFont(activity); }
    public static Typeface getHintTypeface(Activity activity) { return getLightFont(activity); }
    /**
     * The only weight loaded directly here instead of through one of the three font helpers.
     */
    public static Typeface getBoldTypeface(Activity activity) { return Typeface.createFromAsset(activity.getAssets(), "Outfit-Bold.ttf"); }

    // cards
    /** The card picture's colours (applyCardTheme) under the name some card screens use. */
    public static void setCardImage(String cardNo, CardDetailsBinding binding, Activity activity) { applyCardTheme(cardNo, binding, activity); }
    /**
     * Same as applyCardTheme.
     */
    public static void setupCardView(String cardNo, CardDetailsBinding binding, Activity activity) { applyCardTheme(cardNo, binding, activity); }

    /** Asks whether to leave the card transfer; yes goes to the dashboard. */
    public static void showExitDialog(Activity activity) {
        // The cancel button passes a null listener, which just closes the dialog; only the
        // positive button leaves through the cards main screen's goHome.
        new androidx.appcompat.app.AlertDialog.Builder(activity).setMessage(R.string.card_cancel_tran)
                .setPositiveButton(android.R.string.ok, (dialog, which) ->
                        com.jalretix.chasetest.ui.PostLoginCards.managecards.CardsMainActivity.goHome(activity))
                .setNegativeButton(android.R.string.cancel, null).show();
    }
}
