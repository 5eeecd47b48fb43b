/*
 * Detail data kept by OldNewsDetailBottomView for sharing. Only title and share_url have getters,
 * and the share text is built from those two.
 */
package com.drabetro.cloud.entities;

public class NewsDetailEntity {
    private String title, contentid, share_url, summary, share_image, thumb;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public void setContentid(String contentid) { this.contentid = contentid; }
    public String getShare_url() { return share_url; }
    public void setShare_url(String share_url) { this.share_url = share_url; }
    public void setSummary(String summary) { this.summary = summary; }
    public void setShare_image(String share_image) { this.share_image = share_image; }
    public void setThumb(String thumb) { this.thumb = thumb; }
}
