/*
 * Drives an ExpandableListView in which each group is a comment and its children are the comment's
 * first replies, capped at two. Group rows show the avatar, nickname, content, time, like state
 * and a delete button for the current user's own comments. Child rows render each reply as
 * HTML-styled text and show a link to more replies on the second child. Delete and like taps are
 * passed out by group position through listeners set with the two setters. `setComments` swaps the
 * backing list without notifying, so the caller must refresh the view afterwards.
 */
package com.telnemex.pptdaka.mvp.adapter2;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.common.utils.date.DateUtils;
import com.telnemex.pptdaka.common.widget.richText.RichTextView;
import com.telnemex.pptdaka.common.widget.richText.listener.UserClickListener;
import com.telnemex.pptdaka.common.widget.richText.model.UserModel;
import com.telnemex.pptdaka.mvp.model.bean.home.CommentRyBean;
import com.telnemex.pptdaka.mvp.model.image.ImageLoader2;
import com.telnemex.pptdaka.mvp.ui.activity.MyHomePageActivity;

import java.util.List;

public class CommentExpandableAdapter extends BaseExpandableListAdapter {
    /**
     * Used to inflate rows, read colours and drawables, and start the profile activity from click
     * handlers.
     */
    private Context context;
    /**
     * Held by reference and indexed directly by group position; `setComments` replaces it.
     */
    private List<CommentRyBean> comments;
    /**
     * Called from the delete button without a null check, so it must be set before a delete tap
     * can happen.
     */
    private CommentExpandableAdapter.DeleteListener deleteListener; //删除评论
    /**
     * Optional: like taps are ignored while it is null.
     */
    private LikeListener likeListener;

    public CommentExpandableAdapter(Context context, List<CommentRyBean> comments) {
        this.context = context;
        this.comments = comments;
    }

