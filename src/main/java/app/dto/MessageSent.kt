package app.dto

/** messages/sendMessage succeeded. */
class MessageSent
