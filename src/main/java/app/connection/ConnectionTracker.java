/*
 * Records service bindings so that each one made through bind can later be undone by unbind. A
 * single process-wide instance holds a map from each recorded ServiceConnection to itself. bind
 * refuses a target in a stopped package. It binds k0_2 connections directly without recording
 * them; any other connection is recorded first, and the record is dropped again if binding fails
 * or throws. unbind unbinds untracked and k0_2 connections directly, and removes the record of a
 * tracked one even when unbinding throws.
 */
package app.connection;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.google.android.gms.common.internal.k0_2;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import compat.BindHelper;

import common.Checks;

public final class ConnectionTracker {
    /**
     * Used only to guard the lazy creation of instance.
     */
    public static final Object lock = new Object();
    /**
     * Volatile so the double-checked read in getInstance sees a fully built tracker.
     */
    public static volatile ConnectionTracker instance;
    /**
     * Keys and values are the same connection object; an entry means bind succeeded or is in
     * progress and unbind has not yet run for it.
     */
    public final ConcurrentHashMap connections = new ConcurrentHashMap();

    /**
     * The first null check skips the lock once the tracker exists; the second, under the lock,
     * stops two racing threads from each creating one.
     */
    public static ConnectionTracker getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ConnectionTracker();
                }
            }
        }
        ConnectionTracker connectionTracker = instance;
        Checks.requireNonNull(connectionTracker);
        return connectionTracker;
    }

    public final void unbind(Context context, ServiceConnection serviceConnection) {
        // bind never records k0_2 connections, so these and any unrecorded connection go straight
        // to the platform, and errors from unbinding an unknown connection are ignored.
        if ((serviceConnection instanceof k0_2) || !connections.containsKey(serviceConnection)) {
            try {
                context.unbindService(serviceConnection);
                return;
            } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException unused) {
                return;
            }
        }
        try {
            try {
                context.unbindService((ServiceConnection) connections.get(serviceConnection));
            } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException unused2) {
            }
        } finally {
            // Runs in finally so a failing unbind still drops the record, letting the same
            // connection bind again without a duplicate warning.
            connections.remove(serviceConnection);
        }
    }

    /**
     * Returns false without binding when the target package is stopped; str appears only in the
     * duplicate-binding warning.
     */
    public final boolean bind(Context context, String str, Intent intent, ServiceConnection serviceConnection, int i, Executor executor) {
        boolean z = false;
        ComponentName component = intent.getComponent();
        if (component != null) {
            String packageName = component.getPackageName();
            "com.google.android.gms".equals(packageName);
            // An unknown package is not rejected here; binding proceeds and the platform decides.
            try {
                // 0x200000 is the application flag of a package in the stopped state
                if ((context.getPackageManager().getApplicationInfo(packageName, 0).flags & ApplicationInfo.FLAG_STOPPED) != 0) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }
            } catch (PackageManager.NameNotFoundException unused) {
            }
        }
        if (serviceConnection instanceof k0_2) {
            // The executor path is used only on API 29 and up with a non-null executor; otherwise
            // plain bindService is called.
            if (Build.VERSION.SDK_INT >= 29) {
                z = true;
            }
            if (z && executor != null) {
                return BindHelper.bindWithExecutor(i, context, intent, serviceConnection, executor);
            }
            return context.bindService(intent, serviceConnection, i);
        } else {
            ConcurrentHashMap concurrentHashMap = connections;
            // putIfAbsent keeps the earlier entry, so the warning fires only when a distinct but
            // equal connection is already recorded; rebinding the same object stays silent.
            ServiceConnection serviceConnection2 = (ServiceConnection) concurrentHashMap.putIfAbsent(serviceConnection, serviceConnection);
            if (serviceConnection2 != null && serviceConnection != serviceConnection2) {
                Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", serviceConnection, str, intent.getAction()));
            }
            try {
                boolean z2 = Build.VERSION.SDK_INT >= 29;
                if (z2 && executor != null) {
                    z = BindHelper.bindWithExecutor(i, context, intent, serviceConnection, executor);
                } else {
                    z = context.bindService(intent, serviceConnection, i);
                }
                // A refused bind leaves no record, so a later unbind of this connection goes
                // directly to the platform.
                if (!z) {
                    concurrentHashMap.remove(serviceConnection, serviceConnection);
                    return false;
                }
                return z;
            } catch (Throwable th) {
                concurrentHashMap.remove(serviceConnection, serviceConnection);
                throw th;
            }
        }
    }
}
