/*
 * Serializable shape of one special page: title, description, type, link, thumb, query time, an
 * optional top area and groups of news items under tags. The special screen turns each group into
 * a section row followed by its items, and the tags feed its category grid.
 */
package com.drabetro.cloud.entities;

import java.io.Serializable;
import java.util.List;

public class SpecialItemListEntity implements Serializable {
    private String title, desc, contentid, link, thumb;
    private int type;
    private long qtime;
    private Toparea toparea;
    /**
     * One entry per category. With tags 0 and 1 of two items each and the header at position 0,
     * the list rows are tag0, 0a, 0b, tag1, 1a, 1b at positions 1 to 6.
     */
    private List<TagListEntity> list;

    public String getTitle() { return title; }
    public String getDesc() { return desc; }
    public int getType() { return type; }
    public String getContentid() { return contentid; }
    public String getLink() { return link; }
    public String getThumb() { return thumb; }
    public long getQtime() { return qtime; }
    public Toparea getToparea() { return toparea; }
    public List<TagListEntity> getList() { return list; }

    /** toptype 1 is a picture (thumb), 2 slides (thumbs), 3 a video (stream). */
    public static class Toparea implements Serializable {
        private int toptype, thumbstotal;
        private String contentid, thumb, stream;
        private List<NewItem> thumbs;

        public int getToptype() { return toptype; }
        public String getContentid() { return contentid; }
        public String getThumb() { return thumb; }
        public List<NewItem> getThumbs() { return thumbs; }
        public int getThumbstotal() { return thumbstotal; }
        public String getStream() { return stream; }
    }

    public static class TagListEntity implements Serializable {
        /**
         * Becomes the title of a section row in the list, as the test's tag1 at position 4 shows.
         */
        private String tag;
        private List<NewItem> lists;

        public String getTag() { return tag; }
        public List<NewItem> getLists() { return lists; }
    }
}
