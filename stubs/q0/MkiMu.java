/* Stand-in for the mediation host (see README): a platform's config for one ad zone. */
package q0;

public class MkiMu {
    public int platId;
    /** "appId,unitId" */
    public String adIdVals;
}
