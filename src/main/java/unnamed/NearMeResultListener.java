package unnamed;

/**
 * Receives the reply of a NearMeRequestTask: the locations as a JSON array, "TIMEDOUT" or empty.
 */
public interface NearMeResultListener {
    void onNearMeResult(String result);
}
