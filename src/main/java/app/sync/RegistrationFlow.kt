package app.sync

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.dto.CrossingItem
import kotlin.jvm.internal.Ref

/**
 * Holds the registration inputs as Ref holders so that CrossingSettingsUpdater reads and writes
 * the same shared values the caller holds, not copies taken at construction time.
 */
class RegistrationFlow(
    private val viewModel: PostSubmitViewModel,
    private val minAge: Ref.IntRef,
    private val maxAge: Ref.IntRef,
    private val notice: Ref.ObjectRef<Any?>,
    private val area: Ref.ObjectRef<Any?>,
    private val sex: Ref.ObjectRef<Any?>,
    private val profile1: Ref.ObjectRef<Any?>,
    private val profile2: Ref.ObjectRef<Any?>,
    private val profile3: Ref.ObjectRef<Any?>,
    private val profile4: Ref.ObjectRef<Any?>,
    private val attachment: Ref.ObjectRef<Any?>,
    private val word: Ref.ObjectRef<Any?>,
    private val sendMessageFlag: Ref.ObjectRef<Any?>,
    private val option: Ref.ObjectRef<Any?>,
    private val message: Ref.IntRef,
    private val height: Ref.ObjectRef<Any?>,
    private val memo: MutableList<Any?>
) {

    suspend operator fun invoke() {
        // The whole update runs on the IO dispatcher. The caller suspends until
        // CrossingSettingsUpdater finishes, so it can read the Refs and memo afterwards.
        withContext(Dispatchers.IO) {
            viewModel.crossingSettingsUpdater(
                minAge.element,
                maxAge.element,
                notice.element as String?,
                area.element as String?,
                sex.element as String?,
                profile1.element as String?,
                profile2.element as String?,
                profile3.element as String?,
                profile4.element as String?,
                attachment.element as String?,
                word.element as String?,
                sendMessageFlag.element as String?,
                option.element as String?,
                message.element,
                height.element as String?,
                memo as List<CrossingItem>
            )
        }
    }
}
