package app.dto

/** The message-thread id found for a user (messages/getMessageId). */
class VerifyCodeResult(@JvmField val messageId: Long)
