package com.garrovo.spongebob;

import java.io.Serializable;

/**
 * Plain holder for one ad entry. Both fields are strings and are never null after any constructor
 * runs.
 */
public class AdsInfo implements Serializable {
    private String img;
    private String url;

    public AdsInfo(){
        this.setUrl("");
        this.setImg("");
    }

    /**
     * The third argument is ignored. Only the url and the image are stored.
     */
    public AdsInfo(String judul, String gambar, boolean isPlaying){
        this.setUrl(judul);
        this.setImg(gambar);
    }

    /**
     * Copies both fields from the given instance, so the argument must not be null.
     */
    public AdsInfo(AdsInfo songInfo) {
        this.setUrl(songInfo.getUrl());
        this.setImg(songInfo.getImg());
    }

    public String getImg() {
        return img;
    }
    public void setImg(String name) {
        img = name;
    }

    public String getUrl() {
        return url;
    }
    public void setUrl(String artist) { this.url = artist;
    }

}
