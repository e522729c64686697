package repository;

import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

import api.ApiClient;
import io.reactivex.Observable;

/**
 * Registration of a new account on the app's backend (RegistrationLogin): name, phone, password
 * and the dealer code ("na" when none). The answer is JSON the caller does not read.
 */
public final class UserRepository {
    private UserRepository() {
    }

    public static Observable<JsonElement> register(String name, String phone, String password, String code) {
        Map<String, String> fields = new HashMap<>();
        fields.put("name", name);
        fields.put("phone", phone);
        fields.put("password", password);
        fields.put("code", code);
        return ApiClient.createService().register(fields);
    }
}
