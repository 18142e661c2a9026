// Stand-in for Compose's FocusInteraction.Focus.
package interaction;

public final class Focus implements Event {
}
