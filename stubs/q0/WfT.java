/* Stand-in for the mediation host (see README): an interstitial zone's config. */
package q0;

public class WfT {
}
