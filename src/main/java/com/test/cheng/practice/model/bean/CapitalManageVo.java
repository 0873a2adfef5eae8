package com.test.cheng.practice.model.bean;

/**
 * Reply type of ApiManager.getCapitalManage, whose reply nothing reads.
 */
public class CapitalManageVo {
}
