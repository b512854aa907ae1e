/*
 * Tags the trigger passed to GestureListener callbacks: GESTURE or METHOD.
 */
package app.gesture;

public enum TriggerType{
    GESTURE,
    METHOD
}
