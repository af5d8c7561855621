/*
 * Click callback of a banner page, given the item index, not the pager position.
 */
package com.dorvarex.velsanor.framework.widget.banner;

public interface OnItemClickListener {
    void onItemClick(int position);
}
