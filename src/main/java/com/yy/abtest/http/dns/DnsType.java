package com.yy.abtest.http.dns;

/** How HttpDnsManager resolves a host: waiting for the answer or not. */
public enum DnsType {
    SYNC,
    ASYNC
}
