package unnamed;

import android.app.Activity;
import android.view.View;

import com.jalretix.chasetest.ui.FundTransfer.FundTransfer.FTInternationalBankFormActivity;

/**
 * Click listener of several screens, built as (screen, kind): home icons (0, 26) open the
 * dashboard; the international transfer form's upload choice (1) asks for the camera and storage,
 * then offers the upload dialog. Other kinds go back.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public IndexedClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
            case 26:
                ActivityClickListener.openHome(activity);
                return;
            case 1:
                if (activity instanceof FTInternationalBankFormActivity) {
                    FTInternationalBankFormActivity form = (FTInternationalBankFormActivity) activity;
                    if (FTInternationalBankFormActivity.checkAndRequestPermissions(form)) {
                        form.showCameraDialog();
                    }
                    return;
                }
                activity.onBackPressed();
                return;
            default:
                activity.onBackPressed();
        }
    }
}
