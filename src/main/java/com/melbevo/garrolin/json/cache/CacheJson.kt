package com.melbevo.garrolin.json.cache

/**
 * Base type for the per-network parameter models.
 */
open class CacheJson {
}
