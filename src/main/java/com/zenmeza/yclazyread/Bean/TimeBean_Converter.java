/*
 * Converts a list of TimeBean to JSON text with Gson so it fits a greenDAO text column, and parses
 * it back. Null or empty lists become an empty string, and empty text becomes a new empty list.
 */
package com.zenmeza.yclazyread.Bean;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class TimeBean_Converter implements PropertyConverter<List<TimeBean>, String> {

    @Override
    public List<TimeBean> convertToEntityProperty(String databaseValue) {
        if (TextUtils.isEmpty(databaseValue)) {
            return new ArrayList<>();
        } else {
            // The anonymous TypeToken subclass keeps the List<TimeBean> element type, so Gson
            // builds TimeBean objects.
            TypeToken<List<TimeBean>> typeToken = new TypeToken<List<TimeBean>>() {
            };
            return new Gson().fromJson(databaseValue, typeToken.getType());
        }
    }

    /**
     * 此处为了方便直接转为数据库存储了，程序由Gson转成String传入，
     */

    @Override
    public String convertToDatabaseValue(List<TimeBean> entityProperty) {

        if (entityProperty == null || entityProperty.size() == 0) {
            return "";
        } else {
            return new Gson().toJson(entityProperty);
        }
    }

}
