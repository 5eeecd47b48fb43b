/*
 * Serializable news entry used by lists, slides, detail pages and read records. Most fields have
 * no setter and are filled from JSON by field name, as the test's Gson-built entry shows.
 */
package com.drabetro.cloud.entities;

import java.io.Serializable;

public class NewItem implements Serializable {
    private String title, contentid, siteid, trsurl, appid, url, thumb, pageSource, rootMenuId;
    /**
     * When true, SpecialListAdapter shows the item as an enabled title row; when false, the item
     * is a disabled section header.
     */
    private boolean isSpecial;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getContentid() { return contentid; }
    public String getSiteid() { return siteid; }
    public String getTrsurl() { return trsurl; }
    public String getAppid() { return appid; }
    public String getUrl() { return url; }
    public String getThumb() { return thumb; }
    public String getPageSource() { return pageSource; }
    public void setPageSource(String pageSource) { this.pageSource = pageSource; }
    public String getRootMenuId() { return rootMenuId; }
    public void setRootMenuId(String rootMenuId) { this.rootMenuId = rootMenuId; }
    public boolean isSpecial() { return isSpecial; }
    public void setIsSpecial(boolean isSpecial) { this.isSpecial = isSpecial; }
}
