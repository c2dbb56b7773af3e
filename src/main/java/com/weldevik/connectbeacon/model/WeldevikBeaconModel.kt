/*
 * Holds one scanned beacon's data, decoded from a Bluetooth device and its raw advertisement
 * bytes, and carries it between Android components as a Parcelable. The public constructor fills
 * the fields from the device and from fixed byte offsets of the scan record, then derives the
 * battery level and the distance from them. The private constructor rebuilds a copy from a Parcel.
 * Callers then read major, minor, the hex identifier, the trimmed address, the battery level and
 * the rounded distance.
 */
package com.weldevik.connectbeacon.model

import android.bluetooth.BluetoothDevice
import android.os.Parcel
import android.os.ParcelUuid
import android.os.Parcelable
import com.weldevik.connectbeacon.component.Constants
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.UUID

class WeldevikBeaconModel : Parcelable, Constants {
    val uuidArrayList: ArrayList<UUID>? = null
    /**
     * Signed power byte read from offset 29 of the scan record; it stays -1 when the constructor
     * stops before reaching it.
     */
    private var powerValue = -1
    var entry_id: Long = 0
    var type: Int = 0
    var major: Int = 0
        private set
    var minor: Int = 0
        private set
    var distance: Double = 0.0
    var batterLevel: Short = 0
    var txPowerLevel: Int = 0
        private set
    private var name: String? = null
    private var serialNumber: String? = null
    private var strength: Double = 0.0
    var update_index = 0
    var u_id: String? = null
        private set
    /**
     * Reads as an empty string while unset, so the getter never returns null.
     */
    var rssi_log: String? = null
        get() = if (field == null) "" else field

