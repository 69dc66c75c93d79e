/*
 * Carries a user profile from a web login, with every field a String, and passes it between
 * Android components as a Parcelable. writeToParcel writes all 54 fields in one fixed order, and
 * the Parcel constructor reads them back in that same order. A Parcel stores no field names, so
 * each read takes whatever string sits at its position. CREATOR is the static hook the framework
 * uses to rebuild instances and arrays. Any field added, removed or moved must change in both
 * lists at the same place.
 */
package com.telnemex.pptdaka.mvp.model.bean.login;

import android.os.Parcel;
import android.os.Parcelable;

public class WebLoginBean implements Parcelable {
    /**
     * Counts such as statuses_count, friends_count and followers_count are kept as strings, so
     * numeric use needs parsing first.
     */
    public String urank;
    public String screen_name;
    public String mbrank;
    public String weihao;
    public String province;
    public String statuses_count;
    public String refresh_token;
    public String following;
    public String follow_me;
    public String verified_type;
    public String id;
    public String verified_reason_url;
    public String cover_image_phone;
    public String domain;
    public String avatar_hd;
    public String friends_count;
    public String bi_followers_count;
    public String location;
    public String verified_source;
    public String name;
    public String pagefriends_count;
    public String verified_reason;
    public String mbtype;
    public String verified_source_url;
    public String remark;
    public String url;
    public String city;
    public String gender;
    public String block_app;
    public String ptype;
    public String block_word;
    public String star;
    public String status;
    public String verified;
    public String allow_all_act_msg;
    public String lang;
    public String idstr;
    public String profile_url;
    public String credit_score;
    public String avatar_large;
    public String user_ability;
    public String online_status;
    public String geo_enabled;
    public String followers_count;
    public String profile_image_url;
    public String description;
    /**
     * Held as a plain string like every other field; expires_in beside it is also not converted to
     * a number or time here.
     */
    public String access_token;
    public String verified_trade;
    public String uid;
    public String created_at;
    public String favourites_count;
    public String allow_all_comment;
    public String expires_in;
    public String clazz;

    /**
     * Reads one string per field in the exact order writeToParcel writes them. If one read is out
     * of place, every later field gets its neighbour's value. For example, if id and idstr were
     * swapped here, each would hold the other's text with no error. readString gives back null
     * where null was written, so null fields survive the round trip.
     */
    protected WebLoginBean(Parcel in) {
        urank = in.readString();
        screen_name = in.readString();
        mbrank = in.readString();
        weihao = in.readString();
        province = in.readString();
        statuses_count = in.readString();
        refresh_token = in.readString();
        following = in.readString();
        follow_me = in.readString();
        verified_type = in.readString();
        id = in.readString();
        verified_reason_url = in.readString();
        cover_image_phone = in.readString();
        domain = in.readString();
        avatar_hd = in.readString();
        friends_count = in.readString();
        bi_followers_count = in.readString();
        location = in.readString();
        verified_source = in.readString();
        name = in.readString();
        pagefriends_count = in.readString();
        verified_reason = in.readString();
        mbtype = in.readString();
        verified_source_url = in.readString();
        remark = in.readString();
        url = in.readString();
        city = in.readString();
        gender = in.readString();
        block_app = in.readString();
        ptype = in.readString();
        block_word = in.readString();
        star = in.readString();
        status = in.readString();
        verified = in.readString();
        allow_all_act_msg = in.readString();
        lang = in.readString();
        idstr = in.readString();
        profile_url = in.readString();
        credit_score = in.readString();
        avatar_large = in.readString();
        user_ability = in.readString();
        online_status = in.readString();
        geo_enabled = in.readString();
        followers_count = in.readString();
        profile_image_url = in.readString();
        description = in.readString();
        access_token = in.readString();
        verified_trade = in.readString();
        uid = in.readString();
        created_at = in.readString();
        favourites_count = in.readString();
        allow_all_comment = in.readString();
        expires_in = in.readString();
        clazz = in.readString();
    }

    /**
     * createFromParcel hands the parcel to the protected constructor. newArray returns an array of
     * the given size filled with nulls.
     */
    public static final Creator<WebLoginBean> CREATOR = new Creator<WebLoginBean>() {
        @Override
        public WebLoginBean createFromParcel(Parcel in) {
            return new WebLoginBean(in);
        }

        @Override
        public WebLoginBean[] newArray(int size) {
            return new WebLoginBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(urank);
        dest.writeString(screen_name);
        dest.writeString(mbrank);
        dest.writeString(weihao);
        dest.writeString(province);
        dest.writeString(statuses_count);
        dest.writeString(refresh_token);
        dest.writeString(following);
        dest.writeString(follow_me);
        dest.writeString(verified_type);
        dest.writeString(id);
        dest.writeString(verified_reason_url);
        dest.writeString(cover_image_phone);
        dest.writeString(domain);
        dest.writeString(avatar_hd);
        dest.writeString(friends_count);
        dest.writeString(bi_followers_count);
        dest.writeString(location);
        dest.writeString(verified_source);
        dest.writeString(name);
        dest.writeString(pagefriends_count);
        dest.writeString(verified_reason);
        dest.writeString(mbtype);
        dest.writeString(verified_source_url);
        dest.writeString(remark);
        dest.writeString(url);
        dest.writeString(city);
        dest.writeString(gender);
        dest.writeString(block_app);
        dest.writeString(ptype);
        dest.writeString(block_word);
        dest.writeString(star);
        dest.writeString(status);
        dest.writeString(verified);
        dest.writeString(allow_all_act_msg);
        dest.writeString(lang);
        dest.writeString(idstr);
        dest.writeString(profile_url);
        dest.writeString(credit_score);
        dest.writeString(avatar_large);
        dest.writeString(user_ability);
        dest.writeString(online_status);
        dest.writeString(geo_enabled);
        dest.writeString(followers_count);
        dest.writeString(profile_image_url);
        dest.writeString(description);
        dest.writeString(access_token);
        dest.writeString(verified_trade);
        dest.writeString(uid);
        dest.writeString(created_at);
        dest.writeString(favourites_count);
        dest.writeString(allow_all_comment);
        dest.writeString(expires_in);
        dest.writeString(clazz);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
