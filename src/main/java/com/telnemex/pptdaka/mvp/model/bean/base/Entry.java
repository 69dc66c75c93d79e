/*
 * Empty Serializable base for request objects.
 */
package com.telnemex.pptdaka.mvp.model.bean.base;

import java.io.Serializable;

/**
 * @describe 请求实体类的基类
 */
public class Entry implements Serializable {
    /**
     * A fixed value keeps the serialized form's version stable instead of letting the runtime
     * compute one.
     */
    private static final long serialVersionUID = -7060210644600464481L;
}
