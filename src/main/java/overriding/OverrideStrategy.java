/*
 * Empty interface exposing one shared anonymous DEFAULT implementation.
 */
package overriding;

public interface OverrideStrategy {
   OverrideStrategy DEFAULT = new OverrideStrategy() {
   };
}
