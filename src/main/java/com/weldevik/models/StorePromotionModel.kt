/*
 * A ProductModel subclass that adds no members or behaviour of its own.
 */
package com.weldevik.models

class StorePromotionModel : ProductModel()
