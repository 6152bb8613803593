package app.dto

/**
 * State of one screen job, posted to a LiveData. Idle doubles as "in flight": a guard that finds
 * Idle does not start the job again.
 */
sealed class CheckedState

/** A job is running (or nothing has happened yet). */
object Idle : CheckedState()

/** A job finished with nothing to show. */
object EmptyEvent : CheckedState()

/** A job finished with a result. */
class ResultEvent<out T>(@JvmField val result: T) : CheckedState()

/** A job failed; the message is shown to the user. */
class ErrorEvent(@JvmField val error: ErrorState) : CheckedState()
