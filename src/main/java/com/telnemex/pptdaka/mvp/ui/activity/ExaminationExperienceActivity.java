/*
 * Shows a vertical list of champion entries and manages video playback inside it. initData builds
 * the list around an empty adapter, sends item taps to the teacher home page and play-state events
 * to the presenter, then calls loadChampions. Data arrives through showChampions, the view
 * callback that swaps in a new list. Playback goes through the NiceVideoPlayerManager singleton:
 * the recycler listener, onStop and onBackPressed each check or release the one player it holds as
 * current.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;
import com.telnemex.pptdaka.common.widget.decoration.DividerItemDecoration2;
import com.telnemex.pptdaka.di.component.ExaminationExperienceComponent;
import com.telnemex.pptdaka.di.module.ExaminationExperienceModule;
import com.telnemex.pptdaka.mvp.adapter.ChampionAdapter;
import com.telnemex.pptdaka.mvp.contract.ChampionContract;
import com.telnemex.pptdaka.mvp.model.bean.home.ChampionBean;
import com.telnemex.pptdaka.mvp.presenter.ExaminationExperiencePresenter;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Lists champion entries. Tapping one opens that teacher's home page, and the adapter's play-state
 * callback reports the show that started playing.
 */
public class ExaminationExperienceActivity extends BaseActivity<ExaminationExperiencePresenter> implements ChampionContract.ChampionView {

    @BindView(R.id.topTitle)
    TopNavigationLayout topTitle;
    @BindView(R.id.rv_experience)
    RecyclerView rvExperience;
    /**
     * Created empty in initData and refilled only by showChampions; the click and play-state
     * listeners both work against it.
     */
    private ChampionAdapter adapter;


    public static void start(Context context) {
        Intent intent = new Intent(context, ExaminationExperienceActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the injection component from the app-wide component and a module holding this
        // view, then injects this activity, which is how mPresenter gets its value.
        ExaminationExperienceComponent.builder().appComponent(appComponent).examinationExperienceModule(new ExaminationExperienceModule(this)).build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_examination_experience;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        topTitle.setTitle("状元秀");
        topTitle.setOnClickLiftBtn(v -> finish());
        ArmsUtils.configRecycleView(rvExperience, new LinearLayoutManager(this));
        adapter = new ChampionAdapter(new ArrayList<>());
        rvExperience.setAdapter(adapter);
        // The spacing argument is 15 dp run through dip2px, so on a density-2.0 screen it becomes
        // 30 pixels.
        DividerItemDecoration2 decoration = new DividerItemDecoration2(this, 1, 0, ArmsUtils.dip2px(this, 15));
        rvExperience.addItemDecoration(decoration);
        // release the playing video when its item is recycled
        rvExperience.setRecyclerListener(holder -> {
            if (holder.getItemViewType() == ChampionBean.VIDEO) {
                BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
                NiceVideoPlayer niceVideoPlayer = (NiceVideoPlayer) baseViewHolder.getView(R.id.nice_vp);
                // This is a reference comparison, so the player is released only when the recycled
                // holder's player is the current one.
                if (niceVideoPlayer == NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer()) {
                    NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
                }
            }
        });
        // The lambda's first parameter is also named adapter and hides the field, so the body uses
        // this.adapter to read the field's data; teacherId is concatenated with an empty string to
        // pass it in string form.
        adapter.setOnItemClickListener((com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener) (adapter, view, position) -> {
            TeacherHomePageActivity.start(ExaminationExperienceActivity.this, ((ChampionBean) this.adapter.getData().get(position)).teacherId + "");
        });
        // Each show id the adapter reports goes to the presenter's submitRequest; Function1 needs
        // a return value, and this lambda returns null.
        adapter.setOnPlayStateListener((Function1<String, Unit>) (String showId) -> {
            mPresenter.submitRequest(showId);
            return null;
        });
        // Called after every listener is attached, so a list that reaches showChampions lands in
        // an adapter that is already wired.
        mPresenter.loadChampions();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releases whichever player the manager holds as current, so playback does not go on once
        // the activity is no longer visible.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onBackPressed() {
        // When the player leaves full screen or its tiny window, the back press is consumed and the
        // activity stays open.
        if (NiceVideoPlayerManager.instance().onBackPressd()) return;
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void showChampions(List<ChampionBean> championBeans) {
        // A null result is ignored and the previous list stays; any non-null list, even an empty
        // one, replaces the adapter's data as a whole.
        if (championBeans != null)
            adapter.setNewData(championBeans);
    }
}
