package com.telnemex.pptdaka.common.config;

import com.telnemex.pptdaka.mvp.model.bean.RechargeBean;

/**
 * App-wide fixed values.
 */
public class AppConstants {

    /**
     * Mobiles of the support accounts that see the debug entry on the Me tab.
     */
    public static final String[] supportPhones = {"13800000000"};

    /**
     * Choices of the sex dialog, in the order EditionDataActivity maps back to codes 1, 2, 0.
     */
    public static final String[] genders = {"男", "女", "保密"};

    /**
     * Recharge choices of RechargeActivity: amount in yuan (one yuan buys one 学币), and for the
     * larger ones the bonus coins and bonus percent shown with Alipay. The beans are shared, so
     * RechargeActivity resets their checked flags each time it builds its list.
     */
    public static final RechargeBean rechargeTrial = new RechargeBean("0.01");
    public static final RechargeBean recharge6 = new RechargeBean("6");
    public static final RechargeBean recharge30 = new RechargeBean("30");
    public static final RechargeBean recharge98 = new RechargeBean("98", "5", "5");
    public static final RechargeBean recharge298 = new RechargeBean("298", "24", "8");
    public static final RechargeBean recharge498 = new RechargeBean("498", "50", "10");
    public static final RechargeBean recharge998 = new RechargeBean("998", "120", "12");
    public static final RechargeBean recharge1498 = new RechargeBean("1498", "225", "15");
    public static final RechargeBean recharge3498 = new RechargeBean("3498", "700", "20");
}
