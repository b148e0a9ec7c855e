/*
 * Extension functions on Gson's JsonObject that write a property only when its value passes a
 * check, or else fall back to a default. Each overload passes the value on to
 * JsonObject.addProperty for String, Number, Boolean or Char, which replaces any member already
 * stored under that name.
 */
package com.google.gson

/**
 * Only adds element to JSON object if it is not null
 */
fun JsonObject.addPropertyIfNotNull(property: String, value: String?) {
    if (value != null) this.addProperty(property, value)
}

fun JsonObject.addPropertyIfNotNullOrBlank(property: String, value: String?) {
    // A value of "  " is skipped here because it is blank, but it is still written by the
    // NotNullOrEmpty variant below.
    if (!value.isNullOrBlank()) this.addProperty(property, value)
}

fun JsonObject.addPropertyIfNotNullOrEmpty(property: String, value: String?) {
    if (!value.isNullOrEmpty()) this.addProperty(property, value)
}

fun JsonObject.addPropertyOrDefault(property: String, value: String?, default: String?) {
    // If both value and default are null, Gson's addProperty stores JsonNull, so the key still
    // appears in the output with a null value.
    if (value != null) this.addProperty(property, value) else this.addProperty(property, default)
}

fun JsonObject.addPropertyIfNotNull(property: String, value: Number?) {
    if (value != null) this.addProperty(property, value)
}

fun JsonObject.addPropertyOrDefault(property: String, value: Number?, default: Number?) {
    if (value != null) this.addProperty(property, value) else this.addProperty(property, default)
}

fun JsonObject.addPropertyIfNotNull(property: String, value: Boolean?) {
    if (value != null) this.addProperty(property, value)
}

fun JsonObject.addPropertyOrDefault(property: String, value: Boolean?, default: Boolean?) {
    if (value != null) this.addProperty(property, value) else this.addProperty(property, default)
}

fun JsonObject.addPropertyIfNotNull(property: String, value: Char?) {
    if (value != null) this.addProperty(property, value)
}

fun JsonObject.addPropertyOrDefault(property: String, value: Char?, default: Char?) {
    if (value != null) this.addProperty(property, value) else this.addProperty(property, default)
}
