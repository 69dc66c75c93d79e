/*
 * Shows a user's profile page, either for the id passed in through start() or, when none is
 * passed, for the signed-in user held in TelnemexApp.customerId. initData reads the id and calls
 * showLoading3, which styles the transparent title bar and registers a listener that switches icon
 * colours as the collapsing header scrolls. Every onResume asks the presenter for fresh details,
 * and showUserDetail stores them in userDetail, fills the header views and asks the presenter to
 * build the tabs. Follow state, the header avatar, the album link and the share popup all read
 * that one stored userDetail. Picking a new background image goes out with request code 1002 and
 * comes back through onActivityResult to the presenter's upload call.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.common.utils.FormatUtils;
import com.telnemex.pptdaka.common.utils.LoginUtils;
import com.telnemex.pptdaka.common.utils.dialog.SelectDialog;
import com.telnemex.pptdaka.common.utils.view.PopupManager;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;
import com.telnemex.pptdaka.di.component.ActivityComponentBuilder3;
import com.telnemex.pptdaka.di.module.HomePageModule;
import com.telnemex.pptdaka.mvp.adapter2.TitledFragmentPagerAdapter;
import com.telnemex.pptdaka.mvp.contract.UserDetailContract;
import com.telnemex.pptdaka.mvp.model.bean.main.UserDetailBean;
import com.telnemex.pptdaka.mvp.model.image.ImageLoader2;
import com.telnemex.pptdaka.mvp.presenter.MyHomePagePresenter;
import com.telnemex.pptdaka.mvp.ui.activity.find.ReleaseDynamicActivity;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity;
import com.flyco.tablayout.SlidingTabLayout;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.smarx.notchlib.INotchScreen;
import com.smarx.notchlib.NotchScreenManager;
import com.wildma.pictureselector.PictureSelector;

import java.util.ArrayList;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * An empty or null customerId stands for the signed-in user's own page; most checks also treat an
 * id equal to TelnemexApp.customerId as the own page, but the background picker only checks for an
 * empty id.
 */
