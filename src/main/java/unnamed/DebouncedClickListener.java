package unnamed;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that drops a second click until the main looper has run once more. Subclasses
 * implement doClick(View).
 */
public abstract class DebouncedClickListener extends DebouncingOnClickListener {
}
