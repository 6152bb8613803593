package app.dto

/** The message-thread id found for a user (messages/getMessageId). */
class MessageIdResult(@JvmField val messageId: Long)
