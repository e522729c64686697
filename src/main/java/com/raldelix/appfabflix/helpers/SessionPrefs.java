/*
 * Wraps a SharedPreferences file for session settings such as playback indices, language, parental
 * control, stored users, codes and a token. Every key carries the "appfabflix2" prefix, and
 * getters return a fixed default when a key is missing. Each setter writes through the shared
 * editor and calls commit(), so the value is on disk before the setter returns. Users are kept as
 * one Gson JSON string.
 */
package com.raldelix.appfabflix.helpers;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import com.raldelix.appfabflix.models.User;

import java.lang.reflect.Type;
import java.util.List;

public final class SessionPrefs {
    /**
     * Both prefs and editor are public and never assigned here; the owner must set them before any
     * call, or each method fails with a NullPointerException.
     */
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    // Getters pour les préférences
    public final String getLanguage() {
        return this.prefs.getString("appfabflix2MyLanguage", "en");
    }

    /**
     * -1 means no index was ever stored.
     */
    public final int getLastViewChannelIndex() {
        return this.prefs.getInt("appfabflix2LASTVIEWCHANNELINDEX", -1);
    }

    public final int getLastViewPlaylistIndex() {
        return this.prefs.getInt("appfabflix2LASTVIEWPLAYLISTINDEX", -1);
    }

    public final String getParentalControl() {
        return this.prefs.getString("appfabflix2MY_PARENTAL_CONTROL", null);
    }

    public final String getPhoneNumber() {
        return this.prefs.getString("appfabflix2PHONE_NUMBER57", null);
    }

    // Mise à jour des préférences
    public final void setLastViewChannelIndex(int index) {
        // commit() writes synchronously and returns whether it succeeded; that result is ignored
        // here.
        SharedPreferences.Editor editor = this.editor;
        editor.putInt("appfabflix2LASTVIEWCHANNELINDEX", index);
        editor.commit();
    }

    public final void setParentalControl(String parentalControl) {
        SharedPreferences.Editor editor = this.editor;
        editor.putString("appfabflix2MY_PARENTAL_CONTROL", parentalControl);
        editor.commit();
    }

    public final void setPhoneNumber(String phoneNumber) {
        SharedPreferences.Editor editor = this.editor;
        editor.putString("appfabflix2PHONE_NUMBER57", phoneNumber);
        editor.commit();
    }

    // Gestion des utilisateurs
    public final List<User> getUsers() {
        List list;
        SharedPreferences sharedPreferences = this.prefs;
        // The first read only tells a missing entry, which returns null, from a stored one; a
        // stored empty list comes back as an empty list, not null.
        String string = sharedPreferences.getString("appfabflix2KEY_MY_USER", null);
        String str = "";
        if (string != null) {
            // The TypeToken subclass keeps the List<User> element type at runtime; without it Gson
            // would build maps instead of User objects.
            Type type = new UserListType().getType();
            list = (List) new Gson().fromJson(sharedPreferences.getString("appfabflix2KEY_MY_USER", str), type);
        } else {
            list = null;
        }
        return list;
    }

    public final void setUsers(List users) {
        // Serialized as one JSON array string under the same key getUsers reads, replacing the
        // whole stored list.
        String json = new Gson().toJson(users);
        SharedPreferences.Editor editor = this.editor;
        editor.putString("appfabflix2KEY_MY_USER", json);
        editor.commit();
    }

    /** The active connection: the first stored source, or null when none is stored. */
    public final User getActiveConnection() {
        // Example: after setUsers([a, b]) this returns a; with no stored list or an empty one it
        // returns null.
        List<User> users = getUsers();
        return users == null || users.isEmpty() ? null : users.get(0);
    }

    /** Set once the "Favorite" category row has been seeded ("111"), then "2222" once loaded. */
    public final String getFavoritesMarker() {
        return this.prefs.getString("appfabflix2KEY_FAVORITES_MARKER", null);
    }

    public final void setFavoritesMarker(String marker) {
        this.editor.putString("appfabflix2KEY_FAVORITES_MARKER", marker);
        this.editor.commit();
    }

    /** Written after a playlist was parsed and stored. */
    public final void setSessionKey(String key) {
        this.editor.putString("appfabflix2KEY_SESSION", key);
        this.editor.commit();
    }

    public final String getCode() {
        return this.prefs.getString("appfabflix2KEY_CODE", null);
    }

    public final void setCode(String code) {
        this.editor.putString("appfabflix2KEY_CODE", code);
        this.editor.commit();
    }

    public final String getDeviceId() {
        return this.prefs.getString("appfabflix2KEY_DEVICE_ID", null);
    }

    public final void setDeviceId(String deviceId) {
        this.editor.putString("appfabflix2KEY_DEVICE_ID", deviceId);
        this.editor.commit();
    }

    /** Stored once the Real-Debrid device sign-in has given an access token (auth.RealDebridAuth). */
    public final void setRealDebridToken(String token) {
        this.editor.putString("appfabflix2KEY_RD_TOKEN", token);
        this.editor.commit();
    }

    public final String getRealDebridToken() {
        return this.prefs.getString("appfabflix2KEY_RD_TOKEN", null);
    }
}
