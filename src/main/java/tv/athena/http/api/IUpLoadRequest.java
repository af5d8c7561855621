package tv.athena.http.api;

import tv.athena.http.api.callback.IProgressListener;

/**
 * A request whose upload progress can be followed.
 */
public interface IUpLoadRequest<T> extends IRequest<T> {
    IUpLoadRequest<T> setProgressListener(IProgressListener listener);
}
