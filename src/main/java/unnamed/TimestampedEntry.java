/*
 * Pairs an EventDropReason with a long timestamp, both fixed at construction.
 */
package unnamed;

public final class TimestampedEntry {
   public final long timestamp;
   public final EventDropReason value;

   public TimestampedEntry(long timestamp, EventDropReason value) {
      this.timestamp = timestamp;
      this.value = value;
   }
}
