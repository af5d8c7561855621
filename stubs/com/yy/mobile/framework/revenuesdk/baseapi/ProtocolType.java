// Stand-in for the YY revenue SDK (com.yy.mobile.framework.revenuesdk, not served): how revenue requests
// travel: over the service channel or over HTTP.
package com.yy.mobile.framework.revenuesdk.baseapi;

public enum ProtocolType {
    SERVICE, HTTP
}
