package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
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
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * One class serves several unrelated roles chosen by kind (0, 2, 5, 6, 7, 8, 9, 10), and each
 * field's meaning and type depend on that kind. A method may only be called on holders whose
 * fields carry the types it casts to.
 */
public final class ViewBindingHolder implements ViewBinding, Interface {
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
     * Builds a kind 10 holder and loads the stored operation queue into it. Example: "a,,b,"
     * splits into ["a","","b",""] and yields the queue [a, b]. The lock on the deque keeps other
     * users of it out during the reload.
     */
    public static ViewBindingHolder loadTopicQueue(SharedPreferences sharedPreferences, ScheduledThreadPoolExecutor scheduledThreadPoolExecutor) {
        ViewBindingHolder viewBindingHolder = new ViewBindingHolder(sharedPreferences, scheduledThreadPoolExecutor);
        synchronized (((ArrayDeque) viewBindingHolder.queue)) {
            ((ArrayDeque) viewBindingHolder.queue).clear();
            String string = ((SharedPreferences) viewBindingHolder.root).getString((String) viewBindingHolder.dialog, "");
            // Entries load only when the stored text contains the separator. Stored text without a
            // comma leaves the queue empty.
            if (!TextUtils.isEmpty(string) && string.contains((String) viewBindingHolder.table)) {
                // A limit of -1 keeps trailing empty pieces. Empty pieces are skipped below, so
                // repeated or trailing commas add nothing.
                String[] split = string.split((String) viewBindingHolder.table, -1);
                if (split.length == 0) {
                    Log.e("FirebaseMessaging", "Corrupted queue. Please check the queue contents and item separator provided");
                }
                for (String str : split) {
                    if (!TextUtils.isEmpty(str)) {
                        ((ArrayDeque) viewBindingHolder.queue).add(str);
                    }
                }
            }
        }
        return viewBindingHolder;
    }

    /**
     * Kind 10 layout: root is the preferences, dialog is the storage key, table is the separator,
     * extra is the executor and queue is the deque.
     */
    public ViewBindingHolder(SharedPreferences sharedPreferences, ScheduledThreadPoolExecutor scheduledThreadPoolExecutor) {
        this.kind = 10;
        this.queue = new ArrayDeque();
        this.root = sharedPreferences;
        this.dialog = "topic_operation_queue";
        this.table = ",";
        this.extra = scheduledThreadPoolExecutor;
    }

