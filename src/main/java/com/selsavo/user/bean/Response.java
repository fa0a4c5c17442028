package com.selsavo.user.bean;

/**
 * The backend's envelope: resultCode 1 is success, any other code is a refusal whose message is
 * shown to the user; data is the payload.
 */
public class Response<T> {
    private int resultCode;
    private String message;
    private T data;

    public int getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
