/*
 * Carries only a selection flag, which starts false.
 */
package com.telnemex.pptdaka.mvp.model.bean.study;

public class OffStocksDownloadBean {
    public boolean isChecked;

}
