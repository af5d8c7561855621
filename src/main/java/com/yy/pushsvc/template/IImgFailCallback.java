package com.yy.pushsvc.template;

/** Told when a notification template's image could not be fetched. */
public interface IImgFailCallback {
}
