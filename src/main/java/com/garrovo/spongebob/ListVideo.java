package com.garrovo.spongebob;

/**
 * One entry of the JSON menu. Beranda fills it, MenuAdapter and VideoViewAct read it.
 */
public class ListVideo {
    private String judul;
    private String gambar;
    private String url;
    /**
     * Set by MenuAdapter on the tapped entry and cleared on all the others.
     */
    boolean playing;

    public String getJudul() {
        return judul;
    }
    public void setJudul(String judul) {
        this.judul = judul;
    }

    public String getGambar() {
        return gambar;
    }
    public void setGambar(String gambar) {
        this.gambar = gambar;
    }

    public String getUrl() {
        return url;
    }
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Only a setter: readers use the package-private field directly, as the tests do.
     */
    public void setPlaying(boolean playing) {
        this.playing = playing;
    }
}
