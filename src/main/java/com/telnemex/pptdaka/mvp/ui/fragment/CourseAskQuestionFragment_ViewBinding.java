/*
 * Binds the ask-question fragment's views to its fields from a root view, and sends taps on the
 * back and release-question text views to the fragment's onViewClicked. The constructor must run
 * after the layout exists, because each lookup throws IllegalStateException when the id is absent,
 * and the message names the field. The two clickable views are kept so that unbind can detach
 * their listeners. unbind nulls every bound field and throws if it is called a second time.
 */
package com.telnemex.pptdaka.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;

public class CourseAskQuestionFragment_ViewBinding implements Unbinder {
	private CourseAskQuestionFragment target;

	/**
	 * Held only so unbind can remove the back view's click listener; view2 does the same for the
	 * release-question view.
	 */
	private View view;
	private View view2;

	@UiThread
	public CourseAskQuestionFragment_ViewBinding(final CourseAskQuestionFragment target, View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
		target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
		this.view = view;
		// The debouncing listener drops a further click that arrives before the previous one has
		// been dispatched, so a quick double tap triggers onViewClicked once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.ivScreenshot = Utils.findRequiredViewAsType(source, R.id.iv_screenshot, "field 'ivScreenshot'", ImageView.class);
		target.tvSectionTitle = Utils.findRequiredViewAsType(source, R.id.tv_section_title, "field 'tvSectionTitle'", TextView.class);
		target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tvCourseTitle'", TextView.class);
		target.llCourseInfo = Utils.findRequiredViewAsType(source, R.id.ll_course_info, "field 'llCourseInfo'", LinearLayout.class);
		target.etQuestion = Utils.findRequiredViewAsType(source, R.id.et_question, "field 'etQuestion'", EditText.class);
		view = Utils.findRequiredView(source, R.id.tv_release_question, "field 'tvReleaseQuestion' and method 'onViewClicked'");
		target.tvReleaseQuestion = Utils.castView(view, R.id.tv_release_question, "field 'tvReleaseQuestion'", TextView.class);
		this.view2 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		CourseAskQuestionFragment target = this.target;
		// Clearing target first makes any later unbind fail fast instead of touching a fragment
		// whose views are gone.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvBack = null;
		target.ivScreenshot = null;
		target.tvSectionTitle = null;
		target.tvCourseTitle = null;
		target.llCourseInfo = null;
		target.etQuestion = null;
		target.tvReleaseQuestion = null;

		view.setOnClickListener(null);
		view = null;
		view2.setOnClickListener(null);
		view2 = null;
	}
}
