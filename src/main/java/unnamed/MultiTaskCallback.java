/*
 * Serves as many callback types at once; kind and two untyped slots, first and second, decide what
 * each entry point casts them to. apply loads a batch of persisted events and attaches their
 * metadata rows. evaluate builds a component, either inside a trace section or as a name paired
 * with a string read from the platform. execute deletes events or records dropped-event counts.
 * The task, activity-result and future callbacks pass their input to helpers along with the stored
 * slots. Each method works only when the slots hold the types it casts to.
 */
package unnamed;

import ae.ixtero.nicardmanagementsdk.api.implementation.NICardManagementForms;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Trace;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.collection.ArrayMap;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.WorkerKt;

import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.messaging.EnhancedIntentService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

public final class MultiTaskCallback implements ValueResolver, OnCompleteListener, Continuation, ActivityResultCallback, StoreFunction, Executable, CallbackToFutureAdapter.Resolver {
    public final int kind;
    public final Object first;
    public final Object second;

    public MultiTaskCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object apply(Object o) {
        // Needs first to be a LogStore and second a TaskKey. It loads up to loadBatchSize events
        // for that key, then tops up from the other priorities in enum order.
        SQLiteDatabase database = (SQLiteDatabase) o;
        LogStore store = (LogStore) this.first;
        StoreConfig config = store.config;
        int batchSize = config.loadBatchSize;
        TaskKey taskKey = (TaskKey) this.second;
        ArrayList list = store.loadEvents(database, taskKey, batchSize);
        for (EventPriority priority : EventPriority.values()) {
            if (priority != taskKey.priority) {
                // Each extra priority gets only what is still free. With a batch of 100 and 70
                // already loaded, the next priority is asked for 30, and once the list is full the
                // loop stops.
                int size = list.size();
                int remaining = config.loadBatchSize - size;
                if (remaining <= 0) {
                    break;
                }
                String backendName = taskKey.backendName;
                // The key rebuilt for another priority keeps backendName and extras; a null
                // backendName or priority throws NullPointerException instead.
                if (backendName == null) {
                    throw new NullPointerException("Null backendName");
                }
                if (priority == null) {
                    throw new NullPointerException("Null priority");
                }
                list.addAll(store.loadEvents(database, new TaskKey(backendName, taskKey.extras, priority), remaining));
            }
        }
        HashMap map = new HashMap<>();
        // Builds a selection such as event_id IN (3,7,9) from the loaded ids, comma-separated with
        // none after the last.
        StringBuilder builder = new StringBuilder("event_id IN (");
        for (int i = 0; i < list.size(); i++) {
            builder.append(((PersistedEvent) list.get(i)).id);
            if (i < list.size() - 1) {
                builder.append(',');
            }
        }
        StringBuilder selection = builder.append(')');
        Cursor cursor = database.query("event_metadata", new String[]{"event_id", "name", "value"}, selection.toString(),
                null, null, null, null);
        // Collects name and value pairs per event id; the cursor is closed in finally, so a
        // failing read still releases it.
        try {
            while (cursor.moveToNext()) {
                long eventId = cursor.getLong(0);
                Set set = (Set) map.get(eventId);
                if (set == null) {
                    set = new HashSet<>();
                    map.put(eventId, set);
                }
                set.add(new MetadataEntry(cursor.getString(1), cursor.getString(2)));
            }
        } finally {
            cursor.close();
        }
        // Rewrites the list in place so order is kept. Events without metadata rows stay as they
        // are; the rest are rebuilt with every pair added.
        ListIterator iterator = list.listIterator();
        while (iterator.hasNext()) {
            PersistedEvent persisted = (PersistedEvent) iterator.next();
            if (!map.containsKey(persisted.id)) {
                continue;
            }
            EventRecordBuilder recordBuilder = persisted.event.toBuilder();
            long id = persisted.id;
            for (MetadataEntry entry : (Set<MetadataEntry>) map.get(id)) {
                recordBuilder.addMetadata(entry.name, entry.value);
            }
            EventRecord record = recordBuilder.build();
            iterator.set(new PersistedEvent(id, persisted.taskKey, record));
        }
        return list;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Hands the executor in first, the callback in second and the completer to WorkerKt.c, and
        // returns its result.
        return WorkerKt.c((Executor) this.first, (NoArgCallback) this.second, completer);
    }

