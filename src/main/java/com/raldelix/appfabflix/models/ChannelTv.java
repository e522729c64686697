/*
 * Parcelable TV channel entry with playback URL, label, logo, language, group, category and a list
 * of StreamUrl links, optionally wrapping the ChannelOld it was built from. Only ten fields travel
 * through a Parcel or the copy constructor; the rest, including channel_id, restart at their
 * defaults. Equality and hash code both use channel_id alone.
 */
package com.raldelix.appfabflix.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

public class ChannelTv implements Parcelable {
    public String url;
    public String label;
    public String logoUrl = "";
    public String lang;
    public String group_name;
    public String id;
    public String categorie_id;
    public String categorie_name;
    public boolean selected;
    public boolean has_played;
    public boolean is_streamable = false;
    /**
     * -1 until set; type 6 makes is_from_server2 true.
     */
    public int type = -1;
    public ArrayList<StreamUrl> links = new ArrayList<>();
    public ChannelOld channel;
    public int bouquet_id;
    public String bouquet_name;
    public String description;
    public String url_local;
    public int channel_id;
    public int price;
    public int price_2;
    public String nbrDays;
    public String payDate;

    public ChannelTv() {
    }


    /**
     * Reads in the order writeToParcel writes, with categorie_name before categorie_id; both
     * methods must change together.
     */
    public ChannelTv(Parcel in) {
        url = in.readString();
        label = in.readString();
        logoUrl = in.readString();
        lang = in.readString();
        group_name = in.readString();
        id = in.readString();
        categorie_name = in.readString();
        categorie_id = in.readString();
        type = in.readInt();
        links = in.readArrayList(StreamUrl.class.getClassLoader());
    }

    public static final Creator<ChannelTv> CREATOR = new Creator<ChannelTv>() {
        @Override
        public ChannelTv createFromParcel(Parcel in) {
            return new ChannelTv(in);
        }

        @Override
        public ChannelTv[] newArray(int size) {
            return new ChannelTv[size];
        }
    };

    /**
     * Takes label, logo and group (from country_name) from the ChannelOld; with null, those keep
     * their defaults: label and group null, logo an empty string.
     */
    public ChannelTv(ChannelOld channel) {
        this.channel = channel;

        if (channel != null) {
            this.label = channel.name;
            this.logoUrl = channel.logoUrl;
            this.group_name = channel.country_name;
        }
    }

    public ChannelTv(ChannelTv channelTv) {
        this.url = channelTv.url;
        this.label = channelTv.label;
        this.logoUrl = channelTv.logoUrl;
        this.lang = channelTv.lang;
        this.group_name = channelTv.group_name;
        this.id = channelTv.id;
        this.categorie_id = channelTv.categorie_id;
        this.categorie_name = channelTv.categorie_name;
        this.type = channelTv.type;
        // A new list holding the same StreamUrl objects as the source.
        this.links.addAll(channelTv.links);
    }

    public boolean is_from_server2() {
        return this.type == 6;
    }

    @Override
    public String toString() {
        return label;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int i) {
        dest.writeString(url);
        dest.writeString(label);
        dest.writeString(logoUrl);
        dest.writeString(lang);
        dest.writeString(group_name);
        dest.writeString(id);
        dest.writeString(categorie_name);
        dest.writeString(categorie_id);
        dest.writeInt(type);
        dest.writeList(links);
    }


    @Override
    public boolean equals(@Nullable Object obj) {
        // Only another ChannelTv can be equal.
        if (!(obj instanceof ChannelTv)) return false;
        // channel_id is neither parceled nor copied, so an unparceled or copied channel carries 0
        // and equals any other such channel; hashCode uses the same field, so hashed sets stay
        // consistent with equals.
        return this.channel_id == ((ChannelTv) obj).channel_id;
    }

    @Override
    public int hashCode() {
        return channel_id;
    }
}
