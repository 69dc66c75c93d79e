// Stand-in for the Meiqia customer chat SDK (com.meiqia.meiqiasdk): a plain stand-in, no chat service is reached.
package com.meiqia.meiqiasdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/** The chat screen. With no chat service here it only says that online service is unavailable. */
public class MQConversationActivity extends Activity {
    public static final String EXTRA_CUSTOMIZED_ID = "customizedId";
    public static final String EXTRA_CLIENT_INFO = "clientInfo";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("在线客服暂不可用");
        setContentView(text);
    }
}
