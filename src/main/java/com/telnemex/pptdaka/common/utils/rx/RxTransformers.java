/*
 * Builds RxJava transformers, applied with compose(), that subscribe upstream on the io scheduler
 * and deliver results on the Android main thread. All but ioToMainThread also bind the stream to a
 * lifecycle through RxLifecycleUtils, using the given view, activity or fragment. withLoading,
 * withLoadingFlowable and withLoadingIndicator also call showLoading when subscribed and
 * hideLoading when the stream ends, the first two only when their loading flag is set. withLoading
 * further passes each item, or null on error, to showLoadSir.
 */
package com.telnemex.pptdaka.common.utils.rx;

import com.jess.arms.integration.lifecycle.ActivityLifecycleable;
import com.jess.arms.integration.lifecycle.FragmentLifecycleable;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

/**
 Desc: 线程调度等rxjava Transformer
 */
public class RxTransformers {

    /**
     * 判断在订阅时是否显示loading
     */
    public static <T> ObservableTransformer<T, T> withLoading(final IView view, final boolean loading) {
        // apply receives raw types and hands the stream to transform, which carries the element
        // type T.
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource apply(Observable observable) {
                return transform(observable);
            }

            public Observable<T> transform(Observable<T> observable) {

                // The later subscribeOn(mainThread) makes the subscribe call, and so the
                // doOnSubscribe callback that shows the loading view, run on the main thread,
                // while the earlier subscribeOn(io) still decides where the source itself runs.
                Observable<T> tObservable = observable.subscribeOn(Schedulers.io())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(@NonNull Disposable disposable) throws Exception {
                                if (loading) {
                                    view.showLoading();
                                }
                            }
                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(new Action() {
                            @Override
                            public void run() {
                                // doFinally fires once the stream completes, errors or is
                                // disposed, so the loading view is hidden on every way out.
                                if (loading) {
                                    view.hideLoading();
                                }
                            }
                        })
                        .doOnNext(new Consumer<T>() {
                            @Override
                            public void accept(@io.reactivex.annotations.NonNull T t) throws Exception {
                                // Each emitted item is handed to showLoadSir while the loading
                                // flag is on.
                                if (loading) {
                                    view.showLoadSir(t);
                                }
                            }
                        })

                        .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends T>>() {
                            @Override
                            public ObservableSource<? extends T> apply(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {

                                // On error the view gets showLoadSir(null), then the same error is
                                // re-emitted, so the subscriber still receives onError.
                                if (loading) {
                                    view.showLoadSir(null);
                                }
                                return Observable.error(throwable);
                            }
                        }).compose(RxLifecycleUtils.bindToLifecycle(view));

                return tObservable;
            }
        };
    }


    /**
     * 在io()线程订阅，在主线程发射
     */
    public static <T> ObservableTransformer<T, T> ioToMainThread() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource apply(Observable observable) {
                return transform(observable);
            }

            public Observable<T> transform(Observable<T> upstream) {
                // Only switches threads; nothing ties this stream to a lifecycle, so disposal is
                // left to the caller.
                return upstream
                        .subscribeOn(Schedulers.io())
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }


    /**
     * 绑定Activity生命周期
     */
    public static <T> ObservableTransformer<T, T> bindActivityLifecycle(final ActivityLifecycleable lifecycle) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource apply(Observable observable) {
                return transform(observable);
            }

            public Observable<T> transform(Observable<T> upstream) {
                // Same thread switches as ioToMainThread, then the stream is bound to the
                // activity's lifecycle through RxLifecycleUtils.
                return upstream
                        .subscribeOn(Schedulers.io())
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(RxLifecycleUtils.bindToLifecycle(lifecycle));
            }
        };
    }

    /**
     * 绑定Fragment生命周期
     */
    public static <T> ObservableTransformer<T, T> bindFragmentLifecycle(final FragmentLifecycleable lifecycle) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource apply(Observable observable) {
                return transform(observable);
            }

            public Observable<T> transform(Observable<T> upstream) {
                // Same as bindActivityLifecycle, but bound to the fragment's lifecycle.
                return upstream
                        .subscribeOn(Schedulers.io())
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(RxLifecycleUtils.bindToLifecycle(lifecycle));
            }
        };
    }


    /**
     * 判断在订阅时是否显示loading
     */
    public static <T> FlowableTransformer<T, T> withLoadingFlowable(final IView view, final boolean loading) {


        return new FlowableTransformer<T, T>() {
            @Override
            public Publisher apply(Flowable flowable) {
                return transform(flowable);
            }

            public Flowable<T> transform(Flowable<T> observable) {

                // Unlike withLoading, there is no showLoadSir step, so items and errors pass
                // through unchanged; doOnSubscribe still runs on the main thread because of the
                // later subscribeOn(mainThread).
                Flowable<T> tObservable = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(dis -> {
                            if (loading) {
                                view.showLoading();
                            }
                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(() -> {
                            if (loading) {
                                view.hideLoading();
                            }
                        })
                        .compose(RxLifecycleUtils.bindToLifecycle(view));

                return tObservable;
            }

        };
    }


    /**
     * 加载中指示器
     */
    public static <T>  ObservableTransformer<T, T> withLoadingIndicator(final IView view) {
        return new ObservableTransformer<T, T>() {

            @Override
            public ObservableSource<T> apply(@NonNull Observable<T> observable) {
                // Always shows and hides the loading view, with no flag, and is typed directly
                // instead of going through a transform helper.
                return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(dis -> {
                            view.showLoading();
                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(() -> {
                            view.hideLoading();
                        })
                        .compose(RxLifecycleUtils.bindToLifecycle(view));
            }
        };
    }


}
