package com.google.android.gms.common.internal;

import android.content.ServiceConnection;

/**
 * Stand-in for the Play services connection type that ConnectionTracker binds directly, outside
 * its registry. Play services is not available here.
 */
public abstract class k0_2 implements ServiceConnection {
}
