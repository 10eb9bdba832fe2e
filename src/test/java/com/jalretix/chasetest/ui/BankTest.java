package com.jalretix.chasetest.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.AsyncTask;
import android.os.Looper;

import androidx.startup.AppInitializer;
import androidx.test.core.app.ApplicationProvider;
import androidx.work.impl.WorkManagerImpl;

import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;

import stubs.BankServer;

/**
 * What the app's tests share: the stand-in bank started in-process on a free port (the app reaches
 * it through bank.base.url), and a phone to run on (a release build on a Pixel's Build fields,
 * Robolectric's connected mobile network), so the security gate stays on. As a phone starts the app's
 * process, the content providers its manifest declares start with it (androidx.startup's
 * InitializationProvider, and through it WorkManager): Robolectric starts none.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BankTest {
    protected BankServer server;
    protected final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void startBankOnPhone() throws Exception {
        server = BankServer.start(0);
        System.setProperty("bank.base.url", server.baseUrl());
        ShadowBuild.setBrand("google");
        ShadowBuild.setManufacturer("Google");
        ShadowBuild.setModel("Pixel 7");
        ShadowBuild.setDevice("panther");
        ShadowBuild.setProduct("panther");
        ShadowBuild.setHardware("panther");
        ShadowBuild.setTags("release-keys");
        ShadowBuild.setFingerprint("google/panther/panther:14/AP2A.240805.005/12025142:user/release-keys");
        app.getApplicationInfo().flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
        // the app's one process, named after its package as on a phone (the manifest names no other;
        // Robolectric leaves the name out), then the providers its manifest declares, in that process; a new
        // process has no androidx.startup initializer nor WorkManager yet, so they start with this test's app
        app.getApplicationInfo().processName = app.getPackageName();
        ReflectionHelpers.setStaticField(AppInitializer.class, "sInstance", null);
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDelegatedInstance", null);
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDefaultInstance", null);
        for (ProviderInfo provider : app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
    }

    @After
    public void stopBank() throws InterruptedException {
        // the process ends with the test: the requests it started finish in it, with what their replies post to
        // the main thread and the requests that starts (a late reply would land in the next test's screens)
        ThreadPoolExecutor requests = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        try {
            waitFor(() -> requests.getActiveCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
        } finally {
            server.stop();
            // WorkManager's threads finish what they hold and stop, and its database closes, before Robolectric
            // deletes the test's files (SQLite's native code left at work in them, or closing them later from the
            // finalizer, can take the JVM down); what they posted to the main thread runs in this test, and the work
            // that it asks for then is dropped
            WorkManagerImpl work = WorkManagerImpl.getInstance(app);
            ThreadPoolExecutor tasks = (ThreadPoolExecutor) work.getConfiguration().getTaskExecutor();
            tasks.setRejectedExecutionHandler(new ThreadPoolExecutor.DiscardPolicy());
            tasks.shutdown();
            tasks.awaitTermination(15, TimeUnit.SECONDS);
            work.getWorkDatabase().close();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Runs the main looper until done holds: requests run on AsyncTask's threads. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
