package com.melvodor.lobi.scoreapi;

/**
 * Base of the handlers that pass an ApiClient reply on to a task's callback.
 */
abstract class BaseResponseHandler implements ApiClient.ResponseHandler {
}
