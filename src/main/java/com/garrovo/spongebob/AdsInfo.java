/*
 * Serializable holder for an ad's image and link strings.
 */
package com.garrovo.spongebob;

import java.io.Serializable;

public class AdsInfo implements Serializable {
    private String img;
    private String url;

    /**
     * Starts both fields as empty strings rather than null.
     */
    public AdsInfo(){
        this.setUrl("");
        this.setImg("");
    }

    public AdsInfo(String url, String gambar, boolean isPlaying){
        this.setUrl(url);
        this.setImg(gambar);
    }

    /**
     * Copy constructor that copies the two string references from another AdsInfo.
     */
    public AdsInfo(AdsInfo adsInfo) {
        this.setUrl(adsInfo.getUrl());
        this.setImg(adsInfo.getImg());
    }

    public String getImg() {
        return img;
    }
    public void setImg(String img) {
        this.img = img;
    }

    public String getUrl() {
        return url;
    }
    public void setUrl(String url) { this.url = url;
    }

}
