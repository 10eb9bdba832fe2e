/*
 * Shows the outcome of a transfer from values carried in the starting Intent, and lets the user
 * return to the dashboard, save the result panel as a JPEG in Downloads, or share that image.
 * Download and share both call checkStoragePermission first; when it has to ask the system,
 * pendingDownload records which action onRequestPermissionsResult should resume. saveScreenshot
 * and shareScreenshot hide the done button and bottom bar and paint the panel white while drawing
 * it, then restore them, so the controls stay out of the image. Back and Done both start the
 * dashboard on its Home view in a new, cleared task.
 */
package com.jalretix.chasetest.ui.ConfirmationAndResult;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.jalretix.chasetest.ui.Dashboard.DashboardActivity;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;

public class SuccessActivity extends BaseActivity implements View.OnClickListener {
    public TextView txv_message, txv_from_account, txv_to_account, txv_amount,
            txv_transfer_type;
    public Button btn_done;
    public TextView txv_download, txv_share, txv_ref_id;
    public RelativeLayout ll_screenshot;
    public LinearLayout ll_bottom;
    /**
     * Checked and, when missing, requested by checkStoragePermission only on versions below
     * Android 13.
     */
    public final String[] storagePermissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * The list checked from Android 13 on; because it is empty, checkStoragePermission returns
     * true there without making any request.
     */
    public final String[] notification = new String[]{};
    // Which action to continue with once a storage permission request returns.
    private boolean pendingDownload;

    /**
     * Does not call the default back behaviour. It starts the dashboard on its Home view in a
     * fresh task instead, so back cannot return to the transaction screens.
     */
    @Override
    public void onBackPressed() {
        Intent changeMpin = new Intent(SuccessActivity.this, DashboardActivity.class);
        changeMpin.putExtra("currentActivity", "Home");
        // The two flags are distinct bits, so adding them gives the same value as OR-ing them.
        // CLEAR_TASK only takes effect together with NEW_TASK, and together they remove the task's
        // existing activities, this one included.
        changeMpin.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(changeMpin);
    }

