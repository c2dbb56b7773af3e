/*
 * Declares a ProductModel subtype that adds no fields or behavior of its own.
 */
package com.weldevik.models

class FuelProductModel : ProductModel {
    constructor() : super()
}
