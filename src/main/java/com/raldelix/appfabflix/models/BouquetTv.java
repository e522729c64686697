/*
 * Parcelable bouquet of TV channels with name, id, logo, prices, type and payment details. The
 * Parcel constructor reads fields in exactly the order writeToParcel writes them. selected,
 * purchased and isRenewRequest are not parceled and come back false. Equality is by bouquet_id
 * alone.
 */
package com.raldelix.appfabflix.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

public class BouquetTv implements Parcelable {
    public ArrayList<ChannelTv> channelTvs = new ArrayList<>();
    public String bouquet_name;
    public int bouquet_id;
    public String logoUrl;
    public boolean selected;
    public boolean purchased;
    /**
     * -1 until set; is_from_server2 is true only for type 6.
     */
    public int type = -1;
    public int price_daily;
    public int price_month;
    public String nbrDays;
    public String payDate;
    public boolean isRenewRequest;


    /**
     * Read order must stay price_daily, price_month, bouquet_name, bouquet_id, type, logoUrl,
     * channelTvs, payDate, nbrDays to match writeToParcel; changing one method alone shifts every
     * later field.
     */
    public BouquetTv(Parcel in) {
        price_daily = in.readInt();
        price_month = in.readInt();
        bouquet_name = in.readString();
        bouquet_id = in.readInt();
        type = in.readInt();
        logoUrl = in.readString();
        channelTvs = in.readArrayList(ChannelTv.class.getClassLoader());
        payDate = in.readString();
        nbrDays = in.readString();
    }

    public static final Creator<BouquetTv> CREATOR = new Creator<BouquetTv>() {
        @Override
        public BouquetTv createFromParcel(Parcel in) {
            return new BouquetTv(in);
        }

        @Override
        public BouquetTv[] newArray(int size) {
            return new BouquetTv[size];
        }
    };

    public BouquetTv() {
    }


    /**
     * The new channelTvs list is separate but holds the same ChannelTv objects as the source.
     */
    public BouquetTv(BouquetTv bouquetTv) {
        price_daily = bouquetTv.price_daily;
        price_month = bouquetTv.price_month;
        this.bouquet_name = bouquetTv.bouquet_name;
        this.bouquet_id = bouquetTv.bouquet_id;
        this.type = bouquetTv.type;
        this.logoUrl = bouquetTv.logoUrl;
        this.nbrDays = this.payDate = bouquetTv.nbrDays;
        this.channelTvs.addAll(bouquetTv.channelTvs);
    }

    @NonNull
    @Override
    public String toString() {
        return bouquet_name;
    }

    public boolean is_from_server2() {
        return type == 6;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int i) {
        dest.writeInt(price_daily);
        dest.writeInt(price_month);
        dest.writeString(bouquet_name);
        dest.writeInt(bouquet_id);
        dest.writeInt(type);
        dest.writeString(logoUrl);
        dest.writeList(channelTvs);
        dest.writeString(payDate);
        dest.writeString(nbrDays);


    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // obj must be a non-null BouquetTv; two bouquets with the same id are equal whatever their
        // other fields.
        return this.bouquet_id == ((BouquetTv) obj).bouquet_id;
    }
}
