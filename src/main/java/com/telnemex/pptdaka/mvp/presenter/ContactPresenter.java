/*
 * Builds a three-tab contact pager. setupTabs creates the friend, focus and fans fragments in that
 * order and hands them to the view inside one ContactPagerAdapter. The presenter makes no network
 * requests. The injected error handler, application, image loader and app manager are only held,
 * and onDestroy drops them after the base class has run its own teardown.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;

import com.telnemex.pptdaka.mvp.adapter2.ContactPagerAdapter;
import com.telnemex.pptdaka.mvp.contract.FragmentContract;
import com.telnemex.pptdaka.mvp.ui.fragment.find.FansListFragment;
import com.telnemex.pptdaka.mvp.ui.fragment.find.FocusFragment;
import com.telnemex.pptdaka.mvp.ui.fragment.find.FriendFragment;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.ArrayList;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class ContactPresenter extends BasePresenter<FragmentContract.FragmentModel, FragmentContract.FragmentView> {

    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public ContactPresenter(FragmentContract.FragmentModel model, FragmentContract.FragmentView rootView,
                         RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * Each call builds new fragment instances and a new adapter, so calling it again gives the
     * view a fresh pager rather than reusing the old tabs. Tab order follows list order, with the
     * friend fragment at index 0.
     */
    public void setupTabs() {
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        fragments.add(FriendFragment.newInstance(0));
        fragments.add(FocusFragment.newInstance());
        fragments.add(FansListFragment.newInstance());
        ContactPagerAdapter contactPagerAdapter = new ContactPagerAdapter(mRootView.getContext(), fragments);
        mRootView.setPagerAdapter(contactPagerAdapter);
    }
}
