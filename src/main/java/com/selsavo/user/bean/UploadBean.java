/*
 * Carries a single IMG_URL string, set and returned unchanged.
 */
package com.selsavo.user.bean;

import java.io.Serializable;

public class UploadBean implements Serializable {
    public String getIMG_URL() {
        return IMG_URL;
    }

    public void setIMG_URL(String IMG_URL) {
        this.IMG_URL = IMG_URL;
    }

    private String IMG_URL;
}
