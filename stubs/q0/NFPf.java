/* Stand-in for the mediation host (see README): a banner zone's config. */
package q0;

public class NFPf {
    public int bannerType;
}
