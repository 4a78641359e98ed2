/*
 * Holds the recording screen's state so it can go into a Parcel and be rebuilt after the fragment
 * is recreated. The state is two start flags, the elapsed-time text, and whether the play button
 * and finish text are visible.
 */
package com.welvizo.feature.importantrecord;

import android.os.Parcel;
import android.os.Parcelable;

public class RecordVoiceCache implements Parcelable {


    public boolean mStartPlaying = true;
    public boolean mStartRecording = true;
    public String time;
    public boolean show;
    public boolean finish;
    public RecordVoiceCache() {
        mStartPlaying = true;
        mStartRecording = true;
        time = "";
        show = false;
        finish=false;
    }

    public void reset() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean is written as a single byte, 1 for true and 0 for false. The write order
        // here must match the read order in the Parcel constructor, or the fields come back
        // swapped.
        dest.writeByte(mStartPlaying ? (byte) 1 : (byte) 0);
        dest.writeByte(mStartRecording ? (byte) 1 : (byte) 0);
        dest.writeString(time);
        dest.writeByte(show? (byte) 1:(byte) 0);
        dest.writeByte(finish?(byte) 1:(byte) 0);

    }

    protected RecordVoiceCache(Parcel in) {
        // Any non-zero byte reads back as true.
        mStartPlaying = in.readByte() != 0;
        mStartRecording = in.readByte() != 0;
        time = in.readString();
        show = in.readByte() !=0;
        finish =in.readByte() !=0;
    }

    public static final Parcelable.Creator<RecordVoiceCache> CREATOR = new Parcelable.Creator<RecordVoiceCache>() {
        @Override
        public RecordVoiceCache createFromParcel(Parcel source) {
            return new RecordVoiceCache(source);
        }

        @Override
        public RecordVoiceCache[] newArray(int size) {
            return new RecordVoiceCache[size];
        }
    };
}
