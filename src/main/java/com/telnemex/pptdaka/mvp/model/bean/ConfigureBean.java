/*
 * Holds an audit status code and the audit time as text.
 */
package com.telnemex.pptdaka.mvp.model.bean;

public class ConfigureBean {
    public int auditStatus;//	审核状态
    public String time;//	审核时间
}
