// Stand-in for the Aliyun player SDK (com.aliyun.player): a plain stand-in, only the members this app calls.
package com.aliyun.player;

import android.content.Context;

public class AliPlayerFactory {
    private AliPlayerFactory() {
    }

    public static AliPlayer createAliPlayer(Context context) {
        return new SimulatedPlayer(context);
    }
}
