/*
 * Shows one question-answering teacher's profile, passed in through the intent, and lets a
 * logged-in user start a paid call with them. initData reads the serialized
 * AnswerQuestionTeacherBean and maps its author to teacherIndex. bindTeacherInfo then fills the
 * header, tabs, tags and price, and calls showSpecialQuestions and showEvaluations, which build
 * their lists from fixed per-teacher arrays picked by that index. For an online teacher and a
 * large enough balance, the connect button opens a wheel popup of the special questions. The
 * popup's buttons report to onClick, which passes the chosen QuestionBean on to
 * CallTeacherActivity, so questionBeans, popupWindow and wheelView must be filled in that order.
 */
package com.telnemex.pptdaka.mvp.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import cn.qqtheme.framework.widget.WheelView
import com.telnemex.pptdaka.R
import com.telnemex.pptdaka.app.global.TelnemexApp
import com.telnemex.pptdaka.common.utils.LoginUtils
import com.telnemex.pptdaka.common.utils.ToastUtils
import com.telnemex.pptdaka.common.utils.dialog.DialogHelper
import com.telnemex.pptdaka.common.widget.TabScrollView
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout
import com.telnemex.pptdaka.common.widget.flowlayout.FlowLayout
import com.telnemex.pptdaka.common.widget.flowlayout.TagAdapter
import com.telnemex.pptdaka.common.widget.flowlayout.TagFlowLayout
import com.telnemex.pptdaka.di.component.ActivityComponentBuilder
import com.telnemex.pptdaka.di.module.AnswerTeacherModule
import com.telnemex.pptdaka.mvp.adapter.EvaluationAdapter
import com.telnemex.pptdaka.mvp.adapter.QuestionAdapter
import com.telnemex.pptdaka.mvp.contract.AnswerTeacherContract
import com.telnemex.pptdaka.mvp.model.QuestionBean
import com.telnemex.pptdaka.mvp.model.bean.AnswerQuestionTeacherBean
import com.telnemex.pptdaka.mvp.model.bean.SearchTabEntity
import com.telnemex.pptdaka.mvp.model.bean.course.EvaluationBean
import com.telnemex.pptdaka.mvp.model.image.ImageLoader2
import com.telnemex.pptdaka.mvp.presenter.AnswerTeacherPresenter
import com.telnemex.pptdaka.mvp.ui.activity.me.RechargeActivity
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.widget.CustomPopupWindow

/**
 * 答疑老师
 *
 */
class AnswerTeacherActivity : BaseActivity<AnswerTeacherPresenter>(), View.OnClickListener, AnswerTeacherContract.View {

    /**
     * popupWindow and wheelView are assigned only in showQuestionPopup; onClick reads them, and
     * onClick is attached only to views inside that popup, so both are set before they are used.
     */
    lateinit var popupWindow: PopupWindow
    lateinit var wheelView: WheelView
    lateinit var tvCancel: TextView
    lateinit var tvOk: TextView
    /**
     * Position 0–7 into every per-teacher array below; it stays 0 when the author matches none of
     * the eight names checked in initData.
     */
    private var teacherIndex: Int = 0
    /**
     * Replaced in initData by the intent extra; this default instance exists only until then.
     */
    var answerQuestionBean: AnswerQuestionTeacherBean = AnswerQuestionTeacherBean()
    //评价
    private val evaluationList: ArrayList<EvaluationBean.ListBean> = ArrayList()
    //特长问题
    val questionBeans: ArrayList<QuestionBean> = ArrayList()
    // The views of activity_answer_teacher (the synthetic view properties are not available).
    private val top_title by lazy { findViewById<TopNavigationLayout>(R.id.top_title)!! }
    private val iv_teacher_avatar by lazy { findViewById<ImageView>(R.id.iv_teacher_avatar)!! }
    private val tv_teacher_nickname by lazy { findViewById<TextView>(R.id.tv_teacher_nickname)!! }
    private val tv_status by lazy { findViewById<TextView>(R.id.tv_status)!! }
    private val tv_native_place by lazy { findViewById<TextView>(R.id.tv_native_place)!! }
    private val tv_university by lazy { findViewById<TextView>(R.id.tv_university)!! }
    private val tv_help_num by lazy { findViewById<TextView>(R.id.tv_help_num)!! }
    private val tab_layout by lazy { findViewById<CommonTabLayout>(R.id.tab_layout)!! }
    private val tab_scroll by lazy { findViewById<TabScrollView>(R.id.tab_scroll)!! }
    private val tv_tag_teacher_intro by lazy { findViewById<TextView>(R.id.tv_tag_teacher_intro)!! }
    private val tv_tag_speciality by lazy { findViewById<TextView>(R.id.tv_tag_speciality)!! }
    private val tv_tag_evaluate by lazy { findViewById<TextView>(R.id.tv_tag_evaluate)!! }
    private val tag_label_teacher by lazy { findViewById<TagFlowLayout>(R.id.tag_label_teacher)!! }
    private val tv_teacher_intro by lazy { findViewById<TextView>(R.id.tv_teacher_intro)!! }
    private val tv_price by lazy { findViewById<TextView>(R.id.tv_price)!! }
    private val tv_connection by lazy { findViewById<TextView>(R.id.tv_connection)!! }
    private val rv_special_question by lazy { findViewById<RecyclerView>(R.id.rv_special_question)!! }
    private val tv_look_all by lazy { findViewById<TextView>(R.id.tv_look_all)!! }
    private val rv_evaluate by lazy { findViewById<RecyclerView>(R.id.rv_evaluate)!! }
    private val ll_call by lazy { findViewById<View>(R.id.ll_call)!! }

