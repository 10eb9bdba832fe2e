package unnamed;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * The app's listener of a Play services task (the SMS Retriever start): kind names the screen; the
 * result is not used. The library members R8 merged into this class are in
 * TransportPriorityFactoryLibraryMembers.java, out of the build.
 */
public final class TransportPriorityFactory implements OnSuccessListener, OnFailureListener {
    public final int kind;

    public TransportPriorityFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception exception) {
        int kind = this.kind;
    }

    @Override
    public void onSuccess(Object result) {
        // Every kind ignores the result. A non-Void result throws ClassCastException.
        switch (this.kind) {
            case 2: {
                Void value = (Void)result;
                return;
            }
            case 4: {
                Void value = (Void)result;
                return;
            }
            case 9: {
                Void value = (Void)result;
                return;
            }
            default: {
                Void value = (Void)result;
                return;
            }
        }
    }
}
