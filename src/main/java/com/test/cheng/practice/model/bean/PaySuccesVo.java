package com.test.cheng.practice.model.bean;

/**
 * Reply of orderRecepted (user.php); nothing reads its fields.
 */
public class PaySuccesVo {
}
