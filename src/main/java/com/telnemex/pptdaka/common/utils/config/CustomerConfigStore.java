package com.telnemex.pptdaka.common.utils.config;

import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.mvp.model.bean.CustomerConfigBean;
import com.telnemex.pptdaka.mvp.model.bean.net.UserBean;

/**
 * Merges the account settings the server keeps for a user into the signed-in user, and stores the
 * user again.
 */
public class CustomerConfigStore {

    /** Does nothing without a user. */
    public static void applyConfig(UserBean user, CustomerConfigBean config) {
        if (user == null) {
            return;
        }
        user.flowDownload = config.flowDownload;
        user.mobile = config.mobile;
        user.hasPassword = config.hasPassword;
        user.acctProtectFlag = config.acctProtectFlag;
        user.email = config.email;
        user.weixin = config.weixin;
        user.weibo = config.weibo;
        user.qq = config.qq;
        TelnemexApp.saveLogin();
    }
}