    @Override
    public final Object evaluate(ComponentLookup container) {
        int j;

        switch (this.kind){

            case 0: {
                String sectionName = (String) this.first;
                ServiceComponent component = (ServiceComponent) this.second;
                try {
                    // The trace section ends in finally even when the factory throws, so begin and
                    // end stay paired on this thread.
                    Trace.beginSection(sectionName);
                    return component.factory.evaluate(container);
                } finally {
                    Trace.endSection();
                }
            }
            default: {
                // packageName first holds the Context from the container and is then overwritten
                // with the resulting string. The nested switch picks what to read from the kind of
                // the CompletableCallback in second.
                Object packageName = container.get(Context.class);
                CompletableCallback type = (CompletableCallback) this.second;
                switch ((j = type.kind)) {
                    case 9: {
                        ApplicationInfo pkg = ((Context) packageName).getApplicationInfo();
                        if (pkg != null) {
                            j = pkg.targetSdkVersion;
                            packageName = String.valueOf(j);
                            break;
                        } else {
                            packageName = "";
                            break;
                        }
                    }
                    case 10: {
                        ApplicationInfo pkg2 = ((Context) packageName).getApplicationInfo();
                        // minSdkVersion is read only on API 24 and later, where ApplicationInfo
                        // has that field; older devices and a missing ApplicationInfo give an
                        // empty string.
                        if (pkg2 != null && Build.VERSION.SDK_INT >= 24) {
                            j = pkg2.minSdkVersion;
                            packageName = String.valueOf(j);
                            break;
                        } else {
                            packageName = "";
                            break;
                        }
                    }
                    case 11: {
                        int i = Build.VERSION.SDK_INT;
                        PackageManager pm = ((Context) packageName).getPackageManager();
                        // Features are tested in order, so a device reporting both television and
                        // watch yields tv. embedded is checked only on API 26 and later, and no
                        // match gives an empty string.
                        if (pm.hasSystemFeature("android.hardware.type.television")) {
                            packageName = "tv";
                            break;
                        } else if (pm.hasSystemFeature("android.hardware.type.watch")) {
                            packageName = "watch";
                            break;
                        } else if (pm.hasSystemFeature("android.hardware.type.automotive")) {
                            packageName = "auto";
                            break;
                        } else {
                            packageName = i >= 26 && pm.hasSystemFeature("android.hardware.type.embedded") ? "embedded" : "";
                            break;
                        }
                    }
                    default: {
                        // Any other kind reads this app's installer package name. With no recorded
                        // installer the string is empty; otherwise it goes through
                        // FirebaseCommonRegistrar.a.
                        String installingPackage = ((Context) packageName).getPackageManager().getInstallerPackageName(((Context) packageName).getPackageName());
                        if (installingPackage == null) {
                            packageName = "";
                        } else {
                            String inner = FirebaseCommonRegistrar.a(installingPackage);
                            packageName = inner;
                        }
                        break;
                    }
                }
                // first must be a String here; it becomes the name paired with the computed
                // string.
                SharedSdkVersionInfo libraryVersion = new SharedSdkVersionInfo((String) this.first, (String) packageName);
                return libraryVersion;
            }

        }
    }

    @Override
    public final Object execute() {
        switch (this.kind){

            case 7: {
                // Kind 7 deletes events whose ids are in second. An empty id collection skips the
                // database, so no statement with an empty list is compiled.
                LogStore store = (LogStore) ((LogStoreWrapper) this.first).eventStore;
                Iterable ids = (Iterable) this.second;
                if (ids.iterator().hasNext()) {
                    String sql = "DELETE FROM events WHERE _id in " + LogStore.formatIdList(ids);
                    store.getDatabase().compileStatement(sql).execute();
                }
                return null;
            }
            default: {
                // Other kinds treat second as a map from String key to Integer count and record
                // each count as dropped with reason INVALID_PAYLOD.
                LogStoreWrapper wrapper = (LogStoreWrapper) this.first;
                for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) this.second).entrySet()) {
                    long count = ((Integer) entry.getValue()).intValue();
                    EventDropReason reason = EventDropReason.INVALID_PAYLOD;
                    String key = (String) entry.getKey();
                    ((LogStore) wrapper.metricsStore).recordDroppedEvents(count, reason, key);
                }
                return null;
            }
        }
    }

    @Override
    public final void onActivityResult(Object o) {
        // Forwards the result and the callback in second to a static helper, together with the
        // forms object in first.
        ResultCallback callback = (ResultCallback) this.second;
        ActivityResult result = (ActivityResult) o;
        NICardManagementForms.a((NICardManagementForms) this.first, callback, result);
    }

    @Override
    public final void onComplete(Task task) {
        // The task is not inspected; completion alone triggers a call on the service in first with
        // the Intent in second.
        int flags = EnhancedIntentService.f;
        ((EnhancedIntentService) this.first).a((Intent) this.second);
    }

    @Override
    public final Object then(Task task) {
        switch (this.kind){

            case 2:
                // Kind 2 resends the stored Intent through ServiceConnector and chains a further
                // continuation, but only on Android O or later when the task's Integer result is
                // 402. Otherwise the original task is returned.
                return PlatformVersion.isAtLeastO() && ((Integer) task.getResult()).intValue() == 402
                        ? ServiceConnector.sendIntent((Context) this.first, (Intent) this.second)
                                .continueWith(new SuccessListener(2), new CompletableCallback(8))
                        : task;

            default: {
                CacheOwner stores = (CacheOwner) this.second;
                String storeName = (String) this.first;
                // Removes the pending entry for the name while holding the owner's monitor, then
                // passes the same task on unchanged.
                synchronized (stores) {
                    ((ArrayMap) stores.pendingTasks).remove(storeName);
                    return task;
                }
            }
        }
    }

    /**
     * Uses kind 5, which then handles in its default branch. The name goes to first and the owner
     * to second, the order that branch reads them.
     */
    public MultiTaskCallback(CacheOwner owner, String name) {
        this.kind = 5;
        this.second = owner;
        this.first = name;
    }
}
