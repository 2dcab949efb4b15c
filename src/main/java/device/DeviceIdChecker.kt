package device

/** Tells the Android ids that emulators and broken builds report for every device. */
object DeviceIdChecker {
    private val EMULATOR_IDS = setOf("9774d56d682e549c", "0000000000000000")

    @JvmStatic
    fun isEmulatorId(androidId: String?): Boolean =
        androidId.isNullOrEmpty() || androidId.lowercase() in EMULATOR_IDS
}
