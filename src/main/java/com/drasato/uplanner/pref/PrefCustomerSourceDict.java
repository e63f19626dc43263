/*
 * Stores a CustomerChannelType list in shared preferences under one fixed name and key; save
 * writes it through SharepreferencesUtils, and get parses the stored text back with Gson.
 */
package com.drasato.uplanner.pref;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drasato.uplanner.common.utils.SharepreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import message.customer.data.CustomerChannelType;

public class PrefCustomerSourceDict {
    public static final String NAME = "customerSourceDict";
    public static final String KEY = "dict";


    public static void save(List<CustomerChannelType> dics) {

        // A null list is ignored, so whatever was stored earlier stays in place.
        if (dics == null) {
            return;
        }

        SharepreferencesUtils.setParam(NAME, KEY, dics);
    }

    public static List<CustomerChannelType> get() {
        List<CustomerChannelType> list;

        try {
            Gson gson = new Gson();

            // The "[]" default makes a missing entry parse as an empty list, and concatenating ""
            // turns whatever object comes back into its string form.
            String json = SharepreferencesUtils.getParam(NAME, KEY, "[]") + "";
            list = gson.fromJson(json, new TypeToken<List<CustomerChannelType>>() {
            }.getType());
        } catch (Exception e) {
            // Any read or parse failure yields an empty list instead of propagating to the caller.
            e.printStackTrace();
            list = new ArrayList<>();
        }

        return list;
    }
}
