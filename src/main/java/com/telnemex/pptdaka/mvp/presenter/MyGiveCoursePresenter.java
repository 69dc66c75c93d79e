/*
 * Runs a paged list of courses that the user can give to another mobile number. loadCourses
 * fetches pages of 12 and creates one GiveCourseAdapter on first use. The adapter's load-more
 * listener comes back into loadCourses, and its action listener comes back into sendVerifyCode and
 * giveCourse. pageIndex is shared across these calls, and a failed load-more steps it back. A
 * successful gift collapses the row, stores the mobile on it, and posts a "purchasedFragment"
 * event when that mobile is the logged-in user's.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;
import android.widget.TextView;

import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.common.utils.view.EmptyViewHelper;
import com.telnemex.pptdaka.mvp.adapter.GiveCourseAdapter;
import com.telnemex.pptdaka.mvp.contract.MyGiveCourseContract;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.me.MyGiveCourseBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.annotations.NonNull;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

@ActivityScope
public class MyGiveCoursePresenter extends BasePresenter<MyGiveCourseContract.Model, MyGiveCourseContract.View2> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    /**
     * Passed to the adapter as its initial data when the adapter is built.
     */
    private List<MyGiveCourseBean> courses;
    private GiveCourseAdapter adapter;
    /**
     * Starts at 0 until a refresh sets it to 1, so the first loadCourses call should pass
     * isRefresh true. Load-more advances it before requesting, and a failed load-more steps it
     * back.
     */
    private int pageIndex;

    @Inject
    public MyGiveCoursePresenter(MyGiveCourseContract.Model model, MyGiveCourseContract.View2 rootView,
            RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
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

    public void loadCourses(boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 1;
        }
        // The adapter and both listeners are set up only once. Later calls reuse them and just
        // fetch the current pageIndex.
        if (adapter == null) {
            adapter = new GiveCourseAdapter(courses);
            adapter.setOnLoadMoreListener(() -> {
                ++pageIndex;
                loadCourses(false);
            });
            // Both row actions carry the adapter position, so the response handlers can update
            // that same row.
            adapter.setOnActionListener(new GiveCourseAdapter.OnActionListener() {
                @Override
                public void onGetCode(int position, String mobile, TextView btnVerify) {
                    sendVerifyCode(mobile, position);
                }

                @Override
                public void onConfirmGive(int position, int id, String mobile, String code) {
                    giveCourse(position, id, mobile, code);
                }
            });
            mRootView.setPresenter(adapter);
        }
        mModel.getMyGiveCourses(pageIndex, 12)
                .compose(RxTransformers.<BaseJson<List<MyGiveCourseBean>>>withLoading(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<MyGiveCourseBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<List<MyGiveCourseBean>> json) {
                        handleResponse(json);
                    }

                    // handleLoadResult runs before the view gets the list. Both the empty-state
                    // helper and the view receive json.data even when the response failed.
                    public void handleResponse(BaseJson<List<MyGiveCourseBean>> json) {
                        handleLoadResult(isRefresh, !json.isSuccess(), json.data);
                        mRootView.showMyGiveCourses(json.data);
                        if (!json.isSuccess()) {
                            mRootView.showToast(json.message);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A thrown error is handled as a failed load with no list, and the view is
                        // given null.
                        handleLoadResult(isRefresh, true, null);
                        mRootView.showMyGiveCourses((List<MyGiveCourseBean>) null);
                    }
                });
    }

    /**
     *  发送验证码
     */
    public void sendVerifyCode(String mobile, final int position) {
        // The request sends the mobile with the number 7. On success the countdown starts on the
        // row at position, so that row's button shows the wait before another request.
        mModel.cancelGiveCourse(mobile, 7)
                .compose(RxTransformers.<BaseJson<Object>>withLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson<Object> json) {
                        handleResponse(json);
                    }

                    public void handleResponse(@NonNull BaseJson<Object> json) {
                        if (json.isSuccess()) {
                            adapter.startCountdown(position);
                            mRootView.showMessage("获取验证码成功");
                        } else {
                            // A failed response with an empty message shows nothing.
                            if (!TextUtils.isEmpty(json.message)) {
                                mRootView.showMessage(json.message);
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        mRootView.showMessage("获取验证码失败");
                    }
                });
    }

    public void giveCourse(final int position, int id, String mobile, String verifyCode) {
        mModel.updateGiveCourse(id, mobile, verifyCode)
                .compose(RxTransformers.<BaseJson<Object>>withLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> json) {
                        handleResponse(json);
                    }

                    // Success collapses the row and records the mobile on it, then redraws only
                    // that row.
                    public void handleResponse(BaseJson<Object> json) {
                        if (json.isSuccess()) {
                            adapter.getData().get(position).isExpand = false;
                            adapter.getData().get(position).mobile = mobile;
                            adapter.notifyItemChanged(position);
                            // The event is posted only when a user is logged in, has a non-empty
                            // mobile, and the given mobile equals it. The mobile argument must be
                            // non-null here. Subscribers registered under the "purchasedFragment"
                            // tag receive true.
                            if (TelnemexApp.user != null && !TextUtils.isEmpty(TelnemexApp.user.mobile) && mobile.equals(TelnemexApp.user.mobile)) {
                                EventBus.getDefault().post(true, "purchasedFragment");
                            }
                        } else {
                            // The code -70001 gets its own message. Any other failure gets the
                            // generic gift-failed message.
                            if (json.code == -70001) {
                                mRootView.showMessage("该课程已经购买");
                            } else {
                                mRootView.showMessage("赠送课程失败");
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        mRootView.showMessage("赠送课程失败");
                    }
                });
    }

    /**
     * Only a failed load-more rolls pageIndex back. The retry action always reloads from page 1.
     */
    private void handleLoadResult(boolean isRefresh, boolean error, List list) {
        if (!isRefresh && error) {
            pageIndex--;
        }
        EmptyViewHelper.getInstance().show(isRefresh, error, list, adapter, "暂无赠送课程", () -> {
            loadCourses(true);
        });
    }

}
