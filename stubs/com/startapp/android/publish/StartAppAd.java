// Stand-in for the StartApp ads SDK's StartAppAd (an ad service, not rebuilt here): no splash or
// ad is ever shown, and the saved-state and back calls do nothing.
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.startapp.android.publish.splash.SplashConfig;

public class StartAppAd {

    public StartAppAd(Context context) {
    }

    public static void init(Context context, String devId, String appId) {
    }

    public static void showSplash(Activity activity, Bundle savedInstanceState, SplashConfig config) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    public void onBackPressed() {
    }
}
