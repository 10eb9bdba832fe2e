/*
 * The click handler for ScanAndPayQrActivity, where the action code given at construction decides
 * what a click does. Codes 0 to 4 go home, go back, submit a typed till number, toggle the torch,
 * and start an image pick; any other code also goes back. Every branch reads or writes fields of
 * the activity passed in, such as ticketNumberField, qrReaderView and busy.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;
import com.jalretix.chasetest.ui.Dashboard.DashboardActivity;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.ScanAndPay.ScanAndPayQrActivity;

public final class ScanAndPayClickListener implements View.OnClickListener {
    public final int action;
    public final ScanAndPayQrActivity activity;

    public ScanAndPayClickListener(ScanAndPayQrActivity scanAndPayQrActivity, int action) {
        this.action = action;
        this.activity = scanAndPayQrActivity;
    }

    @Override
    public final void onClick(View view) {
        ScanAndPayQrActivity scanAndPayQrActivity = this.activity;
        int i = this.action;
        switch (i) {
            case 0:
                Intent intent = new Intent(scanAndPayQrActivity, DashboardActivity.class);
                intent.putExtra("currentActivity", "Home");
                // NEW_TASK together with CLEAR_TASK removes the current task's activities before
                // DashboardActivity starts, so Back from the dashboard does not return here.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                scanAndPayQrActivity.startActivity(intent);
                return;
            case 1:
                scanAndPayQrActivity.onBackPressed();
                return;
            case 2:
                // An empty field only shows the txtEmpty toast. Otherwise the text is trimmed
                // before it is sent with "till", so leading or trailing spaces never reach
                // fetchMerchantInfo.
                if (ViewUtils2.isEmpty(scanAndPayQrActivity.ticketNumberField)) {
                    Toast.makeText(scanAndPayQrActivity, scanAndPayQrActivity.getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    scanAndPayQrActivity.fetchMerchantInfo(scanAndPayQrActivity.ticketNumberField.getText().toString().trim(), "till");
                    return;
                }
            case 3:
                // When busy is true the torch is switched off and busy set false; otherwise the
                // torch is switched on and busy set true.
                if (scanAndPayQrActivity.busy) {
                    scanAndPayQrActivity.getClass();
                    try {
                        // A device without a camera flash gets the flastLight_Err toast and busy
                        // is left alone. busy changes only after setTorchEnabled returns, so a
                        // null qrReaderView or a thrown exception keeps the old value, and the
                        // next click tries the same direction again.
                        if (scanAndPayQrActivity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
                            QRCodeReaderView qrReaderView = scanAndPayQrActivity.qrReaderView;
                            if (qrReaderView != null) {
                                qrReaderView.setTorchEnabled(false);
                                scanAndPayQrActivity.busy = Boolean.FALSE;
                            }
                        } else {
                            Toast.makeText(scanAndPayQrActivity.getBaseContext(), scanAndPayQrActivity.getResources().getString(R.string.flastLight_Err), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                    }
                } else {
                    scanAndPayQrActivity.getClass();
                    try {
                        if (scanAndPayQrActivity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
                            QRCodeReaderView qrReaderView = scanAndPayQrActivity.qrReaderView;
                            if (qrReaderView != null) {
                                qrReaderView.setTorchEnabled(true);
                                scanAndPayQrActivity.busy = Boolean.TRUE;
                            }
                        } else {
                            Toast.makeText(scanAndPayQrActivity.getBaseContext(), scanAndPayQrActivity.getResources().getString(R.string.flastLight_Err), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                    }
                }
                return;
            case 4:
                int code = ScanAndPayQrActivity.defaultCode;
                if (scanAndPayQrActivity.ensurePermissions()) {
                    // The pick starts only when ensurePermissions returns true, and its result
                    // comes back to the activity with request code 9.
                    scanAndPayQrActivity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 9);
                    return;
                }
                return;
            default:
                scanAndPayQrActivity.onBackPressed();
                return;
        }
    }
}
