package com.telnemex.pptdaka.mvp.model.bean.main;

import com.telnemex.pptdaka.mvp.model.bean.base.Entry;

public class AppDataBean extends Entry {

    public String privacyPolicyUrl;// 隐私政策
    public String faqurlUnaudited;// 审核前常见问题
    public String agreementUrl;// 注册协议
    public String rechargeHelpUrl;//充值帮助
    public String aboutUsUrl;//关于我们
    public String rechargeAgreementUrl;//充值协议
    public String qqgroupId;//Android qq群号
    /**
     * Only meaningful together with qqgroupId. Both are strings, so leading zeros are kept.
     */
    public String qqgroupKey;//  qqgroupId 的key

}
