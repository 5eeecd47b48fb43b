package com.drabetro.cloud.entities;

/** Posted on the default EventBus when a sign-in ends. */
public class LoginAccountEntity {
    public boolean isSuccess;

    public LoginAccountEntity(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