public class MyHomePageActivity extends BaseActivity<MyHomePagePresenter> implements TopNavigationLayout.OnNavigationClickListener
        , UserDetailContract.View2 {

    /**
     * 头像
     */
    @BindView(R.id.head_portrait_img)
    ImageView mHeadPortraitImg;
    /**
     * 官网
     */
    @BindView(R.id.tv_official_website)
    TextView tvOfficialWebsite;
    /**
     * 昵称
     */
    @BindView(R.id.nikename_tv)
    TextView mNikenameTv;
    /**
     * p咖号码
     */
    @BindView(R.id.pkanumber_tv)
    TextView mPkanumberTv;
    /**
     * 关注数
     */
    @BindView(R.id.attention)
    TextView mAttention;
    /**
     * 粉丝数
     */
    @BindView(R.id.my_fans)
    TextView mMyFans;
    /**
     * 编辑资料
     */
    @BindView(R.id.data_edition)
    TextView mDataEdition;

    /**
     * 自我介绍
     */
    @BindView(R.id.introduction_tv)
    TextView mIntroductionTv;

    /**
     * 性别：男或女
     */
    @BindView(R.id.sex_tv)
    TextView mSexTv;
    /**
     * 地址：省+城市
     */
    @BindView(R.id.site_tv)
    TextView mSiteTv;
    /**
     * 职业
     */
    @BindView(R.id.job_tv)
    TextView mJobTv;


    @BindView(R.id.view_line)
    View viewLine;
    /**
     * tab滚动
     */
    @BindView(R.id.frag_contact_stl)
    SlidingTabLayout mFragContactStl;


    /**
     * Bound so that onViewClicked can open the album, the follow list and the fans list from these
     * labels as well as from the count views.
     */
    @BindView(R.id.my_photoalbum_tv)
    TextView mMyPhotoalbumTv;

    @BindView(R.id.my_attention_tv)
    TextView mMyAttentionTv;
    @BindView(R.id.myfans_tv)
    TextView mMyfansTv;

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.frag_contact_vp)
    ViewPager mFragContactVp;

    @BindView(R.id.my_home_title)
    TopNavigationLayout mMyHomeTitle;
    @BindView(R.id.app_bar)
    AppBarLayout mAppBar;

    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout mToolbarLayout;
    @BindView(R.id.back_img)
    ImageView mBackImg;
    @BindView(R.id.content_ic)
    LinearLayout mContentIc;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.common_id_sc)
    NestedScrollView mCommonIdSc;
    @BindView(R.id.adl_layout)
    CoordinatorLayout mAdlLayout;
    @BindView(R.id.authenticated_tv)
    TextView mAuthenticatedTv;
    @BindView(R.id.fab_publish_dynamic)
    FloatingActionButton mFabPublishDynamic;
    @BindView(R.id.ll_root_view)
    RelativeLayout mLlRootView;

    /**
     * Null until the first non-null showUserDetail and replaced on every reload; several click
     * handlers return early while it is null, and setFollowCount changes its isFollowed flag in
     * place.
     */
    private UserDetailBean userDetail;//用户信息

    /**
     * Extra key shared by start(), which writes it, and initData, which reads it back.
     */
    private static String customerIdExtra = "customerId";
    private String customerId;//用户ID

    /**
     * Opens the page for the given id; passing an empty id opens the signed-in user's own page.
     */
    public static void start(Context context, String customerId) {
        Intent intent = new Intent(context, MyHomePageActivity.class);
        intent.putExtra(customerIdExtra, customerId);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the injection component for this activity and passes the activity to
        // HomePageModule as the view.
        ActivityComponentBuilder3.builder().appComponent(appComponent)
                .homePageModule(new HomePageModule(this))
                .build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Layout resource for this page, returned to the base class.
        return R.layout.activity_my_home_page;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Read once here; onResume, showUserDetail and the click handlers all branch on this value
        // afterwards.
        customerId = getIntent().getStringExtra(customerIdExtra);
        //如果id不等于自己的id，请求数据
        if (!TextUtils.isEmpty(customerId) && !customerId.equals(TelnemexApp.customerId)) {
            // Runs only on another user's page; Integer.valueOf throws NumberFormatException
            // unless the id is decimal digits, so ids must be numeric here.
            mPresenter.deleteItem(Integer.valueOf(customerId));
        }

        // Called after the id is read; it sets up the title bar and the collapse listener on views
        // that ButterKnife has already bound.
        showLoading3();
    }

    @Override
    protected Object getLoadSirTarget() {
        // The root layout is the view that the base class's load-state handling wraps.
        return mLlRootView;
    }

    /**
     * Left empty, so the presenter's loading callbacks show nothing on this page.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws NullPointerException on a null message before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public FragmentManager getPagerFragmentManager() {
        // Supplies the support fragment manager through the view contract, for the pager adapter
        // that setPresenter later receives.
        return getSupportFragmentManager();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Connects every @BindView field and the @OnClick handler to the inflated views; those
        // fields stay null until this call returns.
        ButterKnife.bind(this);
    }

    /**
     * 初始化页面样式
     */
    private void showLoading3 () {

        //检测屏幕是否是刘海屏,兼容刘海屏设置全屏
        NotchScreenManager.getInstance().setDisplayInNotch( this );
        // When notchInfo.hasNotch is true, the root view is set to fit system windows so content
        // clears the notch.
        NotchScreenManager.getInstance().getNotchInfo( this, new INotchScreen.NotchScreenCallback() {
            @Override
            public void onResult (INotchScreen.NotchScreenInfo notchInfo) {
                // The callback may arrive later than the surrounding setup, so fitsSystemWindows
                // is only changed once the notch result is known.
                Log.i( tag, "Is this screen notch? " + notchInfo.hasNotch );
                //兼容刘海屏 修改间距
                if (notchInfo.hasNotch) mLlRootView.setFitsSystemWindows( true );
            }
        } );

            // This activity handles both the left and the share buttons, and onClickLisener sorts
            // them by view id.
            mMyHomeTitle.setOnClickLiftBtn( this );
            mMyHomeTitle.setShareBtn( this );
            // Starts the bar transparent with white icons so it sits over the expanded header
            // image; the offset listener swaps the icons later.
            mMyHomeTitle.setmTopBack( getResources().getDrawable( R.color.transparent) );
            mMyHomeTitle.setLiftText( "", getResources().getDrawable( R.drawable.back_small_fff) );
            mMyHomeTitle.setShareBackguand( getResources().getDrawable( R.drawable.share_white) );

        /**
         * 父布局高度变化监听
         */
        mAppBar.addOnOffsetChangedListener( offsetChangedListener );
    }

    /**
     * AppBar折叠超过一半后切换标题栏样式(返回和分享图标变黑，显示头像)
     */
    private AppBarLayout.OnOffsetChangedListener offsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged (AppBarLayout appBarLayout, final int offset) {
            // The update is posted so the icons change after the current layout pass, and offset
            // is final so the Runnable can read it.
            mAppBar.post( new Runnable() {
                @Override
                public void run () {
                    // A posted Runnable can run after finish(), so it is dropped once the activity
                    // is finishing.
                    if (isFinishing()) return;
                    // The offset is zero when the bar is fully open and grows more negative as it
                    // collapses. With a scroll range of 600, offsets from 0 to -300 keep the white
                    // icons, and -301 or beyond switches to black icons and the avatar.
                    if (Math.abs( offset ) <= appBarLayout.getTotalScrollRange() / 2) {
                        //隐藏
                        mMyHomeTitle.setLiftText( "", getResources().getDrawable( R.drawable.back_white) );
                        mMyHomeTitle.setShareBackguand( getResources().getDrawable( R.drawable.share_big_fff) );
                        // An empty string clears the title avatar while the header is still mostly
                        // open.
                        mMyHomeTitle.setTitleImg( "" );
                    } else {
                        mMyHomeTitle.setLiftText( "", getResources().getDrawable( R.drawable.back_black) );
                        mMyHomeTitle.setShareBackguand( getResources().getDrawable( R.drawable.share_big_000) );
                        // The avatar only appears once details with a non-empty photo have loaded;
                        // before that the title image stays cleared.
                        if (userDetail != null && !TextUtils.isEmpty( userDetail.photo )) {
                            mMyHomeTitle.setTitleImg( userDetail.photo );
                        }
                    }
                }
            } );
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty( customerId )) {
            // The signed-in id is passed as the second argument both for another user's page and
            // for the own page.
            mPresenter.loadUserDetail( customerId, TelnemexApp.customerId );
        }else {
            mPresenter.loadUserDetail( TelnemexApp.customerId, TelnemexApp.customerId );
        }

    }

    @Override
    public void setPresenter (TitledFragmentPagerAdapter pagerAdapter) {
        // The tab strip is attached only after the adapter is set, because it reads its titles and
        // page count from the pager.
        mFragContactVp.setAdapter( pagerAdapter );
        mFragContactStl.setViewPager( mFragContactVp );
        // Keeps up to two pages on each side of the current one created, so switching between
        // nearby tabs does not rebuild them.
        mFragContactVp.setOffscreenPageLimit( 2 );
        //未认证时默认选中第二页
        if (this.userDetail.isCertified == 0) {
            mFragContactStl.setCurrentTab( 1 );
        } else {
            mFragContactStl.setCurrentTab( 0 );
        }
        // The listener is installed after the first tab is chosen, so that first choice does not
        // fire it and the button keeps its layout visibility until the user changes page.
        mFragContactVp.setOnPageChangeListener( new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled (int i, float v, int i1) {
            }

            @Override
            public void onPageSelected (int i) {
                // The publish button appears only on page index 2 and is hidden on every other
                // page.
                if (i == 2) {
                    mFabPublishDynamic.setVisibility( View.VISIBLE );
                } else {
                    mFabPublishDynamic.setVisibility( View.GONE );
                }
            }

            @Override
            public void onPageScrollStateChanged (int i) {

            }
        } );
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }

    @Override
    public void showUserDetail (UserDetailBean user) {
        // A null result is ignored and the page keeps whatever it showed before.
        if (user == null) return;
        this.userDetail = user;
        // Null counts are sent as 0; the id falls back to the signed-in user's id when none was
        // passed, the same fallback the list clicks use.
        mPresenter.setupTabs( TextUtils.isEmpty( customerId ) ? TelnemexApp.customerId : customerId,
                this.userDetail.pptCnt == null ? 0 : this.userDetail.pptCnt,
                this.userDetail.likeCnt == null ? 0 : this.userDetail.likeCnt, this.userDetail.actionCnt == null ? 0 : this.userDetail.actionCnt
                , this.userDetail.userType, this.userDetail.latestActivityTitle, this.userDetail.latestActivityURL );
        //刷新的时候服务器会返回封面图
        if (!TextUtils.isEmpty( this.userDetail.backgroundPhoto )) {
            // An empty backgroundPhoto leaves the current background, including one set just now
            // through showUserHint.
            ImageLoader2.loadImage( user.backgroundPhoto, mBackImg );
        }
        if (!TextUtils.isEmpty( user.photo )) {
            ImageLoader2.loadCircle( user.photo, mHeadPortraitImg );
        }
        if (!TextUtils.isEmpty( user.nickname )) {
            mNikenameTv.setText( user.nickname );
        }
        if (!TextUtils.isEmpty( user.customerCode )) {
            // For example, code 1234 shows as (P咖号：1234).
            mPkanumberTv.setText( "(P咖号：" + user.customerCode + ")" );
        }

        mAttention.setText( FormatUtils.formatCount( user.followCnt ) );
        mMyFans.setText( FormatUtils.formatCount( user.fansCnt ) );

        if (!TextUtils.isEmpty( user.introduction )) {
            // Folds the introduction after 3 lines; an empty introduction leaves the previous text
            // unchanged.
            setCollapsibleText( mIntroductionTv, 3, user.introduction );
        }

        // 1 shows 男 (male) and 2 shows 女 (female); 0 hides the view. Any other code keeps the view
        // visible with its previous text.
        if (user.sex != null) {
            mSexTv.setVisibility( View.VISIBLE );
            switch (this.userDetail.sex) {
                case 1:
                    mSexTv.setText( "男" );
                    break;
                case 2:
                    mSexTv.setText( "女" );
                    break;
                case 0:
                    mSexTv.setText( "保密" );
                    mSexTv.setVisibility( View.GONE );
                    break;
                default:
                    break;
            }
        }
        if (!TextUtils.isEmpty( user.city )) {
            // City is split on "-", and the second part is shown unless it is all digits. For
            // example, 广东-深圳 shows 深圳 and 44-4403 shows "-"; a value with no dash is shown whole.
            String[] sits = user.city.split( "-" );
            if (sits.length > 1) {
                mSiteTv.setText( TextUtils.isDigitsOnly( sits[1] )?"-":sits[1] );
            } else {
                mSiteTv.setText( user.city );
            }
        }
        if (!TextUtils.isEmpty( user.job )) {
            mJobTv.setText( user.job );
            mJobTv.setVisibility( View.VISIBLE );
        } else {
            mJobTv.setVisibility( View.GONE );
        }
        // Only another user's page turns this button into a follow toggle; on the own page it
        // keeps its layout text and opens the editor when clicked.
        if (!TextUtils.isEmpty( customerId ) && !customerId.equals( TelnemexApp.customerId )) {
            if (userDetail.isFollowed) {
                mDataEdition.setText( "已关注" );
                mDataEdition.setTextColor( getResources().getColor( R.color.white ) );
                mDataEdition.setBackground( getResources().getDrawable( R.drawable.shape_txt_gray) );
            } else {
                mDataEdition.setText( "+ 关注" );
                mDataEdition.setTextColor( getResources().getColor( R.color.white ) );
                mDataEdition.setBackground( getResources().getDrawable( R.drawable.bg_color1da1f2_corner5) );
            }
        }
        // The website label is shown only when websiteURL is non-empty, which is the only guard
        // that comes before its click handler reads userDetail.
        tvOfficialWebsite.setVisibility( TextUtils.isEmpty( userDetail.websiteURL ) ? View.GONE : View.VISIBLE );
    }

    /**
     * 显示背景
     *
     * @param url
     */
    @Override
    public void showUserHint (String url) {
        // Loads the given URL straight into the header background view.
        ImageLoader2.loadImage( url, mBackImg );
    }

    @Override
    public void setFollowCount (int type) {
        // Type 1 marks the user followed and type 2 marks them unfollowed; any other value is
        // ignored. Flipping isFollowed makes the next button click send the opposite request. This
        // needs userDetail to be non-null.
        switch (type) {
            case 1:
                //添加关注成功
                mDataEdition.setText( "已关注" );
                mDataEdition.setTextColor( getResources().getColor( R.color.white ) );
                mDataEdition.setBackground( getResources().getDrawable( R.drawable.shape_txt_gray) );
                userDetail.isFollowed = true;
                break;
            case 2:
                // 取消关注成功
                mDataEdition.setText( "+ 关注" );
                mDataEdition.setTextColor( getResources().getColor( R.color.white ) );
                mDataEdition.setBackground( getResources().getDrawable( R.drawable.bg_color1da1f2_corner5) );
                userDetail.isFollowed = false;
                break;
        }
    }


    @Override
    public boolean onTouchEvent (MotionEvent event) {
        return super.onTouchEvent( event );
    }

    /**
     * 点击事件
     *
     * @param v
     */
    @Override
    public void onClickLisener (View v) {
        // The left button closes the page and the share button opens the invite popup; other ids
        // are ignored.
        switch (v.getId()) {
            case R.id.top_navigation_lift:
                killMyself();
                break;
            case R.id.top_navigation_share:
                isMarshmallowOrLater();
                break;
            default:
                break;
        }
    }

    /**
     * * 分享邀请 P咖
     *
     */
    private void isMarshmallowOrLater () {
        // Stops when the user is not logged in or details have not loaded yet; the popup's share
        // callback is empty, so nothing further happens here.
        if (!LoginUtils.checkLogin( this )) return;
        if (this.userDetail == null) return;
        PopupManager.create(this ).showInvitePopup( this, mLlRootView, new PopupManager.PopupActionListener() {
            @Override
            public void onShareAction (PopupWindow popupWindow, View view) {
            }
        } );
    }

    @OnClick({R.id.attention, R.id.my_fans, R.id.fab_publish_dynamic, R.id.data_edition, R.id.my_photoalbum_tv,
            R.id.back_img, R.id.my_attention_tv, R.id.myfans_tv, R.id.head_portrait_img,R.id.tv_official_website})
    public void onViewClicked (View view) {
        // The follow and fans views open the same list page with type 1 or 4, using the passed id
        // or the signed-in id.
        switch (view.getId()) {
            case R.id.attention://---------------关注
            case R.id.my_attention_tv://---------------我的关注
                AttentionActivity.start( this,
                        TextUtils.isEmpty( customerId ) ? TelnemexApp.customerId : customerId,
                        1 );
                break;
            case R.id.my_photoalbum_tv://----我的相册
                // Album, avatar and edit clicks do nothing until details have loaded.
                if (userDetail == null) return;
                // The album is opened for the loaded user's customerId, with their pictures or ""
                // when they have none.
                MyPhotoAlbumActivity.start( this, userDetail.customerId + "",
                        TextUtils.isEmpty( userDetail.pictures ) ? "" : userDetail.pictures );
                break;
            case R.id.fab_publish_dynamic://---------------发布动态
                // Publishing needs a login, and it opens the release page with type 0.
                if (LoginUtils.checkLogin( this )) {
                    ReleaseDynamicActivity.startWithType( this, 0 );
                }
                break;
            case R.id.my_fans://---------------粉丝
            case R.id.myfans_tv://-----粉丝
                AttentionActivity.start( this,
                        TextUtils.isEmpty( customerId ) ? TelnemexApp.customerId : customerId,
                        4 );
                break;
            case R.id.head_portrait_img://显示大头像
                if (userDetail == null) return;
                // A one-item list at index 0, with the avatar view passed along so the viewer
                // opens from that image.
                ArrayList<String> picList = new ArrayList<>();
                picList.add( userDetail.photo );
                DragPhotoActivity.start( this, new ImageView[]{mHeadPortraitImg}, picList, 0);
                break;
            case R.id.back_img://点击背景选择图片
                // Only a page opened without an id can change its background; a page opened with
                // an explicit id returns here, even when that id is the signed-in user's own.
                if (!TextUtils.isEmpty( customerId )) {
                    return;
                }
                SelectDialog dialog = new SelectDialog( this, R.style.ActionSheetDialogStyle );
                // The first button is hidden, and the others read 拍摄 (shoot), 从相册选取 (pick from
                // album) and 取消 (cancel).
                dialog.setButtonsVisible( false, true, true, true );
                dialog.setButtonTexts( "", "拍摄", "从相册选取", "取消" );
                dialog.setListener( (int which) -> {
                    switch (which) {
                        case 1://拍摄
                            // Choices 1 and 2 differ only in the first selectPicture argument.
                            // Both use request code 1002, which is the code onActivityResult
                            // checks for.
                            PictureSelector.create( this, 1002 )
                                    .selectPicture( 1, false, 300, 300, 1, 1 );
                            break;
                        case 2://从相册选取
                            PictureSelector.create( this, 1002 )
                                    .selectPicture( 2, false, 300, 300, 1, 1 );
                            break;
                        default:
                            break;
                    }
                } );
                break;
            case R.id.data_edition://---------------编辑资料
                if (userDetail == null) return;
                // On another user's page the button sends 2 when already followed and 1 when not,
                // the same codes setFollowCount handles.
                if (!TextUtils.isEmpty( customerId ) && !customerId.equals( TelnemexApp.customerId )) {
                    if (userDetail.isFollowed) {
                        mPresenter.updateItemState( Integer.valueOf( customerId ), 2 );
                    } else {
                        mPresenter.updateItemState( Integer.valueOf( customerId ), 1 );
                    }
                } else {
                    // On the own page it opens the editor with the currently loaded details.
                    EditionDataActivity.start( this, userDetail );
                }
                break;
            case R.id.tv_official_website:
                // The page title is the user's nickname followed by 官网 (official website).
                WebActivity.start(this,userDetail.websiteURL,userDetail.nickname+"官网");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult (int requestCode, int resultCode, Intent data) {
        super.onActivityResult( requestCode, resultCode, data );
        // Results without data are ignored before the codes are even checked.
        if (data == null) return;
        if (resultCode == RESULT_OK && requestCode == 1002) {
            // Reads the path the picker returned under the image_Path key and uploads it only when
            // it is non-empty.
            String path = data.getStringExtra( "image_Path" );
            if (!TextUtils.isEmpty( path )) {
                // Always uploads under the signed-in user's id, which matches the background click
                // being allowed only on the own page.
                mPresenter.uploadAvatar( path, TelnemexApp.customerId );
            }
        }
    }

    /**
     * 更新PPT数
     *
     * @param number
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "my_pptnumbser")
    public void setMyPptNumber (int number) {
        // Event-bus posts tagged my_pptnumbser arrive on the main thread and rename tab 0; for
        // example, 12 becomes 12PPT.
        mPresenter.updateTab( 0, number + "PPT" );
    }


    @Override
    protected void onDestroy () {
        // Removes the listener so the app bar holds no reference to this destroyed activity and no
        // further collapse callbacks run.
        if (mAppBar != null) {
            mAppBar.removeOnOffsetChangedListener( offsetChangedListener );
        }
        super.onDestroy();
    }

    /**
     * The folded form of the introduction, ending in a more link; the click span swaps between
     * this and the expanded form.
     */
    private SpannableString shortIntroduction;
    /**
     * The full introduction followed by four spaces and a 收起 (collapse) link.
     */
    private SpannableString expandedIntroduction;
    private int introMaxLines = 3;

    /**
     * 超过maxLine行时折叠文本，点击"更多"/"收起"切换
     *
     * @param textView
     * @param maxLine
     * @param content
     */
    private void setCollapsibleText (TextView textView, int maxLine, String content) {
        TextPaint tp = textView.getPaint();
        // Lines are measured against the screen width minus 40dp, so the fold point matches the
        // view only if the view really is that wide.
        int parentWidth = getResources().getDisplayMetrics().widthPixels - dp2px( this, 40 );
        // A spacing multiplier of 1 with no extra spacing or font padding, so the line breaks
        // should match the TextView's own layout.
        StaticLayout staticLayout = new StaticLayout( content, tp, parentWidth, Layout.Alignment.ALIGN_NORMAL, 1, 0f, false );
        if (staticLayout.getLineCount() > maxLine) {
            String temp = content;
            String adjustText = "    " + "收起";
            content += adjustText;
            expandedIntroduction = new SpannableString( content );
            // Colours only the last 2 characters, which are the 收起 link.
            expandedIntroduction.setSpan( new ForegroundColorSpan( Color.parseColor( "#0079e2" ) ),
                    content.length() - 2, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );
            int index = staticLayout.getLineStart( maxLine ) - 1;
            if (index >= 4)
                temp = temp.substring( 0, index - 4 ) + "...更多";
            // When index is below 4, the folded text is the full content with no more link, yet
            // the span below still covers its last four characters.
            shortIntroduction = new SpannableString( temp );
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick (View widget) {
                    // The selected state records which form is showing: selected means folded. A
                    // tap on the folded text expands it, and a tap on the expanded text folds it
                    // again.
                    if (widget.isSelected()) {
                        textView.setText( expandedIntroduction );
                        textView.setSelected( false );
                    } else {
                        mIntroductionTv.setText( shortIntroduction );
                        mIntroductionTv.setSelected( true );
                    }
                }

                @Override
                public void updateDrawState (@NonNull TextPaint ds) {
                    // Draws the link in the same blue as the collapse text, with no underline.
                    super.updateDrawState( ds );
                    ds.setColor( Color.parseColor( "#0079e2" ) );
                    ds.setUnderlineText( false );
                }
            };
            // The same span object is placed on both strings, so one onClick handles both the
            // expand tap and the collapse tap.
            expandedIntroduction.setSpan( clickableSpan,
                    content.length() - 2, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );
            // Covers the last four characters of the folded text, which sit inside the ...更多
            // suffix.
            shortIntroduction.setSpan( clickableSpan, temp.length() - 4, temp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );
            textView.setText( shortIntroduction );
            textView.setSelected( true );
            // A ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
            textView.setMovementMethod( LinkMovementMethod.getInstance() );
        } else
            textView.setText( content );
    }

    /**
     * Adds 0.5 before truncating to round to the nearest pixel; for example, 40dp at density 3.0
     * gives 120.5, which becomes 120.
     */
    public static int dp2px (Context context, float dpValues) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValues * density + 0.5f);
    }
}
