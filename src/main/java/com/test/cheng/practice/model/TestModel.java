package com.test.cheng.practice.model;

/**
 * Reply type of ApiManager's test calls, which nothing makes.
 */
public class TestModel {
}
