/* Stand-in for the mediation host (see README): its listener of a splash adapter. */
package t0;

public interface sizyq extends Ha {
}
