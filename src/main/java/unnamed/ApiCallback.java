/*
 * Callback for one network request: the response text on success, or the error.
 */
package unnamed;

import com.androidnetworking.error.ANError;

public interface ApiCallback {
    void onSuccess(String response);
    void onError(ANError anError);
}
