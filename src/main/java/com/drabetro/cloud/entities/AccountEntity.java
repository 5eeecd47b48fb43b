/*
 * Serializable holder for a member id, so it can be saved to and loaded from local storage.
 */
package com.drabetro.cloud.entities;

import java.io.Serializable;

public class AccountEntity implements Serializable {
    private String memberid;

    public String getMemberid() { return memberid; }
    public void setMemberid(String memberid) { this.memberid = memberid; }
}
