package com.google.android.gms.ads.initialization;

/** Plain stand-in for the Google Mobile Ads SDK's initialisation status; it carries nothing. */
public final class InitializationStatus {
}
