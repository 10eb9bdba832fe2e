package unnamed;

/**
 * Receives the server's reply (or "TIMEDOUT") of a LoadingTask on the main thread.
 */
public interface ResponseListener {
    void onResponse(String response);
}
