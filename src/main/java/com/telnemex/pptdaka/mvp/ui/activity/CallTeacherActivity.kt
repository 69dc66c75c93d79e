/*
 * Shows an outgoing call screen to a teacher, with the teacher's avatar and name and the question
 * text read from the extras that Navigator.start puts in. On open it loops a ringing sound and
 * starts a 30-second timer. When the timer fires, it swaps the ringing for a no-response tone,
 * shows a no-answer status and finishes once that tone ends. Cancel finishes the screen at once.
 * Both paths reach onDestroy, which stops the timer and releases whichever player is current.
 */
package com.telnemex.pptdaka.mvp.ui.activity

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.widget.TextView
import com.telnemex.pptdaka.R
import com.telnemex.pptdaka.common.utils.rx.RxTransformers
import com.telnemex.pptdaka.mvp.model.QuestionBean
import com.telnemex.pptdaka.mvp.model.bean.AnswerQuestionTeacherBean
import com.telnemex.pptdaka.mvp.model.image.ImageLoader2
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import de.hdodenhof.circleimageview.CircleImageView
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class CallTeacherActivity : BaseActivity<IPresenter>() {
    private var teacherBean: AnswerQuestionTeacherBean? = null
    private var questionBean: QuestionBean? = null
    /**
     * Kept so that onDestroy can stop the timer.
     */
    private var timeoutDisposable: Disposable? = null
    /**
     * Holds the ringing player first and the no-response player after the timeout; the old one is
     * released before the new one is created.
     */
    private var mediaPlayer: MediaPlayer? = null

    override fun setupActivityComponent(appComponent: AppComponent?) {

    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_call_teacher
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The keys must match those written in start; if an extra is missing, the cast throws.
        teacherBean = intent.getSerializableExtra("data") as AnswerQuestionTeacherBean
        questionBean = intent.getSerializableExtra("questionBean") as QuestionBean

        ImageLoader2.loadResource(teacherBean!!.cover, findViewById<CircleImageView>(R.id.iv_teacher_avatar))
        findViewById<TextView>(R.id.tv_teacher_nickname)!!.text = teacherBean!!.author

        findViewById<TextView>(R.id.tv_question)!!.text = questionBean!!.content

        // Ringing and the timeout begin as soon as the views are filled.
        showLoading3()
        findViewById<TextView>(R.id.tv_cancel)!!.setOnClickListener {
            finish()
        }
    }

    private fun showLoading3() {
        mediaPlayer = MediaPlayer.create(this, R.raw.dududu)
        mediaPlayer!!.isLooping = true
        mediaPlayer!!.start()
        // No answer after 30 seconds: play the no-response tone, then close
        timeoutDisposable = Observable.interval(30, TimeUnit.SECONDS).compose(RxTransformers.ioToMainThread())
                .subscribe {
                    // interval emits every 30 seconds, with the first emission at 30, so the
                    // looping ringing player is released here before the tone player replaces it.
                    if (mediaPlayer != null) {
                        mediaPlayer!!.release()
                        mediaPlayer = null
                    }
                    findViewById<TextView>(R.id.tv_call_status)!!.text = "无人接听，请稍后再拨"
                    mediaPlayer = MediaPlayer.create(this, R.raw.avchat_no_response)
                    mediaPlayer!!.start()
                    // finish waits for the tone to play through, so the no-answer status stays on
                    // screen until then.
                    mediaPlayer!!.setOnCompletionListener {
                        finish()
                    }
                }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops further ticks, which would otherwise touch views and create players
        // after the activity is gone.
        timeoutDisposable?.run{
            if (!isDisposed) {
                dispose()
                timeoutDisposable = null
            }
        }
        mediaPlayer?.run {
            release()
            mediaPlayer = null
        }
    }

    companion object Navigator {

        /**
         * Both beans travel as Serializable extras under the keys that initData reads back.
         */
        fun start(mContext: Context, teacherBean: AnswerQuestionTeacherBean, questionBean: QuestionBean) {
            val intent = Intent(mContext, CallTeacherActivity::class.java)
            intent.putExtra("data", teacherBean)
            intent.putExtra("questionBean", questionBean)
            mContext.startActivity(intent)
        }
    }

}
