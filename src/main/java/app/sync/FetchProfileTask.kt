package app.sync

internal class FetchProfileTask(private val viewModel: AuthViewModel) {
    /**
     * Returns whatever fetchProfile returns, on the caller's dispatcher.
     */
    suspend operator fun invoke(): Any? = viewModel.fetchProfile()
}
