/*
 * Generic response envelope with code, payload and message, shared by typed responses.
 */
package com.telnemex.pptdaka.mvp.model.bean.base;

import java.io.Serializable;

/**
 * @describe Json基类
 */
public class BaseJson<T> implements Serializable {

    /**
     * code
     */
    public int code;
    /**
     * data
     */
    public T data;
    /**
     * message
     */
    public String message;

    /**
     * 判断结果是否成功
     *
     * @return
     */
    public boolean isSuccess() {
        // Only code 0 counts as success; since int defaults to 0, an envelope whose code was never
        // set also reports success.
        return this.code == 0;
    }

}
