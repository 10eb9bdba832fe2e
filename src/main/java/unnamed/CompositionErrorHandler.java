/*
 * Failure listener for loading a Lottie composition. Network and I/O interruption errors are
 * logged once as a warning. Any other throwable is rethrown, wrapped in an IllegalStateException.
 */
package unnamed;

import android.graphics.Matrix;

import com.airbnb.lottie.LottieAnimationView;

import java.io.InterruptedIOException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.nio.channels.ClosedChannelException;

import javax.net.ssl.SSLException;

public final class CompositionErrorHandler implements ResultCallback {
    @Override
    public final void onResult(Object obj) {
        Throwable exc = (Throwable) obj;
        CompositionErrorHandler defaultFailureListener = LottieAnimationView.n;
        Matrix sharedMatrix = GraphicsUtils.SHARED_MATRIX;
        // Covers socket, closed-channel, interrupted I/O, protocol, SSL, unknown host and unknown
        // service errors. For example, a SocketTimeoutException is an InterruptedIOException, so
        // it is only logged.
        if (!(exc instanceof SocketException) && !(exc instanceof ClosedChannelException) && !(exc instanceof InterruptedIOException) && !(exc instanceof ProtocolException) && !(exc instanceof SSLException) && !(exc instanceof UnknownHostException) && !(exc instanceof UnknownServiceException)) {
            throw new IllegalStateException("Unable to parse composition", exc);
        }
        LottieLog.warnOnceWithThrowable("Unable to load composition.", exc);
    }
}
