/*
 * Pairs a list of news items with an index into it. ReadRecordHelper keeps one such pair, and the
 * item at that index is the one opened.
 */
package com.drabetro.cloud.entities;

import java.util.List;

public class NewsItemEntity {
    private int position;
    private List<NewItem> lists;

    public int getPosition() { return position; }
    public void setPosition(int position) { this.position = position; }
    public List<NewItem> getLists() { return lists; }
    public void setLists(List<NewItem> lists) { this.lists = lists; }
}
