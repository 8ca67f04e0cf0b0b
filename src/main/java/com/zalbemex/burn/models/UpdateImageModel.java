package com.zalbemex.burn.models;

/**
 * Answer to a profile image upload (profile/{id}/updateimage): the URL the server keeps the image at.
 */
public class UpdateImageModel extends Model {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
