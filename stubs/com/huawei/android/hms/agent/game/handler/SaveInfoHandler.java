// Stand-in for the HMS agent's callback of the same name (see HMSAgent).
package com.huawei.android.hms.agent.game.handler;

public interface SaveInfoHandler {
    void onResult(int rst);
}
