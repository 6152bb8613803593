package app.dto

/** points/usePoint succeeded for this action type. */
class PointSuccess(@JvmField val type: Int)
