package com.jalretix.chasetest.ui.security;

import android.os.Binder;

/**
 * The binder IsolatedService hands to the clients that bind it.
 */
public abstract class BinderBase extends Binder {
}
