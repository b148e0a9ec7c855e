/*
 * Helpers for OkHttp builders that add a query parameter or header only when name and value are
 * non-null, else return the same builder so chains continue. The IfDoesNotExist variants also skip
 * when the request's URL already has that parameter.
 */
package okhttp

import okhttp3.HttpUrl
import okhttp3.Request

fun HttpUrl.Builder.addQueryParameterIfDoesNotExist(
    request: Request?,
    name: String?,
    value: String?
): HttpUrl.Builder {
    // The check reads the given request's URL, not this builder, so a name already added to this
    // builder can be appended again.
    return if (request != null && name != null && value != null && request.url.queryParameter(name) == null) {
        addQueryParameter(name, value)
    } else {
        this
    }
}

fun HttpUrl.Builder.addQueryParameterIfNotNull(name: String?, value: String?): HttpUrl.Builder {
    return if (name != null && value != null) {
        addQueryParameter(name, value)
    } else {
        this
    }
}

fun HttpUrl.Builder.addEncodedQueryParameterIfDoesNotExist(
    request: Request?,
    encodedName: String?,
    encodedValue: String?
): HttpUrl.Builder {
    return if (request != null && encodedName != null && encodedValue != null && request.url.queryParameter(
            encodedName
        ) == null
    ) {
        addEncodedQueryParameter(encodedName, encodedValue)
    } else {
        this
    }
}

fun HttpUrl.Builder.addEncodedQueryParameterIfNotNull(
    encodedName: String?,
    encodedValue: String?
): HttpUrl.Builder {
    return if (encodedName != null && encodedValue != null) {
        addEncodedQueryParameter(encodedName, encodedValue)
    } else {
        this
    }
}

fun Request.Builder.addHeaderIfNotNull(
    name: String?,
    value: String?
): Request.Builder {
    return if (name != null && value != null) {
        // addHeader appends, so an existing header with this name keeps its value and gains a
        // second one.
        addHeader(name, value)
    } else {
        this
    }
}
