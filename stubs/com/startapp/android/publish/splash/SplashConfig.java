// Stand-in for the StartApp ads SDK's SplashConfig (an ad service, not rebuilt here): no splash is
// ever shown, so the theme is not kept.
package com.startapp.android.publish.splash;

public class SplashConfig {

    public enum Theme {
        OCEAN
    }

    public SplashConfig setTheme(Theme theme) {
        return this;
    }
}
