/*
 * RxJava error Consumer. accept passes the throwable to logError, which logs it at info level
 * under the same tag and prefix as the success logger.
 */
package com.dorvarex.velsanor.txmusic.service;

import io.reactivex.functions.Consumer;

import tv.athena.klog.api.KLog;

final class MusicServiceUtil$2 implements Consumer<Throwable> {
    public void accept(Throwable throwable) throws Exception {
        this.logError(throwable);
    }

    public void logError(Throwable throwable) throws Exception {
        KLog.i("TAG", "IMusicHttpService request json: " + throwable );
    }
}
