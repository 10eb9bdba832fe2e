/*
 * One Runnable class packs many small deferred jobs, each picked by kind and run with a target and
 * a payload. The constructor only stores the three values; run casts target and payload to the
 * types that kind expects, so a mismatched pair throws ClassCastException when the job runs rather
 * than when it is built. Kinds 0 to 2, 7 and 8 contain their own logic, while the other kinds
 * forward both values to a static helper on a library class.
 */
package unnamed;

import android.app.Dialog;
import android.app.job.JobParameters;
import android.content.Intent;
import android.graphics.Typeface;
import android.location.Location;
import android.net.Uri;
import android.view.View;

import androidx.browser.trusted.TrustedWebActivityServiceConnectionPool;
import androidx.constraintlayout.motion.widget.ViewTransition;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.location.LocationManagerCompat;
import androidx.core.util.Consumer;
import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;
import androidx.lifecycle.DispatchQueue;
import androidx.room.MultiInstanceInvalidationClient;
import androidx.room.MultiInstanceInvalidationClient$callback$1;
import androidx.room.TransactionExecutor;
import androidx.work.impl.StartStopToken;
import androidx.work.impl.background.greedy.TimeLimiter;
import androidx.work.impl.constraints.trackers.ConstraintTracker;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.jalretix.chasetest.ui.PreLogin.newui.CustomerActivcationNew;
import com.jalretix.chasetest.ui.PreLogin.newui.SecondTimeLoginNew;
import com.jalretix.chasetest.ui.Utility.BaseActivity;
import com.jalretix.chasetest.ui.Utility.SBMApp;

import java.util.List;

public final class TaskRunnable implements Runnable {

    public final int kind;
    public final Object target;
    public final Object payload;

    public TaskRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Kind 15 and any value outside 0 to 14 fall through to the default case.
        switch (this.kind) {
            case 0:
                final BaseActivity baseActivity = (BaseActivity) this.target;
                int i = BaseActivity.state;
                baseActivity.getClass();
                // Acts only if the dialog is still showing when the job runs; a dismissed dialog
                // makes the job do nothing.
                if (((Dialog) this.payload).isShowing()) {
                    SBMApp.initHandler();
                    // Removes the pending timeout callback before leaving so it does not run after
                    // the redirect.
                    SBMApp.handler.removeCallbacks(SBMApp.timeoutRunnable);
                    // An empty stored CMOBILE value sends the user to customer activation;
                    // otherwise the user goes to SecondTimeLoginNew.
                    if (SessionStore.getString(baseActivity, "CMOBILE").isEmpty()) {
                        Intent i0 = new Intent(baseActivity, CustomerActivcationNew.class);
                        i0.setFlags(268468224);
                        baseActivity.startActivity(i0);
                        // finishAffinity closes this activity and every one below it in the task
                        // that shares its affinity.
                        baseActivity.finishAffinity();
                        return;
                    }
                    Intent i02 = new Intent(baseActivity, SecondTimeLoginNew.class);
                    i02.setFlags(268468224);
                    baseActivity.startActivity(i02);
                    baseActivity.finishAffinity();
                    return;
                }
                return;
            case 1:
                LazyProvider lazyProvider = (LazyProvider) this.target;
                Provider provider = (Provider) this.payload;
                // The provider may be set once: any delegate other than the EMPTY marker means
                // provide already ran.
                if (lazyProvider.delegate != LazyProvider.EMPTY) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                DeferredHandler handler;
                // Taking the handler and installing the delegate happen together under the
                // provider's lock, and the handler field is cleared so it is not held afterwards.
                synchronized (lazyProvider) {
                    handler = lazyProvider.handler;
                    lazyProvider.handler = null;
                    lazyProvider.delegate = provider;
                }
                // getClass on a null handler throws NullPointerException.
                handler.getClass();
                return;
            case 2:
                LazySetProvider lazySetProvider = (LazySetProvider) this.target;
                Provider provider2 = (Provider) this.payload;
                synchronized (lazySetProvider) {
                    // Before instances exist, the provider is queued in providers; afterwards it
                    // is resolved at once with get and its result is added to instances.
                    if (lazySetProvider.instances == null) {
                        lazySetProvider.providers.add(provider2);
                    } else {
                        lazySetProvider.instances.add(provider2.get());
                    }
                }
                return;
            case 3:
                ConstraintTracker.a((List) this.target, (ConstraintTracker) this.payload);
                return;
            case 4:
                DispatchQueue.a((DispatchQueue) this.target, (Runnable) this.payload);
                return;
            case 5:
                FragmentStrictMode.a((FragmentStrictMode.Policy) this.target, (Violation) this.payload);
                return;
            case 6:
                FragmentStrictMode.b((String) this.target, (Violation) this.payload);
                return;
            case 7:
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.payload;
                ThrowingSupplier throwingSupplier = (ThrowingSupplier) this.target;
                try {
                    // The supplier's value completes the task; any Exception it throws fails the
                    // task instead.
                    taskCompletionSource.setResult(throwingSupplier.call());
                    return;
                } catch (Exception e) {
                    taskCompletionSource.setException(e);
                    return;
                }
            case 8:
                JobInfoSchedulerService jobInfoSchedulerService = (JobInfoSchedulerService) this.target;
                int i2 = JobInfoSchedulerService.a;
                // false tells the scheduler the job needs no reschedule.
                jobInfoSchedulerService.jobFinished((JobParameters) this.payload, false);
                return;
            case 9:
                Location location = (Location) this.payload;
                LocationManagerCompat.a((Consumer) this.target, location);
                return;
            case 10:
                MultiInstanceInvalidationClient$callback$1.a((MultiInstanceInvalidationClient) this.target, (String[]) this.payload);
                return;
            case 11:
                ResourcesCompat.FontCallback.a((ResourcesCompat.FontCallback) this.target, (Typeface) this.payload);
                return;
            case 12:
                TimeLimiter.a((TimeLimiter) this.target, (StartStopToken) this.payload);
                return;
            case 13:
                TransactionExecutor.a((Runnable) this.target, (TransactionExecutor) this.payload);
                return;
            case 14:
                TrustedWebActivityServiceConnectionPool.a((TrustedWebActivityServiceConnectionPool) this.target, (Uri) this.payload);
                return;
            default:
                ViewTransition.a((ViewTransition) this.target, (View[]) this.payload);
                return;
        }
    }
}