    /**
     * Only returns the layout id; all the lazy view properties above look up ids inside this
     * layout.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_answer_teacher
    }

    /**
     * Builds the DI component for this screen, handing the activity to AnswerTeacherModule as the
     * contract view.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        ActivityComponentBuilder.builder().appComponent(appComponent).answerTeacherModule(AnswerTeacherModule(this)).build()
    }

    override fun initData(savedInstanceState: Bundle?) {
        top_title.setTitle("答疑老师")
        // Callers must put an AnswerQuestionTeacherBean under "data"; a missing extra returns null
        // and the non-null cast then throws.
        answerQuestionBean = intent.getSerializableExtra("data") as AnswerQuestionTeacherBean
        // The order of these names must match the order of entries in the question, tag, name,
        // time and evaluation arrays, because the resulting index selects from all of them.
        teacherIndex = if (answerQuestionBean.author == "李明哲") 0
        else if (answerQuestionBean.author == "周晓") 1
        else if (answerQuestionBean.author == "吴泽宇") 2
        else if (answerQuestionBean.author == "郑悦") 3
        else if (answerQuestionBean.author == "林可欣") 4
        else if (answerQuestionBean.author == "冯子航") 5
        else if (answerQuestionBean.author == "何志远") 6
        else if (answerQuestionBean.author == "许梦洁") 7
        else teacherIndex
        bindTeacherInfo()
    }

    @SuppressLint("SetTextI18n")
    private fun bindTeacherInfo() {
        ImageLoader2.loadResourceTransformed(answerQuestionBean.cover, iv_teacher_avatar, 6)
        tv_teacher_nickname.text = answerQuestionBean.author
        // state 0 means online, 1 busy, and any other value offline; the same three-way split
        // chooses the badge background below and the connect button's look and click behaviour.
        tv_status.text =
                if (answerQuestionBean.state == 0) "在线" else if (answerQuestionBean.state == 1) "忙碌" else "离线"
        tv_status.background =
                resources.getDrawable(if (answerQuestionBean.state == 0) R.drawable.bg_color1cc111_corner20 else if (answerQuestionBean.state == 1) R.drawable.bg_colorf4403d_corner20 else R.drawable.bg_colordddddd_corner20)
        tv_native_place.text = answerQuestionBean.nativePlace
        tv_university.text = "${answerQuestionBean.university} | ${answerQuestionBean.major}"
        // helpNum goes through %d, so it must be an integer type or String.format throws;
        // favorableRate goes through %s and is shown in red inside the HTML.
        tv_help_num.text = Html.fromHtml(String.format("帮助过%d人  |   好评率<font color='#F4403D'>%s</font>", answerQuestionBean.helpNum, answerQuestionBean.favorableRate))
        //tabLayout
        val tabEntities = ArrayList<CustomTabEntity>()
        tabEntities.add(SearchTabEntity("老师介绍"))
        tabEntities.add(SearchTabEntity("擅长答疑"))
        tabEntities.add(SearchTabEntity("学员评价"))
        // The three tab titles are added in the same order as the three anchor views given to
        // tab_scroll below, so both lists must be changed together.
        tab_layout.setTabData(tabEntities)
        tab_scroll.setupWithTabLayout(tab_layout)
        val views = ArrayList<View>()
        views.add(tv_tag_teacher_intro)
        views.add(tv_tag_speciality)
        views.add(tv_tag_evaluate)
        tab_scroll.anchorList = views
        //标签
        val specials: List<String> = answerQuestionBean.special.split(",")
        tag_label_teacher.adapter = object : TagAdapter<String>(specials) {
            override fun getView(parent: FlowLayout, position: Int, s: String): View {
                val tvFlag =
                    LayoutInflater.from(this@AnswerTeacherActivity).inflate(R.layout.tag_teacher, parent, false) as TextView
                tvFlag.setBackgroundResource(R.drawable.bg_color10ff9800_corner4)
                tvFlag.setTextColor(resources.getColor(R.color.color_FF9800))
                // These padding values are raw pixels, not dp.
                tvFlag.setPadding(10, 5, 10, 5)
                tvFlag.text = s
                return tvFlag
            }
        }
        tv_teacher_intro.text = answerQuestionBean.intro
        showSpecialQuestions()
        showEvaluations()
        //price
        tv_price.text = Html.fromHtml(String.format("<strong><font color='#FF9800'>¥%d</font></strong>/分钟", 2))
        tv_connection.background =
            resources.getDrawable(if (answerQuestionBean.state == 0) R.drawable.bg_colorff9800_corner4 else if (answerQuestionBean.state == 1) R.drawable.bg_color60ff9800_corner4 else R.drawable.bg_colorf7f7f7_corners4)
        tv_connection.text = if (answerQuestionBean.state == 2) "上线提醒" else "立即连线"
        tv_connection.setTextColor(resources.getColor(if (answerQuestionBean.state == 2) R.color.color_FF9800 else R.color.color_white))
        // Login is checked first. A busy teacher (1) only gets a toast, and an offline teacher (2)
        // gets the reminder toast. Online needs rechargeBal of at least 10 to open the question
        // popup; otherwise a dialog offers RechargeActivity. Example: state 0 with balance 8 shows
        // the dialog.
        tv_connection.setOnClickListener {
            if (LoginUtils.checkLogin(this)) {
                //1:忙碌  2:离线
                if (answerQuestionBean.state == 1) ToastUtils.showToast(this, "老师正忙请稍后再试！")
                else if (answerQuestionBean.state == 2) ToastUtils.showToast(this, "已添加提醒，老师上线后将及时通知您！")
                else if (TelnemexApp.user.rechargeBal >= 10) showQuestionPopup()
                else DialogHelper.showBuyDialog(
                    this,
                    "余额不足",
                    "您的学币余额不足，请充值后再次连线老师答疑！",
                    object : DialogHelper.ConfirmCallback {
                        override fun onConfirm() {
                            RechargeActivity.start(this@AnswerTeacherActivity)
                        }
                    })
            }
        }
    }

    /**
     * 特长答疑问题
     */
    private fun showSpecialQuestions() {
        //问题数据集合
        val questions = arrayOf(
            "高考地理及文综各科知识点讲解和作业答疑;大考试中的得分小技巧;评估学习情况，制定目标与计划",
            "如何学好政治;如何高效利用时间;拒绝拖延，开启高效学习",
            "从化学不及格到高考理综280+;关于学习更本质因素的感悟和看法;成绩波动我该怎么办？",
            "语文学习咨询;把压力变成动力;摆脱人际关系带来的烦恼",
            "如何学好数学;高中物理重难点讲解及提升;高效学习&方法调整",
            "物理技巧性答题;数学夯实基础快速涨分的秘诀",
            "高中历史学习指导;逆袭学习规划",
            "生物知识讲解，生物问题答疑;教你应对考试压力和负面情绪"
        )
        //问题标签集合
        val tags = arrayOf(
            "学科指导>高考地理;能力提升>提分秘籍;能力提升>学习计划",
            "学科指导>高考政治;能力提升>时间管理;能力提升>战胜拖延",
            "学科指导>高考化学;能力提升>学习方法;能力提升>迷茫期",
            "学科指导>高考语文;能力提升>动力/信心;能力提升>人际关系",
            "学科指导>高考数学;学科指导>高考物理;能力提升>学习方法",
            "学科指导>高考物理;学科指导>高考数学",
            "学科指导>高考历史;能力提升>逆袭",
            "学科指导>高考生物;能力提升>压力/心态"
        )
        //问题展示集合
        val questionList: Array<String> = questions[teacherIndex].split(";").toTypedArray()
        // Each ";"-part of the teacher's questions is paired with the tag string at the same
        // position, stored in the image field. For teacherIndex 5 that gives two questions and two
        // tags. A teacher's tags must have at least as many parts as their questions, or the
        // lookup throws IndexOutOfBoundsException.
        for (position in questionList.indices) {
            val questionBean = QuestionBean()
            questionBean.content = questions[teacherIndex].split(";")[position]
            questionBean.image = tags[teacherIndex].split(";")[position]
            // Appends to the field; initData calls this once, and the popup and onClick rely on
            // this list's order.
            questionBeans.add(questionBean)
        }
        // Nested scrolling is turned off so the list moves with the surrounding scroll container
        // instead of scrolling inside it.
        rv_special_question.isFocusableInTouchMode = false
        rv_special_question.isNestedScrollingEnabled = false
        rv_special_question.requestLayout()
        ArmsUtils.configRecycleView(rv_special_question, LinearLayoutManager(this))
        val questionAdapter = QuestionAdapter(questionBeans)
        rv_special_question.adapter = questionAdapter
        // Reloads the adapter with the complete questionBeans and hides the button.
        tv_look_all.setOnClickListener {
            questionAdapter.setNewData(questionBeans)
            tv_look_all.visibility = View.GONE
        }
        tv_look_all.visibility = View.GONE
    }

