package com.raldelix.appfabflix.helpers;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Thin wrapper over SharedPreferences; prefs and editor must be assigned before any call, since
 * nothing here sets them.
 */
public final class SessionPrefs {
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    // Getters pour les préférences
    public final String getLanguage() {
        return this.prefs.getString("appfabflix2MyLanguage", "en");
    }

    public final int getLastViewChannelIndex() {
        // Returns -1 when no index was ever saved, so callers must treat -1 as none.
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
        SharedPreferences.Editor editor = this.editor;
        editor.putInt("appfabflix2LASTVIEWCHANNELINDEX", index);
        // commit() writes synchronously, so the value is stored by the time this returns.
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
    public final List getUsers() {
        List list;
        SharedPreferences sharedPreferences = this.prefs;
        String string = sharedPreferences.getString("appfabflix2KEY_MY_USER", null);
        String str = "";
        if (string != null) {
            Type type = new UserListType().getType();
            list = (List) new Gson().fromJson(sharedPreferences.getString("appfabflix2KEY_MY_USER", str), type);
        } else {
            list = null;
        }
        return list;
    }

    public final void setUsers(List users) {
        // Gson turns a null list into the text "null", which getUsers reads back as null.
        String json = new Gson().toJson(users);
        SharedPreferences.Editor editor = this.editor;
        editor.putString("appfabflix2KEY_MY_USER", json);
        editor.commit();
    }
}
