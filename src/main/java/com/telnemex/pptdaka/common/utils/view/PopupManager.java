/*
 * Builds, shows and wires the app's popup windows: a dropdown whose items are bound afterwards, a
 * centered image menu, a bottom sheet for picking items to download, a video quality chooser,
 * three share sheets, a comment box, a danmaku input, a course action menu and a subject picker.
 * Most methods inflate a layout into a PopupWindow, attach click handlers that report choices
 * through one of the nested listener interfaces, and show it at the bottom or center of a given
 * view, some dimming the activity to 0.7 alpha while open. Instance methods share the activity,
 * selectedQuality, popupWindow and contentView fields, so showDropDown must run before
 * bindClickListener or bindTextAndClick on the same instance. Two static fields keep the most
 * recent download adapter and comment input so updateVideoSize and setCommentText can reach the
 * popup that was built last.
 */
package com.telnemex.pptdaka.common.utils.view;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.common.utils.AppUtils;
import com.telnemex.pptdaka.common.utils.KeyboardUtils2;
import com.telnemex.pptdaka.common.utils.LoginUtils;
import com.telnemex.pptdaka.common.utils.ObjectPrefs;
import com.telnemex.pptdaka.common.utils.ShareUtils;
import com.telnemex.pptdaka.common.utils.ToastUtils;
import com.telnemex.pptdaka.common.utils.file.FileCache;
import com.telnemex.pptdaka.common.utils.file.ObjectFileStore;
import com.telnemex.pptdaka.common.utils.file.StorageUtils;
import com.telnemex.pptdaka.greendao.gen.DaoSession;
import com.telnemex.pptdaka.greendao.gen.PptSelectionsBeanDao;
import com.telnemex.pptdaka.mvp.adapter.DownloadSelectAdapter;
import com.telnemex.pptdaka.mvp.adapter.ImgPopwindowAdapter;
import com.telnemex.pptdaka.mvp.adapter.ShareChannelAdapter;
import com.telnemex.pptdaka.mvp.adapter.SubjectAdapter;
import com.telnemex.pptdaka.mvp.model.bean.AliyunDownloadMediaBean;
import com.telnemex.pptdaka.mvp.model.bean.ChooseItemBean;
import com.telnemex.pptdaka.mvp.model.bean.course.CourseScheduleBean;
import com.telnemex.pptdaka.mvp.model.bean.db.PptSelectionsBean;
import com.telnemex.pptdaka.mvp.model.bean.home.PptMessgeDatileBean;
import com.telnemex.pptdaka.mvp.model.bean.loginbean.SharePrizeBean;
import com.telnemex.pptdaka.mvp.model.bean.main.ShareChannelBean;
import com.telnemex.pptdaka.mvp.ui.activity.CourseEvaluateActivity;
import com.telnemex.pptdaka.mvp.ui.activity.LoginActivity;
import com.telnemex.pptdaka.mvp.ui.activity.PptPlayActivity;
import com.telnemex.pptdaka.mvp.ui.activity.QrCodeActivity;
import com.telnemex.pptdaka.mvp.ui.activity.RecommendPrizeActivity;
import com.telnemex.pptdaka.mvp.ui.activity.SingleCourseActivity;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.widget.CustomPopupWindow;
import com.meiqia.meiqiasdk.util.MQConfig;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PopupManager {
    /**
     * Assigned each time showDownloadSelectPopup runs and read by updateVideoSize; it stays null
     * until the first download popup is built and keeps pointing at the last one after that popup
     * is dismissed.
     */
    private static DownloadSelectAdapter downloadAdapter;
    private Activity activity;
    /**
     * Quality code handed to QualitySelectListener, either "LD" or "SD"; being an instance field,
     * a second quality popup on the same PopupManager starts from whatever value the previous one
     * left.
     */
    private String selectedQuality = "LD";
    /**
     * Set only by showDropDown; bindClickListener and bindTextAndClick pass it to their listener
     * so the callback can dismiss the dropdown.
     */
    private PopupWindow popupWindow;
    /**
     * Root of the dropdown layout inflated by showDropDown; the bind methods look up child views
     * in it, so calling them first throws NullPointerException.
     */
    private View contentView;

    /**
     * Instances come only from create, one per activity, and all instance popups inflate and load
     * resources through this activity.
     */
    private PopupManager(Activity activity) {
        this.activity = activity;
    }

    public static PopupManager create(Activity activity) {
        return new PopupManager(activity);
    }

    /**
     * Each call replaces popupWindow and contentView, so bind calls made afterwards target the
     * newest dropdown. The fourth constructor argument makes the window focusable, and the
     * transparent ColorDrawable(0) background together with outside-touchable lets a tap outside
     * the content close it.
     */
    public void showDropDown(int contentVewId, View anchorView) {
        contentView = LayoutInflater.from(activity).inflate(contentVewId, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.showAsDropDown(anchorView);
    }

    /**
     * The view is forced VISIBLE, so a layout may keep optional entries hidden and reveal only the
     * ones a caller binds. Clicks are forwarded with the dropdown window; nothing here dismisses
     * it, so the listener must.
     */
    public void bindClickListener(int viewId, final PopupActionListener listener) {
        View view = contentView.findViewById(viewId);
        view.setVisibility(View.VISIBLE);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onShareAction(popupWindow, v);
            }
        });
    }

    /**
     * The view is shown only when text is non-empty and the view is a TextView; for example, text
     * "" or a plain View leaves it GONE. The click listener is attached in both cases, but a GONE
     * view gets no clicks, so it only matters if the view is made visible later.
     */
    public void bindTextAndClick(int viewId, String text, final PopupActionListener listener) {
        View view = contentView.findViewById(viewId);
        if (!TextUtils.isEmpty(text) && view instanceof TextView) {
            ((TextView) view).setText(text);
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onShareAction(popupWindow, v);
            }
        });
    }

    //////////////////////////文本中的弹窗//////////////

    public void showImagePopup(Activity activity, View view, String title, ImgPopwindowAdapter adapter, final PopupItemListener listener) {
        // Inflates with the activity parameter, not the field; the parameter shadows the field
        // throughout this method.
        View popView = LayoutInflater.from(activity).inflate(R.layout.image_pop_layout, null);
        PopupWindow menuPopupWindow = new PopupWindow(popView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        menuPopupWindow.setTouchable(true);
        // 设置PopupWindow可获得焦点
        menuPopupWindow.setFocusable(true);
        //设置PopupWindow可触摸（这句话是什么意思呢？意思就是说当你在PopuWindow界面，这时用户单击了该界面以外的区域（也就是不属于PopuWindow里的内容），PopuWindow这个界面会被关闭）
        menuPopupWindow.setOutsideTouchable(true);
        // A non-null background is what lets outside touches and the back key dismiss a
        // PopupWindow on older platform versions, so it must stay set.
        menuPopupWindow.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.shape_txt_white));
        // Returning false consumes nothing, so every touch continues to the window's normal
        // handling, including the outside-touch dismissal.
        menuPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // Restores full opacity on every dismissal, whether it comes from a menu item or an
        // outside tap, undoing the 0.7 dim applied after showing.
        menuPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AppUtils.setWindowAlpha(activity, 1f);
            }
        });
        bindPopupList(activity, popView, title, adapter, menuPopupWindow, listener);
        menuPopupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        // The dim is applied after showAtLocation; if showing throws, the activity is never
        // dimmed.
        AppUtils.setWindowAlpha(activity, 0.7f);
    }

    /**
     * Sets the title, attaches the adapter in a vertical list and routes item taps. The listener
     * runs before dismiss, so it still sees the popup showing.
     */
    private void bindPopupList(Activity activity, View view, String title, ImgPopwindowAdapter adapter, final PopupWindow popupWindow, final PopupItemListener listener) {
        TextView tvTitle = view.findViewById(R.id.pop_title);
        RecyclerView recyclerView = view.findViewById(R.id.pop_ry);
        //对控件进行赋值
        tvTitle.setText(title);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, android.view.View view, int position) {
                // Only positions 0, 1 and 2 report and close the popup; for example, with a
                // four-row adapter a tap on row 3 does nothing and the popup stays open.
                switch (position) {
                    case 0:
                        listener.onMenuItemClick(popupWindow, view, position);
                        popupWindow.dismiss();
                        break;

                    case 1:
                        listener.onMenuItemClick(popupWindow, view, position);
                        popupWindow.dismiss();
                        break;

                    case 2:
                        listener.onMenuItemClick(popupWindow, view, position);
                        popupWindow.dismiss();
                        break;

                    default:
                        break;
                }
            }

        });
    }

    /**
     * Sets the video size of one row in the open download popup and marks that row as downloaded
     * (state 2) when its vid is found either in the database or among the saved media-info files.
     * It returns at once when no download popup has been built yet, and position must lie within
     * the adapter's data or get throws IndexOutOfBoundsException.
     */
    public static void updateVideoSize(Context context, int position, int videovideoSize) {
        if (downloadAdapter == null) {
            return;
        }
        // The row bean is read before any change so its vid can be used for both lookups below.
        ChooseItemBean bean = (ChooseItemBean) downloadAdapter.getData().get(position);
        if (downloadAdapter != null) {
            ((ChooseItemBean) downloadAdapter.getData().get(position)).videoSize = videovideoSize;
            downloadAdapter.notifyItemChanged(position);
        }
        DaoSession daoSession = ((TelnemexApp) context.getApplicationContext()).getDaoSession();
        // Clearing the session drops greenDAO's cached entities, so the query below reads current
        // rows instead of objects cached earlier in this session.
        daoSession.clear();
        PptSelectionsBean pptSelectionsBean = daoSession.getPptSelectionsBeanDao().queryBuilder()
                .where(PptSelectionsBeanDao.Properties.Vid.eq(bean.getVid())).unique();
        // Either lookup alone is enough to mark the row; both can fire for the same vid, which
        // only repeats the same state and redraw.
        if (pptSelectionsBean != null) { // null,未下载；非null,已下载
            ((ChooseItemBean) downloadAdapter.getData().get(position)).isDownloadOrSelect = 2;
            downloadAdapter.notifyItemChanged(position);
        }
        // listFiles returns null when the directory does not exist or is not a directory, which
        // the next check treats like an empty folder.
        File fileRoot = new File(FileCache.getMediaInfoPath(""));
        File[] mFiles = fileRoot.listFiles();
        if (mFiles != null && mFiles.length != 0) {
            for (int i = 0; i < mFiles.length; i++) {
                // Every file is expected to hold a serialized AliyunDownloadMediaBean; a null
                // result is skipped, and each file whose vid matches sets state 2 and redraws the
                // row again.
                AliyunDownloadMediaBean object = (AliyunDownloadMediaBean) ObjectFileStore.readObjectFromFile(context, mFiles[i]);
                if (object != null && object.getVid().equals(bean.getVid())) {
                    ((ChooseItemBean) downloadAdapter.getData().get(position)).isDownloadOrSelect = 2;
                    downloadAdapter.notifyItemChanged(position);
                }
            }
        }
    }

    /**
     * Bottom sheet listing download candidates. Each ChooseItemBean carries isDownloadOrSelect: 0
     * unselected, 1 selected, 2 already downloaded, which can never be selected. Item taps, the
     * select-all box and the total-size label are kept in step, and the returned window lets the
     * caller close it.
     */
    public static PopupWindow showDownloadSelectPopup(Activity activity, View view, List<ChooseItemBean> list, DownloadConfirmListener listener) {
        View popView = LayoutInflater.from(activity).inflate(R.layout.video_play_ry_pop_layout, null);
        final PopupWindow popupWindow = new PopupWindow(popView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        //设置动画效果
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        popupWindow.setTouchable(true);
        // 设置PopupWindow可获得焦点
        popupWindow.setFocusable(true);
        //设置PopupWindow可触摸
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        RecyclerView download_ry = popView.findViewById(R.id.video_ry);
        ImageView sort_iv = popView.findViewById(R.id.sort_iv);
        TextView all_selected_tv = popView.findViewById(R.id.all_selected_tv);
        CheckBox cb_allselect = popView.findViewById(R.id.cb_allselect);
        TextView ppt_size_tv = popView.findViewById(R.id.ppt_size_tv);
        TextView begin_download_tv = popView.findViewById(R.id.begin_download_tv);

        // This icon only closes the sheet; no sorting is done here.
        sort_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Shallow copy: it holds the same bean objects as the adapter, so state changes show in
        // both, but later additions or removals in the adapter's list are not seen by allItems.
        List<ChooseItemBean> allItems = new ArrayList<>();
        allItems.addAll(list);
        //对控件进行赋值
        downloadAdapter = new DownloadSelectAdapter(R.layout.download_select_item, list, activity);

        download_ry.setLayoutManager(new LinearLayoutManager(activity));
        download_ry.setAdapter(downloadAdapter);
        // 条目逻辑点击操作
        downloadAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping toggles a row between 0 and 1; rows in state 2 return before anything
                // changes, so the later state-2 branch can never run.
                List<ChooseItemBean> downloadSelectItem = adapter.getData();
                ChooseItemBean chooseItemBean = (ChooseItemBean) downloadSelectItem.get(position);
                if (chooseItemBean.isDownloadOrSelect == 2) { //点击了上部分已下载的item
                    return;
                }
                // Starts true and becomes false if this tap unselected a row or if any row is
                // still 0; downloaded rows never block select-all. For example, states [2,1,0] and
                // a tap on row 2 give [2,1,1], so the box becomes checked.
                boolean isSelectAll = true;
                if (chooseItemBean.isDownloadOrSelect == 0) {  //未选中—》选中
                    chooseItemBean.isDownloadOrSelect = 1;
                } else if (chooseItemBean.isDownloadOrSelect == 1) { //选中—》未选中
                    chooseItemBean.isDownloadOrSelect = 0;
                    isSelectAll = false;
                }else if (chooseItemBean.isDownloadOrSelect == 2) { //已下载点击不变
                    return;
                }
                for (int i = 0; i < downloadSelectItem.size(); i++) {
                    ChooseItemBean itemBean = (ChooseItemBean) downloadSelectItem.get(i);
                    if (itemBean.isDownloadOrSelect == 0) {
                        isSelectAll = false;
                        break;
                    }
                }
                // setChecked fires the checkbox listener when the state changes. If this unchecks
                // the box, some row is 0, so that listener returns without clearing; if it checks
                // it, no row is 0, so that listener changes nothing. Syncing the box therefore
                // never alters the user's picks.
                cb_allselect.setChecked(isSelectAll);
                // Sums videoSize over selected rows only; for example, rows sized 1000 and 2500 in
                // state 1 give 3500, which formatSize turns into the shown total.
                long pptSize = 0;
                for (int i = 0; i < allItems.size(); i++) {
                    ChooseItemBean item = (ChooseItemBean) allItems.get(i);
                    if (item.isDownloadOrSelect == 1) {
                        pptSize = pptSize + item.videoSize;
                    }
                }
                ppt_size_tv.setText("共 " + StorageUtils.formatSize(pptSize));
                adapter.notifyDataSetChanged();
            }

        });

        // Checking turns every 0 into 1 and leaves downloaded rows alone. Unchecking clears all
        // selections only when no row is 0, which is the case when the user unchecks the box
        // directly after everything was selected.
        cb_allselect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) { // 全选
                    for (int i = 0; i < allItems.size(); i++) {
                        ChooseItemBean item = (ChooseItemBean) allItems.get(i);
                        if (item.isDownloadOrSelect == 0) {
                            item.isDownloadOrSelect = 1;
                        }
                    }
                } else {
                    // 仍有未选中的条目时不做处理
                    for (int i = 0; i < allItems.size(); i++) {
                        ChooseItemBean item = (ChooseItemBean) allItems.get(i);
                        if (item.isDownloadOrSelect == 0) {
                            // This return also skips the size total and redraw below; the item tap
                            // that caused the uncheck has already done both.
                            return;
                        }
                    }
                    for (int i = 0; i < allItems.size(); i++) {
                        ChooseItemBean item = (ChooseItemBean) allItems.get(i);
                        if (item.isDownloadOrSelect == 1) {
                            item.isDownloadOrSelect = 0;
                        }
                    }

                }
                // Same total as in the item handler, recomputed after the bulk change so the label
                // matches the new selections.
                long pptSize = 0;
                for (int i = 0; i < allItems.size(); i++) {
                    ChooseItemBean item = (ChooseItemBean) allItems.get(i);
                    if (item.isDownloadOrSelect == 1) {
                        pptSize = pptSize + item.videoSize;
                    }
                }
                ppt_size_tv.setText("共 " + StorageUtils.formatSize(pptSize));
                downloadAdapter.notifyDataSetChanged();
            }

        });

        // The sheet is dismissed first, even when nothing is selected and only the toast is shown.
        begin_download_tv.setOnClickListener(new View.OnClickListener() { // 开始下载
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                boolean isSelect = false;
                for (int i = 0; i < allItems.size(); i++) {
                    ChooseItemBean item = (ChooseItemBean) allItems.get(i);
                    if (item.isDownloadOrSelect == 1) {
                        isSelect = true;
                        break;
                    }
                }
                if (isSelect) {
                    // The listener receives the dismissed window and the adapter, whose beans in
                    // state 1 are the rows to download.
                    listener.onDownloadConfirm(popupWindow, downloadAdapter);
                } else {
                    ToastUtils.showToast(activity, "请选择需要下载课程!");
                }
            }

        });

        popupWindow.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.shape_weibo_hotselect));
        // Shown along the bottom edge; the width is MATCH_PARENT, so the anchor view only supplies
        // the window token.
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        return popupWindow;
    }

    // 弹出清晰度选项
    public void showQualityPopup(Activity activity, String lowDefinition, String highDefinition, int videoSize, View view, QualitySelectListener listener) {
        // Inflates and loads the background through the field activity, while the row click
        // handlers load drawables through the activity parameter.
        View popView = LayoutInflater.from(this.activity).inflate(R.layout.popup_download_back, null);
        final PopupWindow popupWindow = new PopupWindow(popView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        //设置动画效果
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        popupWindow.setTouchable(true);
        // 设置PopupWindow可获得焦点
        popupWindow.setFocusable(true);
        //设置PopupWindow可触摸
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        ImageView fluency_img = popView.findViewById(R.id.fluency_img);
        TextView tv_albun_name = popView.findViewById(R.id.tv_albun_name);
        ImageView high_definition_img = popView.findViewById(R.id.high_definition_img);
        TextView fluency_number_tv = popView.findViewById(R.id.fluency_number_tv);
        // Both labels are shown exactly as passed in; the "0B" checks below compare against these
        // same strings.
        fluency_number_tv.setText(lowDefinition);
        TextView high_definition_number_tv = popView.findViewById(R.id.high_definition_number_tv);
        high_definition_number_tv.setText(highDefinition);
        TextView remove_tv = popView.findViewById(R.id.remove_tv);
        TextView download_tv = popView.findViewById(R.id.download_tv);
        RelativeLayout rl_fluency = popView.findViewById(R.id.rl_fluency); //流畅
        // A row is hidden when its size label equals "0B". When the low-definition row is hidden,
        // selectedQuality becomes "SD".
        if (lowDefinition.equals("0B")) {
            rl_fluency.setVisibility(View.GONE);
            selectedQuality = "SD";
        }
        RelativeLayout rl_high_definition = popView.findViewById(R.id.rl_high_definition); //高清
        // Hiding the high-definition row leaves selectedQuality unchanged, so it stays at its
        // current value, "LD" on a fresh instance.
        if (highDefinition.equals("0B")) {
            rl_high_definition.setVisibility(View.GONE);
        }
        // Runs on every dismissal and reports with the album-name view. The remove and download
        // buttons call dismiss and then the listener themselves, so those paths call the listener
        // twice: first from here with tv_albun_name, then with the button; an outside tap gives
        // only the first call.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                listener.onQualityChosen(popupWindow, tv_albun_name, selectedQuality);
            }
        });
        // Row taps only swap the check icons and the stored code; nothing is reported until the
        // popup closes.
        rl_fluency.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fluency_img.setImageDrawable(activity.getResources().getDrawable(R.drawable.select_y));
                high_definition_img.setImageDrawable(activity.getResources().getDrawable(R.drawable.select_n));
                selectedQuality = "LD";
            }
        });
        rl_high_definition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fluency_img.setImageDrawable(activity.getResources().getDrawable(R.drawable.select_n));
                high_definition_img.setImageDrawable(activity.getResources().getDrawable(R.drawable.select_y));
                selectedQuality = "SD";
            }
        });
        remove_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // This second call passes the tapped button, which lets the listener tell remove
                // from download.
                listener.onQualityChosen(popupWindow, v, selectedQuality);
            }
        });
        download_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                listener.onQualityChosen(popupWindow, v, selectedQuality);
            }
        });

        popupWindow.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.shape_weibo_hotselect));
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 选择发送分享弹框
     */
    public PopupWindow showPptSharePopup(Activity activity, View view, PptMessgeDatileBean pptDetailBean,
                                         PopupActionListener listener) {
        // The default link is kept unless the SharePrizeBean saved under "key_share" exists and
        // has a non-empty sharePPTUrl; only then is a share URL built from that value with the
        // PPT's customerId and pptId.
        String sharePptUrl = "https://www.learning-app.example";
        SharePrizeBean sharePrizeBean = (SharePrizeBean) ObjectPrefs.getObject(activity, "key_share");
        if (sharePrizeBean == null) {
            sharePptUrl = "https://www.learning-app.example";
        } else {
            if (TextUtils.isEmpty(sharePrizeBean.sharePPTUrl)) {
                sharePptUrl = "https://www.learning-app.example";
            } else {
                sharePptUrl = ShareUtils.buildExpertShareUrl("share_ppt", sharePrizeBean.sharePPTUrl,
                        "" + pptDetailBean.customerId, "" + pptDetailBean.pptId);
            }
        }

        // Final copy of the chosen link, since the anonymous click handlers below capture it.
        final String shareUrl = sharePptUrl;
        List<ShareChannelBean> list = new ArrayList<>();
        // iconArr and titles are parallel arrays of eight entries each; index i pairs an icon with
        // its title, and the click handler dispatches on the title text, so renaming a title
        // changes which branch it takes.
        int iconArr[] = {R.drawable.share_innerpost, R.drawable.share_pengyou, R.drawable.share_wexin, R.drawable.share_qzone,
                R.drawable.share_qq, R.drawable.share_weibo, R.drawable.share_qrcode, R.drawable.share_url};
        String titles[] = {"发动态", "朋友圈", "微信好友", "QQ空间", "QQ好友", "新浪微博", "二维码", "复制链接"};
        View popView = LayoutInflater.from(this.activity).inflate(R.layout.ppt_share_pop, null);
        final PopupWindow popupWindow = new PopupWindow(popView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        //设置动画效果
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        popupWindow.setTouchable(true);
        // 设置PopupWindow可获得焦点
        popupWindow.setFocusable(true);
        //设置PopupWindow可触摸
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        final RecyclerView gv_share = popView.findViewById(R.id.share_gv_dialog);
        gv_share.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        String[] shareStrings = this.activity.getResources().getStringArray(R.array.home_titles);
        List<String> shareChoices = new ArrayList<>();
        for (int index = 0; index < shareStrings.length; index++) {
            shareChoices.add(shareStrings[index]);
        }
        for (int i = 0; i < iconArr.length; i++) {
            ShareChannelBean shareBean = new ShareChannelBean();
            shareBean.icon = iconArr[i];
            shareBean.title = titles[i];
            list.add(shareBean);
        }
        //对控件进行赋值
        final ShareChannelAdapter mShareAdapter = new ShareChannelAdapter(R.layout.item_share_gridview, list);
        gv_share.setAdapter(mShareAdapter);
        mShareAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position 0 goes to the listener instead of a share target. Because dismiss then
                // triggers the dismiss listener, the callback runs a second time with the cancel
                // view.
                if (position == 0) {
                    listener.onShareAction(popupWindow, view);
                    popupWindow.dismiss();
                    return;
                }
                String title = ((ShareChannelBean) adapter.getData().get(position)).title;
                // QR and copy-link are matched by title text; every remaining title is mapped to a
                // share platform by toShareMedia.
                if (TextUtils.equals(title, "二维码")) {
                    Intent intent = new Intent(activity, QrCodeActivity.class);
                    intent.putExtra("address", shareUrl);
                    activity.startActivity(intent);
                    popupWindow.dismiss();
                    return;
                } else if (TextUtils.equals(title, "复制链接")) {
                    ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    // 将文本内容放到系统剪贴板里。
                    cmb.setText(shareUrl);
                    AppUtils.showToast(activity.getResources().getString(R.string.toast_url));
                    popupWindow.dismiss();
                } else {
                    SHARE_MEDIA share_media = toShareMedia(title);
                    UMImage image = new UMImage(activity, pptDetailBean.photo);
                    // Falls back to fixed title and description strings when the PPT has none.
                    String pptTitle = !TextUtils.isEmpty(pptDetailBean.unionTitle) ? pptDetailBean.unionTitle : "快来P咖和我一起学习";
                    String pptDesc = !TextUtils.isEmpty(pptDetailBean.subtitle) ? pptDetailBean.subtitle : "p咖";
                    // No callback is passed, so this sheet shows no success, failure or cancel
                    // toast.
                    ShareUtils.shareWebPage(activity, pptTitle, pptDesc, shareUrl, image, share_media, null);
                    popupWindow.dismiss();
                }
            }
        });

        TextView share_tv_cancle = popView.findViewById(R.id.share_tv_cancle);
        share_tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Every dismissal, including a tap on cancel or on any share item, reports share_tv_cancle
        // to the listener, so the listener must check which view it got.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                listener.onShareAction(popupWindow, share_tv_cancle);
            }
        });


        popView.findViewById(R.id.ll_share_promotion_title).setVisibility(View.VISIBLE);
        popView.findViewById(R.id.tv_share_title).setVisibility(View.GONE);
        // PptPlayActivity.active is set before the login check, so it stays set even when
        // checkLogin returns false and the popup remains open.
        popView.findViewById(R.id.tv_my_promotion_yield).setOnClickListener((view1)->{
            PptPlayActivity.active = true;
            if(!LoginUtils.checkLogin(activity)){
                return;
            }
            RecommendPrizeActivity.start(activity);
            popupWindow.dismiss();
        });
        popupWindow.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.shape_weibo_hotselect));
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        return popupWindow;
    }


    /**
     * 选择分享链接弹框
     */
    public static void showShareLinkPopup(final Activity activity, View view, String shareUrl,
                                          String shareInfo, String posterUrl, int id) {
        // shareUrl is used as a kind key: "share_course", "share_course_pack" and "share_teacher"
        // pick the matching base URL from TelnemexApp.sharePrize, and any other value, or a null
        // sharePrize, keeps the default link and title.
        String wexinUrl = "https://www.learning-app.example";
        String inviteTitle = "高考不用怕，来P咖学习平台，状元带你闯高考！";
        final SharePrizeBean sharePrizeBean = TelnemexApp.sharePrize;
        if (sharePrizeBean != null) {
            if (TextUtils.equals(shareUrl, "share_course")) {
                wexinUrl = ShareUtils.buildCourseShareUrl(shareUrl, sharePrizeBean.shareUrlCourse, id);
            } else if (TextUtils.equals(shareUrl, "share_course_pack")) {
                wexinUrl = ShareUtils.buildCourseShareUrl(shareUrl, sharePrizeBean.shareUrlCoursePack, id);
            } else if (TextUtils.equals(shareUrl, "share_teacher")) {
                wexinUrl = ShareUtils.buildCourseShareUrl(shareUrl, sharePrizeBean.shareUrlTeacher, id);
            }
            if (!TextUtils.isEmpty(sharePrizeBean.inviteWeixinTitle)) {
                inviteTitle = sharePrizeBean.inviteWeixinTitle;
            } else {
                inviteTitle = "高考不用怕，来P咖学习平台，状元带你闯高考！";
            }
        }

        final String url = wexinUrl;
        final String title = inviteTitle;
        List<ShareChannelBean> list = new ArrayList<>();
        int iconArr[] = {R.drawable.share_pengyou, R.drawable.share_wexin, R.drawable.share_qzone,
                R.drawable.share_qq, R.drawable.share_weibo, R.drawable.share_url};
        String titles[] = {"朋友圈", "微信好友", "QQ空间", "QQ好友", "新浪微博", "复制链接"};
        View popView = LayoutInflater.from(activity).inflate(R.layout.ppt_share_pop, null);
        final PopupWindow popupWindow = new PopupWindow(popView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Undoes the 0.7 dim on every dismissal, including the one after a share item or cancel.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AppUtils.setWindowAlpha(activity, 1f);
            }
        });
        AppUtils.setupPopupWindow(popupWindow, activity);
        final RecyclerView gv_share = popView.findViewById(R.id.share_gv_dialog);
        gv_share.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));

        for (int i = 0; i < iconArr.length; i++) {
            ShareChannelBean shareBean = new ShareChannelBean();
            shareBean.icon = iconArr[i];
            shareBean.title = titles[i];
            list.add(shareBean);
        }
        //对控件进行赋值
        ShareChannelAdapter mShareAdapter = new ShareChannelAdapter(R.layout.item_share_gridview, list);
        gv_share.setAdapter(mShareAdapter);

        // Copy-link is matched by title; every other item maps its title through
        // ShareUtils.toShareMedia, not the instance toShareMedia, because this method is static.
        mShareAdapter.setOnItemClickListener((adapter, view1, position) -> {
            String mtitle = ((ShareChannelBean) adapter.getData().get(position)).title;
            if (TextUtils.equals(mtitle, "复制链接")) {
                ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cmb.setText(url);
                AppUtils.showToast(activity.getResources().getString(R.string.toast_url));
                popupWindow.dismiss();
            } else {
                SHARE_MEDIA share_media;
                share_media = ShareUtils.toShareMedia(mtitle);
                UMImage image;
                // The poster is shared when a URL is given; otherwise the app logo resource is
                // used.
                if (!TextUtils.isEmpty(posterUrl)) {
                    image = new UMImage(activity, posterUrl);
                } else {
                    image = new UMImage(activity, R.drawable.app_logo);
                }
                // shareInfo becomes the description, and ShareCallback toasts the outcome.
                ShareUtils.shareWebPage(activity, title, shareInfo, url, image, share_media, new ShareCallback(activity));
                popupWindow.dismiss();
            }
        });
        TextView share_tv_cancle = (TextView) popView.findViewById(R.id.share_tv_cancle);
        share_tv_cancle.setOnClickListener(v -> popupWindow.dismiss());
        popupWindow.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.shape_weibo_hotselect));
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        AppUtils.setWindowAlpha(activity, 0.7f);
    }


    public void showInvitePopup(final Activity activity, View view, PopupActionListener listener) {
        // Each default title, description and link is replaced only by a non-empty value from
        // TelnemexApp.sharePrize; the inviteUrl is passed through ShareUtils.buildShareUrl first.
        final SharePrizeBean sharePrizeBean = TelnemexApp.sharePrize;
        String inviteTitle = "推荐给你一个高考神器";
        String inviteDescription = "高考不用怕，来P咖学习平台，状元带你闯高考！";
        String wexinUrl = "https://www.learning-app.example";

        if (sharePrizeBean != null) {
            if (!TextUtils.isEmpty(sharePrizeBean.inviteUrl)) {
                wexinUrl = ShareUtils.buildShareUrl(sharePrizeBean.inviteUrl);
            }
            if (!TextUtils.isEmpty(sharePrizeBean.inviteWeixinTitle)) {
                inviteTitle = sharePrizeBean.inviteWeixinTitle;
            }
            if (!TextUtils.isEmpty(sharePrizeBean.inviteWeixinDescription)) {
                inviteDescription = sharePrizeBean.inviteWeixinDescription;
            } else {
                inviteDescription = "高考不用怕，来P咖学习平台，状元带你闯高考！";
            }
        }
        final String url = wexinUrl;
        final String title = inviteTitle;
        final String description = inviteDescription;
        List<ShareChannelBean> list = new ArrayList<>();
        int iconArr[] = {R.drawable.share_pengyou, R.drawable.share_wexin, R.drawable.share_qzone,
                R.drawable.share_qq, R.drawable.share_weibo, R.drawable.share_message, R.drawable.share_qrcode, R.drawable.share_url};
        String titles[] = {"朋友圈", "微信好友", "QQ空间", "QQ好友", "新浪微博", "短信", "二维码", "复制链接"};

        View popView = LayoutInflater.from(this.activity).inflate(R.layout.ppt_share_pop, null);
        final PopupWindow popupWindow = new PopupWindow(popView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        AppUtils.setupPopupWindow(popupWindow, this.activity);
        final RecyclerView gv_share = popView.findViewById(R.id.share_gv_dialog);
        // Four columns, so the eight channels fill two rows.
        gv_share.setLayoutManager(new GridLayoutManager(activity, 4));
        for (int i = 0; i < iconArr.length; i++) {
            ShareChannelBean shareBean = new ShareChannelBean();
            shareBean.icon = iconArr[i];
            shareBean.title = titles[i];
            list.add(shareBean);
        }
        //对控件进行赋值
        ShareChannelAdapter mShareAdapter = new ShareChannelAdapter(R.layout.item_share_gridview, list);
        gv_share.setAdapter(mShareAdapter);

        mShareAdapter.setOnItemClickListener((adapter, view1, position) -> {
            String mtitle = ((ShareChannelBean) adapter.getData().get(position)).title;
            if (TextUtils.equals(mtitle, "二维码")) {
                // The QR entry needs login; when checkLogin returns false the popup stays open and
                // nothing else happens.
                if (!LoginUtils.checkLogin(activity)) {
                    return;
                }
                Intent intent = new Intent(activity, QrCodeActivity.class);
                intent.putExtra("address", url);
                activity.startActivity(intent);
                popupWindow.dismiss();
                return;
            } else if (TextUtils.equals(mtitle, "复制链接")) {
                ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cmb.setText(url);
                AppUtils.showToast(activity.getResources().getString(R.string.toast_url));
                popupWindow.dismiss();
            } else if (TextUtils.equals(mtitle, "短信")) {
                // The SMS entry is left to the caller; with a null listener the popup only closes.
                if (listener != null)
                    listener.onShareAction(popupWindow, view1);
                popupWindow.dismiss();
            } else {
                SHARE_MEDIA share_media;
                share_media = toShareMedia(mtitle);
                // Invite shares always use the app logo as the image.
                UMImage image = new UMImage(activity, R.drawable.app_logo);
                ShareUtils.shareWebPage(activity, title, description, url, image, share_media, new ShareCallback(activity));
                popupWindow.dismiss();
            }
        });

        TextView share_tv_cancle = (TextView) popView.findViewById(R.id.share_tv_cancle);
        share_tv_cancle.setOnClickListener(v -> popupWindow.dismiss());
        // INVISIBLE hides the heading but keeps its space in the layout, unlike GONE.
        popView.findViewById(R.id.tv_share_title).setVisibility(View.INVISIBLE);
        popupWindow.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.shape_weibo_hotselect));
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        AppUtils.setWindowAlpha(this.activity, 0.7f);
    }


    /**
     * Maps a channel title to a platform by exact string match; for example, "QQ空间" gives QZONE.
     * Titles not listed here, such as "短信", fall through to WEIXIN, so callers filter out
     * non-platform entries before calling.
     */
    private SHARE_MEDIA toShareMedia(String title) {
        String moment = "朋友圈";
        String wexin = "微信好友";
        String sina = "新浪微博";
        String qzone = "QQ空间";
        String qq = "QQ好友";
        if (TextUtils.equals(moment, title)) {
            return SHARE_MEDIA.WEIXIN_CIRCLE;
        } else if (TextUtils.equals(wexin, title)) {
            return SHARE_MEDIA.WEIXIN;
        } else if (TextUtils.equals(sina, title)) {
            return SHARE_MEDIA.SINA;
        } else if (TextUtils.equals(qzone, title)) {
            return SHARE_MEDIA.QZONE;
        } else if (TextUtils.equals(qq, title)) {
            return SHARE_MEDIA.QQ;
        }
        return SHARE_MEDIA.WEIXIN;
    }

    /**
     * Static nested class so it holds no reference to a PopupManager, only the context used for
     * toasts.
     */
    private static class ShareCallback implements UMShareListener {
        private Context context;

        public ShareCallback(Context context) {
            this.context = context;
        }

        /**
         * Nothing is shown when sharing starts; only the outcome produces a toast.
         */
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastUtils.showToast(context, context.getString(R.string.share_success));
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtils.showToast(context, context.getString(R.string.share_failed));
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtils.showToast(context, context.getString(R.string.share_cancel));
        }
    }

    /**
     * The input of the last comment popup, so setCommentText can clear it after a send.
     */
    private static EditText commentEdit;

    /**
     * 发表评论: builds the comment input popup (not shown; the caller shows it). Empty text is
     * refused with a toast; otherwise the text and the checkbox state go to the listener.
     */
    public static PopupWindow showCommentPopup(Activity activity, View anchorView, final CommentSendListener listener) {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.popup_publish_comment, null);
        final PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The constructor's last argument makes the window focusable, which the EditText needs in
        // order to receive typing.
        AppUtils.setupPopupWindow(popupWindow, activity);
        // ADJUST_RESIZE lets the soft keyboard shrink the window instead of covering the input.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Overwrites the static field on every call, so setCommentText always targets the most
        // recently built comment popup.
        commentEdit = contentView.findViewById(R.id.et_notes);
        final EditText editText = commentEdit;
        final CheckBox forwardCheck = contentView.findViewById(R.id.cb_select);
        contentView.findViewById(R.id.tv_commit).setOnClickListener(v -> {
            String content = editText.getText().toString();
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showToast(activity, "请输入内容！");
            } else if (listener != null) {
                // A missing checkbox counts as not forwarded. Sending does not close the popup or
                // clear the text; the listener or setCommentText does that.
                listener.onCommentSend(popupWindow, content, forwardCheck != null && forwardCheck.isChecked());
            }
        });
        return popupWindow;
    }

    /**
     * Does nothing before the first comment popup has been built; after that it writes into the
     * last one's input even if that popup is closed.
     */
    public static void setCommentText(String text) {
        if (commentEdit != null) {
            commentEdit.setText(text);
        }
    }

    // 发弹幕
    public static PopupWindow showDanmakuPopup(Activity activity, final DanmakuSendListener listener) {
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(activity).inflate(R.layout.popup_publish_danmaku, null);

        // Fills the whole screen so the view_back area around the input can catch taps that close
        // it.
        final PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        AppUtils.setupPopupWindow(popupWindow, activity);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        final EditText editText = contentView.findViewById(R.id.et_danmaku);
        // The three leading spaces give the hint room for an icon; the span below covers only
        // index 0, replacing the first space with the image.
        String content = "   " + activity.getResources().getText(R.string.txt_danmaku_input_hint);
        SpannableString spanStr = new SpannableString(content);
        Drawable drawable = activity.getResources().getDrawable(R.drawable.input_blue);
        // The top bound of 5 shifts the icon down 5 pixels and draws it that much shorter than its
        // intrinsic height.
        drawable.setBounds(0, 5, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        spanStr.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        editText.setHint(spanStr);
        // Input is capped at 30 characters.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's send action is handled and always consumed, even when the
                // text is rejected or there is no listener; other actions return false for default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    if (listener != null) {
                        String text = editText.getText().toString();
                        if (TextUtils.isEmpty(text)) {
                            ToastUtils.showToast(activity, "请输入内容！");
                        } else {
                            // Length is counted in chars; for example, "ab" is refused with a
                            // toast and "abc" is sent. Danmaku are always sent as non-anonymous,
                            // and the popup stays open.
                            if (text.length() < 3) {
                                ToastUtils.showToast(activity, "至少输入3个字！");
                            } else {
                                listener.onDanmakuSend(popupWindow, text, false);
                            }
                        }
                    }
                    return true;
                }
                return false;
            }
        });
        contentView.findViewById(R.id.view_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before dismissing so it does not stay up over the
                // activity.
                KeyboardUtils2.hideSoftInput(v);
                popupWindow.dismiss();
            }
        });
        return popupWindow;
    }

    public static void showCourseMenuPopup(Activity activity, View anchorView, CourseScheduleBean bean) {
        // Both flags count as true only for the exact string "1"; any other value, null or empty
        // counts as false.
        boolean canDownload = !TextUtils.isEmpty(bean.isDown) && "1".equals(bean.isDown);
        boolean isEvaluated = !TextUtils.isEmpty(bean.isEvaluation) && "1".equals(bean.isEvaluation);

        int imgRes = isEvaluated ? R.drawable.assessment_l_n : R.drawable.assessment_l_a;
        String itemName = isEvaluated ? "已评价" : "评价课程";

        int[] iconArr;
        String[] titles;
        // When isDown is "1" the share and detail entries show disabled icons and labels, and the
        // click handler below ignores them.
        if (canDownload) {
            iconArr = new int[]{imgRes, R.drawable.share_l_n, R.drawable.coursedetail_l_n, R.drawable.onlineservice_l_a};
            titles = new String[]{itemName, "不可分享", "课程已下架",  "联系客服"};
        } else {
            iconArr = new int[]{imgRes, R.drawable.share_l_a, R.drawable.coursedetail_l_a, R.drawable.onlineservice_l_a};
            titles = new String[]{itemName, "分享课程", "课程详情",  "联系客服"};
        }

        List<ShareChannelBean> list = new ArrayList<>();
        for (int i = 0; i < iconArr.length; i++) {
            ShareChannelBean shareBean = new ShareChannelBean();
            shareBean.icon = iconArr[i];
            shareBean.title = titles[i];
            list.add(shareBean);
        }

        View popView = LayoutInflater.from(activity).inflate(R.layout.ppt_share_pop, null);
        final PopupWindow popupWindow = new PopupWindow(popView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        AppUtils.setupPopupWindow(popupWindow, activity);
        final RecyclerView gv_share = popView.findViewById(R.id.share_gv_dialog);
        gv_share.setLayoutManager(new GridLayoutManager(activity, 4));

        //对控件进行赋值
        ShareChannelAdapter mShareAdapter = new ShareChannelAdapter(R.layout.item_share_gridview, list);
        gv_share.setAdapter(mShareAdapter);
        mShareAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every tap closes the menu, including taps on disabled or already-evaluated
                // entries that do nothing else.
                switch (position) { // 这几个判断注意跟list中的数据顺序对应
                    case 0:
                        if(!isEvaluated){
                            Bundle b = new Bundle();
                            b.putSerializable("bean", bean);
                            CourseEvaluateActivity.start(activity, b);
                        }
                        break;

                    case 1:
                        if (!canDownload) {
                            // Opens the share-link sheet with the course title as description and
                            // the cover as poster; courseId must be non-null or intValue throws.
                            showShareLinkPopup(activity, anchorView, "share_course", bean.courseTitle, bean.courseCover, bean.courseId.intValue());
                        }
                        break;

                    case 2:
                        if (!canDownload) {
                            SingleCourseActivity.start(activity, bean.courseId.intValue());
                        }
                        break;
                    case 3:
                        openCustomerService(activity);
                        break;
                    default:
                        break;
                }
                popupWindow.dismiss();
            }

        });
        TextView share_tv_cancle = (TextView) popView.findViewById(R.id.share_tv_cancle);
        share_tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popView.findViewById(R.id.tv_share_title).setVisibility(View.INVISIBLE);
        popupWindow.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.shape_weibo_hotselect));
        popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        AppUtils.setWindowAlpha(activity, 0.7f);
    }

    /**
     * 课程目录分类
     */
    public static PopupWindow showSubjectPopup(Activity activity, List<String> subjects, SubjectSelectListener listener) {
        // The popup is built but not shown; the caller shows it and closes it, since neither the
        // background tap nor a subject tap dismisses it here.
        return CustomPopupWindow.builder()
                .contentView(CustomPopupWindow.inflateView(activity, R.layout.popup_select_subject))
                .isHeightWrap(true)
                .customListener(view -> {
                    view.findViewById(R.id.bg_view).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onBackgroundClick();
                            }
                        }
                    });
                    RecyclerView subjectRv = view.findViewById(R.id.rv_subject);
                    // 强制设置RecyclerView的高度为屏幕宽度的3/4
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) subjectRv.getLayoutParams();
                    // Fixes the list height at three quarters of the screen width; for example, a
                    // 1080-pixel-wide screen gives 810 pixels. The cast requires the list's parent
                    // to be a LinearLayout.
                    layoutParams.height = ArmsUtils.getScreenWidth(activity) * 3 / 4;
                    ArmsUtils.configRecycleView(subjectRv, new LinearLayoutManager(activity));
                    SubjectAdapter subjectAdapter = new SubjectAdapter(subjects);
                    subjectRv.setAdapter(subjectAdapter);
                    subjectAdapter.setOnItemClickListener((adapter, view1, position) -> {
                        // The adapter keeps the highlighted index, and a full redraw moves the
                        // highlight before the position is reported.
                        subjectAdapter.setSelectedPosition(position);
                        subjectAdapter.notifyDataSetChanged();
                        if (listener != null) {
                            listener.onSubjectSelected(position);
                        }
                    });
                }).build();
    }

    private static void openCustomerService(Activity activity){
        // Customer service needs a logged-in user object; otherwise the login screen opens
        // instead.
        if (TelnemexApp.loggedIn && TelnemexApp.user != null) {
            // MQConfig holds static settings, so this also applies to every later chat session in
            // the process.
            MQConfig.isShowClientAvatar = true; //设置显示客户头像
            HashMap<String, String> clientInfo = new HashMap<>();
            // Falls back to the customer id when the nickname is empty; photo and mobile are
            // concatenated with "", so a null value is sent as the text "null".
            clientInfo.put("name", TextUtils.isEmpty(TelnemexApp.user.nickname) ? TelnemexApp.user.customerId : TelnemexApp.user.nickname);
            clientInfo.put("avatar", TelnemexApp.user.photo + "");
            clientInfo.put("P咖ID", TelnemexApp.customerId);
            clientInfo.put("tel", TelnemexApp.user.mobile + "");
            Intent intent = new MQIntentBuilder(activity).setCustomizedId(TelnemexApp.customerId)
                    .setClientInfo(clientInfo).build();
            activity.startActivity(intent);
        } else {
            activity.startActivity(new Intent(activity, LoginActivity.class));
        }
    }

    /**
     * Used by the dropdown bindings, the PPT share sheet (including every dismissal) and the
     * invite SMS entry; the view argument tells which control triggered the call.
     */
    public interface PopupActionListener {
        void onShareAction(PopupWindow popupWindow, View view);
    }

    /**
     * Called only for positions 0 to 2, before the popup is dismissed.
     */
    public interface PopupItemListener {
        void onMenuItemClick(PopupWindow popupWindow, View view, int position);
    }

    /**
     * The view is the album-name label for a plain dismissal and the tapped button for remove or
     * download, so one button tap arrives as two calls.
     */
    public interface QualitySelectListener {
        void onQualityChosen(PopupWindow popupWindow, View view, String videoQuality);
    }


    /**
     * The popup passed in is already dismissed; the adapter's beans in state 1 are the rows the
     * user chose.
     */
    public interface DownloadConfirmListener {
        void onDownloadConfirm(PopupWindow popupWindow, DownloadSelectAdapter adapter);
    }

    /**
     * allowForward is the checkbox state, false when the layout has no checkbox.
     */
    public interface CommentSendListener {
        void onCommentSend(PopupWindow popupWindow, String content, boolean allowForward);
    }

    /**
     * Content is at least 3 and at most 30 characters; isAnonymous is always false from this
     * popup.
     */
    public interface DanmakuSendListener {
        void onDanmakuSend(PopupWindow popupWindow, String content, boolean isAnonymous);
    }

    /**
     * onSubjectSelected gets the tapped index in the subjects list; onBackgroundClick fires for
     * the area outside the list, and neither closes the popup.
     */
    public interface SubjectSelectListener {
        void onSubjectSelected(int position);

        void onBackgroundClick();
    }

}
