/*
 * Generic envelope that pairs a numeric code and a message with a payload of type T. All three are
 * fixed at construction and are only read through getters.
 */
package com.almefen.spliter.ai.data;

public final class BaseData<T> {
    private final int code;
    private final String message;
    private final T data;

    public BaseData(int code, String message, T data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public final int getCode() {
        return this.code;
    }

    public final T getData() {
        return this.data;
    }

    public final String getMessage() {
        return this.message;
    }
}
