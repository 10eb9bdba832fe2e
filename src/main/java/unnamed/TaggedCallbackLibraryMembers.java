// The library members of TaggedCallback.java (Firebase, Play services tasks, Material and AndroidX
// view callbacks, OkHttp event listener, datatransport), moved aside so that the app part, the menus' row
// dispatcher, builds: nothing in the app reaches these members, and the library classes they name are
// not served. Not compiled (sources-left-out.txt).
package unnamed;

import android.animation.Animator;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.compose.ui.platform.FocusFinderCompat;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.accessibility.AccessibilityManagerCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.animation.AnimatableView;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.search.SearchBar;
import com.google.android.material.search.SearchView;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.messaging.FirebaseMessaging;
import com.jalretix.chasetest.ui.MoreServices.loans.LoanListActivity;
import com.jalretix.chasetest.ui.MoreServices.loans.MBoostApplyNewActivity;
import com.jalretix.chasetest.ui.MoreServices.loans.MfukoniBoostListActivity;
import com.jalretix.chasetest.ui.PostLoginCards.managecards.CommonCardSelectionActivity;
import com.jalretix.chasetest.ui.PostLoginCards.managecards.statements.CardFullSelectionActivity;
import com.jalretix.chasetest.ui.PostLoginCards.managecards.statements.CardMiniSelectionActivity;
import com.jalretix.chasetest.ui.PostLoginCards.managecards.statements.CardStatementListActivity;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.SalaryAdvance.SalaryAdvanceListActivity;
import com.jalretix.chasetest.ui.mfmbs.integration.GenericIntegrator;
import com.solravia.parentmodule.View.MainActivity;
import com.solravia.parentmodule.View.profilePhoto.ProfilePhoto;
import com.solravia.parentmodule.View.profilePhoto.UploadProfilePic;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ScheduledFuture;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal.Util;

/**
 * One object stands in for many callback interfaces. Methods that switch on kind pick a branch
 * from it, and the others ignore it. In every case target is cast to the type that branch needs,
 * so a mismatched kind and target pair fails with ClassCastException only when the callback fires.
 */
