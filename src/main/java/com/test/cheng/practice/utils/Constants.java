package com.test.cheng.practice.utils;

public class Constants {
    // ShopInfo.data_type of a store certified as a person (the type 0 of the data upload)
    public static final String STORE_TYPE_PERSONAL = "0";
}
