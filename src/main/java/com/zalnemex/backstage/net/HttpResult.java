/*
 * Generic envelope that Gson fills through the private fields, which need no setters. code stays 0
 * when the field is missing, and callers read 0 as success.
 */
package com.zalnemex.backstage.net;

/** The server's answer: {"code":0,"msg":"…","body":…}; code 0 is success. */
public class HttpResult<T> {
    private int code;
    private String msg;
    private T body;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getBody() {
        return body;
    }
}