public final class TaggedCallback
        implements ActivityResultCallback, InputConnectionCompat.OnCommitContentListener, Interpolator, ViewUtils.OnApplyWindowInsetsListener, AccessibilityViewCommand, OnSuccessListener, Continuation, OnCompleteListener, LazyListSemantics, EventListener.Factory, AccessibilityManagerCompat.TouchExplorationStateChangeListener, FocusFinderCompat.UserSpecifiedFocusComparator.NextFocusGetter, Executable, ViewStateListener, CanvasCompat.CanvasOperation, AnimatableView.Listener {

    @Override
    public Object then(Task task) throws IOException {
        Bundle bundle = (Bundle) ((Task<?>) task).getResult(IOException.class);
        if (bundle != null) {
            String string = bundle.getString("registration_id");
            if (string != null) {
                return string;
            }
            String string2 = bundle.getString("unregistered");
            if (string2 != null) {
                return string2;
            }
            String string3 = bundle.getString("error");
            // "RST" is reported as INSTANCE_ID_RESET. Any other error text becomes the exception
            // message as is.
            if ("RST".equals(string3)) {
                throw new IOException("INSTANCE_ID_RESET");
            }
            if (string3 != null) {
                throw new IOException(string3);
            }
            // A bundle with none of the three keys is logged with a stack trace and then treated
            // like a missing bundle.
            Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }


    @Override
    public View get(View view, View view2) {
        return FocusFinderCompat.a((FocusFinderCompat) this.target, view, view2);
    }

    /**
     * Posts the gzip-compressed JSON event batch in arg to arg.url, with timeouts and encoder
     * taken from the TransportConfig target. Connection failures return 500 and write or encode
     * failures return 400. Errors from reading the response propagate to the caller.
     */
    public BackendResponse sendRequest(DecoderHelper arg) throws IOException {
        Object obj = this.target;
        TransportConfig transportConfig = (TransportConfig) obj;
        boolean loggable = Log.isLoggable(ResultUtils.logTag("CctTransportBackend"), 4);
        URL url = (URL) arg.url;
        if (loggable) {
            String.format("Making request to: %s", url);
        }
        HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
        // Connect timeout is fixed at 30 s. The read timeout comes from the config.
        httpURLConnection.setConnectTimeout(30000);
        httpURLConnection.setReadTimeout(transportConfig.readTimeout);
        httpURLConnection.setDoOutput(true);
        // Redirects are not followed here. 301, 302 and 307 are handed back with their Location so
        // the caller decides.
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("User-Agent", "datatransport/3.1.8 android/");
        // Must match the GZIPOutputStream wrapping below, or the server reads compressed bytes as
        // plain JSON.
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
        httpURLConnection.setRequestProperty("Content-Type", "application/json");
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
        String str = (String) arg.apiKey;
        // The API key header is sent only when a key is supplied.
        if (str != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", str);
        }
        try {
            OutputStream outputStream = httpURLConnection.getOutputStream();
            try {
                // Nested blocks close the gzip stream before the output stream. Closing the gzip
                // stream writes its trailer, and a close failure is added as suppressed to the
                // original error.
                GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(outputStream);
                try {
                    ThumbnailHandler thumbnailHandler = transportConfig.encoder;
                    EventBatch eventBatch = (EventBatch) arg.payload;
                    BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(gZIPOutputStream));
                    EncoderConfig encoderConfig = (EncoderConfig) thumbnailHandler.config;
                    JsonEventWriter jsonEventWriter = new JsonEventWriter(bufferedWriter, encoderConfig.objectEncoders, encoderConfig.valueEncoders, encoderConfig.fallbackEncoder, encoderConfig.ignoreNullValues);
                    jsonEventWriter.write(eventBatch);
                    jsonEventWriter.finish();
                    // The BufferedWriter is never closed, so this flush is what pushes the
                    // buffered JSON into the gzip stream before that stream closes.
                    jsonEventWriter.writer.flush();
                } catch (Throwable th5) {
                    try {
                        gZIPOutputStream.close();
                    } catch (Throwable th6) {
                        th5.addSuppressed(th6);
                    }
                    throw th5;
                }
                gZIPOutputStream.close();
            } catch (Throwable th7) {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (Throwable th8) {
                        th7.addSuppressed(th8);
                    }
                }
                throw th7;
            }
            if (outputStream != null) {
                outputStream.close();
            }
        } catch (ConnectException | UnknownHostException e) {
            ResultUtils.logError("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new BackendResponse(500, null, 0L);
        } catch (EncodingException | IOException e2) {
            ResultUtils.logError("CctTransportBackend", "Couldn't encode request, returning with 400", e2);
            return new BackendResponse(400, null, 0L);
        }
        int responseCode = httpURLConnection.getResponseCode();
        Integer valueOf = Integer.valueOf(responseCode);
        if (Log.isLoggable(ResultUtils.logTag("CctTransportBackend"), 4)) {
            String.format("Status Code: %d", valueOf);
        }
        ResultUtils.logFormatted("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
        ResultUtils.logFormatted("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
        // Any non-redirect, non-200 code is returned with no body data and a zero next-request
        // delay.
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return new BackendResponse(responseCode, null, 0L);
            }
            InputStream inputStream = httpURLConnection.getInputStream();
            BackendResponse backendResponse;
            try {
                // The body is decompressed only when the server declares gzip. Otherwise the raw
                // stream is read.
                InputStream gZIPInputStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream;
                try {
                    // Only nextRequestMillis of the parsed body is kept.
                    backendResponse = new BackendResponse(responseCode, null, ResponseParser.parse(new BufferedReader(new InputStreamReader(gZIPInputStream))).nextRequestMillis);
                } catch (Throwable th) {
                    if (gZIPInputStream != null) {
                        try {
                            gZIPInputStream.close();
                        } catch (Throwable th2) {
                            th.addSuppressed(th2);
                        }
                    }
                    throw th;
                }
                if (gZIPInputStream != null) {
                    gZIPInputStream.close();
                }
            } catch (Throwable th3) {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Throwable th4) {
                        th3.addSuppressed(th4);
                    }
                }
                throw th3;
            }
            if (inputStream != null) {
                inputStream.close();
            }
            return backendResponse;
        }
        // A redirect carries the Location header as its URL and a zero delay.
        String headerField = httpURLConnection.getHeaderField("Location");
        return new BackendResponse(responseCode, new URL(headerField), 0L);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat, ViewUtils.RelativePadding relativePadding) {
        return SearchView.g((SearchView) this.target, view, windowInsetsCompat, relativePadding);
    }

    @Override
    public float getInterpolation(float f) {
        float interpolated;
        interpolated = Transition.d((String) this.target, f);
        return interpolated;
    }

    @Override
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments commandArguments) {
        return BottomSheetDragHandleView.a((BottomSheetDragHandleView) this.target, view, commandArguments);
    }

    @Override
    public void onActivityResult(Object obj) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 9:
                MainActivity.onChildActivityResult((MainActivity) target, (ActivityResult) obj);
                break;
            case 13:
                ProfilePhoto.onCropResult((ProfilePhoto) target, (ProfileImageResult) obj);
                break;
            default:
                UploadProfilePic.handleCropResult((UploadProfilePic) target, (ProfileImageResult) obj);
                break;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // obj must be a PendingTokenUpdate and target a FirebaseMessaging.
        PendingTokenUpdate pendingTokenUpdate = (PendingTokenUpdate) obj;
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
        // Returns early unless firebaseMessaging.e.l() is true and the queue holds at least one
        // entry.
        if (!firebaseMessaging.e.l() || pendingTokenUpdate.queue.peek() == null) {
            return;
        }
        boolean syncing;
        // The syncing flag is read under the update object's monitor, so a sync already in
        // progress is not started twice from here.
        synchronized (pendingTokenUpdate) {
            syncing = pendingTokenUpdate.syncing;
        }
        if (syncing) {
            return;
        }
        pendingTokenUpdate.startSync(0L);
    }

    @Override
    public boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int i, Bundle bundle) {
        return InputConnectionCompat.a((View) this.target, inputContentInfoCompat, i, bundle);
    }

    @Override
    public void onComplete(Task task) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 24:
                NotificationDispatcher.handleIntent((Intent) target);
                break;
            case 25:
                ((IntentTaskHolder) target).taskSource.trySetResult(null);
                break;
            default:
                ((ScheduledFuture) target).cancel(false);
                break;
        }
    }

    @Override
    public Object execute() {
        Object obj;
        int i;
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 20:
                LogStore logStore = (LogStore) ((LogStoreHolder) target);
                int defaultValue = RoutePlan.DEFAULT_VALUE;
                HeaderBinding headerBinding = new HeaderBinding(6);
                headerBinding.logWindow = null;
                headerBinding.logPoller = new ArrayList();
                headerBinding.logScheduler = null;
                headerBinding.logSource = "";
                HashMap map = new HashMap();
                SQLiteDatabase database = logStore.getDatabase();
                database.beginTransaction();
                try {
                    obj = LogStore.withCursor(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]), new CursorRowMapper(logStore, map, 7, headerBinding));
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return (RoutePlan) obj;
            case 21:
                LogStore logStore2 = (LogStore) ((LogStoreProvider) target);
                // Example: now 1,000,000 ms and maxEventAgeMillis 600,000 give a cutoff of
                // 400,000. Rows stamped before 400,000 are counted and then deleted.
                long cutoff = logStore2.clock.getTime() - logStore2.config.maxEventAgeMillis;
                SQLiteDatabase database2 = logStore2.getDatabase();
                database2.beginTransaction();
                try {
                    String[] strArr = {String.valueOf(cutoff)};
                    // Per-transport counts are recorded as MESSAGE_TOO_OLD inside the same
                    // transaction, so they match exactly the rows deleted below.
                    Cursor cursor = database2.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", strArr);
                    try {
                        while (cursor.moveToNext()) {
                            int count = cursor.getInt(0);
                            String string = cursor.getString(1);
                            logStore2.recordDroppedEvents(count, EventDropReason.MESSAGE_TOO_OLD, string);
                        }
                    } finally {
                        cursor.close();
                    }
                    // Reuses the same cutoff argument and returns the number of rows removed.
                    i = database2.delete("events", "timestamp_ms < ?", strArr);
                    database2.setTransactionSuccessful();
                } finally {
                    database2.endTransaction();
                }
                return Integer.valueOf(i);
            case 22:
                LogStore logStore3 = (LogStore) ((StoreReference) target).store;
                SQLiteDatabase database3 = logStore3.getDatabase();
                database3.beginTransaction();
                try {
                    // Clearing the dropped counters and stamping the upload time commit together
                    // or not at all.
                    database3.compileStatement("DELETE FROM log_event_dropped").execute();
                    database3.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + logStore3.clock.getTime()).execute();
                    database3.setTransactionSuccessful();
                } finally {
                    database3.endTransaction();
                }
                return null;
            default:
                ServiceDependencies serviceDependencies = (ServiceDependencies) target;
                SQLiteDatabase database4 = ((LogStore) serviceDependencies.scheduler).getDatabase();
                database4.beginTransaction();
                List list;
                try {
                    // DISTINCT lists each context that has at least one stored event exactly once.
                    list = (List) LogStore.withCursor(database4.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), new ContextCursorMapper(22));
                    database4.setTransactionSuccessful();
                } finally {
                    database4.endTransaction();
                }
                // Scheduling happens after the transaction has ended.
                for (TransportContextBase transportContext : (List<TransportContextBase>) list) {
                    serviceDependencies.logger.schedule(transportContext, 1, false);
                }
                return null;
        }
    }

    @Override
    public void onTouchExplorationStateChanged(boolean z) {
        SearchBar.a((SearchBar) this.target, z);
    }

    @Override
    public EventListener create(Call call) {
        return Util.a((EventListener) this.target, call);
    }

    @Override
    public void onAnimationEnd() {
        ((Animator) this.target).start();
    }

    @Override
    public void run(Canvas canvas) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 10:
                MaskableFrameLayout.b((MaskableFrameLayout) target, canvas);
                break;
            default:
                NavigationView.a((NavigationView) target, canvas);
                break;
        }
    }
}
