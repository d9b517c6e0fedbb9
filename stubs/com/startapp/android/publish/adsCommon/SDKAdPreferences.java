// Stand-in for the StartApp SDK's SDKAdPreferences (an ad service, not rebuilt here).
package com.startapp.android.publish.adsCommon;

public class SDKAdPreferences {
}
