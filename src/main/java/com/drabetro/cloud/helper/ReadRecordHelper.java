/*
 * Process-wide singleton holding the last NewsItemEntity set on it, so one screen can leave an
 * opened item's list and position for another screen to read. It is null until first set and keeps
 * the entity until it is replaced.
 */
package com.drabetro.cloud.helper;

import com.drabetro.cloud.entities.NewsItemEntity;

public class ReadRecordHelper {
    private static final ReadRecordHelper INSTANCE = new ReadRecordHelper();
    private NewsItemEntity newsItemEntity;

    public static ReadRecordHelper getInstance() { return INSTANCE; }
    public NewsItemEntity getNewsItemEntity() { return newsItemEntity; }
    public void setNewsItemEntity(NewsItemEntity newsItemEntity) { this.newsItemEntity = newsItemEntity; }
}
