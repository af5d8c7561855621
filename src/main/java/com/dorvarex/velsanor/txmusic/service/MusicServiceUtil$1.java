package com.dorvarex.velsanor.txmusic.service;

import io.reactivex.functions.Consumer;

import tv.athena.klog.api.u9b62;

final class MusicServiceUtil$1 implements Consumer<Object> {
    /**
     * The tag is the literal string "TAG". A null value is logged as the text null.
     */
    public void accept(Object s) throws Exception {
        u9b62.胂("TAG", "IMusicHttpService request json: " + s );
    }
}
