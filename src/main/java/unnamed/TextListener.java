/*
 * Callback for text input events: new text, a clear, or a dismissal.
 */
package unnamed;

public interface TextListener {
    void onClear();
    void onDismiss();
    void onText(CharSequence text);
}
