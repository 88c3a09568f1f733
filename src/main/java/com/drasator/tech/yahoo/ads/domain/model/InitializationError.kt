/*
 * Reasons ad setup can fail, each paired with a readable message.
 */
package com.drasator.tech.yahoo.ads.domain.model

enum class InitializationError(value: String) {
    EMPTY_DOMAIN("Please specify a domain url"),
    EMPTY_PRODUCT_ID("Missing product id")
}
