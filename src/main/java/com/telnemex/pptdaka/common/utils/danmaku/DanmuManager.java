package com.telnemex.pptdaka.common.utils.danmaku;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.mvp.model.bean.DanmuBean;
import com.telnemex.pptdaka.mvp.model.image.ImageLoader2;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

import master.flame.danmaku.a.f;
import master.flame.danmaku.b.a.a.k;
import master.flame.danmaku.b.a.d_2;
import master.flame.danmaku.b.a.l;

/**
 * 弹幕管理器
 */

public class DanmuManager{
    /**
     * 图片大小
     */
    private int iconSize;
    /**
     * 文字大小
     */
    private float textSize;
    private Context context;
    /**
     * 绘制弹幕上下文
     */
    private master.flame.danmaku.b.a.a.d_2 danmakuContext;
    /**
     * 弹幕容器
     */
    private f danmakuView;
    /**
     * 弹幕数据
     */
    private List<DanmuBean>danmus;
    /**
     * 弹幕转换器
     */
    private master.flame.danmaku.b.b.a_2 parser;
    /**
     * 弹幕点击监听回调
     */
    private OnDanmuClickListener clickListener;

    private Handler handler;
    /**
     * 播放开始的位置
     */
    private int position;
    /**
     * 弹幕背景
     */
    private int backgroundRes;
    private master.flame.danmaku.b.a.a.b_2.a_2 drawListener = new master.flame.danmaku.b.a.a.b_2.a_2() {


        @Override
        public void a(d_2 danmaku) {

        }

        @Override
        public void a(d_2 danmaku, boolean fromWorkerThread) {
            boolean spanned = danmaku.b instanceof Spanned;
        }
    };

