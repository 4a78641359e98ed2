/*
 * Holds the user's profile as strings taken from a ProfileResponse and lets it pass between
 * components as a Parcelable. writeToParcel writes the seven fields in order. CREATOR rebuilds an
 * object through the Parcel constructor, which reads them back in that same order.
 */
package com.welvizo.network.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The user's profile. can_query and is_vip are "yes" or "no"; the totals are strings.
 */
public class Profile implements Parcelable {

    public String cypher;
    public String can_query;
    private String realname;
    private String total_task;
    private String total_money;
    private String total_point;
    private String is_vip;

    public Profile() {
    }

    public String getRealname() {
        return realname;
    }

    public String getTotal_task() {
        return total_task;
    }

    public String getTotal_money() {
        return total_money;
    }

    public String getTotal_point() {
        return total_point;
    }

    public String getIs_vip() {
        return is_vip;
    }

    @Override
    public int describeContents() {
        // Returns zero because the object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor.
        dest.writeString(cypher);
        dest.writeString(can_query);
        dest.writeString(realname);
        dest.writeString(total_task);
        dest.writeString(total_money);
        dest.writeString(total_point);
        dest.writeString(is_vip);
    }

    /**
     * Parcel.readString returns null for a field written as null, so unset fields survive the
     * round trip.
     */
    protected Profile(Parcel in) {
        cypher = in.readString();
        can_query = in.readString();
        realname = in.readString();
        total_task = in.readString();
        total_money = in.readString();
        total_point = in.readString();
        is_vip = in.readString();
    }

    /**
     * Android looks up this static field by name to unparcel a Profile. Without it, reading a
     * Profile back from a Bundle or Intent fails.
     */
    public static final Parcelable.Creator<Profile> CREATOR = new Parcelable.Creator<Profile>() {
        @Override
        public Profile createFromParcel(Parcel source) {
            return new Profile(source);
        }

        @Override
        public Profile[] newArray(int size) {
            return new Profile[size];
        }
    };
}
