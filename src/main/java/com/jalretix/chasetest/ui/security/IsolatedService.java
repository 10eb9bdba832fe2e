package com.jalretix.chasetest.ui.security;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.StringDecoder;

public class IsolatedService extends Service {
    public static final String[] tokens;
    public final ServiceBinder binder = new ServiceBinder();

    static {
        // Decoded for its side effect only; the result is not kept.
        StringDecoder.decode(-279586995799816L);
        // Filled once during class loading, before any service instance exists.
        tokens = new String[]{StringDecoder.decode(-279681485080328L), StringDecoder.decode(-279711549851400L), StringDecoder.decode(-279763089458952L)};
    }

    @Override // android.app.Service
    public final IBinder onBind(Intent intent) {
        // Every client that binds gets this same binder instance, created once per service object.
        return this.binder;
    }
}
