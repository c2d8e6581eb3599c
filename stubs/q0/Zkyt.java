/* Stand-in for the mediation host (see README): a rewarded video zone's config. */
package q0;

public class Zkyt {
}
