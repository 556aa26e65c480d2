// Stand-in for the Google ads SDK's AdListener (an ad service, not rebuilt here): the screens
// subclass it; as no ad ever loads here, nothing calls it.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
