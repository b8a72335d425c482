/*
 * Names three touch phases: down, up and move.
 */
package touch;

public enum TouchAction {
  DOWN, UP, MOVE;
}
