/*
 * Serializable menu id, so it can travel in a Bundle as a fragment argument.
 */
package com.drabetro.cloud.entities;

import java.io.Serializable;

public class MenuChildEntity implements Serializable {
    private int menuid;

    public int getMenuid() { return menuid; }
    public void setMenuid(int menuid) { this.menuid = menuid; }
}
