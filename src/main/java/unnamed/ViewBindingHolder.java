package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.view.PinView;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.CustomProgressBar;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One class serves several unrelated roles chosen by kind (0, 6, 7, 8, 9), and each
 * field's meaning and type depend on that kind. A method may only be called on holders whose
 * fields carry the types it casts to.
 */
public final class ViewBindingHolder implements ViewBinding {
    public final int kind;
    public Object queue;
    public Object extra;
    public Object root;
    public Object dialog;
    public Object table;

    public ViewBindingHolder(Object root, Object dialog, Object table, Object queue, Object extra, int kind) {
        this.kind = kind;
        this.root = root;
        this.dialog = dialog;
        this.table = table;
        this.queue = queue;
        this.extra = extra;
    }

    /**
     * Kind 0 layout for the active card list screen: dialog is the submit button, queue is the
     * header and extra is the list.
     */
    public ViewBindingHolder(LinearLayout linearLayout, TextView textView, HeaderBinding headerBinding, RecyclerView recyclerView, TextView textView2) {
        this.kind = 0;
        this.root = linearLayout;
        this.dialog = textView;
        this.queue = headerBinding;
        this.extra = recyclerView;
        this.table = textView2;
    }

    /**
     * Inflated with no parent and not attached, so the caller decides where the root goes. The
     * root must be a LinearLayout.
     */
    public static ViewBindingHolder inflateActiveCardList(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.activity_active_card_list, (ViewGroup) null, false);
        // i always holds the id looked up last, so the exception names the first view that was
        // missing.
        int i = R.id.btn_submit;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
        if (textView != null) {
            i = R.id.hdrLayout;
            View findChildViewById = ViewBindings.findChildViewById(inflate, i);
            if (findChildViewById != null) {
                HeaderBinding headerBinding = HeaderBinding.bind(findChildViewById);
                i = R.id.rv_list;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, i);
                if (recyclerView != null) {
                    i = R.id.tvHeader;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, i);
                    if (textView2 != null) {
                        return new ViewBindingHolder((LinearLayout) inflate, textView, headerBinding, recyclerView, textView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Kind 6 is the only kind whose root is a RelativeLayout, and getRoot depends on that.
     */
    public ViewBindingHolder(RelativeLayout relativeLayout, ActivityCardBinding activityCardBinding, PinView pinView, TextView textView, TextView textView2) {
        this.kind = 6;
        this.root = relativeLayout;
        this.queue = activityCardBinding;
        this.extra = pinView;
        this.dialog = textView;
        this.table = textView2;
    }

    public ViewBindingHolder(LinearLayout linearLayout, CustomProgressBar customProgressBar, TextView textView, TextView textView2, TextView textView3) {
        this.kind = 7;
        this.root = linearLayout;
        this.queue = customProgressBar;
        this.dialog = textView;
        this.table = textView2;
        this.extra = textView3;
    }

    /**
     * Inflated against the parent for its layout params but not attached, as RecyclerView
     * requires. Field order is root, circle initials, amount, date, description, with kind 8.
     */
    public static ViewBindingHolder inflateMiniStatementItem(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.item_card_mini_statement, viewGroup, false);
        int i = R.id.circle_initials;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
        if (textView != null) {
            i = R.id.tv_amount;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, i);
            if (textView2 != null) {
                i = R.id.tv_date;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, i);
                if (textView3 != null) {
                    i = R.id.tv_description;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, i);
                    if (textView4 != null) {
                        return new ViewBindingHolder((LinearLayout) inflate, textView, textView2, textView3, textView4, 8);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Kind 9 leaves root, dialog and table null.
     */
    public ViewBindingHolder() {
        this.kind = 9;
        this.queue = null;
        this.extra = null;
    }

    /**
     * Every kind except 6 is cast to LinearLayout. A non-view kind such as 10 throws
     * ClassCastException here.
     */
    @Override
    public View getRoot() {
        switch (this.kind) {
            case 6:
                return (RelativeLayout) this.root;
            default:
                return (LinearLayout) this.root;
        }
    }

    /**
     * Needs table to be an Activity, queue a String and root a StringPairCallback. texts needs at
     * least 2 entries. mediaTypes needs 2 entries for one file and 3 for two. Files beyond the second
     * are not sent.
     */
    public void uploadFiles(String[] texts, File[] files, String[] mediaTypes) {
        // Cleared so a previous error code does not carry over.
        this.extra = null;
        try {
            Dialog show = ProgressDialog.show((Activity) this.table, "", "");
            this.dialog = show;
            show.setContentView(R.layout.customprogress);
            ((ProgressDialog) this.dialog).getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            ImageView imageView = ((ProgressDialog) this.dialog).findViewById(R.id.load);
            TextView title = ((ProgressDialog) this.dialog).findViewById(R.id.title_progress);
            TextView dots = ((ProgressDialog) this.dialog).findViewById(R.id.title_progress_dots);
            title.setTypeface(AppUtils.loadTypeface((Activity) this.table));
            dots.setTypeface(AppUtils.loadTypeface((Activity) this.table));
            AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getDrawable();
            // Posted so the animation starts after the image is attached to a window.
            imageView.post(new AnimationStarter(animationDrawable, 3));
            // The upload goes out with OkHttp: the two text parts, then one or two files.
            MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
            body.addFormDataPart(AppUtils.UPLOAD_PART_NAMES[2], null, RequestBody.create(texts[0], MediaType.parse(mediaTypes[0])));
            body.addFormDataPart(AppUtils.UPLOAD_PART_NAMES[3], null, RequestBody.create(texts[1], MediaType.parse(mediaTypes[0])));
            for (int i = 0; i < Math.min(files.length, 2); i++) {
                body.addFormDataPart(AppUtils.UPLOAD_PART_NAMES[i], files[i].getName(), RequestBody.create(files[i], MediaType.parse(mediaTypes[i + 1])));
            }
            Request request = new Request.Builder().url(BaseUrlProvider.getBaseUrl().concat("FileUpload/mfs/sbm/upload"))
                    .method(AppUtils.REQUEST_METHODS[0], body.build()).build();
            Handler main = new Handler(Looper.getMainLooper());
            new OkHttpClient().newCall(request).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String reply;
                    try {
                        reply = response.body().string();
                    } catch (IOException e) {
                        main.post(() -> dismissWithError(AppUtils.UPLOAD_TIMEOUT, ""));
                        return;
                    }
                    main.post(() -> dismissWithError(response.isSuccessful() ? AppUtils.UPLOAD_SUCCESS : AppUtils.UPLOAD_TIMEOUT, reply));
                }

                @Override
                public void onFailure(Call call, IOException e) {
                    main.post(() -> dismissWithError(AppUtils.UPLOAD_TIMEOUT, ""));
                }
            });
        } catch (Exception e2) {
            if (this.dialog != null) {
                ((ProgressDialog) this.dialog).dismiss();
            }
            // Failures while setting up the dialog are reported to the callback as this code.
            this.extra = "TIMEDOUT";
            dismissWithError((String) this.queue, (String) this.extra);
        }
    }

    /**
     * The dialog is dismissed before the callback runs. If dismissing throws, the callback is
     * skipped and the exception is dropped.
     */
    public void dismissWithError(String status, String reply) {
        try {
            if (this.dialog != null) {
                ((ProgressDialog) this.dialog).dismiss();
            }
            ((StringPairCallback) this.root).onSelected(status, reply);
        } catch (Exception e) {
        }
    }
}
