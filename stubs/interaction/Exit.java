// Stand-in for Compose's HoverInteraction.Exit.
package interaction;

public final class Exit implements Event {
}
