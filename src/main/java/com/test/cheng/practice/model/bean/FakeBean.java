/*
 * An empty class with no fields or methods.
 */
package com.test.cheng.practice.model.bean;

public class FakeBean {
}
