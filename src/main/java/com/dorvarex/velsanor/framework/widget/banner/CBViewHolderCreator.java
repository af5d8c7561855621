package com.dorvarex.velsanor.framework.widget.banner;

/**
 * Makes a new Holder for each banner page.
 */
public interface CBViewHolderCreator<H> {
    H createHolder();
}
