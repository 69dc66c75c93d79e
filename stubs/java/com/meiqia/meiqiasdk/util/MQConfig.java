// Stand-in for the Meiqia customer chat SDK (com.meiqia.meiqiasdk): a plain stand-in, no chat service is reached.
package com.meiqia.meiqiasdk.util;

/** Chat screen settings. */
public class MQConfig {
    /** Whether the customer's own avatar is shown beside their messages. */
    public static boolean isShowClientAvatar;
}
