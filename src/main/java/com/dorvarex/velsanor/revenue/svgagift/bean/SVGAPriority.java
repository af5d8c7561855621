/*
 * Named integer priorities. They are not listed in value order, for example OTHER_VIP_START (100)
 * is above OTHER_BIGGIFT (50).
 */
package com.dorvarex.velsanor.revenue.svgagift.bean;

import tv.athena.annotation.ProguardKeepClass;

@ProguardKeepClass
public interface SVGAPriority {
    int GUARD = 0;

    int ME_VIP_START = 600;

    int ME_BIGGIFT = 550;


    int OTHER_BIGGIFT = 50;


    int OTHER_VIP_START = 100;


    int OTHER_NORMAL_GIFT = 30;

}
