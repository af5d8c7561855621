// Stand-in for the Hiido analytics SDK (com.yy.hiidostatis, not served): adds fields to the records of one act.
package com.yy.hiidostatis.defs.listener;

import com.yy.hiidostatis.api.StatisContent;

public interface ActAdditionListener extends ActListener {
    String getAct();

    StatisContent getContent();
}
