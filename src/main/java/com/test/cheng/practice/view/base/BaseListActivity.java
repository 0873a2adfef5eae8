/*
 * Declares an empty abstract generic activity that extends the toolbar activity base.
 */
package com.test.cheng.practice.view.base;

import com.test.cheng.practice.view.common.BaseToolbarActivity;

public abstract class BaseListActivity<T> extends BaseToolbarActivity {}
