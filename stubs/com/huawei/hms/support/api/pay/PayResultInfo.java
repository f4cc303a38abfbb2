// Stand-in for the HMS billing answer (see HMSAgent); PaySignUtil checks its sign.
package com.huawei.hms.support.api.pay;

public class PayResultInfo {
    public int returnCode;
    public String requestId;
    public String amount;
    public String sign;
}
