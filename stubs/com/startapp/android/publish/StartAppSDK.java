// Stand-in for the StartApp ads SDK (an ad service, not rebuilt here): init does nothing.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppSDK {

    public static void init(Context context, String devId, String appId) {
    }
}
