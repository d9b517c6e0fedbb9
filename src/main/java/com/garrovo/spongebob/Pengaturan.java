/*
 * Constants used by the classes that implement or reference it: the menu JSON URL, the encoded
 * package name checked in Awal, the ad unit ids and the interstitial wait time.
 */
package com.garrovo.spongebob;

public interface Pengaturan {
    /**
     * Milliseconds of the quiet window after a shown interstitial: AppaActivity's waitTime.
     */
    public static final int JARAK_INTERSTITIAL = 0;
    public static final String MAY_LINK = "https://content.example/menu.json";
    /**
     * Base64 text that Awal decodes and compares with the running package name.
     */
    public static final String KUNCIQ = "Y29tLmNhcnRvb25taW5pLnNwb25nZWJvYg==";
    public static final String KODE_ADMOB_INTERS = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";
    public static final String KODE_ADMOB_BANNER = "YOUR_ADMOB_BANNER_UNIT_ID";
    public static final String KODE_STARTAPP = "YOUR_STARTAPP_APP_ID";
}
