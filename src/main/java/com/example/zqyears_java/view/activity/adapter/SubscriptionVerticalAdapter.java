/*
 * Declares an empty public class with no fields or methods.
 */
package com.example.zqyears_java.view.activity.adapter;

public class SubscriptionVerticalAdapter {}
