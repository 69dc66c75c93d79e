package com.telnemex.pptdaka.common.widget.richText.model;

import java.io.Serializable;

/**
 * A user named in a text by an @-mention.
 */
public class UserModel implements Serializable {
    private String nickname;
    private String customerId;

    public UserModel(String nickname, String customerId) {
        this.nickname = nickname;
        this.customerId = customerId;
    }

    public String getNickname() {
        return nickname;
    }

    /** Null when the mention named no known user. */
    public String getCustomerId() {
        return customerId;
    }
}
