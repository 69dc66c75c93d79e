/*
 * Binds ChampionBean rows to a text or video layout chosen by itemType. Video rows also size an
 * embedded NiceVideoPlayer and attach a fresh PlayerController. When that controller reports play
 * state 2, the row's play count goes up, its text is refreshed, and the callback set through
 * setOnPlayStateListener receives the bean's showId.
 */
package com.telnemex.pptdaka.mvp.adapter

import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.telnemex.pptdaka.R
import com.telnemex.pptdaka.common.widget.PlayerController
import com.telnemex.pptdaka.mvp.model.bean.home.ChampionBean
import com.telnemex.pptdaka.mvp.model.image.ImageLoader2
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.DeviceUtils
import com.xiao.nicevideoplayer.NiceVideoPlayer

class ChampionAdapter(list: MutableList<ChampionBean>) : BaseMultiItemQuickAdapter<ChampionBean, BaseViewHolder>(list) {
    /**
     * Stays null until setOnPlayStateListener is called; while null, state 2 still updates the
     * count but notifies no one.
     */
    private var playStateListener: ((showId: String) -> Unit)? = null

    /**
     * 初始化
     */
    init {
        // Beans whose itemType is neither value match no branch in convert and are left unbound.
        addItemType(ChampionBean.TEXT, R.layout.item_experience_text)
        addItemType(ChampionBean.VIDEO, R.layout.item_experience_video)
    }

    override fun convert(helper: BaseViewHolder?, bean: ChampionBean?) {
        when (bean?.itemType) {
            ChampionBean.TEXT -> bindTextItem(helper, bean)
            ChampionBean.VIDEO -> bindVideoItem(helper, bean)
        }
    }

    private fun bindTextItem(helper: BaseViewHolder?, bean: ChampionBean?) {
        if (helper != null && bean != null) {
            helper.setText(R.id.tv_experience_title, bean.intro)
                    .setText(R.id.tv_experience_author, bean.name)
                    .setText(R.id.tv_experience_like, bean.playCount.toString())
            ImageLoader2.loadTransformed(bean.videoCover, helper.getView(R.id.iv_cover) as ImageView, 6)
        }
    }

    private fun bindVideoItem(helper: BaseViewHolder?, bean: ChampionBean?) {
        if (helper == null || bean == null) return
        helper.setText(R.id.tv_experience_title, bean.intro)
                .setText(R.id.tv_experience_author, bean.name)
                .setText(R.id.tv_experience_like, bean.playCount.toString())

        ImageLoader2.loadImage(bean.photo, helper.getView(R.id.iv_avatar) as ImageView)
        val player = helper.getView(R.id.nice_vp) as NiceVideoPlayer

        // 视频信息
        val layoutParams = player.layoutParams as LinearLayout.LayoutParams
        // Width is the screen width less 30dp, and height keeps 16:9 with integer division: a
        // 1080px screen at density 3 gives 1080 - 90 = 990 wide and 990*9/16 = 556 high. The cast
        // above requires the player's parent to be a LinearLayout.
        val targetWidth = DeviceUtils.getScreenWidth(mContext)
        layoutParams.width = (targetWidth - ArmsUtils.dip2px(mContext, 30f)).toInt()
        layoutParams.height = layoutParams.width * 9 / 16
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL
        player.layoutParams = layoutParams
        player.setPlayerType(222)
        player.setUp(bean.videoPath, null)

        // A new controller is built on every bind, so a recycled row's listener refers to its
        // current bean and holder.
        val controller = PlayerController(mContext)
        ImageLoader2.loadImage(bean.videoCover, controller.image)
        player.setController(controller)
        player.layoutParams = layoutParams
        // videoTime is multiplied by 1000 before being passed, so 45 becomes 45000.
        controller.setLenght(bean.videoTime * 1000)
        controller.setOnPlayStateListener(object : PlayerController.OnPlayStateListener {
            override fun onPlayStateChanged(playState: Int) {
                when (playState) {
                    // Only state 2 is handled; the count changes on the in-memory bean and on
                    // screen.
                    2 -> {
                        // 播放次数加一
                        bean.playCount++
                        // 刷新页面
                        helper.setText(R.id.tv_experience_like, bean.playCount.toString())
                        playStateListener?.invoke(bean.showId)
                    }
                }
            }
        })
    }

    fun setOnPlayStateListener(onPlayStateListener: (showId: String) -> Unit) {
        playStateListener = onPlayStateListener
    }

}
