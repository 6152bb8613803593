package app.options

/**
 * Choices of the pick-one menus the bindings open, option key to label. The key is what the
 * menu sends back as RESULT_SELECTED_KEY: for an attachment 0 is a photo and 2 a video, for a
 * user 0 is report and 1 is block.
 */
object MenuOptions {
    /**
     * Linked maps keep the order shown, with Photo before Video. Keys need not be consecutive.
     */
    @JvmField
    val attachmentOptions: Map<Int, String> = linkedMapOf(0 to "Photo", 2 to "Video")

    @JvmField
    val reportOptions: Map<Int, String> = linkedMapOf(0 to "Report", 1 to "Block")
}
