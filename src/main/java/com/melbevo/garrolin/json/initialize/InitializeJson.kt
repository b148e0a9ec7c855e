/*
 * Empty open base type that every per-SDK settings class in this package extends.
 */
package com.melbevo.garrolin.json.initialize

open class InitializeJson
