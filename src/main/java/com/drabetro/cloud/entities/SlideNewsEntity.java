/*
 * Items for a BaseSlideNewsView, shown one slide per item in list order, together with a query
 * time and a total.
 */
package com.drabetro.cloud.entities;

import java.util.List;

public class SlideNewsEntity {
    private long qtime;
    private List<NewItem> lists;
    private int total;

    public void setQtime(long qtime) { this.qtime = qtime; }
    /**
     * Must hold at least one item when bound, because the view shows index 0 straight away.
     */
    public List<NewItem> getLists() { return lists; }
    public void setLists(List<NewItem> lists) { this.lists = lists; }
    public void setTotal(int total) { this.total = total; }
}