    @Override
    public int getGroupCount() {
        return comments.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        if (comments.size() == 0 || comments.get(groupPosition).reply == null) {
            return 0;
        } else {
            // At most two replies are shown per comment: five replies give 2 children, one reply
            // gives 1.
            return comments.get(groupPosition).reply.size() > 2 ? 2 : comments.get(groupPosition).reply.size();
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        return comments;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return comments.get(groupPosition).reply;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Packs the group and child positions into one long, so ids change whenever the list order
        // changes.
        return getCombinedChildId(groupPosition, childPosition);
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int position, boolean isExpanded, View convertView, ViewGroup parent) {
        final CommentExpandableAdapter.GroupViewHolder groupViewHolder;
        // Standard holder reuse: the holder is created once per inflated view and fetched from its
        // tag after that.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_comment_expand_list, parent, false);
            groupViewHolder = new CommentExpandableAdapter.GroupViewHolder(convertView);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (CommentExpandableAdapter.GroupViewHolder) convertView.getTag();
        }
        final CommentRyBean comment = comments.get(position);
        // With no replies, the group draws its own divider. With replies, the divider is
        // transparent so the comment runs into its reply rows, which draw the separator instead.
        if (comments.get(position).reply == null || comments.get(position).reply.size() == 0) {
            groupViewHolder.divider.setBackgroundColor(context.getResources().getColor(R.color.divider_color));
        } else {
            groupViewHolder.divider.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        }
        // An empty photo falls back to the default avatar inside loadCircle.
        ImageLoader2.loadCircle(comment.photo, groupViewHolder.avatar);
        // The listener is re-created on each bind so it captures this row's comment, not the one
        // the recycled view showed before.
        groupViewHolder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyHomePageActivity.start(context, comment.customerId + "");
            }
        });
        // Empty nicknames still set "" so that text left in a recycled view is cleared.
        if (!TextUtils.isEmpty(comment.nickname)) {
            groupViewHolder.nicknameText.setText(comment.nickname);
        } else {
            groupViewHolder.nicknameText.setText("");
        }

        // customerType 0 gets black; every other type is highlighted in orange.
        if (comment.customerType == 0) {
            groupViewHolder.nicknameText.setTextColor(context.getResources().getColor(R.color.color_000000));
        } else {
            groupViewHolder.nicknameText.setTextColor(context.getResources().getColor(R.color.color_FF9800));
        }

        if (!TextUtils.isEmpty(comment.content)) {
            groupViewHolder.contentText.setText(comment.content);
        } else {
            groupViewHolder.contentText.setText("");
        }
        groupViewHolder.timeText.setText(DateUtils.formatDate(comment.createTime));

        // The id is compared as a string with the app-wide current customer id; only a match shows
        // the delete button.
        if (!TextUtils.equals(comment.customerId + "", TelnemexApp.customerId)) {
            groupViewHolder.deleteButton.setVisibility(View.GONE);
        } else {
            groupViewHolder.deleteButton.setVisibility(View.VISIBLE);
        }

        //删除评论
        groupViewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteListener.onDelete(position);
            }
        });

        //点赞
        if (comment.isLiked == 1) {
            groupViewHolder.likeButton.setCompoundDrawablesRelativeWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.good_on), null, null, null);
        } else {
            groupViewHolder.likeButton.setCompoundDrawablesRelativeWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.good_off), null, null, null);
        }
        // Concatenating with "" makes a string. Passing the int directly would call the setText
        // overload that takes a string resource id.
        groupViewHolder.likeButton.setText(comment.likeCnt + "");
        groupViewHolder.likeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (likeListener != null) {
                    likeListener.onLike(position);
                }
            }
        });
        return convertView;
    }

    /**
     * Caches the group row's views; the view ids match the layout as given, so the nickname sits
     * in course_title and the time in reply_tv.
     */
    private class GroupViewHolder {
        private ImageView avatar;
        private TextView nicknameText;
        private TextView deleteButton;
        private RichTextView contentText;
        private TextView timeText;
        private View divider;
        private TextView likeButton;

        public GroupViewHolder(View view) {
            avatar = (ImageView) view.findViewById(R.id.header_img);
            nicknameText = (TextView) view.findViewById(R.id.course_title);
            deleteButton = (TextView) view.findViewById(R.id.delete_tv);
            contentText = (RichTextView) view.findViewById(R.id.comment_text);
            timeText = (TextView) view.findViewById(R.id.reply_tv);
            divider = view.findViewById(R.id.line_view);
            likeButton = (TextView) view.findViewById(R.id.tv_like);
        }
    }

    public void setDeleteListener(CommentExpandableAdapter.DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setLikeListener(LikeListener likeListener) {
        this.likeListener = likeListener;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_comment_expand_child_list, parent, false);
            childViewHolder = new ChildViewHolder(convertView);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        // childPosition is below `getChildrenCount`, so it never reaches past the second reply
        // even when more exist.
        final CommentRyBean.ReplyListBean replyItem = comments.get(groupPosition).reply.get(childPosition);
        //昵称转义后再拼入HTML
        if (!TextUtils.isEmpty(replyItem.nickname) && !TextUtils.isEmpty(replyItem.opNickname)) {
            // A reply with both names renders as "A回复B:content", with both names in blue.
            childViewHolder.contentText.setText(Html.fromHtml("<font color='#17A2F2'>" + TextUtils.htmlEncode(replyItem.nickname)
                    + "</font>回复" + "<font color='#17A2F2'>" + TextUtils.htmlEncode(replyItem.opNickname) + "</font>:" + htmlEncodeOrEmpty(replyItem.content)));
        } else if (!TextUtils.isEmpty(replyItem.nickname) && TextUtils.isEmpty(replyItem.opNickname)) {
            // Without a target name it renders as "A回复:content".
            childViewHolder.contentText.setText(Html.fromHtml("<font color='#17A2F2'>" + TextUtils.htmlEncode(replyItem.nickname) + "</font>回复:" + htmlEncodeOrEmpty(replyItem.content)));
        } else {
            // Without the author's nickname the row is blank, even when content is present.
            childViewHolder.contentText.setText("");
        }

        //点击@用户跳转个人主页
        childViewHolder.contentText.setSpanAtUserCallBackListener(new UserClickListener() {
            @Override
            public void onUserClick(View view, UserModel userModel) {
                if (userModel != null && !TextUtils.isEmpty(userModel.getCustomerId())) {
                    MyHomePageActivity.start(context, userModel.getCustomerId());
                }
            }
        });
        // The "more replies" link sits on the last child only when it is not the first. With two
        // children, child 1 gets the link and neither child has a divider. With one child, there
        // is no link and that child shows the divider.
        if (childPosition > 0 && childPosition == getChildrenCount(groupPosition) - 1) {
            childViewHolder.replyLink.setVisibility(View.VISIBLE);
            childViewHolder.divider.setVisibility(View.GONE);
        } else {
            childViewHolder.replyLink.setVisibility(View.GONE);
            if (getChildrenCount(groupPosition) == 1) {
                childViewHolder.divider.setVisibility(View.VISIBLE);
            } else {
                childViewHolder.divider.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    private static String htmlEncodeOrEmpty(String text) {
        // Null content becomes "" so the HTML string does not contain the word "null".
        return text == null ? "" : TextUtils.htmlEncode(text);
    }

    private class ChildViewHolder {
        private RichTextView contentText;
        private View divider;
        private TextView replyLink;

        public ChildViewHolder(View view) {
            contentText = (RichTextView) view.findViewById(R.id.comment_comment_text);
            divider = view.findViewById(R.id.line_view);
            replyLink = (TextView) view.findViewById(R.id.tv_look_reply);
        }
    }

    /**
     * Returning true lets child rows receive click callbacks from the list view.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Only the reference changes; `notifyDataSetChanged` must be called afterwards, or the list
     * keeps the old counts.
     */
    public void setComments(List<CommentRyBean> comments) {
        this.comments = comments;
    }

    public interface DeleteListener {
        /**
         * Receives the group position of the comment whose delete button was tapped.
         */
        public void onDelete(int position);
    }


    public interface LikeListener {
        /**
         * Receives the group position of the comment whose like button was tapped.
         */
        public void onLike(int position);
    }
}
