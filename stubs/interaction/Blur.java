// Stand-in for Compose's FocusInteraction.Unfocus.
package interaction;

public final class Blur implements Event {
}
