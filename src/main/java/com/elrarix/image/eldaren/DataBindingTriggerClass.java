/*
 * Declares an empty public class that holds no state or behavior.
 */
package com.elrarix.image.eldaren;

public class DataBindingTriggerClass {}
