/*
 * Binds the EditPPTActivity screen: each view in the inflated layout is stored into the matching
 * field of the activity, and seven of those views get click listeners that all call the activity's
 * onViewClicked. The constructor does all lookups and listener setup in one pass over the root
 * view it is given. Each clickable view is also kept in a private field here, because unbind first
 * nulls the activity's fields and then still needs those views to detach their listeners.
 * Construct once per inflated layout; unbind may then run only once, since a second call throws.
 */
package com.telnemex.pptdaka.mvp.ui.activity.me.workbench;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;

/**
 * Holds the binding state for one activity instance between construction and unbind.
 */
public class EditPPTActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null, and that null is the flag that makes a
     * repeated unbind fail.
     */
    private EditPPTActivity target;

    /**
     * Private copies of the clickable views, independent of the activity's fields, so listeners
     * can still be removed after those fields are cleared.
     */
    private View ivEditPptCoverView;
    private View tvEditPptSaveView;
    private View tvEditPptPreviewView;
    private View ivSubmitTopicView;
    private View ivSubmitMeetingSourcesView;
    private View ivSubmitEnterpriseView;
    private View ivClearView;

    /**
     * Expects source to be the root of the inflated layout. A missing ID or a view of the wrong
     * class throws at once, so the layout must contain every ID below with the stated widget type.
     */
    @UiThread
    public EditPPTActivity_ViewBinding(final EditPPTActivity target, View source) {
        this.target = target;

        View view;
        // The description text names both the field and the click method, so an error for a
        // missing view tells which field and which handler were affected.
        view = Utils.findRequiredView(source, R.id.iv_edit_ppt_cover, "field 'ivEditPptCover' and method 'onViewClicked'");
        // castView checks the found view against ImageView and fails with the field name if it is
        // another class.
        target.ivEditPptCover = Utils.castView(view, R.id.iv_edit_ppt_cover, "field 'ivEditPptCover'", ImageView.class);
        ivEditPptCoverView = view;
        // ButterKnife's debouncing listener drops a click that arrives before its posted reset has
        // run on the main thread. A fast double tap on any of these buttons therefore reaches
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All seven clickable views call this one method. The activity must therefore tell
                // them apart by the clicked view, for example by its ID.
                target.onViewClicked(clickedView);
            }
        });
        // Views without a click handler use the combined lookup-and-cast call, and no private
        // reference is kept for them.
        target.etEditPptTitle = Utils.findRequiredViewAsType(source, R.id.et_edit_ppt_title, "field 'etEditPptTitle'", EditText.class);
        target.etEditPptSubtitle = Utils.findRequiredViewAsType(source, R.id.et_edit_ppt_subtitle, "field 'etEditPptSubtitle'", EditText.class);
        target.etEditPptIntroduction = Utils.findRequiredViewAsType(source, R.id.et_edit_ppt_introduction, "field 'etEditPptIntroduction'", EditText.class);
        target.etEditPptPrice = Utils.findRequiredViewAsType(source, R.id.et_edit_ppt_price, "field 'etEditPptPrice'", EditText.class);
        // The element with this ID is cast to ImageView, so the layout must declare an ImageView
        // here.
        target.tvPptIcon = Utils.findRequiredViewAsType(source, R.id.tv_ppt_icon, "field 'tvPptIcon'", ImageView.class);
        target.tvPptName = Utils.findRequiredViewAsType(source, R.id.tv_ppt_name, "field 'tvPptName'", TextView.class);
        target.tvEditPptUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_edit_ppt_update_time, "field 'tvEditPptUpdateTime'", TextView.class);
        target.tvPptSize = Utils.findRequiredViewAsType(source, R.id.tv_ppt_size, "field 'tvPptSize'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_edit_ppt_save, "field 'tvEditPptSave' and method 'onViewClicked'");
        target.tvEditPptSave = Utils.castView(view, R.id.tv_edit_ppt_save, "field 'tvEditPptSave'", TextView.class);
        tvEditPptSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_edit_ppt_preview, "field 'tvEditPptPreview' and method 'onViewClicked'");
        target.tvEditPptPreview = Utils.castView(view, R.id.tv_edit_ppt_preview, "field 'tvEditPptPreview'", TextView.class);
        tvEditPptPreviewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.topNavigation = Utils.findRequiredViewAsType(source, R.id.top_navigation, "field 'topNavigation'", TopNavigationLayout.class);
        target.tvPptRemind = Utils.findRequiredViewAsType(source, R.id.tv_ppt_remind, "field 'tvPptRemind'", TextView.class);
        target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", LinearLayout.class);
        // Both radio buttons and their group are bound separately. The activity can then read
        // either the button states or the group's checked ID.
        target.cbPay = Utils.findRequiredViewAsType(source, R.id.cb_pay, "field 'cbPay'", RadioButton.class);
        target.cbFree = Utils.findRequiredViewAsType(source, R.id.cb_free, "field 'cbFree'", RadioButton.class);
        target.rgCost = Utils.findRequiredViewAsType(source, R.id.rg_cost, "field 'rgCost'", RadioGroup.class);
        target.llPptPrice = Utils.findRequiredViewAsType(source, R.id.ll_ppt_price, "field 'llPptPrice'", LinearLayout.class);
        target.tvPriceRemind = Utils.findRequiredViewAsType(source, R.id.tv_price_remind, "field 'tvPriceRemind'", TextView.class);
        target.etEditAuthor = Utils.findRequiredViewAsType(source, R.id.et_edit_author, "field 'etEditAuthor'", EditText.class);
        target.etEditJob = Utils.findRequiredViewAsType(source, R.id.et_edit_job, "field 'etEditJob'", EditText.class);
        target.rvTopic = Utils.findRequiredViewAsType(source, R.id.rv_topic, "field 'rvTopic'", RecyclerView.class);
        target.etTopic = Utils.findRequiredViewAsType(source, R.id.et_topic, "field 'etTopic'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_submit_topic, "field 'ivSubmitTopic' and method 'onViewClicked'");
        target.ivSubmitTopic = Utils.castView(view, R.id.iv_submit_topic, "field 'ivSubmitTopic'", ImageView.class);
        ivSubmitTopicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.etMeetingSources = Utils.findRequiredViewAsType(source, R.id.et_meeting_sources, "field 'etMeetingSources'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_submit_meeting_sources, "field 'ivSubmitMeetingSources' and method 'onViewClicked'");
        target.ivSubmitMeetingSources = Utils.castView(view, R.id.iv_submit_meeting_sources, "field 'ivSubmitMeetingSources'", ImageView.class);
        ivSubmitMeetingSourcesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.rvEnterprise = Utils.findRequiredViewAsType(source, R.id.rv_enterprise, "field 'rvEnterprise'", RecyclerView.class);
        target.etEnterprise = Utils.findRequiredViewAsType(source, R.id.et_enterprise, "field 'etEnterprise'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_submit_enterprise, "field 'ivSubmitEnterprise' and method 'onViewClicked'");
        target.ivSubmitEnterprise = Utils.castView(view, R.id.iv_submit_enterprise, "field 'ivSubmitEnterprise'", ImageView.class);
        ivSubmitEnterpriseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.llEditTopic = Utils.findRequiredViewAsType(source, R.id.ll_edit_topic, "field 'llEditTopic'", LinearLayout.class);
        target.llEditMeetingSources = Utils.findRequiredViewAsType(source, R.id.ll_edit_meeting_sources, "field 'llEditMeetingSources'", LinearLayout.class);
        target.llEditEnterprise = Utils.findRequiredViewAsType(source, R.id.ll_edit_enterprise, "field 'llEditEnterprise'", LinearLayout.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        // The last clickable view: the same wiring as above, so a click on it also lands in
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
        target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
        ivClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
        target.tvMeetingTitle = Utils.findRequiredViewAsType(source, R.id.tv_meeting_title, "field 'tvMeetingTitle'", TextView.class);
        target.tvEnterpriseTitle = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_title, "field 'tvEnterpriseTitle'", TextView.class);
    }

    /**
     * Subclasses that override this must call it, or the fields and listeners stay attached.
     */
    @Override
    @CallSuper
    public void unbind() {
        EditPPTActivity target = this.target;
        // A second unbind fails here rather than trying to clear already-null references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets, so the binding counts as released even if a later step
        // fails.
        this.target = null;

        // Nulling the activity's view fields drops its references to the view tree, so the
        // activity holds no views after unbinding.
        target.ivEditPptCover = null;
        target.etEditPptTitle = null;
        target.etEditPptSubtitle = null;
        target.etEditPptIntroduction = null;
        target.etEditPptPrice = null;
        target.tvPptIcon = null;
        target.tvPptName = null;
        target.tvEditPptUpdateTime = null;
        target.tvPptSize = null;
        target.tvEditPptSave = null;
        target.tvEditPptPreview = null;
        target.topNavigation = null;
        target.tvPptRemind = null;
        target.parentLayout = null;
        target.cbPay = null;
        target.cbFree = null;
        target.rgCost = null;
        target.llPptPrice = null;
        target.tvPriceRemind = null;
        target.etEditAuthor = null;
        target.etEditJob = null;
        target.rvTopic = null;
        target.etTopic = null;
        target.ivSubmitTopic = null;
        target.etMeetingSources = null;
        target.ivSubmitMeetingSources = null;
        target.rvEnterprise = null;
        target.etEnterprise = null;
        target.ivSubmitEnterprise = null;
        target.llEditTopic = null;
        target.llEditMeetingSources = null;
        target.llEditEnterprise = null;
        target.tvContent = null;
        target.ivClear = null;
        target.llLayout = null;
        target.tvMeetingTitle = null;
        target.tvEnterpriseTitle = null;

        // Each anonymous listener captured the activity, so detaching it stops the views from
        // keeping the activity reachable. The private view reference is then dropped too.
        ivEditPptCoverView.setOnClickListener(null);
        ivEditPptCoverView = null;
        tvEditPptSaveView.setOnClickListener(null);
        tvEditPptSaveView = null;
        tvEditPptPreviewView.setOnClickListener(null);
        tvEditPptPreviewView = null;
        ivSubmitTopicView.setOnClickListener(null);
        ivSubmitTopicView = null;
        ivSubmitMeetingSourcesView.setOnClickListener(null);
        ivSubmitMeetingSourcesView = null;
        ivSubmitEnterpriseView.setOnClickListener(null);
        ivSubmitEnterpriseView = null;
        ivClearView.setOnClickListener(null);
        ivClearView = null;
    }
}
