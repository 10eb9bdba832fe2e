/*
 * Handles a tap on a contact row and picks one of three actions. Action 0 places a phone call,
 * action 1 opens an email composer, and any other value opens a WhatsApp chat. Each branch reads
 * the number or address from index 1 of the contact array and starts an intent on the adapter's
 * activity. The call and WhatsApp branches only run while the adapter's showIcons flag is false,
 * and they set it to true themselves. The email branch checks the flag but never sets it. Each
 * handled tap posts a ResetRunnable on the holder's text view: code 2 or 4 after 500 ms, or code 3
 * after 5000 ms for email.
 */
package unnamed;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.jalretix.chasetest.ui.R;

/**
 * 点击监听器
 */
public final class ContactClickListener implements View.OnClickListener {
    // ============================ 引用属性 ============================

    public final ContactUsAdapter host;

    /**
     * Only index 1 is read: it is the phone number for action 0, the email address for action 1
     * and the WhatsApp phone value for any other action.
     */
    public final String[] contactNoArray;

    /**
     * Its text view is the view on which each branch posts its delayed ResetRunnable.
     */
    public final ImageLabelViewHolder holder;
    
    /**
     * 动作标识：0 拨号，1 邮件，其余 WhatsApp
     */
    public final int action;

    /**
     * 构造器
     * @param owner 主机
     * @param contactNoArray 联系方式数组
     * @param host ImageLabelViewHolder
     * @param action 动作标识
     */
    public ContactClickListener(ContactUsAdapter owner, String[] contactNoArray, ImageLabelViewHolder host, int action) {
        // The constructor's parameter names are crossed over: owner is stored in host, the
        // adapter, and host is stored in holder, the view holder.
        this.action = action;
        this.host = owner;
        this.contactNoArray = contactNoArray;
        this.holder = host;
    }

    @Override
    public void onClick(final View view) {
        switch (this.action) {
            case 0:
                // Any exception in this branch is caught and ignored, for example an array shorter
                // than two entries or a failing startActivity, and showIcons keeps whatever value
                // it already had.
                try {
                    ContactUsAdapter host = this.host;
                    String[] contactNoArray = this.contactNoArray;

                    // While showIcons is true, a tap in this branch does nothing, so it acts as a
                    // guard against repeated taps.
                    if (!host.showIcons) {
                        host.showIcons = true;
                        // The raw, unstripped number is stored on the host activity's mob field
                        // even when the permission still has to be requested.
                        host.hostActivity.mob = contactNoArray[1];

                        if (ContextCompat.checkSelfPermission(host.activity,
                                Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            // Without CALL_PHONE, only the permission request (code 100) is made.
                            // No call is placed and no ResetRunnable is posted on this path, so
                            // showIcons stays true.
                            ActivityCompat.requestPermissions(host.activity, new String[]{Manifest.permission.CALL_PHONE}, 100);
                        } else {
                            // Removes every character except digits, '|' and '+', since '|' inside
                            // a character class is literal; for example "+1 (555) 010-2345"
                            // becomes "+15550102345".
                            String noNumbers = contactNoArray[1].replaceAll("[^0-9|\\+]", "");
                            String uri = "tel:" + noNumbers;

                            PackageManager packageManager = host.activity.getPackageManager();
                            // ACTION_CALL is sent only on devices that report telephony; on other
                            // devices a toast with the No_Phone_Option string is shown instead.
                            if (packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(uri));
                                host.activity.startActivity(intent);
                            } else {
                                String msg = host.activity.getResources().getString(R.string.No_Phone_Option);
                                Toast.makeText(host.activity, msg, Toast.LENGTH_SHORT).show();
                            }

                            ImageLabelViewHolder holder = this.holder;
                            // The reset with code 2 is posted 500 ms later whether or not the call
                            // intent was started.
                            ResetRunnable invoker = new ResetRunnable(this,2);
                            holder.textView.postDelayed(invoker, 500L);
                        }// end else
                    }// end if
                } catch (Exception g) {
                }
                break;
            case 1: {
                ContactUsAdapter host = this.host;
                String[] contactNoArray = this.contactNoArray;

                // Unlike the other two branches, this one reads showIcons but never sets it, so
                // repeated taps each open the composer.
                if (!host.showIcons) {
                    String emailId = contactNoArray[1];
                    // The address is joined unencoded onto the mailto scheme.
                    String uri = "mailto:" + emailId;

                    // Handle the intent
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                    String subject = "Contact Us";
                    // The subject and the body are both the fixed text "Contact Us".
                    intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                    String text = "Contact Us";
                    intent.putExtra(Intent.EXTRA_TEXT, text);
                    // If no app handles the mailto URI, ActivityNotFoundException is caught, and
                    // the reset below is still posted.
                    try {
                        host.activity.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                    }

                    ImageLabelViewHolder holder = this.holder;
                    ResetRunnable invoker = new ResetRunnable(this, 3);
                    // This branch waits 5000 ms and passes code 3, unlike the 500 ms used by the
                    // call and WhatsApp branches.
                    holder.textView.postDelayed(invoker, 5000L);
                }
                break;
            }
            default:
                try {
                    ContactUsAdapter host = this.host;
                    String[] contactNoArray = this.contactNoArray;

                    if (!host.showIcons) {
                        host.showIcons = true;

                        // The value from index 1 is appended unchanged, without the character
                        // stripping used for calls.
                        String uri = "https://api.whatsapp.com/send?phone=" + contactNoArray[1];
                        // The VIEW intent is started only when the com.whatsapp package is
                        // present; otherwise a fixed toast is shown.
                        boolean installed = appInstalledOrNot(host.activity);
                        if (installed) {
                            Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                            sendIntent.setData(Uri.parse(uri));
                            host.activity.startActivity(sendIntent);
                        } else {
                            Context context = host.activity;
                            String text = "Whatsapp app not installed in your phone";
                            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
                        }

                        ImageLabelViewHolder holder = this.holder;
                        ResetRunnable invoker = new ResetRunnable(this, 4);
                        holder.textView.postDelayed(invoker, 500L);
                    }// end if
                } catch (Exception g) {
                }
                break;
        }
    }

    // ============================ 内部方法 ============================

    private boolean appInstalledOrNot(Context context) {
        boolean flag;
        try {
            // Flag 1 is PackageManager.GET_ACTIVITIES. The returned info is discarded: only
            // whether NameNotFoundException is thrown decides the result.
            context.getPackageManager().getPackageInfo("com.whatsapp", 1);
            flag = true;
        } catch (PackageManager.NameNotFoundException ignored) {
            flag = false;
        }

        return flag;
    }
}
