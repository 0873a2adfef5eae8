/*
 * Serializable type with no fields, so its instances carry no data.
 */
package com.test.cheng.practice.model.bean;

import java.io.Serializable;

public class SellGoodsDetailVo implements Serializable {
}
