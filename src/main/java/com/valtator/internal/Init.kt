/*
 * Holds one random UUID string, created when the Init class loads.
 */
@file:JvmName("Init")

package com.valtator.internal

import java.util.UUID

val uuid: String = UUID.randomUUID().toString()
