/*
 * Result object serialized to JSON for the page; the one-argument constructor sets only the code,
 * leaving msg and data as empty strings.
 */
package com.dorvarex.velsanor.webview.model;

import com.dorvarex.velsanor.framework.util.DontProguardClass;

@DontProguardClass
public class ResultData {
    public int code = 0; //0 success other failed
    public String msg = "";
    public Object data = "";

    public ResultData() { }

    public ResultData(int code) {
        this.code = code;
    }
}