    /**
     * 老师评价
     */
    @SuppressLint("SetTextI18n")
    private fun showEvaluations() {
        //头像集合
        val photos = arrayOf(
            R.drawable.user_1,
            R.drawable.user_2,
            R.drawable.user_3,
            R.drawable.user_4,
            R.drawable.user_5,
            R.drawable.user_6,
            R.drawable.user_7,
            R.drawable.user_8,
            R.drawable.user_9,
            R.drawable.user_10,
            R.drawable.user_11,
            R.drawable.user_12,
            R.drawable.user_13,
            R.drawable.user_14,
            R.drawable.user_15,
            R.drawable.user_16
        )
        //学生名字集合
        val studentNameList = arrayOf(
            "林小北,晨风",
            "路过的学生,Alice",
            "周一诺,Bob",
            "吴清,夏木",
            "秋叶,安安",
            "云端漫步,哈哈",
            "赵明远,大白熊",
            "糖糖酱,想去看海"
        )
        //评价时间集合
        val evaluationTimes = arrayOf(
            "1583032401000,1583039601000",
            "1583126121000,1583212544000",
            "1583198144000,1583284550000",
            "1583302790000,1583129991000",
            "1583208652000,1583209852000",
            "1583238712000,1583457229000",
            "1583378029000,1583551549000",
            "1583310348000,1583299546000"
        )
        //评价集合
        val evaluations = arrayOf(
            "了解到很多学习方法，认识到自己很多不足，很棒啦;自己只是中等生，和如此优秀的学长交流太值了，我就是很没计划性的学习，想到哪学哪，这次了解了自己的状态也有了目标，谢谢",
            "回答问题非常耐心细致，回答问题也十分全面，讲的道理也很有用;强烈打call，学姐性格太好了，介绍的学习方法也很适用我！谢谢学姐",
            "哈哈，谢谢学长对我的耐心讲解;重新定位了自己，学长讲的超棒",
            "语文总是中等，听了学姐的分析，要好好吸收消化，确实很不错的学习体验;学姐讲课很好，方法很有用值得借鉴，课程愉快",
            "讲得很不错！很受用;很有帮助，非常感谢",
            "很好的解决了问题，收益良多;挺热心的",
            "问题讲述很清晰，面面俱到;非常满意，教了我很多有用的经验",
            "学姐分析很好，特别认真负责;豁然开朗，找到了自己存在的几个问题，谢谢学姐"
        )
        // This local array shadows the field, which is reached through this.evaluationList. Each
        // teacher has exactly two reviews; name and time use "," as the delimiter while the review
        // text uses ";".
        val evaluationList: Array<String> = studentNameList[teacherIndex].split(",").toTypedArray()
        for (position in evaluationList.indices) {
            val bean = EvaluationBean.ListBean()
            // Photos are laid out two per teacher: teacherIndex 3, position 1 gives index 7, which
            // is R.drawable.user_8. The 16 photos cover the 8 teachers.
            bean.photo = photos[teacherIndex * 2 + position]
            bean.studentName = studentNameList[teacherIndex].split(",")[position]
            // toLong throws NumberFormatException if a part is not a plain integer.
            bean.evaluationTime =
                evaluationTimes[teacherIndex].split(",")[position].toLong()
            bean.evaluationContent = evaluations[teacherIndex].split(";")[position]
            this.evaluationList.add(bean)
        }
        rv_evaluate.isFocusableInTouchMode = false
        rv_evaluate.isNestedScrollingEnabled = false
        rv_evaluate.requestLayout()
        ArmsUtils.configRecycleView(rv_evaluate, LinearLayoutManager(this))
        rv_evaluate.adapter = EvaluationAdapter(this.evaluationList, 1)
    }

