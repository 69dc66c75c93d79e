/*
 * Binds the user's answers: time, comment and like counts, question text, an expandable answer
 * body, a like icon and up to three answer thumbnails in a nested horizontal list. Which header
 * block appears depends on role, and role is read only inside convert. The host should therefore
 * call setRole before rows bind, or refresh afterwards. Taps on the avatars, question, like,
 * modify and delete controls go out through the child-click listener.
 */
package com.telnemex.pptdaka.mvp.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.date.DateUtils;
import com.telnemex.pptdaka.mvp.model.bean.question.MyAnswerBean;
import com.telnemex.pptdaka.mvp.model.image.ImageLoader2;
import com.telnemex.pptdaka.mvp.ui.activity.PhotoViewActivity;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyAnswerAdapter extends BaseQuickAdapter<MyAnswerBean, BaseViewHolder> {

    /**
     * Role defaults to 0, which hides both ll_top and ll_bottom until setRole supplies 1 or 2.
     */
    private int role;

    public MyAnswerAdapter(@Nullable List<MyAnswerBean> data) {
        super(R.layout.item_my_answer, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyAnswerBean item) {
        // The counts are joined with "" so the CharSequence overload of setText is used; a bare
        // int would be treated as a string resource id.
        helper.setText(R.id.tv_time, DateUtils.formatSlashMinute(item.answerTime)).setText(R.id.tv_comment_count, item.commentCount + "")
                .setText(R.id.tv_like_count, item.likeCount + "").setText(R.id.tv_questioner_nickname, item.questionCustomerNickname)
                .setText(R.id.tv_question_content, item.questionContent).addOnClickListener(R.id.civ_answer_avatar).addOnClickListener(R.id.civ_questioner_avatar).addOnClickListener(R.id.ll_question)
                .addOnClickListener(R.id.tv_like_count).addOnClickListener(R.id.tv_modify_answer).addOnClickListener(R.id.tv_delete_answer);

        ExpandableTextView expandableTextView = (ExpandableTextView) helper.getView(R.id.etv_answer_content);
        expandableTextView.bind(item);
        expandableTextView.setContent(item.answerContent);

        TextView likeCountTv = (TextView) helper.getView(R.id.tv_like_count);

        //根据是否点赞选择不同的图片
        likeCountTv.setCompoundDrawablesRelativeWithIntrinsicBounds(item.isLike == 1 ? R.drawable.good_s_a : R.drawable.good_s_n, 0, 0, 0);

        ImageLoader2.loadImage(item.questionCustomerPhoto, (ImageView) helper.getView(R.id.civ_questioner_avatar));//引用问题作者的头像

        //role==1时，topIsVisible=false,bottomIsVisible=true
        //role==2时，topIsVisible=true,bottomIsVisible=false

        if(role == 1){
            helper.setVisible(R.id.ll_top,false).setVisible(R.id.ll_bottom,true);
        }else if(role == 2){
            helper.setVisible(R.id.ll_top,true).setVisible(R.id.ll_bottom,false)
                    .setText(R.id.tv_answer_nickname,item.answerNickname);
            ImageLoader2.loadImage(item.answerCustomerPhoto, (ImageView) helper.getView(R.id.civ_answer_avatar));//访问回答者头像
        }else{//其他情况
            helper.setVisible(R.id.ll_top,false).setVisible(R.id.ll_bottom,false);
        }
        //根据是否有图片展示选择是否显示图片
        helper.setVisible(R.id.rv_answer,!TextUtils.isEmpty(item.answerImg));
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.rv_answer);
        if(!TextUtils.isEmpty(item.answerImg)){
            // answerImg holds comma-separated image addresses; "a,b,c,d,e" gives five entries.
            String [] pics = item.answerImg.split(",");
            List<String> listPics = Arrays.asList(pics);//将数组转换成集合

            // A new nested adapter is built on every bind, so a recycled row never keeps the
            // images of a previous answer.
            AnswerImageAdapter adapter = new AnswerImageAdapter(null);
            // With five images, the first three are shown and setPhotoCount receives 2, the number
            // not shown. The sublist is copied into a new ArrayList instead of being passed as a
            // view.
            if(listPics.size() > 3){//图片超过3张
                adapter.setPhotoCount(listPics.size() - 3);
                adapter.setNewData(new ArrayList<>(listPics.subList(0,3)));//显示前三张
            }else{
                adapter.setNewData(listPics);
            }

            ArmsUtils.configRecycleView(recyclerView,new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setAdapter(adapter);
            // A tap opens the viewer with all images, not only the three shown. Because the shown
            // ones are the first three, the tapped position is also the right index into the full
            // list.
            adapter.setOnItemClickListener((adapter1, view, position) -> {PhotoViewActivity.start(mContext,new ArrayList<>(listPics),position);});
        }

    }

    /**
     * The new role applies to rows bound after the call; rows already on screen keep their old
     * header blocks until they are refreshed.
     */
    public void setRole(int role) {
        this.role = role;
    }
}
