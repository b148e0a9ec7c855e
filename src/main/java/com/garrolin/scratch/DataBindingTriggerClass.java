/*
 * Declares an empty public class with no members or behavior.
 */
package com.garrolin.scratch;

public class DataBindingTriggerClass {
}
