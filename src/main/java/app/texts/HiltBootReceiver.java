/*
 * Injects the boot receiver on its first broadcast, then delegates to handleReceive. Injection
 * finds the application's generated Hilt component and copies SharedPreferences from it into the
 * receiver. handleReceive here only checks that the context is non-null.
 */
package app.texts;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.brirarel.clipboardmanager.ui.texts.BootReceiver;

import coroutines.Builders;

import dagger.hilt.internal.GeneratedComponentManager;

import runtime.Intrinsics;

public abstract class HiltBootReceiver extends BroadcastReceiver {
    /**
     * Volatile together with the lock gives double-checked injection, so concurrent broadcasts
     * inject at most once per receiver instance.
     */
    public volatile boolean injected = false;
    public final Object lock = new Object();

    public final void handleReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter("context", context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!this.injected) {
            synchronized (this.lock) {
                if (!this.injected) {
                    Application application = Builders.unwrapApplication(context.getApplicationContext());
                    boolean isComponentManager = application instanceof GeneratedComponentManager;
                    Object[] objArr = {application.getClass()};
                    // Fails fast, naming the actual application class, when the application is not
                    // a generated component manager.
                    if (!isComponentManager) {
                        throw new IllegalArgumentException(String.format("Hilt BroadcastReceiver must be attached to an @HiltAndroidApp Application. Found: %s", objArr));
                    }
                    BootReceiverComponent component = (BootReceiverComponent) ((GeneratedComponentManager) application).generatedComponent();
                    ((BootReceiver) this).sharedPreferences = component.sharedPreferences();
                    this.injected = true;
                }
            }
        }
        handleReceive(context, intent);
    }
}
