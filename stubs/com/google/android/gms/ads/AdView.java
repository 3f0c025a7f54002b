package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Plain stand-in for the Google Mobile Ads SDK's banner view: an empty view that takes its place
 * in the layout. Loading an ad reaches no network; the view only keeps the last request.
 */
public final class AdView extends View {
    private AdRequest request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only keeps the request, unlike the SDK's loadAd, which fetches and shows an ad.
     */
    public void loadAd(AdRequest adRequest) {
        request = adRequest;
    }

    public AdRequest getRequest() {
        return request;
    }
}
