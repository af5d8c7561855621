/*
 * RxJava success Consumer that logs the string form of each item it receives at info level, under
 * the tag "TAG".
 */
package com.dorvarex.velsanor.txmusic.service;

import io.reactivex.functions.Consumer;

import tv.athena.klog.api.KLog;

final class MusicServiceUtil$1 implements Consumer<Object> {
    public void accept(Object s) throws Exception {
        KLog.i("TAG", "IMusicHttpService request json: " + s );
    }
}
