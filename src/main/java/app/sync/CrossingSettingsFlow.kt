package app.sync

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.dto.CrossingItem
import kotlin.jvm.internal.Ref

/**
 * Holds the crossing settings as Ref holders so that CrossingSettingsUpdater reads and writes
 * the same shared values the caller holds, not copies taken at construction time.
 */
class CrossingSettingsFlow(
    private val viewModel: PostSubmitViewModel,
    private val notice: Ref.IntRef,
    private val area: Ref.IntRef,
    private val sex: Ref.ObjectRef<Any?>,
    private val minAge: Ref.ObjectRef<Any?>,
    private val maxAge: Ref.ObjectRef<Any?>,
    private val minHeight: Ref.ObjectRef<Any?>,
    private val maxHeight: Ref.ObjectRef<Any?>,
    private val prof1: Ref.ObjectRef<Any?>,
    private val prof2: Ref.ObjectRef<Any?>,
    private val prof3: Ref.ObjectRef<Any?>,
    private val prof4: Ref.ObjectRef<Any?>,
    private val attachment: Ref.ObjectRef<Any?>,
    private val word: Ref.ObjectRef<Any?>,
    private val sendMessageFlag: Ref.IntRef,
    private val message: Ref.ObjectRef<Any?>,
    private val items: MutableList<Any?>
) {

    /**
     * The Ref elements are read when invoke runs, not when this object is built, so changes made
     * before the call are seen.
     */
    suspend operator fun invoke() {
        // The whole update runs on the IO dispatcher. The caller suspends until
        // CrossingSettingsUpdater finishes, so it can read the Refs and items afterwards.
        withContext(Dispatchers.IO) {
            // Each "as String?" cast throws ClassCastException for a non-String value, and that
            // reaches the caller. The list cast is unchecked, so its elements are not checked
            // here.
            viewModel.crossingSettingsUpdater(
                notice.element,
                area.element,
                sex.element as String?,
                minAge.element as String?,
                maxAge.element as String?,
                minHeight.element as String?,
                maxHeight.element as String?,
                prof1.element as String?,
                prof2.element as String?,
                prof3.element as String?,
                prof4.element as String?,
                attachment.element as String?,
                word.element as String?,
                sendMessageFlag.element,
                message.element as String?,
                items as List<CrossingItem>
            )
        }
    }
}
