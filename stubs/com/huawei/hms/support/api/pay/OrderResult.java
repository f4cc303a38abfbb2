// Stand-in for the HMS billing order query's answer (see HMSAgent); PaySignUtil checks its sign.
package com.huawei.hms.support.api.pay;

public class OrderResult {
    public int returnCode;
    public String requestId;
    public String sign;

    public String getRequestId() {
        return requestId;
    }
}
