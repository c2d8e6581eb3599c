/* Stand-in for the mediation host (see README): its listener of a native collapsible banner adapter. */
package t0;

public interface NFPf extends Ha {
}
