package app.sync

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import okhttp3.MultipartBody

/**
 * Carries the post's fields unchanged; categoryId and gold are sent as decimal text.
 */
class BoardPostStarter(
    private val repository: BoardViewModel,
    private val categoryId: Int,
    private val title: String,
    private val contents: String,
    private val gold: Int,
    private val apiPart1: Ref.ObjectRef<MultipartBody.Part?>,
    private val apiPart2: Ref.ObjectRef<MultipartBody.Part?>
) {
    /**
     * The caller suspends until BoardPostRequest has posted its result to helper; no value is
     * returned.
     */
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            // Runs the multipart board post on the IO dispatcher. The attachment Refs are passed
            // on as they are, so BoardPostRequest reads their contents only when it builds the
            // request, not when this starter was created.
            BoardPostRequest(
                repository = repository,
                categoryId = categoryId,
                title = title,
                contents = contents,
                gold = gold,
                apiPart1 = apiPart1,
                apiPart2 = apiPart2
            )()
        }
    }
}
