package com.cydadex.library.interfaces;

import com.cydadex.library.exceptions.AppException;

/**
 * Result of an asynchronous library call.
 */
public interface AppResultCallback<T> {

    void onSuccess(T result);

    /**
     * May be given null, as ImageLoader.asBitmap does on a failed load.
     */
    void onError(AppException e);
}
