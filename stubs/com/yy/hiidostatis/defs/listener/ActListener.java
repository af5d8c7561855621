// Stand-in for the Hiido analytics SDK (com.yy.hiidostatis, not served): a listener the SDK asks for extra record content.
package com.yy.hiidostatis.defs.listener;

public interface ActListener {
}
