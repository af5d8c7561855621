// Stand-in for the YY revenue SDK (com.yy.mobile.framework.revenuesdk, not served): the service and
// function that carry one revenue command.
package com.yy.mobile.framework.revenuesdk.baseapi.router;

public class RouterInfo {
    public String serviceName;
    public String functionName;

    public RouterInfo(String serviceName, String functionName) {
        this.serviceName = serviceName;
        this.functionName = functionName;
    }
}