    /**
     * 图片弹幕适配器
     */
    private k cacheStuffer = new k() {

        @Override
        public void a(int type, k.a_2 holder, d_2 danmaku, master.flame.danmaku.b.a.a.a_2.a_3 fakeDanmakuConfig, TextPaint paint) {
            onBindViewHolder(type, (DanmuViewHolder) holder, danmaku, fakeDanmakuConfig, paint);
        }

        @Override
        public k.a_2 b(int viewType) {
            return onCreateViewHolder(viewType);
        }

        // Release path: cancels this danmaku's Glide request and detaches the target so a late
        // bitmap is not applied.
        @Override
        public void a(d_2 danmaku) {
            DanmuImageTarget target = (DanmuImageTarget) danmaku.d;
            if(target != null){
                Glide.with(context).clear(target);
            }
            danmaku.a((Object) null);
        }

        @Override
        public void a(d_2 danmaku, boolean fromWorkerThread) {
            if (danmaku.f()) {
                return;
            }

            // The target is created once per danmaku and reused on later prepares. Live danmus (w
            // set in addDanmu) are built from the current user. Others are looked up in danmus by
            // index q, with a bounds check. If neither applies, an empty DanmuBean is used, so the
            // app logo is shown.
            DanmuImageTarget target = (DanmuImageTarget) danmaku.d;
            if(target == null){
                DanmuBean d = new DanmuBean();
                if(danmaku.w){
                    d.content = danmaku.b.toString();
                    d.customerId = TelnemexApp.customerId;
                    if(TelnemexApp.user != null){
                        d.nickname = TelnemexApp.user.nickname;
                        d.photo = TelnemexApp.user.photo;
                    }
                    d.barrageId = danmaku.y;
                }else if(danmus != null && danmus.size() > danmaku.q && danmaku.q >= 0){
                    d = danmus.get(danmaku.q);
                }
                target = new DanmuImageTarget(d, danmaku, iconSize, iconSize, danmakuView);
                danmaku.a(target);
            }
            DanmuImageTarget finalTarget = target;
            // This may run with fromWorkerThread true. Glide's into() must run on the main thread,
            // so the load is posted to the main-looper handler. clear2 drops any posts still
            // pending.
            handler.post(()-> {
                Glide.with(context.getApplicationContext())
                        .asBitmap()
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()).override(iconSize,iconSize))
                        .load(!TextUtils.isEmpty(finalTarget.getPhotoUrl()) ? ImageLoader2.normalizeUrl(finalTarget.getPhotoUrl()) : R.drawable.app_logo)
                        .into(finalTarget);
            });

        }

    };



    /**
     * backgroundRes stays 0 here, which selects the default backgrounds in onBindViewHolder.
     */
    public DanmuManager(Context context, f danmakuView, List<DanmuBean> danmus){
        this.context = context;
        this.danmakuView = danmakuView;
        this.textSize = context.getResources().getDimension(R.dimen.sp_15);
        this.iconSize = (int)context.getResources().getDimension(R.dimen.dp_24);
        // Main-looper handler used to post Glide loads from the drawing callbacks.
        handler = new Handler(context.getMainLooper());
        this.danmus = danmus;
        init();
    }

    public DanmuManager(Context context, f danmakuView, List<DanmuBean> danmus, int resId){
        this.context = context;
        this.danmakuView = danmakuView;
        this.textSize = context.getResources().getDimension(R.dimen.sp_15);
        this.iconSize = (int)context.getResources().getDimension(R.dimen.dp_24);
        handler = new Handler(context.getMainLooper());
        this.danmus = danmus;
        this.backgroundRes = resId;
        init();
    }

    /**
     * Builds the drawing context and, when a view is present, wires its callbacks and parser. The
     * types 1 and 5 used as map keys match the type 1 that addDanmu creates.
     */
    public void init() {
        // 设置最大显示行数
        HashMap<Integer, Integer> maxLinesPair = new HashMap<Integer, Integer>();
        maxLinesPair.put(1, 3); // 最大显示3行

        // 设置是否禁止重叠
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<Integer, Boolean>();
        overlappingEnablePair.put(1, true);
        overlappingEnablePair.put(5, true);

        danmakuContext = master.flame.danmaku.b.a.a.d_2.a();
        danmakuContext.a(2, new float[]{3f})
                .a(false)
                //设置弹幕滚动速度系数
                .c(1.3f)
                //设置弹幕字体的缩放系数
                .b(1.2f)
                //对应不同的弹幕类型设置数据与样式的适配器
                .a(cacheStuffer, drawListener)
                .a(maxLinesPair)
                .b(overlappingEnablePair);

        // With a null view only the context is built: addDanmu then returns early and the control
        // methods do nothing.
        if (danmakuView != null) {
            danmakuView.setCallback(new master.flame.danmaku.a.c_2.a_2(){

                @Override
                public void a() {

                }

                @Override
                public void b() {
                    addAllDanmus();//弹幕容器准备好后添加弹幕
                }

                @Override
                public void a(master.flame.danmaku.b.a.f danmakus) {

                }

                @Override
                public void a(d_2 danmaku) {

                }
            });
            danmakuView.setOnDanmakuClickListener(new f.a_2() {

                @Override
                public boolean a(l danmakuItem) {
                    // Always returns false, whether or not the listener ran.
                    if(danmakuItem.d() == null){
                        return false;
                    }
                    DanmuImageTarget target = (DanmuImageTarget) danmakuItem.d().d;
                    if(clickListener != null && target != null && target.getDanmu() != null){
                        clickListener.onClick(target.getDanmu(), danmakuItem.d());
                    }
                    return false;
                }

                @Override
                public boolean b(l danmakuItem) {
                    return false;
                }

                @Override
                public boolean onViewClick(f view) {
                    return false;
                }

            });
            parser = createParser();

            danmakuView.a(parser, danmakuContext);
            danmakuView.b(false);
            danmakuView.a(true);
        }

    }

    /**
     * 创建数据与样式转换类
     */
    private master.flame.danmaku.b.b.a_2 createParser() {
        return new master.flame.danmaku.b.b.a_2() {

            @Override
            protected l b() {
                l item = a();
                return item;
            }

            protected master.flame.danmaku.b.a.a.f a(){
                return new master.flame.danmaku.b.a.a.f();
            }
        };
    }

    /**
     * Adds every stored danmu, then seeks to the stored start position. That seek has no effect
     * until danmakuView.c() is true.
     */
    public void addAllDanmus(){
        if(danmus != null && danmus.size() > 0){
            for(int i = 0; i < danmus.size();i++){
                addDanmu(false, danmus.get(i));
            }
            seekTo(position);
        }
        
    }

    /**
     * 添加弹幕
     * @param islive
     */
    public void addDanmu(boolean islive, DanmuBean danmu){
        // danmu must be non-null: its fields are read without a check.
        if(danmakuContext == null){
            return;
        }
        d_2 danmaku = danmakuContext.t.a(1);
        if(danmaku == null || danmakuView == null){
            return;
        }
        danmaku.b = danmu.content;//弹幕文本内容
        danmaku.l = 1;
        danmaku.m = 0;
        danmaku.w = islive;
        // videoTime is multiplied by 1000, e.g. 12 becomes 12000.
        danmaku.d(danmu.videoTime * 1000);
        danmaku.e = -1;
        danmaku.h = -1;
        danmaku.j = textSize;
        danmaku.h = 0;
        if(islive){
            danmaku.y = danmu.barrageId;
            // Live danmus are handed to the view from a new thread. Stored ones are added on the
            // caller's thread.
            new Thread(()->{danmakuView.b(danmaku);}).start();
        }else{
            danmakuView.b(danmaku);
        }
    }

    /**
     * resume, pause, stop, hide and seekTo do nothing unless danmakuView.c() returns true.
     */
    public void resume(){
        if(danmakuView != null && danmakuView.c()){
            danmakuView.g();
        }
    }

    public void pause(){
        if(danmakuView != null && danmakuView.c()) {
            danmakuView.h();
        }
    }

    public void stop(){
        if(danmakuView != null && danmakuView.c()) {
            danmakuView.d();
        }
    }

    public void hide(){
        if(danmakuView != null && danmakuView.c()) {
            danmakuView.e();
        }
    }

    public void seekTo(long time){
       if(danmakuView != null && danmakuView.c()){
           danmakuView.a(Long.valueOf(time));
       }
    }

    public long getCurrentTime(){
        if(danmakuView != null){
            return danmakuView.getCurrentTime();
        }
        return 0;
    }

    /**
     * Empties the list passed in by the caller: the same List object is held here, not a copy. It
     * also resets the start position and drops posted loads.
     */
    public void clear2(){
        if(danmakuView != null){
            danmakuView.f();
        }
        if(danmus != null && danmus.size() > 0){
            danmus.clear();
        }
        position = 0;
        handler.removeCallbacksAndMessages(null);
    }

    public boolean isShown(){
        if(danmakuView != null){
            return danmakuView.isShown();
        }
        return false;
    }

    /**
     * Takes effect only while no danmus are held. Otherwise both the list and the position are
     * ignored, so call clear2 first to replace them.
     */
    public void setDanmus(List<DanmuBean> danmus, int position){
        if(this.danmus == null || this.danmus.size() == 0){
            this.danmus = danmus;
            this.position = position;
            addAllDanmus();
        }
    }


    /**
     * 普通自定义弹幕布局
     */
    public class DanmuViewHolder extends k.a_2 {

        private final ImageView icon;
        private final TextView text;

        public DanmuViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.icon);
            text = (TextView) itemView.findViewById(R.id.text);
        }

    }
    /**
     * Binds nothing when the danmaku has no target yet. The current user's danmus get orange text.
     * A nonzero backgroundRes replaces both default backgrounds and turns other users' text black.
     */
    private void onBindViewHolder(int type, DanmuViewHolder holder, d_2 danmaku, master.flame.danmaku.b.a.a.a_2.a_3 fakeDanmakuConfig, TextPaint paint) {
        if (paint != null) {
            holder.text.getPaint().set(paint);
        }
        DanmuImageTarget target = (DanmuImageTarget) danmaku.d;
        if(target != null){
            holder.text.setText(target.getDanmu().content);
            holder.text.setTextSize(TypedValue.COMPLEX_UNIT_PX,  danmaku.j);
            if(TextUtils.equals(target.getDanmu().customerId, TelnemexApp.customerId)){
                holder.text.setTextColor(context.getResources().getColor(R.color.color_FF9800));
                if(backgroundRes == 0){
                    holder.text.setBackgroundResource(R.drawable.bg_color30000000_strokeff9800_corner12);
                }else{
                    holder.text.setBackgroundResource(backgroundRes);
                }
            }else{
                if(backgroundRes == 0){
                    holder.text.setTextColor(context.getResources().getColor(R.color.white));
                    holder.text.setBackgroundResource(R.drawable.bg_color30000000_corner10);
                }else{
                    holder.text.setTextColor(context.getResources().getColor(R.color.color_000000));
                    holder.text.setBackgroundResource(backgroundRes);
                }
            }
            holder.icon.setLayoutParams(new LinearLayout.LayoutParams(iconSize, iconSize));
            // Until the avatar arrives, or if it never loads, the app logo is shown.
            if (target.bitmap != null) {
                holder.icon.setImageBitmap(target.bitmap);
            } else {
                holder.icon.setImageResource(R.drawable.app_logo);
            }
        }
    }

    private DanmuViewHolder onCreateViewHolder(int viewType) {
        Log.e("DFM", "onCreateViewHolder:" + viewType);
        View view = View.inflate(context, R.layout.layout_view_cache, null);
        DanmuViewHolder holder = new DanmuViewHolder(view);
        return holder;
    }
    /**
     * Holds the view weakly so a pending avatar load does not keep the danmaku view reachable. The
     * width and height arguments are not stored; the size comes from override() in the request.
     */
    private class DanmuImageTarget extends SimpleTarget {
        private WeakReference<f> viewRef;
        private d_2 danmaku;
        private Bitmap bitmap;
        private DanmuBean danmu;//弹幕内容

        @Override
        public void onResourceReady(Object resource, Transition transition) {
            onBitmapLoaded((Bitmap)resource, transition);
        }

        public DanmuImageTarget(DanmuBean danmu, d_2 danmaku, int mWidth, int mHeight,
                                f danmakuView) {
            if (danmaku == null) {
                throw new IllegalArgumentException("danmaku may not be null");
            }
            this.danmaku = danmaku;
            this.viewRef = new WeakReference<>(danmakuView);
            this.danmu = danmu;
        }

        public DanmuBean getDanmu(){
            return this.danmu;
        }

        public String getPhotoUrl(){
            // With no danmu, no photo URL is returned, and the request falls back to the app logo.
            if(this.danmu != null){
                return this.danmu.photo;
            }
            return "";
        }

        /**
         * Keeps the bitmap for the next bind. The view is notified with this danmaku only if it is
         * still reachable.
         */
        public void onBitmapLoaded(Bitmap bitmap, Transition<? super Bitmap> transition) {
            this.bitmap = bitmap;
            f danmakuView = viewRef.get();
            if (danmakuView != null) {
                danmakuView.a(danmaku, true);
            }
        }
    }

    public interface OnDanmuClickListener{
        void onClick(DanmuBean danmuBean, d_2 danmaku);
    }

    public void setClickListener(OnDanmuClickListener listener){
        this.clickListener = listener;
    }

}
