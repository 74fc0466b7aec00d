// Stand-in for Google's mobile ads library, which no registry here serves: no network, no ads.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    /** Nothing to set up: the stand-in serves no ads from any account. */
    public static void initialize(Context context, String applicationId) {
    }
}
