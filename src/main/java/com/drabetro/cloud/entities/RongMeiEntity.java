/*
 * Shape of the RongMei home answer: a shangyue header with background, title, description and two
 * links, and a page of items with a nextpage flag. Fields have getters only, and the test's home
 * JSON uses these same names as keys.
 */
package com.drabetro.cloud.entities;

import java.util.List;

public class RongMeiEntity {
    private HeaderEntity shangyue;
    private ListEntity list;

    public HeaderEntity getShangyue() { return shangyue; }
    public ListEntity getList() { return list; }

    public static class HeaderEntity {
        private String bg, title, desc, url, listurl;

        public String getBg() { return bg; }
        public String getTitle() { return title; }
        public String getDesc() { return desc; }
        public String getUrl() { return url; }
        public String getListurl() { return listurl; }
    }

    public static class ListEntity {
        private List<NewItem> lists;
        /**
         * False, or absent from the JSON, means no further page is requested.
         */
        private boolean nextpage;

        public List<NewItem> getLists() { return lists; }
        public boolean isNextpage() { return nextpage; }
    }
}
