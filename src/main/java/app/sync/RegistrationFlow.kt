package app.sync

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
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
                viewModel,
                minAge,
                maxAge,
                notice,
                area,
                sex,
                profile1,
                profile2,
                profile3,
                profile4,
                attachment,
                word,
                sendMessageFlag,
                option,
                message,
                height,
                memo
            )()
        }
    }
}
