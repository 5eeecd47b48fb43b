/*
 * Carries whether a login succeeded, in a public flag set at construction.
 */
package com.drabetro.cloud.entities;

public class LoginAccountEntity {
    public boolean isSuccess;

    public LoginAccountEntity(boolean isSuccess) { this.isSuccess = isSuccess; }
}
