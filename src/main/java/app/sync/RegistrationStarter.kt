package app.sync

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import okhttp3.MultipartBody

class RegistrationStarter(
    private val repository: BoardViewModel,
    private val type: Int,
    private val loginId: String,
    private val password: String,
    private val flag: Int,
    private val apiPart1: Ref.ObjectRef<MultipartBody.Part?>,
    private val apiPart2: Ref.ObjectRef<MultipartBody.Part?>
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            // Runs the multipart registration on the IO dispatcher. The attachment Refs are passed
            // on as they are, so RegistrationRequest reads their contents only when it builds the
            // request, not when this starter was created.
            RegistrationRequest(
                repository = repository,
                type = type,
                loginId = loginId,
                password = password,
                flag = flag,
                apiPart1 = apiPart1,
                apiPart2 = apiPart2
            )()
        }
    }
}
