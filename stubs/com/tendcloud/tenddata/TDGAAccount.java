// Stand-in for TalkingData's player account (see TalkingDataGA): it logs what it gets.
package com.tendcloud.tenddata;

import android.util.Log;

public class TDGAAccount {
    /**
     * Only REGISTERED exists here; TalkingData's AccountType lists many more types.
     */
    public enum AccountType {
        REGISTERED
    }

    private final String accountId;

    private TDGAAccount(String accountId) {
        this.accountId = accountId;
    }

    public static TDGAAccount setAccount(String accountId) {
        Log.d(TalkingDataGA.TAG, "setAccount " + accountId);
        return new TDGAAccount(accountId);
    }

    public void setAccountName(String name) {
        Log.d(TalkingDataGA.TAG, accountId + " setAccountName " + name);
    }

    public void setAccountType(AccountType type) {
        Log.d(TalkingDataGA.TAG, accountId + " setAccountType " + type);
    }
}
