/*
 * Share payload extending Entry, with every field held as a string. It holds the title and photo,
 * expert name and job, union title, msg, photo URL, video frame, host and code, and ids for post,
 * union, course and customer.
 */
package com.telnemex.pptdaka.mvp.model.bean.main;

import com.telnemex.pptdaka.mvp.model.bean.base.Entry;

public class ShareBean extends Entry {
    public String photo;
    public String title;
    public String expertName;
    public String expertJob;
    public String unionTitle;
    public String postId;
    public String unionId;
    public String msg;
    public String photoUrl;
    public String videoFrame;
    public String shareHost;
    public String shareCode;
    public String curriculumId;
    public String customerId;

}
