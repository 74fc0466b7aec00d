// Stand-in for Google's mobile ads library, which no registry here serves: no network, no ads.
package com.google.android.gms.ads;

public abstract class AdListener {

    /** Called on the main thread when a load started by loadAd has completed. */
    public void onAdLoaded() {
    }
}
