@file:JvmName("AdUtils")

package ads

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import timber.log.Timber

/** Requests an ad for [adView]; [tag] names the screen in the log. */
fun loadAd(adView: AdView, tag: String) {
    adView.loadAd(AdRequest.Builder().build())
    // Logs the request only; the ad loads later, and the result is not reported.
    Timber.tag(tag).d("Ad requested")
}
