/* Stand-in for the mediation host (see README): its listener of a hot splash adapter. */
package t0;

public interface gcit extends Ha {
}
