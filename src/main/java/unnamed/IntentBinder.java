/*
 * Binder given to clients bound to an EnhancedIntentService. handleIntent first checks that the
 * caller belongs to the same app. It then runs the holder's intent on the service's executor
 * through a ProcessIntentRunnable. When the task completes, the result goes to a TaggedCallback
 * that wraps the original holder.
 */
package unnamed;

import android.content.Intent;
import android.os.Binder;
import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.EnhancedIntentService;

/**
 * 
 * 在应用内部通过绑定接收 Intent，并交给 {@link EnhancedIntentService} 的执行器处理。
 *
 */
public final class IntentBinder extends Binder {

    // ============================ 属性 ============================

    /**
     * 持有目标服务的对象
     */
    public final ClickHandler4 service;

    /**
     * 构造器
     * @param clickHandler4 持有目标服务的对象
     */
    public IntentBinder(ClickHandler4 clickHandler4) {
        this.service = clickHandler4;
    }

    /**
     * 运行Intent
     * @param intentInfo 携带 Intent 的对象
     */
    public final void handleIntent(IntentTaskHolder intentInfo) {
        // Only callers from this app may bind
        if (Binder.getCallingUid() != android.os.Process.myUid()) {
            throw new SecurityException("Binding only allowed within app");
        }

        // The return value of isLoggable is discarded, so this call does not change the flow.
        Log.isLoggable("FirebaseMessaging", Log.DEBUG);
        Intent intent = intentInfo.intent;
        EnhancedIntentService target = (EnhancedIntentService) service.owner;
        // The runnable completes this source, and the listener added below fires only after that
        // happens.
        TaskCompletionSource source = new TaskCompletionSource<>();
        ProcessIntentRunnable task = new ProcessIntentRunnable(target, intent, 2, source);
        target.a.execute(task);
        source.getTask().addOnCompleteListener(new SuccessListener(2), new TaggedCallback(intentInfo, 25));
    }
}
