/*
 * Declares a GET request to a full URL given per call, emitting the response as a String.
 */
package com.dorvarex.velsanor.pcureport;

import io.reactivex.Observable;
import tv.athena.http.api.annotations.Get;
import tv.athena.http.api.annotations.Url;

public interface IHttpPcuReport {
    @Get
    Observable<String> reportChannel(@Url String url);
}
