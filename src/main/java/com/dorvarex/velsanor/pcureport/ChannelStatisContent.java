/*
 * Hiido statistic content whose send method takes a key and does nothing.
 */
package com.dorvarex.velsanor.pcureport;

import com.yy.hiidostatis.api.StatisContent;

public class ChannelStatisContent extends StatisContent {

    public void send(String ak) {
    }

}
