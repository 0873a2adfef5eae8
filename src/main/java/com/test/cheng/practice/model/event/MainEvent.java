/*
 * An empty class with no fields or methods; only its type distinguishes it.
 */
package com.test.cheng.practice.model.event;

public class MainEvent {
}
