/*
 * Placeholder adapter class for capital records, with no fields or methods yet.
 */
package com.test.cheng.practice.adapter.seller.capitalmanage;

public class CaptipalRecordListAdapter {}
