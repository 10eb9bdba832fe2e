/*
 * isReady is true only when active is set and pending or hasError is set.
 */
package unnamed;

public final class ConnectionState {
    public boolean active;
    public boolean hasError;
    public boolean pending;

    public final boolean isReady() {
        return (this.pending || this.hasError) && this.active;
    }
}
