// Stand-in for the StartApp SDK's SplashConfig (an ad service, not rebuilt here).
package com.startapp.android.publish.ads.splash;

public class SplashConfig {
    public enum Theme { DEEP_BLUE }

    public enum Orientation { PORTRAIT }

    public SplashConfig setTheme(Theme theme) {
        // The theme is ignored here; the real config keeps it.
        return this;
    }

    public SplashConfig setOrientation(Orientation orientation) {
        return this;
    }
}
