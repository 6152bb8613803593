package app.dto

/** boards/regist accepted the post. */
class WriteResult
