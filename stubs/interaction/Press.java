// Stand-in for Compose's PressInteraction.Press.
package interaction;

public final class Press implements Event {
}
