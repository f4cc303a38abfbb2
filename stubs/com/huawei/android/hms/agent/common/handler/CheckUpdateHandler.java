// Stand-in for the HMS agent's callback of the same name (see HMSAgent).
package com.huawei.android.hms.agent.common.handler;

public interface CheckUpdateHandler {
    void onResult(int rst);
}
