/*
 * Holds the outcome of a send: code, message and ResultData are set in the constructor and exposed
 * through getters. The fields are package-private, so classes in this package can also read them
 * directly.
 */
package com.lanlalin.messager.entity;

/**
 * 发送的Messager返回的结果
 */

public class MessagerResult {

    //错误代码
    int code;

    //错误消息描述
    String message;

    //请求返回的结果
    ResultData data;

    public MessagerResult(int code, String message, ResultData data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    /**
     * 返回一个代码表示错误的类型
     */
    public int getCode() {
        return code;
    }

    /**
     * 返回请求的结果
     */
    public ResultData getData() {
        return data;
    }

    /**
     * 返回描述发生错误的内容
     */
    public String getMessage() {
        return message;
    }
}
