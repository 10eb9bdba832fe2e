/*
 * Completes a TaskCompletionSource from upload callbacks. An exception fails the task, and a
 * qualifying entry update completes it with an AuthToken built from the entry's token, lifetime
 * and creation time. Each callback returns true once it has acted on the task and false for
 * entries it ignores.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TokenTaskListener implements UploadCallback {
    public final TokenChecker tokenChecker;
    public final TaskCompletionSource taskCompletionSource;

    public TokenTaskListener(TokenChecker tokenChecker, TaskCompletionSource taskCompletionSource) {
        this.tokenChecker = tokenChecker;
        this.taskCompletionSource = taskCompletionSource;
    }

    @Override
    public final boolean onException(Exception exc) {
        this.taskCompletionSource.trySetException(exc);
        return true;
    }

    @Override
    public final boolean onEntryUpdate(ApiResponse2 apiResponse2) {
        // Only entries in state 4 whose token has not expired complete the task.
        if (apiResponse2.status != 4 || this.tokenChecker.isExpired(apiResponse2)) {
            return false;
        }
        String str = apiResponse2.token;
        // A qualifying entry without a token throws instead of completing the task.
        if (str == null) {
            throw new NullPointerException("Null token");
        }
        this.taskCompletionSource.setResult(new AuthToken(str, apiResponse2.tokenLifetime, apiResponse2.tokenCreatedAt));
        return true;
    }
}
