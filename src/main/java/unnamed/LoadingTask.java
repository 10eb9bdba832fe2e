/*
 * Runs one server request off the main thread behind an animated progress dialog and routes the
 * reply back to a screen; variant 1 runs a location lookup instead. variant picks the behaviour in
 * all three callbacks: 0 works with a BaseActivity, 2 with a PostLoginBaseActivity, 1 with
 * LocationActivity, and any other value, including the no-argument default of 3, works with a
 * plain Activity and a ResponseListener. onPreExecute builds and shows the dialog, and
 * doInBackground sends params[0] and turns failures into "TIMEDOUT". onPostExecute closes the
 * dialog and then shows a session-expired notice, shows an alert, or hands the reply to host.
 * activity, host and message must be set before execute is called.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalretix.chasetest.ui.Dashboard.PostLoginBaseActivity;
import com.jalretix.chasetest.ui.InTheKnow.LocationActivity;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.BaseActivity;
import com.jalretix.chasetest.ui.Utility.SBMApp;
import com.jalretix.chasetest.ui.mfmbs.integration.TransactionResultParser;
import com.jalretix.chasetest.ui.mfmbs.utils.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;

public class LoadingTask extends AsyncTask<String, Object, Object> {
    /**
     * Chosen once by the constructor; the same value steers onPreExecute, doInBackground and
     * onPostExecute, so a task cannot switch paths partway through.
     */
    public final int variant;
    /**
     * The screen used to send the request and to show notices; onPreExecute falls back to context
     * when this is null.
     */
    public Activity activity;
    /**
     * Receiver of the final response. It is cast to BaseActivity, PostLoginBaseActivity,
     * ResponseListener or Activity depending on variant, so an object of the wrong type makes that
     * cast fail.
     */
    public Object host;
    /**
     * Text for the dialog. Only the no-argument and LocationActivity constructors set it, so the
     * int constructor leaves it null unless it is assigned later.
     */
    public String message;
    /**
     * Created in onPreExecute, then dismissed in doInBackground and, if still showing, again in
     * onPostExecute.
     */
    public ProgressDialog progressDialog;
    /** The same three under the names some screens use: context is activity, listener and
     * responseListener are host, dialog is progressDialog. */
    public Activity context;
    public Object listener, responseListener;
    public ProgressDialog dialog;

    /**
     * Default form: variant 3 sends every callback to its default branch.
     */
    public LoadingTask() {
        this.variant = 3;
        this.message = "Connecting....";
    }

    public LoadingTask(int i) {
        this.variant = i;
    }

    /**
     * Stores the screen in activity but not in host. Variant 1's onPreExecute shows the dialog on
     * host, so host, listener or responseListener must be set before execute.
     */
    public LoadingTask(LocationActivity locationActivity) {
        this.variant = 1;
        this.activity = locationActivity;
        this.message = "Connecting....";
    }

    @Override
    public final Object doInBackground(String[] params) {
        String timedOut = "TIMEDOUT";
        switch (this.variant) {
            case 0: {
                try {
                    Activity current = this.activity;
                    // Walks the open-activity list, calls SBMApp.refresh once at the first
                    // BaseActivity and stops. Later entries are not visited, and if no
                    // BaseActivity is open nothing is refreshed.
                    Iterator it = ((ArrayList) SBMApp.activities).iterator();
                    while (it.hasNext()) {
                        Activity openActivity = (Activity) it.next();
                        if (openActivity instanceof BaseActivity) {
                            int state = BaseActivity.state;
                            SBMApp.refresh();
                            break;
                        }
                    }
                    // params[0] is the only argument used; an empty params array throws inside the
                    // try and ends as TIMEDOUT.
                    String request = AppUtils.prepareRequest(params[0]);
                    String response = BaseUrlProvider.sendRequest((BaseActivity) current, request);
                    // A reply containing DOCTYPE is treated as an HTML page rather than a service
                    // answer and is reported as TIMEDOUT.
                    if (response.contains("DOCTYPE")) {
                        response = timedOut;
                    }
                    // The dialog is dismissed here as well as in onPostExecute, where the
                    // isShowing check keeps the second call from repeating it.
                    this.progressDialog.dismiss();
                    return response;
                } catch (Exception e) {
                    // Any failure, including a null reply from sendRequest reaching contains,
                    // dismisses the dialog and falls through to return TIMEDOUT.
                    this.progressDialog.dismiss();
                }
                return timedOut;
            }
            case 1: {
                // permissionRequestCode is static and is read afresh for each check: 0 fetches
                // BRANCH, 1 fetches ATM, 2 fetches AGENT, and any other value fetches nothing.
                // This branch always returns the empty string.
                int requestCode = LocationActivity.permissionRequestCode;
                LocationActivity locationActivity = (LocationActivity) this.activity;
                if (requestCode == 0) {
                    locationActivity.fetchLocations("BRANCH");
                }
                if (LocationActivity.permissionRequestCode == 1) {
                    locationActivity.fetchLocations("ATM");
                }
                if (LocationActivity.permissionRequestCode == 2) {
                    locationActivity.fetchLocations("AGENT");
                }
                return "";
            }
            case 2: {
                try {
                    Activity current = this.activity;
                    Iterator it = ((ArrayList) SBMApp.activities).iterator();
                    while (it.hasNext()) {
                        Activity openActivity = (Activity) it.next();
                        if (openActivity instanceof BaseActivity) {
                            int state = BaseActivity.state;
                            SBMApp.refresh();
                            break;
                        }
                    }
                    String request = AppUtils.prepareRequest(params[0]);
                    // Same flow as variant 0, but the activity is passed as a
                    // PostLoginBaseActivity, so a screen of another type fails the cast and the
                    // task ends as TIMEDOUT.
                    String response = BaseUrlProvider.sendRequest((PostLoginBaseActivity) current, request);
                    if (response.contains("DOCTYPE")) {
                        response = timedOut;
                    }
                    this.progressDialog.dismiss();
                    return response;
                } catch (Exception e) {
                    this.progressDialog.dismiss();
                }
                return timedOut;
            }
            default: {
                try {
                    Activity current = this.activity;
                    Iterator it = ((ArrayList) SBMApp.activities).iterator();
                    while (it.hasNext()) {
                        Activity openActivity = (Activity) it.next();
                        if (openActivity instanceof BaseActivity) {
                            int state = BaseActivity.state;
                            SBMApp.refresh();
                            break;
                        }
                    }
                    String request = AppUtils.prepareRequest(params[0]);
                    // Here the activity is passed without a cast, so any Activity works.
                    String response = BaseUrlProvider.sendRequest(current, request);
                    if (response.contains("DOCTYPE")) {
                        response = timedOut;
                    }
                    this.progressDialog.dismiss();
                    return response;
                } catch (Exception e) {
                    this.progressDialog.dismiss();
                }
                return timedOut;
            }
        }
    }

    @Override
    public void onPostExecute(Object obj) {
        switch (this.variant) {
            case 0: {
                String response = (String) obj;
                try {
                    // isShowing guards the second dismissal, because doInBackground has normally
                    // closed the dialog already.
                    if (this.progressDialog.isShowing()) {
                        this.progressDialog.dismiss();
                    }
                    // An empty reply goes to host as TIMEDOUT without being parsed.
                    if (StringUtils.noNullString(response).length() != 0) {
                        TransactionResultParser parser = new TransactionResultParser(response);
                        // The order of checks matters. A result message of exactly {} is tested
                        // first and shows the session-expired notice. Next, a reference of V2244
                        // shows the message as an alert. Only otherwise does the raw response
                        // reach host. A reference of v2244 also matches, because the comparison
                        // ignores case.
                        if (parser.getResultMessage().equals("{}")) {
                            BaseActivity baseActivity = (BaseActivity) this.activity;
                            AppUtils.showSessionExpired(baseActivity, baseActivity.getResources().getString(R.string.SESSION_EXPIRED));
                            return;
                        } else if (parser.getReqRefNo().equalsIgnoreCase("V2244")) {
                            BaseActivity baseActivity = (BaseActivity) this.activity;
                            AppUtils.showAlert(baseActivity, parser.getResultMessage());
                            return;
                        } else {
                            ((BaseActivity) this.host).handleResponse(response);
                            return;
                        }
                    } else {
                        ((BaseActivity) this.host).handleResponse("TIMEDOUT");
                        return;
                    }
                } catch (Exception e) {
                    // Every exception, including a failed cast of activity or host, is swallowed,
                    // so the screen gets no callback.
                    return;
                }
            }
            case 2: {
                String response = (String) obj;
                try {
                    if (this.progressDialog.isShowing()) {
                        this.progressDialog.dismiss();
                    }
                    if (StringUtils.noNullString(response).length() != 0) {
                        TransactionResultParser parser = new TransactionResultParser(response);
                        if (parser.getResultMessage().equals("{}")) {
                            PostLoginBaseActivity postLoginBaseActivity = (PostLoginBaseActivity) this.activity;
                            AppUtils.showSessionExpired(postLoginBaseActivity, postLoginBaseActivity.getResources().getString(R.string.SESSION_EXPIRED));
                            return;
                        } else if (parser.getReqRefNo().equalsIgnoreCase("V2244")) {
                            PostLoginBaseActivity postLoginBaseActivity = (PostLoginBaseActivity) this.activity;
                            AppUtils.showAlert(postLoginBaseActivity, parser.getResultMessage());
                            return;
                        } else {
                            ((PostLoginBaseActivity) this.host).handleResponse(response);
                            return;
                        }
                    } else {
                        ((PostLoginBaseActivity) this.host).handleResponse("TIMEDOUT");
                        return;
                    }
                } catch (Exception e) {
                    return;
                }
            }
            default: {
                // Unlike variants 0 and 2, this branch sends the reply to a ResponseListener
                // instead of a screen's handleResponse, and it uses activity as a plain Activity
                // for notices.
                String response = (String) obj;
                try {
                    if (this.progressDialog.isShowing()) {
                        this.progressDialog.dismiss();
                    }
                    if (StringUtils.noNullString(response).length() != 0) {
                        TransactionResultParser parser = new TransactionResultParser(response);
                        if (parser.getResultMessage().equals("{}")) {
                            AppUtils.showSessionExpired(this.activity, this.activity.getResources().getString(R.string.SESSION_EXPIRED));
                            return;
                        } else if (parser.getReqRefNo().equalsIgnoreCase("V2244")) {
                            AppUtils.showAlert(this.activity, parser.getResultMessage());
                            return;
                        } else {
                            ((ResponseListener) host).onResponse(response);
                            return;
                        }
                    } else {
                        ((ResponseListener) this.host).onResponse("TIMEDOUT");
                        return;
                    }
                } catch (Exception e) {
                    return;
                }
            }
            // Variant 1 closes its progress dialog and then falls back to the AsyncTask default.
            case 1:
                // A switch selects a label by value, not by position, so this case still runs for
                // variant 1 even though it comes after default.
                if (this.progressDialog.isShowing()) {
                    this.progressDialog.dismiss();
                }
                super.onPostExecute(obj);
                return;
        }
    }

    @Override
    public final void onPreExecute() {
        // Copies the alternate field names into the ones the rest of the task reads, so callers
        // may set either name; for host, listener takes precedence over responseListener.
        if (this.activity == null) {
            this.activity = this.context;
        }
        if (this.host == null) {
            this.host = this.listener != null ? this.listener : this.responseListener;
        }
        switch (this.variant) {
            case 0: {
                // ProgressDialog.show displays the dialog immediately, and its content is then
                // replaced with customprogress.
                ProgressDialog dialog = ProgressDialog.show((BaseActivity) this.activity, "", this.message);
                this.progressDialog = dialog;
                // The stock progress layout is replaced with the custom one, and a transparent
                // background is applied.
                dialog.setContentView(R.layout.customprogress);
                // Only the custom layout's own background shows.
                this.progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // These ids belong to customprogress, so they can be found only after
                // setContentView.
                ImageView imageView = this.progressDialog.findViewById(R.id.load);
                TextView titleView = this.progressDialog.findViewById(R.id.title_progress);
                TextView dotsView = this.progressDialog.findViewById(R.id.title_progress_dots);
                titleView.setTypeface(AppUtils.getTypeface((BaseActivity) this.activity));
                dotsView.setTypeface(AppUtils.getTypeface((BaseActivity) this.activity));
                AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getDrawable();
                // post queues the animation start on the view's message queue instead of starting
                // it while the dialog is still being set up.
                imageView.post(new AnimationStarter(animationDrawable, 0));
                return;
            }
            case 1: {
                // Unlike the other variants, this one attaches the dialog to host rather than to
                // activity.
                Activity hostActivity = (Activity) this.host;
                // Only this variant writes message into the title view. The others pass it only to
                // ProgressDialog.show, whose content setContentView then replaces, and they set
                // fonts instead.
                String text = this.message;
                ProgressDialog dialog = ProgressDialog.show(hostActivity, "", text);
                this.progressDialog = dialog;
                dialog.setContentView(R.layout.customprogress);
                this.progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                ImageView imageView = this.progressDialog.findViewById(R.id.load);
                AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getDrawable();
                imageView.post(new AnimationStarter(animationDrawable, 1));
                ((TextView) this.progressDialog.findViewById(R.id.title_progress)).setText(text);
                return;
            }
            case 2: {
                ProgressDialog dialog = ProgressDialog.show((PostLoginBaseActivity) this.activity, "", this.message);
                this.progressDialog = dialog;
                dialog.setContentView(R.layout.customprogress);
                this.progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                ImageView imageView = this.progressDialog.findViewById(R.id.load);
                TextView titleView = this.progressDialog.findViewById(R.id.title_progress);
                TextView dotsView = this.progressDialog.findViewById(R.id.title_progress_dots);
                titleView.setTypeface(AppUtils.getTypeface((PostLoginBaseActivity) this.activity));
                dotsView.setTypeface(AppUtils.getTypeface((PostLoginBaseActivity) this.activity));
                AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getDrawable();
                imageView.post(new AnimationStarter(animationDrawable, 4));
                return;
            }
            default: {
                ProgressDialog dialog = ProgressDialog.show(this.activity, "", this.message);
                this.progressDialog = dialog;
                // The dialog is also stored under the alternate name dialog, which only this
                // branch sets.
                this.dialog = dialog;
                dialog.setContentView(R.layout.customprogress);
                this.progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                ImageView imageView = this.progressDialog.findViewById(R.id.load);
                TextView titleView = this.progressDialog.findViewById(R.id.title_progress);
                TextView dotsView = this.progressDialog.findViewById(R.id.title_progress_dots);
                titleView.setTypeface(AppUtils.getTypeface(this.activity));
                dotsView.setTypeface(AppUtils.getTypeface(this.activity));
                AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getDrawable();
                imageView.post(new AnimationStarter(animationDrawable, 5));
                return;
            }
        }
    }
}
