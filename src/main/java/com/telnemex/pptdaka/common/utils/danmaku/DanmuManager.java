/*
 * Drives a DanmakuFlameMaster view that scrolls comments right to left, each drawn as a round
 * avatar next to its text through a view cache. The constructor sets up a DanmakuContext and
 * prepares the view with a parser that yields nothing. When the view reports prepared, the stored
 * list is added and playback seeks to the stored position. Each BaseDanmaku keeps a
 * DanmuImageTarget in its tag, holding the source bean and the loaded avatar. Glide fills that
 * target on the main thread and invalidates the danmaku so the bind step redraws it, and click
 * handling reads the bean back from the same tag.
 */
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

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.AndroidDisplayer;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.model.android.ViewCacheStuffer;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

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
    /**
     * Used for resources, layout inflation and Glide; its main looper backs handler.
     */
    private Context context;
    /**
     * 绘制弹幕上下文
     */
    private DanmakuContext danmakuContext;
    /**
     * 弹幕容器
     */
    private IDanmakuView danmakuView;
    /**
     * 弹幕数据
     */
    private List<DanmuBean>danmus;
    /**
     * 弹幕转换器
     */
    private BaseDanmakuParser parser;
    /**
     * 弹幕点击监听回调
     */
    private OnDanmuClickListener clickListener;

    /**
     * Created on the main looper in both constructors, so anything posted to it runs on the UI
     * thread.
     */
    private Handler handler;
    /**
     * 播放开始的位置
     */
    private int position;
    /**
     * 弹幕背景
     */
    private int backgroundRes;
    /**
     * Passed with cacheStuffer to setCacheStuffer; neither callback changes the danmaku or any
     * field of this manager.
     */
    private BaseCacheStuffer.Proxy drawListener = new BaseCacheStuffer.Proxy() {


        @Override
        public void releaseResource(BaseDanmaku danmaku) {

        }

        @Override
        public void prepareDrawing(BaseDanmaku danmaku, boolean fromWorkerThread) {
            boolean spanned = danmaku.text instanceof Spanned;
        }
    };

    /**
     * 图片弹幕适配器
     */
    private ViewCacheStuffer<DanmuViewHolder> cacheStuffer = new ViewCacheStuffer<DanmuViewHolder>() {

        @Override
        public void onBindViewHolder(int type, DanmuViewHolder holder, BaseDanmaku danmaku, AndroidDisplayer.DisplayerConfig fakeDanmakuConfig, TextPaint paint) {
            // Delegates to the outer method, which fills the text, colours and icon from the
            // target stored in danmaku.tag.
            DanmuManager.this.onBindViewHolder(type, holder, danmaku, fakeDanmakuConfig, paint);
        }

        @Override
        public DanmuViewHolder onCreateViewHolder(int viewType) {
            return DanmuManager.this.onCreateViewHolder(viewType);
        }

        // Cancels any Glide request into this danmaku's target and drops the tag, so a later
        // prepare builds a new target and loads the avatar again.
        @Override
        public void releaseResource(BaseDanmaku danmaku) {
            DanmuImageTarget target = (DanmuImageTarget) danmaku.tag;
            if(target != null){
                Glide.with(context).clear(target);
            }
            danmaku.setTag(null);
        }

        @Override
        public void prepare(BaseDanmaku danmaku, boolean fromWorkerThread) {
            // Expired danmaku are skipped, so no target is created and no image load starts.
            if (danmaku.isTimeOut()) {
                return;
            }

            // The target is created once per danmaku and reused on later prepares. Live danmus (isLive
            // set in addDanmu) are built from the current user. Others are looked up in danmus by
            // index, with a bounds check. If neither applies, an empty DanmuBean is used, so the
            // app logo is shown.
            DanmuImageTarget target = (DanmuImageTarget) danmaku.tag;
            if(target == null){
                DanmuBean d = new DanmuBean();
                if(danmaku.isLive){
                    d.content = danmaku.text.toString();
                    d.customerId = TelnemexApp.customerId;
                    if(TelnemexApp.user != null){
                        d.nickname = TelnemexApp.user.nickname;
                        d.photo = TelnemexApp.user.photo;
                    }
                    d.barrageId = danmaku.id;
                }else if(danmus != null && danmus.size() > danmaku.index && danmaku.index >= 0){
                    d = danmus.get(danmaku.index);
                }
                // Width and height are both iconSize; the constructor keeps only the bean, the
                // danmaku and a weak reference to the view.
                target = new DanmuImageTarget(d, danmaku, iconSize, iconSize, danmakuView);
                danmaku.setTag(target);
            }
            DanmuImageTarget finalTarget = target;
            // This may run with fromWorkerThread true. Glide's into() must run on the main thread,
            // so the load is posted to the main-looper handler. clear drops any posts still
            // pending.
            handler.post(()-> {
                // Each prepare call starts a new load into the same target, circle-cropped and
                // sized to an iconSize square; an empty photo URL loads the app logo resource
                // instead.
                Glide.with(context.getApplicationContext())
                        .asBitmap()
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()).override(iconSize,iconSize))
                        .load(!TextUtils.isEmpty(finalTarget.getPhotoUrl()) ? ImageLoader2.normalizeUrl(finalTarget.getPhotoUrl()) : R.drawable.app_logo)
                        .into(finalTarget);
            });

        }

    };



    /**
     * Reads the text and icon sizes from dimension resources, then calls init, which prepares the
     * view. The list is held by reference, so clear also empties the caller's list.
     */
    public DanmuManager(Context context, IDanmakuView danmakuView, List<DanmuBean> danmus){
        this.context = context;
        this.danmakuView = danmakuView;
        this.textSize = context.getResources().getDimension(R.dimen.sp_15);
        this.iconSize = (int)context.getResources().getDimension(R.dimen.dp_24);
        handler = new Handler(context.getMainLooper());
        this.danmus = danmus;
        init();
    }

    /**
     * Same as the other constructor, but resId becomes the text background; 0 keeps the default
     * backgrounds in onBindViewHolder.
     */
    public DanmuManager(Context context, IDanmakuView danmakuView, List<DanmuBean> danmus, int resId){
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
     * Builds the drawing context first. When a view exists, it sets the prepared and click
     * callbacks before calling prepare, so the prepared callback is already in place when the view
     * reports ready.
     */
    public void init() {
        // 设置最大显示行数
        HashMap<Integer, Integer> maxLinesPair = new HashMap<Integer, Integer>();
        maxLinesPair.put(1, 3); // 最大显示3行

        // 设置是否禁止重叠
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<Integer, Boolean>();
        overlappingEnablePair.put(1, true);
        overlappingEnablePair.put(5, true);

        danmakuContext = DanmakuContext.create();
        // Stroke style with width 3; duplicate merging is off, so identical texts each appear.
        danmakuContext.setDanmakuStyle(DanmakuContext.DANMAKU_STYLE_STROKEN, new float[]{3f})
                .setDuplicateMergingEnabled(false)
                //设置弹幕滚动速度系数
                .setScrollSpeedFactor(1.3f)
                //设置弹幕字体的缩放系数
                .setScaleTextSize(1.2f)
                //对应不同的弹幕类型设置数据与样式的适配器
                .setCacheStuffer(cacheStuffer, drawListener)
                .setMaximumLines(maxLinesPair)
                .preventOverlapping(overlappingEnablePair);

        if (danmakuView != null) {
            danmakuView.setCallback(new DrawHandler.Callback(){

                @Override
                public void drawingFinished() {

                }

                @Override
                public void prepared() {
                    addAllDanmus();//弹幕容器准备好后添加弹幕
                }

                @Override
                public void updateTimer(DanmakuTimer timer) {

                }

                @Override
                public void danmakuShown(BaseDanmaku danmaku) {

                }
            });
            danmakuView.setOnDanmakuClickListener(new IDanmakuView.OnDanmakuClickListener() {

                @Override
                public boolean onDanmakuClick(IDanmakus danmakuItem) {
                    // Only the last danmaku of the clicked set is reported; an empty set returns
                    // without calling the listener.
                    if(danmakuItem.last() == null){
                        return false;
                    }
                    DanmuImageTarget target = (DanmuImageTarget) danmakuItem.last().tag;
                    if(clickListener != null && target != null && target.getDanmu() != null){
                        clickListener.onClick(target.getDanmu(), danmakuItem.last());
                    }
                    return false;
                }

                @Override
                public boolean onDanmakuLongClick(IDanmakus danmakuItem) {
                    return false;
                }

                @Override
                public boolean onViewClick(IDanmakuView view) {
                    return false;
                }

            });
            // The parser yields an empty Danmakus, so the view starts with nothing and all content
            // comes through addDanmu.
            parser = createParser();

            danmakuView.prepare(parser, danmakuContext);
            danmakuView.showFPS(false);
            danmakuView.enableDanmakuDrawingCache(true);
        }

    }

    /**
     * 创建数据与样式转换类
     */
    private BaseDanmakuParser createParser() {
        return new BaseDanmakuParser() {

            @Override
            protected IDanmakus parse() {
                return newDanmakus();
            }

            protected Danmakus newDanmakus(){
                return new Danmakus();
            }
        };
    }

    /**
     * Adds every stored danmu, then seeks to the stored start position. That seek has no effect
     * until danmakuView.isPrepared() is true.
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
        if(danmakuContext == null){
            return;
        }
        // Every danmu is created as a right-to-left scrolling item.
        BaseDanmaku danmaku = danmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
        if(danmaku == null || danmakuView == null){
            return;
        }
        danmaku.text = danmu.content;//弹幕文本内容
        danmaku.padding = 1;
        danmaku.priority = 0;
        danmaku.isLive = islive;
        // The stored value is multiplied by 1000 before setTime, so a videoTime of 12 gives 12000.
        danmaku.setTime(danmu.videoTime * 1000);
        // -1 is the ARGB int 0xFFFFFFFF, opaque white.
        danmaku.textColor = -1;
        danmaku.textShadowColor = -1;
        danmaku.textSize = textSize;
        danmaku.textShadowColor = 0;
        // Live danmu keep the server barrage id, which prepare copies into the bean it builds.
        // They are added from a new thread instead of the caller's.
        if(islive){
            danmaku.id = danmu.barrageId;
            new Thread(()->{danmakuView.addDanmaku(danmaku);}).start();
        }else{
            danmakuView.addDanmaku(danmaku);
        }
    }

    /**
     * resume, pause, stop, hide and seekTo do nothing unless danmakuView.isPrepared() returns true.
     */
    public void resume(){
        if(danmakuView != null && danmakuView.isPrepared()){
            danmakuView.resume();
        }
    }

    public void pause(){
        if(danmakuView != null && danmakuView.isPrepared()) {
            danmakuView.pause();
        }
    }

    public void stop(){
        if(danmakuView != null && danmakuView.isPrepared()) {
            danmakuView.stop();
        }
    }

    public void hide(){
        if(danmakuView != null && danmakuView.isPrepared()) {
            danmakuView.hide();
        }
    }

    public void seekTo(long time){
       if(danmakuView != null && danmakuView.isPrepared()){
           danmakuView.seekTo(Long.valueOf(time));
       }
    }

    /**
     * Returns 0 when there is no view.
     */
    public long getCurrentTime(){
        if(danmakuView != null){
            return danmakuView.getCurrentTime();
        }
        return 0;
    }

    /**
     * Clears the screen, the held list and the start position, and removes pending image-load
     * posts. Afterwards setDanmus accepts a new list.
     */
    public void clear(){
        if(danmakuView != null){
            danmakuView.clearDanmakusOnScreen();
        }
        if(danmus != null && danmus.size() > 0){
            danmus.clear();
        }
        position = 0;
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Without a view this reports false.
     */
    public boolean isShown(){
        if(danmakuView != null){
            return danmakuView.isShown();
        }
        return false;
    }

    /**
     * Takes effect only while no danmus are held. Otherwise both the list and the position are
     * ignored, so call clear first to replace them.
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
    public class DanmuViewHolder extends ViewCacheStuffer.ViewHolder {

        private final ImageView icon;
        private final TextView text;

        /**
         * Looks up the icon and text views by id in the inflated layout_view_cache.
         */
        public DanmuViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.icon);
            text = (TextView) itemView.findViewById(R.id.text);
        }

    }
    /**
     * Copies the library's paint into the TextView, then styles by owner. The current customer's
     * danmu gets orange text on either an orange-stroked default background or backgroundRes.
     * Other danmu get white text on the default background, or black text when backgroundRes is
     * set. A danmaku with no target is left unbound.
     */
    private void onBindViewHolder(int type, DanmuViewHolder holder, BaseDanmaku danmaku, AndroidDisplayer.DisplayerConfig fakeDanmakuConfig, TextPaint paint) {
        if (paint != null) {
            holder.text.getPaint().set(paint);
        }
        DanmuImageTarget target = (DanmuImageTarget) danmaku.tag;
        if(target != null){
            holder.text.setText(target.getDanmu().content);
            holder.text.setTextSize(TypedValue.COMPLEX_UNIT_PX,  danmaku.textSize);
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
            // Until Glide delivers, the logo is shown; onBitmapLoaded later stores the bitmap and
            // invalidates the danmaku, so this binding runs again with the image.
            if (target.bitmap != null) {
                holder.icon.setImageBitmap(target.bitmap);
            } else {
                holder.icon.setImageResource(R.drawable.app_logo);
            }
        }
    }

    /**
     * Every view type inflates the same layout.
     */
    private DanmuViewHolder onCreateViewHolder(int viewType) {
        Log.e("DFM", "onCreateViewHolder:" + viewType);
        View view = View.inflate(context, R.layout.layout_view_cache, null);
        return new DanmuViewHolder(view);
    }
    /**
     * Glide target tied to one danmaku; it holds the bean used for binding and clicks, and the
     * last loaded bitmap.
     */
    private class DanmuImageTarget extends SimpleTarget {
        /**
         * Held weakly; once the view is collected, onBitmapLoaded stores the bitmap but
         * invalidates nothing.
         */
        private WeakReference<IDanmakuView> viewRef;
        private BaseDanmaku danmaku;
        private Bitmap bitmap;
        private DanmuBean danmu;//弹幕内容

        @Override
        public void onResourceReady(Object resource, Transition transition) {
            // The cast holds because prepare requests asBitmap.
            onBitmapLoaded((Bitmap)resource, transition);
        }

        /**
         * A null danmaku is rejected. A null bean is allowed, and getPhotoUrl then returns an
         * empty string, which leads prepare to load the logo.
         */
        public DanmuImageTarget(DanmuBean danmu, BaseDanmaku danmaku, int mWidth, int mHeight,
                                IDanmakuView danmakuView) {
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
            if(this.danmu != null){
                return this.danmu.photo;
            }
            return "";
        }

        /**
         * Stores the bitmap and asks the view to redraw this danmaku, which rebinds it with the
         * image.
         */
        public void onBitmapLoaded(Bitmap bitmap, Transition<? super Bitmap> transition) {
            this.bitmap = bitmap;
            IDanmakuView danmakuView = viewRef.get();
            if (danmakuView != null) {
                danmakuView.invalidateDanmaku(danmaku, true);
            }
        }
    }

    /**
     * Receives the bean from the clicked danmaku's target together with the danmaku itself.
     */
    public interface OnDanmuClickListener{
        void onClick(DanmuBean danmuBean, BaseDanmaku danmaku);
    }

    public void setClickListener(OnDanmuClickListener listener){
        this.clickListener = listener;
    }

}
