/*
 * Callbacks from the special list: a slide tapped at a position, and a request to reload data.
 */
package com.drabetro.cloud.listener;

public interface SpecialListListener {
    void onSlideItemClick(int position);

    void reloadData();
}
