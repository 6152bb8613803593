package callback

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.ui.MessageFragment

/**
 * Result of the picker started from a screen; kind selects the screen. Kind 21 is the chat
 * (MessageFragment): a picked content Uri becomes the draft photo or video sent with the next message.
 * A cancelled pick, or one that returns no Uri, leaves the draft as it was.
 */
class ActivityResultHandler(private val kind: Int, private val target: Any) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // Other kinds are ignored.
        when (kind) {
            21 -> {
                // data is the returned Intent and its data the picked Uri; either may be null.
                val uri = result.data?.data
                if (result.resultCode == Activity.RESULT_OK && uri != null) {
                    // The cast runs only after both checks, so a cancelled pick never touches the
                    // target.
                    val fragment = target as MessageFragment
                    // A video goes to the video draft (attachmentVideoUri), anything else is sent as a photo.
                    if (fragment.requireContext().contentResolver.getType(uri)?.startsWith("video/") == true) {
                        fragment.attachmentVideoUri = uri.toString()
                    } else {
                        fragment.attachmentImageUri = uri.toString()
                    }
                }
            }
        }
    }
}
