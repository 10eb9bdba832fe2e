package unnamed;

/**
 * Posted after a contact row's call, email or WhatsApp action (kinds 2, 3, 4): lets the contact
 * list take taps again.
 */
public final class ResetRunnable implements Runnable {
    public final ContactClickListener listener;
    public final int kind;

    public ResetRunnable(ContactClickListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public final void run() {
        listener.host.showIcons = false;
    }
}
