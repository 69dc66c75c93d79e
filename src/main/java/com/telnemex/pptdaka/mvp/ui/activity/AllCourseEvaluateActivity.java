/*
 * Shows the evaluations of either a course or a teacher. One of two static launchers puts the
 * subject bean and a type flag in the intent. initData reads them, keeps the course or teacher id,
 * fills the header, and then asks the injected presenter to load evaluations. The presenter hands
 * back a ready EvaluationAdapter through setPresenter, which attaches it to the list. Type 0
 * selects the course path, and any other value selects the teacher path.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;
import com.telnemex.pptdaka.common.widget.UnderBackgroundTextView;
import com.telnemex.pptdaka.common.widget.flowlayout.FlowLayout;
import com.telnemex.pptdaka.common.widget.flowlayout.TagAdapter;
import com.telnemex.pptdaka.common.widget.flowlayout.TagFlowLayout;
import com.telnemex.pptdaka.di.component.DaggerCourseEvaluateComponent;
import com.telnemex.pptdaka.di.module.AllCourseEvaluateModule;
import com.telnemex.pptdaka.mvp.adapter.EvaluationAdapter;
import com.telnemex.pptdaka.mvp.contract.EvaluationContract;
import com.telnemex.pptdaka.mvp.model.bean.course.CourseDetailBean;
import com.telnemex.pptdaka.mvp.model.bean.course.TeacherInfoBean;
import com.telnemex.pptdaka.mvp.model.image.ImageLoader2;
import com.telnemex.pptdaka.mvp.presenter.AllCourseEvaluatePresenter;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import de.hdodenhof.circleimageview.CircleImageView;

public class AllCourseEvaluateActivity extends BaseActivity<AllCourseEvaluatePresenter> implements EvaluationContract.View2 {

    @BindView(R.id.top_title)
    TopNavigationLayout topTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sub_title)
    TextView tvSubTitle;
    @BindView(R.id.rv_evaluate_list)
    RecyclerView rvEvaluateList;
    @BindView(R.id.icv_teacher_avatar)
    CircleImageView icvTeacherAvatar;
    @BindView(R.id.tag_label_teacher)
    TagFlowLayout tagLabelTeacher;

    /**
     * Only one of courseDetail and teacherInfo is read from the intent per launch, depending on
     * type; the other one stays null.
     */
    private CourseDetailBean courseDetail;
    private TeacherInfoBean teacherInfo;
    /**
     * Id sent to the presenter: courseId when type is 0, teacherId otherwise.
     */
    private String courseOrTeacherId;
    private int type = 0;//评价课程还是老师,默认是评价课程

    /**
     * initData reads the courseDetailBean extra only when type is 0, so this launcher pairs with
     * type 0. A nonzero type would make initData look for a teacherInfoBean extra, which this
     * launcher never sets.
     */
    public static void startWithCourse(Context context, CourseDetailBean courseDetail, int type) {
        Intent intent = new Intent(context, AllCourseEvaluateActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("courseDetailBean", courseDetail);
        context.startActivity(intent);
    }

    /**
     * Pairs with a nonzero type. With type 0, initData would look for a courseDetailBean extra
     * that this launcher never sets.
     */
    public static void startWithTeacher(Context context, TeacherInfoBean teacherInfoBean, int type) {
        Intent intent = new Intent(context, AllCourseEvaluateActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("teacherInfoBean", teacherInfoBean);
        context.startActivity(intent);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_all_course_evaluate;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Injects mPresenter, which initData and isMarshmallowOrLater use; this activity is passed
        // to the module.
        DaggerCourseEvaluateComponent
                .builder()
                .appComponent(appComponent)
                .allCourseEvaluateModule(new AllCourseEvaluateModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // A missing extra reads as 0, which is the course path. Example: startWithTeacher(ctx,
        // bean, 2) gives type 2, so teacherInfo is read and courseOrTeacherId becomes its
        // teacherId.
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            courseDetail = (CourseDetailBean) getIntent().getSerializableExtra("courseDetailBean");
            courseOrTeacherId = courseDetail.courseId;
        } else {
            teacherInfo = (TeacherInfoBean) getIntent().getSerializableExtra("teacherInfoBean");
            courseOrTeacherId = teacherInfo.teacherId;
        }
        // The header is filled from the bean just read, before evaluations are requested.
        initHeader();
        isMarshmallowOrLater();
    }

    private void initHeader(){
        //初始化标题
        topTitle.setTitle(type == 0 ? "课程评价" : "学生评价");
        // The course header shows the title and teacher name and hides the avatar and tags. The
        // teacher header shows the name, avatar and tags and hides the subtitle. Each branch does
        // nothing when its bean is null.
        if (type == 0) {
            if (courseDetail != null) {
                tvTitle.setText(courseDetail.courseTitle);
                tvSubTitle.setText(String.format("老师：%s", courseDetail.teacherName));
                icvTeacherAvatar.setVisibility(View.GONE);
                tagLabelTeacher.setVisibility(View.GONE);
            }
        } else {
            if (teacherInfo != null) {
                tvTitle.setText(teacherInfo.teacherName);
                ImageLoader2.loadImage(teacherInfo.teacherPhoto, icvTeacherAvatar);
                icvTeacherAvatar.setVisibility(View.VISIBLE);
                tvSubTitle.setVisibility(View.GONE);
                // Labels come as one comma-separated string, with one tag per piece, so "a,b,c"
                // gives three tags. When there are no labels, no adapter is set.
                if (!TextUtils.isEmpty(teacherInfo.teacherLabels)) {
                    final String[] labels = teacherInfo.teacherLabels.split(",");
                    tagLabelTeacher.setAdapter(new TagAdapter<String>(labels) {
                        @Override
                        public View getView(FlowLayout parent, int position, String data) {
                            // Each tag is inflated from tag_teacher against the flow layout
                            // without being attached; the adapter returns it for the layout to
                            // add.
                            UnderBackgroundTextView tv = (UnderBackgroundTextView) LayoutInflater.from(tagLabelTeacher.getContext()).
                                    inflate(R.layout.tag_teacher, tagLabelTeacher, false);
                            tv.setShowUnderBackground(true);
                            tv.setText(data);
                            return tv;
                        }
                    });
                }

            }
        }
    }

    private void isMarshmallowOrLater() {
        // Course evaluations go through loadEvaluates and teacher evaluations through
        // loadEvaluatesByMode, each with the id chosen in initData.
        if (type==0) {
            mPresenter.loadEvaluates(true,courseOrTeacherId);
        }else {
            mPresenter.loadEvaluatesByMode(true, courseOrTeacherId);
        }
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void setPresenter(EvaluationAdapter adapter) {
        rvEvaluateList.setAdapter(adapter);
        ArmsUtils.configRecycleView(rvEvaluateList, new LinearLayoutManager(this));
    }
}
