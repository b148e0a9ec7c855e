/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.melbevo.garrolin.core.core.services;

public class MyFirebaseMessagingService {

}
