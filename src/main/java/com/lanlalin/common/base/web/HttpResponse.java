/*
 * Mutable envelope whose data keeps the payload type T; isFailed negates isSuccess, so any code
 * but 1, including 0 from an unset field, counts as a failure.
 */
package com.lanlalin.common.base.web;

/**
 * Envelope of every server answer: code 1 is success, data holds the payload.
 */
public class HttpResponse<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return code == 1;
    }

    public boolean isFailed() {
        return !isSuccess();
    }
}
