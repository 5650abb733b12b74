package com.cydadex.library.exceptions;

/**
 * Error handed to AppResultCallback.onError.
 */
public class AppException extends Exception {
}
