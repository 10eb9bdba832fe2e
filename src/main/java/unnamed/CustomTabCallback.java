/*
 * Declares, as a Binder IInterface, the callbacks a remote side can deliver: navigation events,
 * message-channel readiness, posted messages, relationship-validation results and named extra
 * callbacks, one of which returns a Bundle. Every method may throw RemoteException.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface CustomTabCallback extends IInterface {
    void extraCallback(String callbackName, Bundle args) throws RemoteException;

    Bundle extraCallbackWithResult(String callbackName, Bundle args) throws RemoteException;

    void onMessageChannelReady(Bundle extras) throws RemoteException;

    void onNavigationEvent(int navigationEvent, Bundle extras) throws RemoteException;

    void onPostMessage(String message, Bundle extras) throws RemoteException;

    void onRelationshipValidationResult(int relation, Uri requestedOrigin, boolean result, Bundle extras) throws RemoteException;
}
