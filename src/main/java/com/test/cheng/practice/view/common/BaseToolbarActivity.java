package com.test.cheng.practice.view.common;

import com.test.cheng.practice.view.base.BaseActivity;

/**
 * Base of screens with a title bar of their own (BaseListActivity).
 */
public abstract class BaseToolbarActivity extends BaseActivity {
}
