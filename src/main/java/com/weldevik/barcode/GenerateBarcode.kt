/*
 * Draws a barcode image for a string and a format name using ZXing, and returns null when the
 * writer rejects the content.
 */
package com.weldevik.barcode

import android.graphics.Bitmap

import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.journeyapps.barcodescanner.BarcodeEncoder

object GenerateBarcode {
    fun generate(barcode: String, barcodeFormat: String, width: Int, height: Int): Bitmap? {
        val barcodeEncoder = BarcodeEncoder()
        val multiFormatWriter = MultiFormatWriter()
        try {
            val format = getFormat(barcodeFormat)
            // Strips leading and trailing spaces and control characters, that is, every character
            // at or below ' '.
            val trimmedBarcode = barcode.trim { it <= ' ' }
            val bitMatrix = multiFormatWriter.encode(trimmedBarcode, format, width, height)
            return barcodeEncoder.createBitmap(bitMatrix)
        } catch (e: WriterException) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Names are matched without case and with either a hyphen or an underscore, so "ean-13" gives
     * EAN_13; any other name, such as "QR", falls back to CODE_128.
     */
    private fun getFormat(barcodeFormat: String): BarcodeFormat {
        return if (barcodeFormat.equals("UPC-A", ignoreCase = true) || barcodeFormat.equals("UPC_A", ignoreCase = true)) {
            BarcodeFormat.UPC_A
        } else if (barcodeFormat.equals("UPC-E", ignoreCase = true) || barcodeFormat.equals("UPC_E", ignoreCase = true)) {
            BarcodeFormat.UPC_E
        } else if (barcodeFormat.equals("EAN_13", ignoreCase = true) || barcodeFormat.equals("EAN-13", ignoreCase = true)) {
            BarcodeFormat.EAN_13
        } else {
            BarcodeFormat.CODE_128
        }
    }
}
