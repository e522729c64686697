/*
 * Carries one playable stream address with its request headers and a token, built empty, from a
 * JSON object or from a Parcel. parse reads the JSON and marks the object invalid for the listed
 * token values. IsValid then also requires a stream_url longer than ten characters. writeToParcel
 * and the Parcel constructor must list the fields in the same order so the object can pass between
 * Android components.
 */
package com.raldelix.appfabflix.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import state.AppState;

public class StreamUrl implements Parcelable {
    public static final Creator<StreamUrl> CREATOR = new Creator<StreamUrl>() {

        @Override // android.os.Parcelable.Creator
        public StreamUrl createFromParcel(Parcel parcel) {
            return new StreamUrl(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public StreamUrl[] newArray(int i) {
            return new StreamUrl[i];
        }
    };
    private boolean isValid = true;
    public String label;
    public String player_headers;
    public String player_referer;
    public String player_user_agent;
    public String referer;
    public String stream_qualities;
    public int stream_id;
    public String stream_url;
    public int token;
    public String token_str;
    public String user_agent;

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public StreamUrl() {
    }

    /**
     * A missing key or a failed number parse stops parsing at that point; fields read before it
     * keep their values and isValid stays true.
     */
    public StreamUrl(JSONObject json) {
        parse(json);
    }

    /**
     * Must read in the order writeToParcel writes; reordering either side shifts every later
     * field.
     */
    public StreamUrl(Parcel parcel) {
        this.referer = parcel.readString();
        this.user_agent = parcel.readString();
        this.player_referer = parcel.readString();
        this.player_user_agent = parcel.readString();
        this.player_headers = parcel.readString();
        this.token = parcel.readInt();
        this.token_str = parcel.readString();
        this.stream_qualities = parcel.readString();
        this.stream_id = parcel.readInt();
        this.stream_url = parcel.readString();
        this.isValid = parcel.readByte() != 0;
        this.label = parcel.readString();
    }

    private void parse(JSONObject json) {
        try {
            this.referer = json.getString("referer");
            this.player_referer = json.getString("player_referer");
            this.user_agent = json.getString("user_agent");
            this.player_user_agent = json.getString("player_user_agent");
            this.player_headers = json.getString("player_headers");
            // Integer.parseInt throws on a non-numeric result, which ends parsing with stream_url
            // and stream_id still unset.
            this.token = Integer.parseInt(AppState.decodeNumber(json.getString("AdG9rZW4=")));
            this.stream_url = AppState.decodeText(json.getString("Bc3RyZWFtX3VybA=="));
            this.stream_id = Integer.parseInt(AppState.decodeNumber(json.getString("cc3RyZWFtX2lk")));
            int token = this.token;
            // These token values mark the stream as unusable
            if (token == 39 || token == 20 || token == 9 || token == 13 || token == 15 || token == 16 || token == 17 || token == 33 || token == 37 || token == 38 || token == 43 || token == 44 || token == 47 || token == 48) {
                // Returning here skips the final stream_url step, and IsValid will report false
                // whatever the URL is.
                this.isValid = false;
                return;
            }
            this.stream_url = "" + this.stream_url;
        } catch (Exception unused) {
        }
    }

    /**
     * Example: a 10-character stream_url fails and an 11-character one passes, provided the token
     * was not on the list.
     */
    public boolean IsValid() {
        String url;
        return this.isValid && (url = this.stream_url) != null && url.length() > 10;
    }

    /**
     * Uses the player_ values, not referer and user_agent; a null field still becomes a map entry
     * with a null value.
     */
    public Map<String, String> getHeaders() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("User-Agent", this.player_user_agent);
        hashMap.put("Referer", this.player_referer);
        return hashMap;
    }

    /**
     * Only setter; it changes the User-Agent value that getHeaders returns.
     */
    public void setPlayerUserAgent(String playerUserAgent) {
        this.player_user_agent = playerUserAgent;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.referer);
        parcel.writeString(this.user_agent);
        parcel.writeString(this.player_referer);
        parcel.writeString(this.player_user_agent);
        parcel.writeString(this.player_headers);
        parcel.writeInt(this.token);
        parcel.writeString(this.token_str);
        parcel.writeString(this.stream_qualities);
        parcel.writeInt(this.stream_id);
        parcel.writeString(this.stream_url);
        parcel.writeInt(this.isValid ? 1 : 0);
        parcel.writeString(this.label);
    }
}
