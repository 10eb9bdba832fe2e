/*
 * Records one more failed delivery attempt for a batch of stored events and schedules the next
 * attempt. In a single transaction it bumps each listed event's attempt counter, then reports and
 * deletes the events that have reached 16 attempts. Whether or not the batch was empty, it
 * afterwards stores a next-attempt time of the clock's time plus delayMillis for owner, e.g. 1000
 * plus 500 gives 1500.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class EventRetryCleanupTask implements rf1 {
    public final long delayMillis;
    public final Iterable events;
    public final LogStoreWrapper listener;
    public final TaskKey owner;

    public EventRetryCleanupTask(LogStoreWrapper logStoreWrapper, Iterable iterable, TaskKey taskKey, long j) {
        this.listener = logStoreWrapper;
        this.events = iterable;
        this.owner = taskKey;
        this.delayMillis = j;
    }

    @Override
    public final Object execute() {
        LogStoreWrapper logStoreWrapper = this.listener;
        LogStore logStore = (LogStore) logStoreWrapper.store;
        Iterable iterable = this.events;
        // An empty batch skips the database work but still schedules the next attempt below.
        if (iterable.iterator().hasNext()) {
            String sql = String.format("UPDATE events SET num_attempts = num_attempts + 1 WHERE _id in %s", LogStore.toIdList(iterable));
            SQLiteDatabase database = logStore.getDatabase();
            database.beginTransaction();
            try {
                database.compileStatement(sql).execute();
                // Counting runs before the DELETE so the per-transport totals of dropped events
                // are recorded; both use the same threshold.
                Cursor cursor = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name", null);
                try {
                    while (cursor.moveToNext()) {
                        int count = cursor.getInt(0);
                        String transportName = cursor.getString(1);
                        logStore.recordDroppedEvents(count, EventDropReason.MAX_RETRIES_REACHED, transportName);
                    }
                } finally {
                    cursor.close();
                }
                database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                // Reached only when every statement succeeded; an exception skips it, and
                // endTransaction then rolls back all three steps.
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }
        logStore.saveNextAttempt(new ScheduledAttempt(logStoreWrapper.clock.getTime() + this.delayMillis, this.owner));
        return null;
    }
}
