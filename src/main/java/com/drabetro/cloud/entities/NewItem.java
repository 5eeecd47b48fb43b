package com.drabetro.cloud.entities;

import java.io.Serializable;

/** One news item as the CMS lists it. */
public class NewItem implements Serializable {
    private String title;
    private String contentid;
    private String siteid;
    private String trsurl;
    private String appid;
    private String url;
    private String thumb;
    private String pageSource;
    private String rootMenuId;
    private boolean isSpecial;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }
}
