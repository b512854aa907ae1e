package app.device.manager.model

/**
 * calDay identifies the day. isSelected is mutable so a day can be toggled in place.
 */
class DaynameModel(val calDay: Int, val dayText: String, var isSelected: Boolean = false) {

    override fun toString() = "DaynameModel(calDay=$calDay, dayText=$dayText, isSelected=$isSelected)"

    // Two models are equal when they stand for the same calendar day
    override fun equals(other: Any?) = (other as? DaynameModel)?.calDay == calDay

    override fun hashCode(): Int {
        val result = calDay
        return result
    }

}
