/*
 * Loads the account stored under the account key through AppUtil's local storage; the cast
 * requires that an AccountEntity was saved there.
 */
package com.drabetro.cloud.base;

import android.content.Context;

import com.cmstopcloud.librarys.utils.AppUtil;
import com.drabetro.cloud.entities.AccountEntity;

public class AccountUtils {
    public static final String ACCOUNT_KEY = "account";

    public static AccountEntity getAccountEntity(Context context) {
        return (AccountEntity) AppUtil.loadDataFromLocate(context, ACCOUNT_KEY);
    }
}
