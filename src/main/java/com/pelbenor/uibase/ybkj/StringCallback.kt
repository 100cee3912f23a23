package com.pelbenor.uibase.ybkj

/**
 * Result of a backend request, delivered on the main thread.
 */
abstract class StringCallback {
    /**
     * response is the answer's data element and may be null or JSON null.
     */
    abstract fun onSuccess(response: Any?)
    /**
     * code is the backend code, the HTTP status, or -1 for a network failure.
     */
    abstract fun onError(code: Int, message: String, throwable: Throwable?)
}