    /**
     * Kind 2: each list field of the holder becomes one field here, in order from root to extra.
     */
    public ViewBindingHolder(ListsHolder listsHolder) {
        this.kind = 2;
        this.root = CollectionUtils.toList((Collection) listsHolder.firstList);
        this.dialog = CollectionUtils.toList((Collection) listsHolder.secondList);
        this.table = CollectionUtils.toList((Collection) listsHolder.thirdList);
        this.queue = CollectionUtils.toList((Collection) listsHolder.fourthList);
        this.extra = CollectionUtils.toList((Collection) listsHolder.fifthList);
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
     * Kind 5: extra is the font file suffix. When the callback is not a View, queue stays null and
     * no asset manager is available.
     */
    public ViewBindingHolder(Drawable.Callback callback) {
        this.kind = 5;
        this.root = new ImageCache();
        this.dialog = new HashMap();
        this.table = new HashMap();
        this.extra = ".ttf";
        if (!(callback instanceof View)) {
            WarningLog.warnOnce("LottieDrawable must be inside of a view for images to work.");
            this.queue = null;
            return;
        }
        this.queue = ((View) callback).getContext().getAssets();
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
     * Each call reads all five providers again and returns a new WorkerConfig.
     */
    @Override // unnamed.Interface
    public Object get() {
        Executor executor = (Executor) ((Listener) this.root).get();
        BackendRegistry backendRegistry = (BackendRegistry) ((Listener) this.dialog).get();
        Repository repository = (Repository) ((ActivityCardBinding) this.table).get();
        LogStoreProvider logStoreProvider = (LogStoreProvider) ((Listener) this.queue).get();
        ConfigStore configStore = (ConfigStore) ((Listener) this.extra).get();
        return new WorkerConfig(executor, backendRegistry, repository, logStoreProvider, configStore);
    }

    /**
     * Entries keep the order they were added in.
     */
    public void addAdapterHandler(ActionHandler actionHandler, Class cls) {
        ((ArrayList) this.dialog).add(new ErrorEntry(actionHandler, cls));
    }

    public void addEventHandler(ResultMapper resultMapper, Class cls) {
        ((ArrayList) this.queue).add(new ErrorEntry(resultMapper, cls));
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
     * Needs table to be an Activity, queue a String and root a StringPairCallback. strArr needs at
     * least 2 entries. strArr2 needs 2 entries for one file and 3 for two. Files beyond the second
     * are not sent.
     */
    public void uploadFiles(String[] strArr, File[] fileArr, String[] strArr2) {
        // Cleared so a previous error code does not carry over.
        this.extra = null;
        try {
            Dialog show = ProgressDialog.show((Activity) this.table, "", "");
            this.dialog = show;
            show.setContentView(R.layout.customprogress);
            ((ProgressDialog) this.dialog).getWindow().setBackgroundDrawable(new ColorDrawable(0));
            ImageView imageView = (ImageView) ((ProgressDialog) this.dialog).findViewById(R.id.load);
            TextView textView = (TextView) ((ProgressDialog) this.dialog).findViewById(R.id.title_progress);
            TextView textView2 = (TextView) ((ProgressDialog) this.dialog).findViewById(R.id.title_progress_dots);
            textView.setTypeface(AppUtils.loadTypeface((Activity) this.table));
            textView2.setTypeface(AppUtils.loadTypeface((Activity) this.table));
            AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getDrawable();
            // Posted so the animation starts after the image is attached to a window.
            imageView.post(new AnimationStarter(animationDrawable, 3));
            try {
                if (fileArr.length == 1) {
                    RequestBuilder2 builder = ConfigFactory.create(BaseUrlProvider.getBaseUrl().concat("FileUpload/mfs/sbm/upload"));
                    builder.formParts.put(AppUtils.UPLOAD_PART_NAMES[2], new FormPart(strArr[0], strArr2[0]));
                    builder.formParts.put(AppUtils.UPLOAD_PART_NAMES[3], new FormPart(strArr[1], strArr2[0]));
                    builder.addFile(AppUtils.UPLOAD_PART_NAMES[0], fileArr[0], strArr2[1]);
                    builder.method = AppUtils.REQUEST_METHODS[0];
                    builder.mediaTypeString = AppUtils.MEDIA_TYPES[0];
                    builder.requestType = 3;
                    Navigator2 request = builder.build();
                    request.uploadListener = new GifResourceEncoder(29);
                    request.submit(new ClickHandler4(this, 25));
                } else {
                    RequestBuilder2 builder = ConfigFactory.create(BaseUrlProvider.getBaseUrl().concat("FileUpload/mfs/sbm/upload"));
                    builder.formParts.put(AppUtils.UPLOAD_PART_NAMES[2], new FormPart(strArr[0], strArr2[0]));
                    builder.formParts.put(AppUtils.UPLOAD_PART_NAMES[3], new FormPart(strArr[1], strArr2[0]));
                    builder.addFile(AppUtils.UPLOAD_PART_NAMES[0], fileArr[0], strArr2[1]);
                    builder.addFile(AppUtils.UPLOAD_PART_NAMES[1], fileArr[1], strArr2[2]);
                    builder.method = AppUtils.REQUEST_METHODS[0];
                    builder.mediaTypeString = AppUtils.MEDIA_TYPES[0];
                    builder.requestType = 3;
                    Navigator2 request = builder.build();
                    request.uploadListener = new ProgressCallback(0);
                    request.submit(new ResponseCallback(this, 28));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e2) {
            ((ProgressDialog) this.dialog).dismiss();
            // Failures while setting up the dialog are reported to the callback as this code.
            this.extra = "TIMEDOUT";
            dismissWithError((String) this.queue, (String) this.extra);
        }
    }

    /**
     * The dialog is dismissed before the callback runs. If dismissing throws, the callback is
     * skipped and the exception is dropped.
     */
    public void dismissWithError(String str, String str2) {
        try {
            ((ProgressDialog) this.dialog).dismiss();
            ((StringPairCallback) this.root).onSelected(str, str2);
        } catch (Exception e) {
        }
    }
}
