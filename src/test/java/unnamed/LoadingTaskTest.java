/*
 * These tests send one balance request through LoadingTask and watch which reply branch it takes.
 * When no server answers, the listener gets "TIMEDOUT". When the server does not know the session,
 * a CustomDialog shows the session-expired text and the listener is never called.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.TextView;

import com.jalretix.chasetest.ui.BankTest;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.mfmbs.integration.GenericIntegrator;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The reply branches every screen's request rests on. */
public class LoadingTaskTest extends BankTest {
    /**
     * This stays null until the listener runs, and waitFor polls it.
     */
    private String reply;

    /** Sends a balance request with the given session; the reply (if any) lands in reply. */
    private void send(String session) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoadingTask task = new LoadingTask();
        task.activity = activity;
        task.host = (ResponseListener) response -> reply = response;
        // The request is built and encoded from the activity and session, then handed to execute,
        // and its reply arrives later.
        task.execute(RequestParams.encode(new GenericIntegrator().generateDefaultRequest(activity, "BAL_ENQ_NEW_MB", session)));
    }

    @Test
    public void noServerGivesTimedOut() throws Exception {
        // With the server stopped, the request gets no answer.
        server.stop();
        send("0");
        waitFor(() -> reply != null);
        assertEquals("TIMEDOUT", reply);
    }

    @Test
    public void expiredSessionShowsSessionExpired() throws Exception {
        send("gone-session");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CustomDialog);
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.message);
        assertEquals(app.getString(R.string.SESSION_EXPIRED), message.getText().toString());
        // A null reply shows that this branch handles the reply through the dialog alone.
        assertNull(reply);
    }
}
