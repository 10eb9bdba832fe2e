package unnamed;

import androidx.compose.runtime.State;

/**
 * Marker extension of Compose {@link State}.
 */
public interface ObservableState extends State {}
