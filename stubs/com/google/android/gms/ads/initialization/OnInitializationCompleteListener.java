package com.google.android.gms.ads.initialization;

/** Plain stand-in for the Google Mobile Ads SDK's initialisation callback. */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