    /**
     * Dispatches the three clicks wired in onCreate by view id. Done goes to the dashboard, first
     * showing a notice when the header extra names the dormant-account flow. Download and share
     * set pendingDownload before the permission check, so a later permission result resumes the
     * right action.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_done) {
            // Requires the starting Intent to carry a header extra, which is compared with the
            // dormant-account string resource ignoring case.
            if (getIntent().getStringExtra("header").equalsIgnoreCase(getResources().getString(R.string.active_dormant_acc))) {
                final Dialog dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Not cancelable, so back or a tap outside cannot close it; only its button can.
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.customdialog);
                TextView tv_title = dialog.findViewById(R.id.title);
                TextView tv_message = dialog.findViewById(R.id.message);
                Button tv_done = dialog.findViewById(R.id.done);
                Button tv_cancel = dialog.findViewById(R.id.cancel);
                tv_title.setText(getResources().getString(R.string.app_name));
                tv_message.setText(getResources().getString(R.string.logout_message_dormant));
                tv_cancel.setVisibility(View.VISIBLE);
                tv_message.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
                tv_title.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
                tv_done.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
                tv_cancel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
                tv_cancel.setText(getString(R.string.Ok));
                tv_done.setText(getString(R.string.Ok));
                // This hidden state overrides the VISIBLE set above, leaving the done button as
                // the only way out of the dialog.
                tv_cancel.setVisibility(View.GONE);
                tv_cancel.setOnClickListener(v -> dialog.dismiss());
                // Dismisses the dialog first, then leaves for the dashboard the same way the else
                // branch does.
                tv_done.setOnClickListener(v -> {
                    dialog.dismiss();
                    Intent intent = new Intent(SuccessActivity.this, DashboardActivity.class);
                    intent.putExtra("currentActivity", "Home");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                });
                dialog.show();
            } else {
                Intent changeMpin = new Intent(SuccessActivity.this, DashboardActivity.class);
                changeMpin.putExtra("currentActivity", "Home");
                changeMpin.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(changeMpin);
            }
        } else if (id == R.id.ll_download) {
            // Set before the permission check. If a request is made, checkStoragePermission
            // returns false here, and onRequestPermissionsResult later reads this flag to run
            // saveScreenshot.
            pendingDownload = true;
            try {
                if (checkStoragePermission()) {
                    saveScreenshot();
                }
            } catch (Exception ignored) {
            }
        } else if (id == R.id.ll_share) {
            // False makes a later permission result run shareScreenshot.
            pendingDownload = false;
            try {
                if (checkStoragePermission()) {
                    shareScreenshot();
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Binds the views and sets their fonts. It then fills the summary from the Intent extras
     * Message, FromAccount, ToAcount, Currency, Amount, TranType and RefId.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success);
        try {
            txv_message = findViewById(R.id.txv_message);
            txv_from_account = findViewById(R.id.txv_from_account);
            txv_to_account = findViewById(R.id.txv_to_account);
            txv_amount = findViewById(R.id.txv_amount);
            txv_transfer_type = findViewById(R.id.txv_transfer_type);
            btn_done = findViewById(R.id.btn_done);
            txv_download = findViewById(R.id.txv_download);
            txv_share = findViewById(R.id.txv_share);
            txv_ref_id = findViewById(R.id.txv_ref_id);

            ll_screenshot = findViewById(R.id.ll_screenshot);
            ll_bottom = findViewById(R.id.ll_bottom);


            // Download and share are clicked through their container layouts, not through the text
            // views bound above.
            findViewById(R.id.btn_done).setOnClickListener(this);
            findViewById(R.id.ll_download).setOnClickListener(this);
            findViewById(R.id.ll_share).setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        txv_message.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        txv_from_account.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        txv_to_account.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        txv_ref_id.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        txv_amount.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        txv_transfer_type.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        btn_done.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        txv_download.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        txv_share.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        txv_message.setText(getIntent().getStringExtra("Message"));
        txv_from_account.setText(getIntent().getStringExtra("FromAccount"));
        txv_to_account.setText(getIntent().getStringExtra("ToAcount"));
        // Joins currency and amount with one space; for example, USD and 250.00 give "USD 250.00".
        txv_amount.setText(getIntent().getStringExtra("Currency") + " " + getIntent().getStringExtra("Amount"));
        txv_transfer_type.setText(getIntent().getStringExtra("TranType"));

        // RefId must be present. An empty value hides the reference line rather than showing a
        // bare label.
        if(!getIntent().getStringExtra("RefId").isEmpty())
            txv_ref_id.setText("Reference ID : " + getIntent().getStringExtra("RefId"));
        else
            txv_ref_id.setVisibility(View.GONE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 1 is the request code used by checkStoragePermission, for both download and share.
        // A full grant here continues with the action that asked for it.
        if (requestCode == 1) {
            // An empty result array runs nothing.
            if (grantResults.length > 0) {
                // The first denial shows the toast and stops. The action runs only when every result
                // is granted.
                boolean allPermitted = false;
                for (int i : grantResults) {
                    if (i == PackageManager.PERMISSION_DENIED) {
                        allPermitted = false;
                        Toast.makeText(this, getString(R.string.grant_write_permission), Toast.LENGTH_SHORT).show();
                        break;
                    } else {
                        allPermitted = true;
                    }
                }
                if (allPermitted) {
                    if (pendingDownload) {
                        saveScreenshot();
                    } else {
                        shareScreenshot();
                    }
                }
            }
        }

    }

    /**
     * Collects the permissions from the version-specific list that are not yet granted. If any are
     * missing, it requests them with code 1 and returns false, leaving the action to
     * onRequestPermissionsResult. Otherwise it returns true so the caller proceeds at once. For
     * example, below Android 13 with write access already granted, the list stays empty and the
     * result is true.
     */
    public boolean checkStoragePermission() {
        List<String> listPermissionNeeded = new ArrayList<>();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // No storage permission is requested from Android 13 on
            for (String permission : notification) {
                int permissionResult = ContextCompat.checkSelfPermission(this, permission);
                if (permissionResult != PackageManager.PERMISSION_GRANTED) {
                    listPermissionNeeded.add(permission);
                }
            }
        } else {
            // Storage
            for (String permission : storagePermissions) {
                int permissionResult = ContextCompat.checkSelfPermission(this, permission);
                if (permissionResult != PackageManager.PERMISSION_GRANTED) {
                    listPermissionNeeded.add(permission);
                }
            }
        }
        if (!listPermissionNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionNeeded.toArray(new String[listPermissionNeeded.size()]), 1);
            return false;
        }
        return true;
    }

    /**
     * Captures the ll_screenshot panel through the view drawing cache and writes it as a JPEG at
     * quality 100 to the public Downloads folder. It then opens the file in a viewer through the
     * FileProvider. The name is the app name, a dash, the current time in milliseconds and .jpg,
     * so a call at 1234567 ms ends in -1234567.jpg.
     */
    public void saveScreenshot() {
        // The white fill and the hidden controls must be in place before the cache is drawn below.
        // This gives the image an opaque background with no buttons.
        ll_screenshot.setBackgroundColor(getResources().getColor(R.color.white));
        btn_done.setVisibility(View.GONE);
        ll_bottom.setVisibility(View.GONE);
        String filename = getResources().getString(R.string.app_name) + "-" + System.currentTimeMillis() + ".jpg";
        try {
            View view = findViewById(R.id.ll_screenshot);
            view.setDrawingCacheEnabled(true);
            // The cache is copied before it is disabled, because disabling destroys the cached
            // bitmap.
            Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
            view.setDrawingCacheEnabled(false);
            // mkdirs makes sure the Downloads folder exists, and createNewFile then makes the
            // empty file that the stream fills.
            File path = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/");
            path.mkdirs();
            File file = new File(path, filename);
            file.createNewFile();
            FileOutputStream oStream;
            try {
                oStream = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, oStream);
                oStream.flush();
                oStream.close();
            } catch (IOException e) {
                //ignore
            }
            Toast.makeText(this, getResources().getString(R.string.download_success), Toast.LENGTH_SHORT).show();
            // The authority is built from the runtime package name plus .provider. It must match a
            // provider declared for the app, or getUriForFile throws and the catch below shows the
            // message.
            Uri fileProvider = FileProvider.getUriForFile(SuccessActivity.this, getApplicationContext().getPackageName() + ".provider", file);
            Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(fileProvider, "image/*").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        } catch (Throwable e) {
            AppUtils.showErrorMessage(this, e.getMessage());
        }
        // Restores the panel and controls on both the success and failure paths, since the try
        // above catches every Throwable.
        ll_screenshot.setBackgroundColor(getResources().getColor(R.color.transparent));
        btn_done.setVisibility(View.VISIBLE);
        ll_bottom.setVisibility(View.VISIBLE);
    }

    /**
     * Draws and writes the panel the same way as saveScreenshot, but offers the file to other apps
     * through a share chooser instead of opening a viewer. Each nesting level shows its own error
     * with AppUtils.showErrorMessage, and the restore steps at the end run in every case.
     */
    public void shareScreenshot() {
        ll_screenshot.setBackgroundColor(getResources().getColor(R.color.white));
        btn_done.setVisibility(View.GONE);
        ll_bottom.setVisibility(View.GONE);
        try {
            String filename = getResources().getString(R.string.app_name) + "-" + System.currentTimeMillis() + ".jpg";
            try {
                View view = findViewById(R.id.ll_screenshot);
                view.setDrawingCacheEnabled(true);
                Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
                view.setDrawingCacheEnabled(false);
                File path = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/");
                path.mkdirs();
                File file = new File(path, filename);
                file.createNewFile();
                FileOutputStream oStream;
                try {
                    oStream = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, oStream);
                    oStream.flush();
                    oStream.close();
                    // This authority is fixed text. It equals the one used in saveScreenshot only
                    // while the package name is com.jalretix.chasetest.ui.
                    Uri fileProvider = FileProvider.getUriForFile(SuccessActivity.this, "com.jalretix.chasetest.ui.provider", file);
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("image/*");
                    // The grant lets the receiving app read the content URI without storage access
                    // of its own.
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    share.putExtra(Intent.EXTRA_STREAM, fileProvider);
                    startActivity(Intent.createChooser(share, "Share with"));
                } catch (IOException e) {
                    AppUtils.showErrorMessage(this, e.getMessage());
                }
            } catch (Throwable e) {
                AppUtils.showErrorMessage(this, e.getMessage());
            }
        } catch (Exception e) {
            AppUtils.showErrorMessage(this, e.getMessage());
        }
        // Returns the screen to its normal look after sharing or after a failure.
        ll_screenshot.setBackgroundColor(getResources().getColor(R.color.transparent));
        btn_done.setVisibility(View.VISIBLE);
        ll_bottom.setVisibility(View.VISIBLE);
    }
}
