package com.drabetro.cloud.base;

import android.content.Context;

import com.cmstopcloud.librarys.utils.AppUtil;
import com.drabetro.cloud.entities.AccountEntity;

public class AccountUtils {
    /** The file that sign-in saves the member to. */
    public static final String ACCOUNT_KEY = "account";

    /** The signed-in member, or null when nobody is signed in. */
    public static AccountEntity getAccountEntity(Context context) {
        return (AccountEntity) AppUtil.loadDataFromLocate(context, ACCOUNT_KEY);
    }
}