    /**
     * Wheel labels are taken from questionBeans in list order, so the wheel's selectedIndex in
     * onClick maps back to the same QuestionBean.
     */
    private fun showQuestionPopup() {
        val wheelDatas: MutableList<String> = ArrayList()
        val iterator = questionBeans.iterator()
        while (iterator.hasNext()) {
            val questionBean = iterator.next()
            wheelDatas.add(questionBean.content.toString())
        }
        // A new popup is built on each press and replaces popupWindow; initPopupView assigns
        // wheelView, tvCancel and tvOk, which onClick needs.
        popupWindow = CustomPopupWindow.builder().contentView(
            CustomPopupWindow.inflateView(
                this,
                R.layout.popup_select_question
            )
        )
            .isHeightWrap(true)
            .customListener(object : CustomPopupWindow.CustomPopupWindowListener {
                override fun initPopupView(contentView: View) {
                    wheelView = contentView.findViewById<View>(R.id.wheel_view) as WheelView
                    // The wheel spans the full screen width and has a fixed height taken from the
                    // dp_170 dimension.
                    wheelView.layoutParams = LinearLayout.LayoutParams(
                        ArmsUtils.getScreenWidth(this@AnswerTeacherActivity),
                        resources.getDimension(R.dimen.dp_170).toInt()
                    )
                    wheelView.setTextSize(16f)
                    wheelView.setTextColor(
                        resources.getColor(R.color.text_99),
                        resources.getColor(R.color.text_101010)
                    )
                    val config = WheelView.DividerConfig()
                    config.setColor(resources.getColor(R.color.color_EEEEEE))
                    wheelView.setDividerConfig(config)
                    wheelView.setCycleDisable(true)
                    wheelView.setUseWeight(true)
                    wheelView.setTextPadding(7)
                    // Starts with the first question selected, so confirming without scrolling
                    // picks questionBeans[0].
                    wheelView.setItems(wheelDatas, 0)
                    tvCancel = contentView.findViewById<View>(R.id.tvCancel) as TextView
                    tvOk = contentView.findViewById<View>(R.id.tv_ok) as TextView
                    // Both buttons route to this activity's onClick, which tells them apart by
                    // view id.
                    tvCancel.setOnClickListener(this@AnswerTeacherActivity)
                    tvOk.setOnClickListener(this@AnswerTeacherActivity)
                }
            }).build() as PopupWindow
        // Shown at the bottom of the window that contains ll_call.
        popupWindow.showAtLocation(ll_call, Gravity.BOTTOM, 0, 0)
    }

    /**
     * A null view is ignored. Cancel only dismisses the popup. Confirm dismisses it, reads the
     * wheel's current index into questionBeans and starts CallTeacherActivity with the teacher
     * bean and that question.
     */
    override fun onClick(view: View?) {
        if (view == null) return
        if (view.id == R.id.tvCancel) {
            popupWindow.dismiss()
        } else if (view.id == R.id.tv_ok) {
            popupWindow.dismiss()
            val questionBean = questionBeans[wheelView.selectedIndex]
            CallTeacherActivity.start(this@AnswerTeacherActivity, answerQuestionBean, questionBean)
        }
    }

    /**
     * The contract callbacks are left empty, so any call to them has no effect on this screen.
     */
    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun showMessage(message: String?) {

    }

    override fun launchActivity(intent: Intent?) {

    }

    override fun killMyself() {

    }

    companion object
}
