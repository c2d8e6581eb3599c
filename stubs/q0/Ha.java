/* Stand-in for the mediation host (see README): a splash zone's config. */
package q0;

public class Ha {
}
