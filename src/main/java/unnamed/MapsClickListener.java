/*
 * Handles clicks for several views of a maps activity, where the action set at construction
 * decides what a click does. Action 0 opens directions to the saved coordinates, 1 leaves for
 * activation or repeat login, 2 opens the filter dialog with the current filter ticked, 3 closes
 * the dialog, and any other value saves a filter built from the checkboxes and restarts the
 * activity. All state lives on the activity: locEdit, the checkboxes, filtDialog, NearByMe and the
 * two coordinate fields.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.jalretix.chasetest.ui.PreLogin.PreLoginActivity;
import com.jalretix.chasetest.ui.PreLogin.newui.CustomerActivcationNew;
import com.jalretix.chasetest.ui.PreLogin.newui.SecondTimeLoginNew;
import com.jalretix.chasetest.ui.Utility.MfukoniMapsActivity;
import com.jalretix.chasetest.ui.Utility.SBMApp;
import com.jalretix.chasetest.ui.mfmbs.utils.StringUtils;

public final class MapsClickListener implements View.OnClickListener {
    public final int action;
    public final MfukoniMapsActivity activity;

    public MapsClickListener(MfukoniMapsActivity mfukoniMapsActivity, int n) {
        this.action = n;
        this.activity = mfukoniMapsActivity;
    }

    @Override
    public final void onClick(View view) {
        MfukoniMapsActivity mfukoniMapsActivity = this.activity;
        switch (this.action) {
            case 0: {
                // An empty location field only shows a toast. Nothing is read from preferences.
                if (mfukoniMapsActivity.locEdit.getText().toString().length() == 0) {
                    Toast.makeText(mfukoniMapsActivity.getApplicationContext(), "Please Select Valid Place", Toast.LENGTH_SHORT).show();
                } else {
                    if (!StringUtils.isNullOrEmpty(mfukoniMapsActivity.locEdit.getText().toString())) {
                        mfukoniMapsActivity.locEdit.getText().toString();
                        mfukoniMapsActivity.getClass();
                    }
                    // getString returns null when LongLatti was never saved. Any exception thrown
                    // from here on, such as one from the tokenizer or from startActivity, ends in
                    // the catch below.
                    try {
                        // Saved coordinates are stored as "first||second"
                        String savedLocation = mfukoniMapsActivity.getSharedPreferences("myPrefs", Context.MODE_PRIVATE).getString("LongLatti", null);
                        // The parsed values are written onto the activity's fields, so they
                        // persist after this click, even when the check below fails.
                        mfukoniMapsActivity.firstCoordinate = StringUtils.getTokenNE(savedLocation, "||", 0);
                        mfukoniMapsActivity.secondCoordinate = StringUtils.getTokenNE(savedLocation, "||", 1);
                        // Both parts must be non-empty. A saved value that lacks either part gets
                        // the same toast as an empty location field.
                        if (mfukoniMapsActivity.firstCoordinate.length() != 0 && mfukoniMapsActivity.secondCoordinate.length() != 0) {
                            SBMApp app = PreLoginActivity.appInstance;
                            // The start address is fixed at 0.0,0.0. For first "1.5" and second
                            // "2.5", the URI ends in daddr=1.5,2.5.
                            String s = "http://maps.google.com/maps?saddr=0.0,0.0&daddr=" + mfukoniMapsActivity.firstCoordinate + "," + mfukoniMapsActivity.secondCoordinate;
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(s));
                            // Pinning the intent to that package and class means startActivity
                            // throws ActivityNotFoundException when that component is missing, and
                            // the catch handles it.
                            intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
                            mfukoniMapsActivity.startActivity(intent);
                        } else {
                            Toast.makeText(mfukoniMapsActivity.getApplicationContext(), "Please Select Valid Place", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        String tag = AppUtils.TAG;
                    }
                }
                break;
            }
            case 1: {
                // An empty stored CMOBILE value leads to activation, and any other value leads to
                // repeat login. Both paths call finish so this screen is closed.
                String en = SessionStore.getValue(mfukoniMapsActivity, "CMOBILE");
                if (en.isEmpty()) {
                    mfukoniMapsActivity.startActivity(new Intent(mfukoniMapsActivity, CustomerActivcationNew.class));
                    mfukoniMapsActivity.finish();
                } else {
                    mfukoniMapsActivity.startActivity(new Intent(mfukoniMapsActivity, SecondTimeLoginNew.class));
                    mfukoniMapsActivity.finish();
                }
                break;
            }
            case 2:
                // The comparison ignores case, and only the four values tested here tick a box. A
                // pair value such as ATMBRANCH leaves every box as it was.
                if(mfukoniMapsActivity.NearByMe.equalsIgnoreCase("ATMAGENTBRANCH")) {
                    mfukoniMapsActivity.allChkBox.setChecked(true);
                } else if(mfukoniMapsActivity.NearByMe.equalsIgnoreCase("BRANCH")) {
                    mfukoniMapsActivity.branchChkBox.setChecked(true);
                } else if(mfukoniMapsActivity.NearByMe.equalsIgnoreCase("ATM")) {
                    mfukoniMapsActivity.atmChkBox.setChecked(true);
                } else if(mfukoniMapsActivity.NearByMe.equalsIgnoreCase("AGENT")) {
                    mfukoniMapsActivity.agentChkBox.setChecked(true);
                }
                // The dialog opens only after the box is set, so it shows the current filter.
                mfukoniMapsActivity.filtDialog.show();
                break;
            case 3:
                mfukoniMapsActivity.filtDialog.dismiss();
                break;
            default:
                // Wider combinations are tested first. With branch and ATM ticked but not agent,
                // the three-box test fails and the next test saves ATMBRANCH. When no box is
                // ticked, this chain saves nothing.
                if(mfukoniMapsActivity.branchChkBox.isChecked() && mfukoniMapsActivity.atmChkBox.isChecked() && mfukoniMapsActivity.agentChkBox.isChecked()) {
                    mfukoniMapsActivity.saveNearByMeFilter("NearByMe", "ATMAGENTBRANCH");
                    MfukoniMapsActivity.restartActivity(mfukoniMapsActivity);
                } else if(mfukoniMapsActivity.branchChkBox.isChecked() && mfukoniMapsActivity.atmChkBox.isChecked()) {
                    mfukoniMapsActivity.saveNearByMeFilter("NearByMe", "ATMBRANCH");
                    MfukoniMapsActivity.restartActivity(mfukoniMapsActivity);
                } else if(mfukoniMapsActivity.atmChkBox.isChecked() && mfukoniMapsActivity.agentChkBox.isChecked()) {
                    mfukoniMapsActivity.saveNearByMeFilter("NearByMe", "ATMAGENT");
                    MfukoniMapsActivity.restartActivity(mfukoniMapsActivity);
                } else if(mfukoniMapsActivity.branchChkBox.isChecked() && mfukoniMapsActivity.agentChkBox.isChecked()) {
                    mfukoniMapsActivity.saveNearByMeFilter("NearByMe", "BRANCHAGENT");
                    MfukoniMapsActivity.restartActivity(mfukoniMapsActivity);
                } else if(mfukoniMapsActivity.branchChkBox.isChecked()) {
                    mfukoniMapsActivity.saveNearByMeFilter("NearByMe", "BRANCH");
                    MfukoniMapsActivity.restartActivity(mfukoniMapsActivity);
                } else if(mfukoniMapsActivity.atmChkBox.isChecked()) {
                    mfukoniMapsActivity.saveNearByMeFilter("NearByMe", "ATM");
                    MfukoniMapsActivity.restartActivity(mfukoniMapsActivity);
                } else if(mfukoniMapsActivity.agentChkBox.isChecked()) {
                    mfukoniMapsActivity.saveNearByMeFilter("NearByMe", "AGENT");
                    MfukoniMapsActivity.restartActivity(mfukoniMapsActivity);
                }
                // The all box is checked on its own after the chain. With branch and all ticked,
                // the chain saves BRANCH and restarts, then this block saves ATMAGENTBRANCH and
                // restarts again.
                if(mfukoniMapsActivity.allChkBox.isChecked()) {
                    mfukoniMapsActivity.saveNearByMeFilter("NearByMe", "ATMAGENTBRANCH");
                    MfukoniMapsActivity.restartActivity(mfukoniMapsActivity);
                }
                break;
        }
    }
}