    /**
     * Every step runs inside one try block, so a scan record too short for a fixed offset throws,
     * is logged, and leaves all later fields at their defaults. Also, device.name.toString() turns
     * a null name into the text "null".
     */
    constructor(device: BluetoothDevice, rssi: Int, scanRecord: ByteArray) {
        try {
            setName(device.name.toString())
            rawAddress = device.address
            type = device.type
            setStrength(rssi)
            val set_power: Double = strength
            val set_serialNumber: String = if (device.name != null) {
                if (name!!.contains("Weldevik_")) name!!.substring(7) else ""
            } else {
                ""
            }
            serialNumber = set_serialNumber
            // Two bytes are combined big-endian and unsigned: bytes 0x01 and 0x02 give (1 shl 8)
            // or 2 = 258, and the 0xff mask stops a byte such as 0x80 from turning negative.
            major = 0xff and scanRecord[25].toInt() shl 8 or (0xff and scanRecord[26].toInt())
            minor = 0xff and scanRecord[27].toInt() shl 8 or (0xff and scanRecord[28].toInt())
            // Bytes 9 to 24 (the end of copyOfRange is exclusive) become 32 uppercase hex digits,
            // grouped 8-4-4-4-12 and joined by colons.
            u_id = getUuidHexStringDashed(
                scanRecord.copyOfRange(
                    9,
                    25
                )
            )
            // parsePacket works on a copy of the record and yields -1 when no matching entry is
            // found.
            setBatteryLevel(parsePacket(scanRecord.clone()))
            powerValue = scanRecord[29].toInt()
            // The power byte goes in as txPower and the stored RSSI as rssi, so the ratio inside
            // is the RSSI divided by the power byte.
            distance = calculateDistance(powerValue, set_power)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so changing one side alone
     * shifts every later field. entry_id, update_index and rssi_log are not in the parcel and come
     * back at their defaults.
     */
    private constructor(`in`: Parcel) {
        name = `in`.readString()
        serialNumber = `in`.readString()
        rawAddress = `in`.readString()
        type = `in`.readInt()
        strength = `in`.readDouble()
        txPowerLevel = `in`.readInt()
        batterLevel = `in`.readInt().toShort()
        u_id = `in`.readString()
        major = `in`.readInt()
        minor = `in`.readInt()
        distance = `in`.readDouble()
        powerValue = `in`.readInt()
    }

    private fun setUuidArrayList(uui_list: Array<ParcelUuid>?) {
        if (uui_list != null) {
            for (parcelUuid in uui_list) {
                uuidArrayList!!.add(parcelUuid.uuid)
            }
        }
    }

    // Walks the advertisement structures and reads the battery level from the 0x16 / 0xF0 0xFF entry
    private fun parsePacket(advertisedData: ByteArray): Short {
        var INDEX = 0
        var BATTERY = -1
        // Each structure starts with a length byte L followed by L bytes, so the next one begins
        // at INDEX + 1 + L. With lengths 2 then 26, the walk visits 0, 3 and 30. A zero length
        // byte or the end of the array stops it.
        while (INDEX < advertisedData.size - 1 && advertisedData[INDEX].toInt() != 0x00) {
            if (advertisedData[INDEX + 1] == 0x16.toByte() && advertisedData[INDEX + 2] == 0xf0.toByte() && advertisedData[INDEX + 3] == 0xff.toByte()) {
                // The byte is read signed, so the value lies in -128..127, and when several
                // entries match, the last one wins.
                BATTERY = advertisedData[INDEX + 4].toShort().toInt()
            }
            INDEX += 1 + advertisedData[INDEX].toInt()
        }
        return BATTERY.toShort()
    }

    private fun setSerialNumber(serialNumber: String) {
        this.serialNumber = serialNumber.substring(7)
    }

    private fun setBatteryLevel(batterLevel: Short) {
        this.batterLevel = batterLevel
    }

    private fun setName(name: String) {
        this.name = name
    }

    fun setStrength(strength: Int) {
        this.strength = strength.toDouble()
    }

    fun setStrength(strength: Double) {
        this.strength = strength
    }

    /**
     * Maps the -1 not-found value from parsePacket, and any other negative reading, to 0.
     */
    fun getBatteryLevelOrZero(): Short {
        return if (batterLevel <= 0) 0 else batterLevel
    }

    /**
     * Formats to at most two decimals with US symbols, so the separator is always a dot that
     * Double.valueOf can parse, then parses the text back. For example, 2.0095 becomes "2.01" and
     * then 2.01. If parsing fails, 0.0 is returned.
     */
    fun getRoundedDistance(): Double {
        val decimalFormat = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))
        try {
            return java.lang.Double.valueOf(decimalFormat.format(distance))
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
        return java.lang.Double.valueOf(decimalFormat.format(0.0))
    }

    private fun getUuidHexString(uuid: ByteArray): String {
        val stringBuilder = StringBuilder()
        for (b in uuid) {
            stringBuilder.append(String.format("%02X", *arrayOf<Any>(b)))
        }
        return stringBuilder.toString()
    }

    private fun getUuidHexStringDashed(uuid: ByteArray): String {
        val hexString = getUuidHexString(uuid)
        return hexString.substring(0, 8) + ":" + hexString.substring(8, 12) + ":" + hexString.substring(
            12,
            16
        ) + ":" + hexString.substring(16, 20) + ":" + hexString.substring(20)
    }

    /**
     * Below a ratio of 1 the result is the ratio to the tenth power, so -50 / -59 ≈ 0.847 gives
     * about 0.19. Otherwise the fitted curve applies, so -65 / -59 ≈ 1.102 gives 0.89976 ×
     * 1.102^7.7095 + 0.111 ≈ 2.01.
     */
    private fun calculateDistance(txPower: Int, rssi: Double): Double {
        if (rssi == 0.0) {
            return -1.0 // if we cannot determine distance, return -1.
        }
        val ratio = rssi * 1.0 / txPower
        return if (ratio < 1.0) {
            Math.pow(ratio, 10.0)
        } else {
            val accuracy = 0.89976 * Math.pow(ratio, 7.7095) + 0.111
            accuracy
        }
    }

    // Stored address as received; the public accessors trim it
    private var rawAddress: String? = null

    /**
     * Both directions trim leading and trailing characters up to and including space. Reading
     * throws through !! when no address was ever stored.
     */
    var address: String
        get() = rawAddress!!.trim { it <= ' ' }
        set(address) {
            rawAddress = address.trim { it <= ' ' }
        }

    fun getStrength(): Double {
        return strength
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This field order is the layout read back by the private constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(serialNumber)
        dest.writeString(rawAddress)
        dest.writeInt(type)
        dest.writeDouble(strength)
        dest.writeInt(txPowerLevel)
        dest.writeInt(batterLevel.toInt())
        dest.writeString(u_id)
        dest.writeInt(major)
        dest.writeInt(minor)
        dest.writeDouble(distance)
        dest.writeInt(powerValue)
    }

    companion object {
        const val offset = 25
        @JvmField
        val CREATOR: Parcelable.Creator<WeldevikBeaconModel> =
            object : Parcelable.Creator<WeldevikBeaconModel> {
                override fun createFromParcel(`in`: Parcel): WeldevikBeaconModel {
                    return WeldevikBeaconModel(`in`)
                }

                override fun newArray(size: Int): Array<WeldevikBeaconModel?> {
                    return arrayOfNulls(size)
                }
            }
        private const val TAG = "WeldevikBeaconModel"
    }
}
