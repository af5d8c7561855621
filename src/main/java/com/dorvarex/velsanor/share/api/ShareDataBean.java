/*
 * Holder for share settings: a default country, a string-to-string map and a share link. All three
 * start as null.
 */
package com.dorvarex.velsanor.share.api;

import com.dorvarex.velsanor.framework.util.DontProguardClass;

import java.util.HashMap;

@DontProguardClass
public class ShareDataBean {

    public String defaultcountry = null;

    public HashMap<String,String> multilaunage = null;

    public String sharelinkurl = null;
}
