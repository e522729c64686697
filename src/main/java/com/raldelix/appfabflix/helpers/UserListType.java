/*
 * TypeToken capturing List<User> so Gson can deserialize stored users.
 */
package com.raldelix.appfabflix.helpers;

import com.raldelix.appfabflix.models.User;
import com.google.gson.reflect.TypeToken;

import java.util.List;

 class UserListType extends TypeToken<List<User>> {
}
