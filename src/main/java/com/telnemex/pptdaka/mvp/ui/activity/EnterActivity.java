/*
 * Shows two cards that each open CertificationActivity, passing 0 for the daka card and 1 for the
 * profession card, while the title's left button closes the screen.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;
import com.telnemex.pptdaka.mvp.ui.activity.me.workbench.CertificationActivity;

public class EnterActivity extends AppCompatActivity {

    @BindView(R.id.sped_home_title)
    TopNavigationLayout mSpedHomeTitle;
    @BindView(R.id.card_img)
    ImageView mCardImg;
    @BindView(R.id.profession_tv)
    TextView mProfessionTv;
    @BindView(R.id.profession_cd)
    CardView mProfessionCd;
    @BindView(R.id.daka_card_img)
    ImageView mDakaCardImg;
    @BindView(R.id.daka_tv)
    TextView mDakaTv;
    @BindView(R.id.daka_cd)
    CardView mDakaCd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter);
        // Fields must be bound before initTitle uses the title view.
        ButterKnife.bind(this);

        initTitle();
    }


    private void initTitle(){
        mSpedHomeTitle.setTitle("申请认证");
        // Any click routed here finishes the screen, since the listener ignores the view id.
        mSpedHomeTitle.setOnClickLiftBtn(new TopNavigationLayout.OnNavigationClickListener() {
            @Override
            public void onClickLisener(View v){
                finish();
            }
        });
    }


    /**
     * Only the two CardViews take clicks here; the card images and texts inside them are bound but
     * not wired.
     */
    @OnClick({R.id.daka_cd, R.id.profession_cd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.daka_cd:
                CertificationActivity.start(this,0);

                break;
            case R.id.profession_cd:
                CertificationActivity.start(this,1);

                break;
        }
    }
}
